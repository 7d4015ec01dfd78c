/*
 * Timeout hook that logs a re-login marker, then re-emits the same throwable as an error, so
 * subscribers still receive the failure.
 */
package cn.talrator.merchant.library.network.timeout;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;

public class TimeOutOperate extends BaseTimeOutRetry {

    @Override
    protected Observable timeOutOperate(Throwable throwable) {
        XLog.e("-----重登进入-----");
        return Observable.error(throwable);
    }
}
