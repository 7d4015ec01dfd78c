package cn.talrator.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's Application base: the instance for code without a context, and the start of the
 * modules' own applications. Those are ARouter providers (IProvider) under the paths below; they
 * are started with this Application, by init(), when the first screen is created, that is after
 * the subclass has set ARouter up in its onCreate.
 */
public class BaseApplication extends Application {

    /**
     * ARouter paths of the modules' applications.
     */
    private static final String[] MODULE_APPLICATIONS = {"/shop/application", "/order/application"};

    private static BaseApplication sInstance;
    private boolean isModulesStarted;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                startModuleApplications();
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
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void startModuleApplications() {
        if (isModulesStarted) {
            return;
        }
        isModulesStarted = true;
        for (String path : MODULE_APPLICATIONS) {
            Object module = ARouter.getInstance().build(path).navigation();
            if (module instanceof IProvider) {
                ((IProvider) module).init(this);
            }
        }
    }
}
