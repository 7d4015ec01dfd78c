package cn.talrator.merchant.library;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import butterknife.internal.DebouncingOnClickListener;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;
import standin.server.ToServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared base of the app's Robolectric tests: the server stand-in runs on 127.0.0.1 for each test
 * (app.server points the app at it), ButterKnife's click debounce is on, and the app-wide statics
 * that outlive a test (ARouter's init, MyApplication.instance, the preference singletons' data)
 * are reset for the next test's Application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the local broadcast hub is a static singleton: a new one per test, without the receivers of earlier screens
        ReflectionHelpers.setStaticField(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        // FileProvider keeps the folders of the first Application that asked it, which later tests don't have
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        server = StandInServer.start(0);
        System.setProperty(ToServer.SETTING, server.url());
        ToServer.server(); // loads ToServer, whose proxy selector keeps every other connection on this machine
        clearPreferences("cn.talrator.merchant.library.Preferences");
        clearPreferences("cn.talrator.base.utils.ShopPreferences");
        clearPreferences("cn.talrator.qiyegou.utils.utils.QYGPreferences");
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(ToServer.SETTING);
        server.stop();
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        ReflectionHelpers.setStaticField(MyApplication.class, "instance", null);
    }

    /** Sends a request to the server stand-in as a customer's or the shop's other devices would. */
    protected String call(String method, String path, String json) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(server.url() + path);
        okhttp3.RequestBody body = json == null ? null
                : okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json);
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.method(method, body).build()).execute();
        return response.body().string();
    }

    /**
     * Signs the merchant in as a finished login leaves the app: the account (JSON as loginByToken
     * answers it, e.g. {"shopId":"7","status":1,"data_supplement_step":3}) is stored on the server,
     * a token is got from its sign-in, and token, login flag and account are saved in the preferences.
     */
    protected void signIn(String accountJson) throws Exception {
        call("PUT", "/shp/shops/login", accountJson);
        JsonObject account = JsonParser.parseString(call("POST", "/lgn/pwdLogin", "{}")).getAsJsonObject()
                .getAsJsonObject("re_result");
        Preferences.getPreferences().setAccessToken(account.get("access_token").getAsString());
        Preferences.getPreferences().setRefreshToken(account.get("refresh_token").getAsString());
        Preferences.getPreferences().setIsLogin(true);
        ShopPreferences.getPreferences().setAccount(new Gson().fromJson(account, Account.class));
    }

    /** Runs the main looper (and lets background requests finish) until the condition holds, for at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper for the given time of virtual time. */
    protected static void idle(Duration duration) {
        ShadowLooper.idleMainLooper();
        ShadowLooper.shadowMainLooper().idleFor(duration);
    }

    /**
     * Taps the screen's photo view, hands the picked file back as the picker's answer, and answers
     * where the crop that follows is told to write.
     */
    protected static String cropOutputForPicked(Activity screen, int photoView, String picked) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        screen.findViewById(photoView).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(picked))));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        return ((android.net.Uri) crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath();
    }

    /** Waits for the app to start an activity and answers its intent. */
    protected static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits for the app to start an activity and starts it as the system would. */
    protected static Activity startNext() throws Exception {
        Intent next = nextStarted();
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Empties the SharedPreferences of a preference singleton (it outlives the test's Application). */
    private static void clearPreferences(String className) throws Exception {
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        Object instance = cls.getMethod("getPreferences").invoke(null);
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == SharedPreferences.class) {
                    f.setAccessible(true);
                    SharedPreferences preferences = (SharedPreferences) f.get(instance);
                    if (preferences != null) {
                        preferences.edit().clear().commit();
                    }
                }
            }
        }
    }
}
