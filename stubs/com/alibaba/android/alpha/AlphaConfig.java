// Stand-in for Alpha (com.alibaba.android.alpha), written from the app's callers.
package com.alibaba.android.alpha;

import java.util.concurrent.ExecutorService;

/** Settings shared by all projects: whether task timings are logged and where background tasks run. */
public class AlphaConfig {

    private static boolean sLoggable;
    private static ExecutorService sExecutorService;

    public static void setLoggable(boolean loggable) {
        sLoggable = loggable;
    }

    public static void setExecutorService(ExecutorService executorService) {
        sExecutorService = executorService;
    }

    static boolean isLoggable() {
        return sLoggable;
    }

    static ExecutorService getExecutorService() {
        return sExecutorService;
    }
}
