/*
 * Adds RxJava request handling to the weak-view presenter. Each request subscribes on the io()
 * scheduler of the library's Schedulers class and delivers on the Android main thread. It is
 * retried through RetryWithDelay using the maxRetry and retryDelayMillis hooks. It can show and
 * close the view's progress indicator. Disposables go into a lazily built CompositeDisposable, or
 * into HttpRequestPool under a key made from this presenter and a tag. detachView drops the view,
 * then disposes the composite and the shared parameter map.
 */
package cn.talrator.merchant.library.mvp.presenter;

import android.support.v4.util.ArrayMap;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.merchant.library.network.HttpRequestPool;
import cn.talrator.merchant.library.network.RepositoryManager;
import cn.talrator.merchant.library.network.rxjava.Schedulers;
import cn.talrator.merchant.library.network.timeout.RetryWithDelay;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

public abstract class BasePresenter<T extends MvpView> extends BaseMVPPresenter<T> {

    /**
     * Both fields are set when the presenter is constructed, so MyApplication.getInstance() must
     * already return a ready instance by then.
     */
    public Preferences mPreferences = Preferences.getPreferences();

    public RepositoryManager mManager =
            MyApplication.getInstance().getRepositoryManager();
    /**
     * addDispose creates this on first use. unSubscribe disposes it without nulling it, and a
     * disposed CompositeDisposable disposes anything added later straight away.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Request parameters, built lazily with capacity 16. putMap and clearMap create the map first,
     * while detachView clears it and sets it back to null.
     */
    public ArrayMap<String, Object> params;

    public void initMap() {
        if (params == null) {
            params = new ArrayMap<>(16);
        }
    }

    public void putMap(String key, Object value) {
        initMap();
        params.put(key, value);
    }

    public void clearMap() {
        initMap();
        params.clear();
    }

    /**
     * 订阅普通流程
     *
     * @param observable
     * @param observer
     * @param <B>
     */
    public <B> void toSubscribe(Observable<B> observable, final DisposableObserver<B> observer) {
        // Each overload fills in defaults down to the five-argument form. Here the request runs
        // with no progress indicator and an empty tag.
        toSubscribe(observable, observer, false);
    }

    public <B> void toSubscribe(Observable<B> observable,
                                final DisposableObserver<B> observer, String tag) {
        toSubscribe(observable, observer, false, tag);
    }

    /**
     * 订阅普通流程
     * 显示加载框
     *
     * @param observable
     * @param observer
     * @param isShow
     * @param <B>
     */
    public <B> void toSubscribe(Observable<B> observable,
                                final DisposableObserver<B> observer, boolean isShow) {
        // A single flag drives both showing and closing the progress indicator.
        toSubscribe(observable, observer, isShow, isShow);
    }

    public <B> void toSubscribe(Observable<B> observable,
                                final DisposableObserver<B> observer, boolean isShow, String tag) {
        toSubscribe(observable, observer, isShow, isShow, tag);
    }

    /**
     * 订阅普通流程
     * 显示加载框
     *
     * @param observable
     * @param observer
     * @param isShow
     * @param isClose
     * @param <B>
     */
    public <B> void toSubscribe(Observable<B> observable,
                                final DisposableObserver<B> observer, boolean isShow,
                                boolean isClose) {
        // The empty tag sends the final disposable to the composite rather than to
        // HttpRequestPool.
        toSubscribe(observable, observer, isShow, isClose, "");
    }

    /**
     * 订阅普通流程
     * 显示加载框
     *
     * @param observable
     * @param observer
     * @param isShow
     * @param isClose
     * @param <B>
     */
    public <B> void toSubscribe(Observable<B> observable,
                                final DisposableObserver<B> observer, boolean isShow,
                                boolean isClose, String tag) {
        // The subscribeOn for the main thread, placed below doOnSubscribe, makes the progress
        // callback run on the main thread. The first subscribeOn still subscribes the source on
        // io.
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) {
                        // retryWhen subscribes upstream again on each retry, so every attempt adds
                        // another disposable here and calls showProgress again. Because this
                        // disposable always joins the composite, detachView also cancels tagged
                        // requests.
                        addDispose(subscription);
                        if (isShow && isViewAttached())
                            mMvpView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(maxRetry(), retryDelayMillis()))
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (isClose && isViewAttached())
                            mMvpView.closeProgress();
                    }
                })
                .subscribeWith(observer);
        // A null or empty tag keeps the disposable in the composite. Otherwise the key is
        // toString() followed by the tag, so the same tag used by two presenters with different
        // toString() values gives two separate entries.
        if (tag == null || tag.length() == 0) {
            addDispose(disposable);
        } else {
            HttpRequestPool.get().add(toString() + tag, disposable);
        }
    }

    public void removeHttpRequest(String tag) {
        // The key is built the same way as in toSubscribe, so the tag must match the one used
        // there.
        HttpRequestPool.get().remove(toString() + tag);
    }

    @Override
    public void attachView(T mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The view is cleared before disposal. When doFinally then runs because of dispose,
        // isViewAttached is false, so closeProgress is not called.
        unSubscribe();
        if (params != null) {
            params.clear();
            params = null;
        }
    }

    /**
     * Only logs when no view is attached; it returns nothing and stops nothing.
     */
    public void isFinish() {
        if (isViewAttached()) {
            return;
        }
        XLog.e("------- 拦截 -------");
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    private void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    public <T> ObservableTransformer<T, T> applySchedulers(boolean isShow) {
        return applySchedulers(isShow, isShow);
    }

    /**
     * Builds the same chain as toSubscribe for use with compose. Only the doOnSubscribe disposable
     * is tracked here; the disposable returned by the caller's subscribe is not added anywhere.
     */
    public <T> ObservableTransformer<T, T> applySchedulers(final boolean isShow, final boolean isClose) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                addDispose(disposable);
                                if (isShow && isViewAttached()) {
                                    mMvpView.showProgress();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(new RetryWithDelay(maxRetry(), retryDelayMillis()))
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                if (isClose && isViewAttached()) {
                                    mMvpView.closeProgress();
                                }
                            }
                        });
            }
        };
    }

    //call: 失败后的retry次数
    protected int maxRetry() {
        // Subclasses override this and retryDelayMillis to change the values passed to
        // RetryWithDelay.
        return 3;
    }

    //call: 失败后的retry延迟
    protected long retryDelayMillis() {
        return 3000;
    }
}
