/*
 * retryWhen handler that turns each upstream error into one of two outcomes. A delayed timer makes
 * retryWhen resubscribe; an error ends the stream. The retry count lives on the instance and is
 * never reset, so one instance grants maxRetries retries in total across every subscription that
 * uses it.
 */
package cn.talrator.merchant.library.network.timeout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: a request that failed to connect or timed out is tried again after
 * retryDelayMillis, at most maxRetries times; any other error ends the request at once.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final long retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, long retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                boolean retryable = throwable instanceof ConnectException
                        || throwable instanceof SocketTimeoutException
                        || throwable instanceof TimeoutException;
                // Non-retryable errors stop before the increment, so they use none of the budget.
                // With maxRetries 2, the first two timeouts are retried and the third is passed
                // on; with 0, nothing is retried.
                if (retryable && ++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
