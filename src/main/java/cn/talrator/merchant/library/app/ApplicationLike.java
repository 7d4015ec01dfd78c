package cn.talrator.merchant.library.app;

import android.app.Application;
import android.content.res.Configuration;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Lifecycle hooks that a library module receives from the host Application. Extending ARouter's
 * IProvider lets implementations be looked up as services. Every hook receives the host
 * Application as its first argument.
 */
public interface ApplicationLike extends IProvider {

    /**
     * 当应用程序初始化时调用
     *
     * @param application Application
     */
    void onCreateAsLibrary(Application application);

    /**
     * 在模拟应用程序终止时调用。
     * 将在生产环境中从不调用。
     * 注意，onTerminate在活动线程被杀死后不保证会调用。
     *
     * @param application Application
     */
    void onTerminate(Application application);

    /**
     * 在配置更改时调用
     *
     * @param application Application
     * @param paramConfiguration {@link Configuration}
     */
    void onConfigurationChanged(Application application, Configuration paramConfiguration);

    /**
     * 系统运行低内存的时候调用
     * <p>
     * 我们可以通过这个回调方法，
     * 释放一些不必要的资源来优化应用内存。
     *
     * @param application Application
     */
    void onLowMemoryAsLibrary(Application application);

    /**
     * 如果当前是低内存的时候调用
     * 就可以释放一些不必要的资源
     * 以优化内存的使用。
     * 具体内存的级别，可以视情况而定。
     * 在程序进入后台的时候，我们也可以做一些耗时的释放工作。
     *
     * @param application Application
     * @param level       内存级别
     */
    void onTrimMemoryAsLibrary(Application application, int level);
}
