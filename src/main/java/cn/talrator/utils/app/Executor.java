/*
 * Holds one lazily created ThreadPoolExecutor that runs each submitted task at once, on an idle
 * thread or a new daemon thread, with no queue and no thread limit.
 */
package cn.talrator.utils.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's one thread pool (start-up tasks, OkHttp's dispatcher, the io scheduler): threads are
 * made as needed and end after a minute idle.
 */
public class Executor {

    private final ExecutorService mExecutorService;

    /**
     * Holder idiom: INSTANCE is built on the first getExecutor call, and class initialisation
     * makes that thread-safe.
     */
    private static class ExecutorHolder {
        private static final Executor INSTANCE = new Executor();
    }

    public static Executor getExecutor() {
        return ExecutorHolder.INSTANCE;
    }

    private Executor() {
        final AtomicInteger count = new AtomicInteger();
        // Core size 0 with a SynchronousQueue: ten tasks submitted while no thread is idle start
        // ten threads, and each thread ends after 60 s idle.
        mExecutorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "talrator-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public ExecutorService getExecutorService() {
        return mExecutorService;
    }
}
