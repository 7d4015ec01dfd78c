package cn.talrator.merchant.library.network.rxjava;

import cn.talrator.utils.app.Executor;

import io.reactivex.Scheduler;

/**
 * The schedulers requests run on: io() is the app's shared executor (the one OkHttp's dispatcher
 * also uses), so network work is bounded by one pool.
 */
public final class Schedulers {

    private static volatile Scheduler sIo;

    private Schedulers() {
    }

    public static Scheduler io() {
        if (sIo == null) {
            synchronized (Schedulers.class) {
                if (sIo == null) {
                    sIo = io.reactivex.schedulers.Schedulers.from(Executor.getExecutor().getExecutorService());
                }
            }
        }
        return sIo;
    }
}
