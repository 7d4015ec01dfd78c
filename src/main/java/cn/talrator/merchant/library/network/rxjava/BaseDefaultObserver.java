/*
 * Base RxJava observer for calls that emit BaseEntity envelopes. A successful envelope goes to the
 * success hooks, while failed envelopes and stream errors become a message passed to the error
 * hooks; expired sessions also call RouterCommonUtils.toLogin. Subclasses override only the
 * ISubscribe hooks they need, because the longer overloads fall back to the shorter ones and the
 * default error hook shows a short toast.
 */
package cn.talrator.merchant.library.network.rxjava;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class BaseDefaultObserver<T> implements Observer<BaseEntity<T>>, ISubscribe<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        XLog.e(e);
        // An HTTP 401 calls login before the error is mapped. Every stream error is reported with
        // networkError true and the code from ExceptionHandle, such as 401 or 1006.
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == ExceptionHandle.UNAUTHORIZED) login();
        }
        ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(e);
        onHandleError(responseThrowable.msg, true, responseThrowable.code);
    }

    @Override
    public void onNext(BaseEntity<T> value) {
        if (value.isSuccess()) {
            onHandleSuccess(value.getData(), value.getNextLink());
        } else {
            String errorMsg;
            // Server code PHP_SESSION_FAILURE (1004) reuses the HTTP 401 message and calls login.
            // Code 403 gets the forbidden message, and any other code shows the server's own text.
            // All of these pass networkError false.
            if (value.getCode() == ExceptionHandle.PHP_SESSION_FAILURE) {
                errorMsg = ExceptionHandle.getHttpErrorInfo(ExceptionHandle.UNAUTHORIZED);
                login();
            } else if (value.getCode() == ExceptionHandle.FORBIDDEN) {
                errorMsg = ExceptionHandle.getHttpErrorInfo(ExceptionHandle.FORBIDDEN);
            } else {
                errorMsg = value.getMsg();
            }
            onHandleError(errorMsg, false, value.getCode());
        }
    }

    private void login() {
        RouterCommonUtils.toLogin();
    }

    @Override
    public void onHandleError(String errorMsg, boolean networkError) {
        if (networkError) {
            ToastUtils.makeTextShort(errorMsg);
        } else {
            ToastUtils.makeTextShort(errorMsg);
        }

    }

    //多个两个参数的 当我们的错误信息需要我们服务端返回的时候 使用这个方法。
    @Override
    public void onHandleError(String msg, boolean netWorkError, int code) {
        onHandleError(msg, netWorkError);
    }

    //多个两个参数的 当我们需要拿到上一页的字段值的时候 使用这个方法。
    @Override
    public void onHandleSuccess(T t, String mNextPage) {
        onHandleSuccess(t);
    }

    @Override
    public void onHandleSuccess(T t) {

    }
}
