package cn.talrator.merchant.library.network.timeout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: a TimeOutException (the session ran out) goes to timeOutOperate(), which may
 * sign in again and resubscribe; every other error is passed on.
 */
public abstract class BaseTimeOutRetry implements Function<Observable<Throwable>, ObservableSource<?>> {

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                if (throwable instanceof TimeOutException) {
                    return timeOutOperate(throwable);
                }
                return Observable.error(throwable);
            }
        });
    }

    protected abstract Observable timeOutOperate(Throwable throwable);
}
