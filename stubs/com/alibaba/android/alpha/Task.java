// Stand-in for Alpha (com.alibaba.android.alpha), written from the app's callers.
package com.alibaba.android.alpha;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;

/**
 * One start-up step. A task made with inUiThread true runs on the main thread, any other on
 * AlphaConfig's executor (or a thread of its own when none is set).
 */
public abstract class Task {

    private static final String TAG = "Alpha";

    private final String mName;
    private final boolean mInUiThread;

    public Task(String name, boolean inUiThread) {
        mName = name;
        mInUiThread = inUiThread;
    }

    public abstract void run();

    void start() {
        Runnable timed = new Runnable() {
            @Override
            public void run() {
                long begin = System.currentTimeMillis();
                Task.this.run();
                if (AlphaConfig.isLoggable()) {
                    Log.d(TAG, mName + " finished in " + (System.currentTimeMillis() - begin) + " ms");
                }
            }
        };
        if (mInUiThread) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                timed.run();
            } else {
                new Handler(Looper.getMainLooper()).post(timed);
            }
        } else {
            ExecutorService executor = AlphaConfig.getExecutorService();
            if (executor != null) {
                executor.execute(timed);
            } else {
                new Thread(timed, mName).start();
            }
        }
    }
}
