/*
 * Handles envelopes the same way as BaseDefaultObserver, but is built on RxJava's
 * DisposableObserver, so the subscription can be cancelled through dispose(). Successful envelopes
 * reach the success hooks along with the next-page link. Failed envelopes and stream errors reach
 * the error hooks, and expired sessions call the login route.
 */
package cn.talrator.merchant.library.network.rxjava;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public abstract class BaseDisposableObserver<T> extends DisposableObserver<BaseEntity<T>> implements ISubscribe<T> {
    @Override
    public void onError(Throwable e) {
        XLog.e(e);
        // Unauthorized HTTP responses (401) call login first. The throwable is then mapped to a
        // message and a code and reported with networkError true.
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == ExceptionHandle.UNAUTHORIZED) login();
        }
        ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(e);
        onHandleError(responseThrowable.msg, true, responseThrowable.code);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(BaseEntity<T> value) {
        if (value.isSuccess()) {
            onHandleSuccess(value.getData(), value.getNextLink());
        } else {
            String errorMsg;
            // Session failure (1004) reuses the 401 message and calls login, and 403 uses the
            // forbidden message. Any other code passes the server's message through together with
            // its code.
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
        ToastUtils.makeTextShort(errorMsg);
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
