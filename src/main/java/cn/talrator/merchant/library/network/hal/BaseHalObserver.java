/*
 * Plain RxJava Observer version of the HAL envelope handler, with the same parsing and error flow
 * as the disposable variant. onSubscribe ignores the Disposable, so this observer keeps no handle
 * to cancel the upstream request. onNext parses the envelope's HAL string on the io scheduler and
 * returns the typed result or a parse error on the main thread. onError reports the
 * ExceptionHandle result and, on HTTP 401, also opens the login route.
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

@Deprecated
public abstract class BaseHalObserver<T extends HalRepresentation> implements Observer<BaseEntity<String>>, ISubscribe<T> {
    /**
     * First embedded-type hint; null means HalParser.as gets only the target class.
     */
    private EmbeddedTypeInfo typeInfo;
    /**
     * Remaining hints; Java supplies an empty array when the varargs are omitted, so this is null
     * only for the class-only constructor or an explicit null.
     */
    private EmbeddedTypeInfo[] moreTypeInfo;
    private Class<T> type;

    public BaseHalObserver(Class<T> type) {
        this.type = type;
    }

    public BaseHalObserver(Class<T> type, EmbeddedTypeInfo typeInfo, EmbeddedTypeInfo... moreTypeInfo) {
        this.type = type;
        this.typeInfo = typeInfo;
        this.moreTypeInfo = moreTypeInfo;
    }

    public BaseHalObserver(EmbeddedTypeInfo typeInfo, EmbeddedTypeInfo... moreTypeInfo) {
        // Used when only embedded hints matter; the root is parsed as a bare HalRepresentation via
        // an unchecked cast.
        this.type = (Class<T>) HalRepresentation.class;
        this.typeInfo = typeInfo;
        this.moreTypeInfo = moreTypeInfo;
    }

    /**
     * Left empty, so the Disposable is dropped and cannot be disposed through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        XLog.e(e);
        // On 401 the login route opens first, and the error is still passed on to onHandleError
        // afterwards.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 401) {
                login();
            }
        }
        // The mapped message and code come from ExceptionHandle; transport errors ask for a toast,
        // while envelope errors below do not.
        ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(e);
        onHandleError(responseThrowable.msg, true, responseThrowable.code);
    }

    @Override
    public void onNext(BaseEntity<String> entity) {
        // An empty data string counts as failure even when isSuccess is true, and is reported with
        // the envelope's message and code.
        if (entity.isSuccess() && !TextUtils.isEmpty(entity.getData())) {
            // The data string goes into its own chain so parsing happens on the io scheduler and
            // delivery happens on the main thread.
            Observable.just(entity.getData()) // 将原始数据传递下去
                    .map(new Function<String, T>() {
                        @Override
                        public T apply(String s) throws Exception {
                            HalParser halParser = HalParser.parse(s);
                            // Overload choice: no hint gives as(type), a hint with null extras
                            // gives as(type, typeInfo), and otherwise all hints are passed.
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
                            // Parse errors are logged, and the user gets a fixed message with no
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
     * Package-private navigation to login, invoked only from onError on a 401.
     */
    void login() {
        RouterCommonUtils.toLogin();
    }

    @Override
    public void onHandleSuccess(T t, String msg) {

    }

    /**
     * Default reaction is a short toast of msg; subclasses can override either overload.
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
