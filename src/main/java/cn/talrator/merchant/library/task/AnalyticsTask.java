/*
 * Startup task that sets JAnalytics debug mode from the application's debug flag, initializes
 * JAnalytics with the application, and logs how many milliseconds that took.
 */
package cn.talrator.merchant.library.task;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.talrator.merchant.library.MyApplication;

import com.alibaba.android.alpha.Task;
import com.elvishew.xlog.XLog;

public class AnalyticsTask extends Task {

    public AnalyticsTask() {
        super("AnalyticsTask", true);
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        //极光统计
        JAnalyticsInterface.setDebugMode(MyApplication.getInstance().isDeBug());
        JAnalyticsInterface.init(MyApplication.getInstance());

        XLog.i("AnalyticsTask：" + (System.currentTimeMillis() - start));
    }
}
