package cn.talrator.sharemoney;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tests of the share-to-earn and group-buy screens start signed in, as the app is after its start
 * (a token from the server stand-in, shop 7 of sourceType 10 saved, the owner's role on the server), and open the part's fragments
 * through their routes, as the main screen's tabs do.
 * The part's screens ask for more as answers come (the home asks for its categories twice and rebuilds its tabs,
 * each tab asks again when shown): waits here run the looper's clock only while no answer is still on its way,
 * so answers, layouts and timers come in the same order every run.
 */
public abstract class ShareMoneyTestBase extends StandInTestBase {
    /** Requests (RxJava work on the io threads) started and not yet answered; their answers are posted to the main thread. */
    private static volatile AtomicInteger pending = new AtomicInteger();

    @Before
    public void countRequests() {
        // a new count per test: requests of earlier tests that still end count elsewhere
        final AtomicInteger pending = new AtomicInteger();
        ShareMoneyTestBase.pending = pending;
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(final Scheduler io) {
                return new Scheduler() {
                    @Override
                    public Worker createWorker() {
                        final Worker worker = io.createWorker();
                        // work still counted; work dropped before it ran (its worker or itself disposed) stops counting
                        final Set<AtomicBoolean> counted = Collections.synchronizedSet(new HashSet<AtomicBoolean>());
                        return new Worker() {
                            @Override
                            public Disposable schedule(final Runnable work, long delay, TimeUnit unit) {
                                final AtomicBoolean open = new AtomicBoolean(true);
                                counted.add(open);
                                pending.incrementAndGet();
                                final Disposable task = worker.schedule(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            work.run();
                                        } finally {
                                            done(open);
                                        }
                                    }
                                }, delay, unit);
                                return new Disposable() {
                                    @Override
                                    public void dispose() {
                                        task.dispose();
                                        done(open);
                                    }

                                    @Override
                                    public boolean isDisposed() {
                                        return task.isDisposed();
                                    }
                                };
                            }

                            private void done(AtomicBoolean open) {
                                if (open.getAndSet(false)) {
                                    counted.remove(open);
                                    pending.decrementAndGet();
                                }
                            }

                            @Override
                            public void dispose() {
                                worker.dispose();
                                for (AtomicBoolean open : counted.toArray(new AtomicBoolean[0])) {
                                    done(open);
                                }
                            }

                            @Override
                            public boolean isDisposed() {
                                return worker.isDisposed();
                            }
                        };
                    }
                };
            }
        });
    }

    @After
    public void stopCountingRequests() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Runs the main looper (without moving its clock) until every request started is answered and its answer
     * handled: true when none was left to wait for.
     */
    private static boolean idleWhenAnswered() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            if (pending.get() == 0) {
                // an answer is posted before its request counts as done: run it, it may ask for more
                ShadowLooper.idleMainLooper();
                if (pending.get() == 0) {
                    return true;
                }
            }
            Thread.sleep(5);
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 s; the looper's clock moves on only once every
     * answer on its way has been handled.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0; i < 500 && System.currentTimeMillis() < end; i++) {
            idleWhenAnswered();
            if (condition.call()) {
                return;
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper until the screens have asked for nothing more for 2 s of the looper's clock. */
    protected void settle() throws Exception {
        int quiet = 0;
        long end = System.currentTimeMillis() + 20000;
        for (int i = 0; i < 1000 && quiet < 100 && System.currentTimeMillis() < end; i++) {
            int requests = server.requests().size();
            boolean answered = idleWhenAnswered();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
            quiet = answered && pending.get() == 0 && server.requests().size() == requests ? quiet + 1 : 0;
        }
        if (quiet < 100) {
            throw new AssertionError("the screens kept asking: " + server.requests());
        }
    }

    protected Account signIn() throws Exception {
        String signIn = call("POST", "/lgn/pwdLogin", "{\"username\":\"13800000000\",\"password\":\"123456\"}");
        Preferences.getPreferences().setAccessToken(new JSONObject(signIn).getJSONObject("re_result").getString("access_token"));
        Preferences.getPreferences().setIsLogin(true);
        Account account = new Account();
        account.id = "5";
        account.shopId = "7";
        account.status = 1;
        account.dataStep = 3;
        account.sourceType = 10;
        account.shopTypeCode = "1101";
        ShopPreferences.getPreferences().setAccount(account);
        ShopPreferences.getPreferences().setAccountName("13800000000");
        // the signed-in user is the shop owner (role 6), who may use every screen
        call("POST", "/uuc/roles/user", "{\"id\":\"6\",\"name\":\"店主\"}");
        return account;
    }

    /** Builds the fragment of a route and shows it in an activity, as a tab of the main screen. */
    protected Fragment showRoute(String path) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** Whether a shown TextView under root (laid out at phone size) reads the text. */
    protected static boolean shows(View root, String text) {
        layOut(root);
        return find(root, text) != null;
    }

    /** The shown TextView under root whose text is the given one, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lays a view out at phone size, so that list rows exist as views. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
