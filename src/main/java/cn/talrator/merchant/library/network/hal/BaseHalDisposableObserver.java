/*
 * Turns a response envelope that carries a raw HAL JSON string into a typed HalRepresentation for
 * subclasses, using an RxJava DisposableObserver. onNext checks the envelope, parses the data
 * string with HalParser on the io scheduler, and delivers either the object or a parse failure on
 * the Android main thread through the ISubscribe callbacks. onError logs the error, routes to
 * login on HTTP 401, and passes ExceptionHandle's message and code to onHandleError. The class and
 * embedded-type hints fixed at construction choose which HalParser.as overload runs.
 */
package cn.talrator.merchant.library.network.hal;

import android.text.TextUtils;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;
import cn.talrator.merchant.library.network.rxjava.ISubscribe;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.elvishew.xlog.XLog;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalParser;
import de.otto.edison.hal.HalRepresentation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

@Deprecated
public abstract class BaseHalDisposableObserver<T extends HalRepresentation> extends DisposableObserver<BaseEntity<String>> implements ISubscribe<T> {
    /**
     * Optional first embedded-type hint; when it is null, the payload is parsed with only the
     * target class.
     */
    private EmbeddedTypeInfo typeInfo;
    /**
     * Extra hints; the varargs constructors receive an empty array, not null, when no extras are
     * passed, so null here comes from the first constructor or an explicit null argument.
     */
    private EmbeddedTypeInfo[] moreTypeInfo;
    private Class<T> type;

    public BaseHalDisposableObserver(Class<T> type) {
        this.type = type;
    }

    public BaseHalDisposableObserver(Class<T> type, EmbeddedTypeInfo typeInfo, EmbeddedTypeInfo... moreTypeInfo) {
        this.type = type;
        this.typeInfo = typeInfo;
        this.moreTypeInfo = moreTypeInfo;
    }

    public BaseHalDisposableObserver(EmbeddedTypeInfo typeInfo, EmbeddedTypeInfo... moreTypeInfo) {
        // With no class given, the target falls back to HalRepresentation itself through an
        // unchecked cast.
        this.type = (Class<T>) HalRepresentation.class;
        this.typeInfo = typeInfo;
        this.moreTypeInfo = moreTypeInfo;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        XLog.e(e);
        // A 401 only triggers navigation to login; control falls through so the error is still
        // reported below.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 401) {
                login();
            }
        }
        // ExceptionHandle maps the throwable to a message and code; toastShow is true for these
        // transport errors, while envelope failures in onNext pass false.
        ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(e);
        onHandleError(responseThrowable.msg, true, responseThrowable.code);

    }

    @Override
    public void onNext(BaseEntity<String> entity) {
        // Needs both the success flag and non-empty data; a successful envelope with empty data
        // takes the else branch and reports the envelope's own message and code.
        if (entity.isSuccess() && !TextUtils.isEmpty(entity.getData())) {
            // Parsing runs inside a separate chain: subscribeOn moves the HalParser work to the io
            // scheduler, and observeOn hands results to the main thread.
            Observable.just(entity.getData()) // 将原始数据传递下去
                    .map(new Function<String, T>() {
                        @Override
                        public T apply(String s) throws Exception {
                            HalParser halParser = HalParser.parse(s);
                            // Exceptions thrown here reach the error consumer below instead of
                            // escaping onNext.
                            if (typeInfo == null) { // 单个对象解析
                                return halParser.as(type);
                            } else {
                                if (moreTypeInfo == null) { // 单个对象解析
                                    return halParser.as(type, typeInfo);
                                } else { // 最后的解析方式
                                    return halParser.as(type, typeInfo, moreTypeInfo);
                                }
                            }
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T proxyResult) throws Exception {
                            onHandleSuccess(proxyResult);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any parse failure is logged and reported with a fixed message and no
                            // code.
                            XLog.e(throwable.fillInStackTrace().toString());
                            onHandleError("数据异常！", false);
                        }
                    });
        } else {
            onHandleError(entity.getMsg(), false, entity.getCode());
        }
    }

    /**
     * Package-private hook called on HTTP 401; it opens the login route through RouterCommonUtils.
     */
    void login() {
        RouterCommonUtils.toLogin();
    }

    /**
     * Empty default for the two-argument success callback; onNext calls the single-argument form.
     */
    @Override
    public void onHandleSuccess(T t, String msg) {

    }

    /**
     * Default shows msg as a short toast; the code-taking overload below forwards here without the
     * code.
     */
    @Override
    public void onHandleError(String msg, boolean toastShow) {
        ToastUtils.makeTextShort(msg);
    }

    @Override
    public void onHandleError(String msg, boolean toastShow, int code) {
        onHandleError(msg, toastShow);
    }
}
