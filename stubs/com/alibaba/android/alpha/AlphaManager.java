// Stand-in for Alpha (com.alibaba.android.alpha), written from the app's callers.
package com.alibaba.android.alpha;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the projects added for each process mode and starts those that apply to the current
 * process. Mode 1 is the main process, 2 any other process, 3 every process.
 */
public class AlphaManager {

    public static final int MAIN_PROCESS_MODE = 1;
    public static final int SECONDARY_PROCESS_MODE = 2;
    public static final int ALL_PROCESS_MODE = 3;

    private static AlphaManager sInstance;

    private final Context mContext;
    private final List<Task> mProjects = new ArrayList<>();
    private final List<Integer> mModes = new ArrayList<>();

    private AlphaManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AlphaManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AlphaManager(context);
        }
        return sInstance;
    }

    public synchronized void addProject(Task project, int mode) {
        mProjects.add(project);
        mModes.add(mode);
    }

    /** Starts each added project once, if its mode fits this process. */
    public void start() {
        List<Task> toStart = new ArrayList<>();
        synchronized (this) {
            boolean main = isMainProcess();
            for (int i = 0; i < mProjects.size(); i++) {
                int mode = mModes.get(i);
                if (mode == ALL_PROCESS_MODE
                        || (mode == MAIN_PROCESS_MODE && main)
                        || (mode == SECONDARY_PROCESS_MODE && !main)) {
                    toStart.add(mProjects.get(i));
                }
            }
            mProjects.clear();
            mModes.clear();
        }
        for (Task project : toStart) {
            project.start();
        }
    }

    private boolean isMainProcess() {
        String process = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return process == null || process.equals(mContext.getPackageName());
    }
}
