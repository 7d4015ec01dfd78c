package cn.talrator.merchant.library.app;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, kept by the Application's lifecycle callbacks, so any of them (or all, to
 * leave the app) can be closed from anywhere.
 */
public class AppManager {

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    private static class AppManagerHolder {
        private static final AppManager INSTANCE = new AppManager();
    }

    public static AppManager getAppManager() {
        return AppManagerHolder.INSTANCE;
    }

    private AppManager() {
    }

    /**
     * Starts over for the (new) Application: screens of an earlier one are forgotten.
     */
    public void init(Application application) {
        if (mApplication != application) {
            mApplication = application;
            synchronized (mActivities) {
                mActivities.clear();
            }
        }
    }

    public void addActivity(Activity activity) {
        synchronized (mActivities) {
            if (!mActivities.contains(activity)) {
                mActivities.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivities) {
            mActivities.remove(activity);
        }
    }

    /**
     * Finishes every open screen of the class.
     */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(activityClass) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen, which leaves the app.
     */
    public void killAll() {
        for (Activity activity : snapshot()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        synchronized (mActivities) {
            mActivities.clear();
        }
    }

    private List<Activity> snapshot() {
        synchronized (mActivities) {
            return new ArrayList<>(mActivities);
        }
    }
}
