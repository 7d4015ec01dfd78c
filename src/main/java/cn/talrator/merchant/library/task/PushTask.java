/*
 * Startup task that hands push setup to the application's initPush and logs how many milliseconds
 * the call took.
 */
package cn.talrator.merchant.library.task;

import cn.talrator.merchant.library.MyApplication;

import com.alibaba.android.alpha.Task;
import com.elvishew.xlog.XLog;

public class PushTask extends Task {
    public PushTask() {
        super("PushTask", true);
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        MyApplication.getInstance().initPush();

        XLog.i("PushTask：" + (System.currentTimeMillis() - start));
    }
}
