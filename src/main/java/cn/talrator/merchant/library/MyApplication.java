/*
 * Application entry point whose onCreate sets up logging, routing, startup tasks, activity
 * tracking and RxJava error handling. It also exposes a static instance and a lazily built
 * RepositoryManager. Logging is configured first so that later XLog calls follow the BuildConfig
 * debug level. The push, analytics and share tasks run as an AlphaManager project on the shared
 * executor, in the main process only. initPush, initCrashUtils and stopWatchDog are not called
 * from onCreate.
 */
package cn.talrator.merchant.library;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import cn.talrator.jiguang.PushSetting;
import cn.talrator.merchant.library.app.AppManager;
import cn.talrator.merchant.library.app.CrashUtils;
import cn.talrator.merchant.library.network.RepositoryManager;
import cn.talrator.merchant.library.task.AnalyticsTask;
import cn.talrator.merchant.library.task.PushTask;
import cn.talrator.merchant.library.task.ShareTask;
import cn.talrator.utils.BaseApplication;
import cn.talrator.utils.app.Executor;
import cn.talrator.utils.app.FileUtils;

import com.alibaba.android.alpha.AlphaConfig;
import com.alibaba.android.alpha.AlphaManager;
import com.alibaba.android.alpha.Project;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends BaseApplication {

    private static final String TAG = "X-LOG";
    /**
     * Set by the first onCreate and never cleared; Preferences builds itself from this value, so
     * it must not be used before onCreate runs.
     */
    private static MyApplication instance;
    private RepositoryManager mManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // With DEBUG false the level is NONE, so all XLog output, including the ARouter timing, is
        // suppressed.
        initXLog();
        if (instance == null) {
            instance = this;
        }
        // ARouter logging and debug mode are turned on only in debug builds, and routes are
        // registered before ARouter.init.
        initARouter(isDeBug());

        AlphaConfig.setLoggable(isDeBug());
        AlphaConfig.setExecutorService(Executor.getExecutor().getExecutorService());

        Project project = new Project.Builder().
                add(new PushTask()).
                add(new AnalyticsTask()).
                add(new ShareTask())
                .create();

        // AlphaConfig must be set before start so that the tasks use the shared executor and the
        // chosen logging.
        AlphaManager.getInstance(this).addProject(project, AlphaManager.MAIN_PROCESS_MODE);
        AlphaManager.getInstance(this).start();
        AppManager.getAppManager().init(this);
        // Only creation and destruction are forwarded, so AppManager holds each activity from its
        // onCreate to its onDestroy.
        this.registerActivityLifecycleCallbacks(mCallbacks);

        // Sets the purge period of RxJava 2's scheduler pools to 60 seconds through the system
        // property that RxJava reads.
        System.setProperty("rx2.purge-period-seconds", "60");
        // Errors that RxJava cannot deliver are logged here instead of reaching the default
        // handler, which passes them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                XLog.e("RxJavaError:" + throwable.toString());
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 判断是否是debug模式，跟buildtype类型一致
     *
     * @return
     **/
    public boolean isDeBug() {
        return BuildConfig.DEBUG;
    }

    /**
     * 获取一个RepositoryManager管理者的对象
     *
     * @return
     */
    public final RepositoryManager getRepositoryManager() {
        // Built on the first call and reused after that; subclasses supply a different instance by
        // overriding createRepositoryManager.
        if (mManager == null) {
            mManager = createRepositoryManager();
        }
        return mManager;
    }

    public RepositoryManager createRepositoryManager() {
        return new RepositoryManager();
    }


    private Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            AppManager.getAppManager().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppManager.getAppManager().removeActivity(activity);
        }
    };

    /**
     * 初始化ARouter
     **/
    public void initARouter(boolean isOpenLog) {
        long start = System.currentTimeMillis();
        if (isOpenLog) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouterJoin.registerRoutes();
        ARouter.init(this);
        XLog.i("ARouterTask：" + (System.currentTimeMillis() - start));
    }

    public void initPush() {
        PushSetting.getPushSetting().init(this, isDeBug());
    }


    /**
     * 初始化异常捕获类
     **/
    public void initCrashUtils(String file) {
        // The directory is the external storage root joined to file with a slash, so "crash" gives
        // root/crash.
        CrashUtils.init(FileUtils.makeDirectory(Environment.getExternalStorageDirectory() + "/" + file));
    }

    public void initXLog() {
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(isDeBug() ? LogLevel.ALL : LogLevel.NONE)     // 指定日志级别，低于该级别的日志将不会被打印
                .build();
        XLog.init(config);
    }

    /**
     * Only release builds on API 21 to 23 go further. Debug builds return at once, and so does API
     * 28 and above, with a warning. Every other level outside 21 to 23 returns silently.
     */
    public void stopWatchDog() {
        if (isDeBug()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.w(TAG, "stopWatchDog, do not support after Android P, just return");
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Log.w(TAG, "stopWatchDog, try to stop watchdog");
        try {
            // Reads the daemon's static INSTANCE by reflection, then first tries to set the thread
            // field declared in its superclass to null.
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            Object watchdog = field.get(null);
            try {
                Field threadField = clazz.getSuperclass().getDeclaredField("thread");
                threadField.setAccessible(true);
                threadField.set(watchdog, null);
            } catch (Throwable t) {
                Log.e(TAG, "stopWatchDog, set null occur error:" + t);
                t.printStackTrace();

                // If clearing the field fails, the superclass's stop method is invoked instead.
                // Every failure is logged and absorbed, so this method never throws.
                try {
                    Method stopMethod = clazz.getSuperclass().getDeclaredMethod("stop");
                    stopMethod.setAccessible(true);
                    stopMethod.invoke(watchdog);
                } catch (Throwable t1) {
                    Log.e(TAG, "stopWatchDog, stop occur error:" + t1);
                    t1.printStackTrace();
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "stopWatchDog, get object occur error:" + t);
            t.printStackTrace();
        }
    }
}
