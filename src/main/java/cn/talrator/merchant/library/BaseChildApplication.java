package cn.talrator.merchant.library;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import cn.talrator.merchant.library.app.ApplicationLike;

/**
 * Base of a module's application. ARouter creates it as a provider and calls init(), which
 * BaseApplication also calls for its Application: that starts the module once per Application
 * (onCreateAsLibrary) and passes on the Application's configuration and memory callbacks.
 */
public class BaseChildApplication implements ApplicationLike {

    private Application mApplication;

    @Override
    public void init(Context context) {
        final Application application = (Application) context.getApplicationContext();
        if (application == null || application == mApplication) {
            return;
        }
        mApplication = application;
        onCreateAsLibrary(application);
        application.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                onTrimMemoryAsLibrary(application, level);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                BaseChildApplication.this.onConfigurationChanged(application, newConfig);
            }

            @Override
            public void onLowMemory() {
                onLowMemoryAsLibrary(application);
            }
        });
    }

    @Override
    public void onCreateAsLibrary(Application application) {
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration paramConfiguration) {
    }

    @Override
    public void onLowMemoryAsLibrary(Application application) {
    }

    @Override
    public void onTrimMemoryAsLibrary(Application application, int level) {
    }
}
