/*
 * Startup task that sets JShare debug mode from the application's debug flag, initializes JShare
 * with the application, and logs the elapsed milliseconds.
 */
package cn.talrator.merchant.library.task;

import cn.jiguang.share.android.api.JShareInterface;
import cn.talrator.merchant.library.MyApplication;

import com.alibaba.android.alpha.Task;
import com.elvishew.xlog.XLog;

public class ShareTask extends Task {

    public ShareTask() {
        super("ShareTask", true);
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        //极光分享
        JShareInterface.setDebugMode(MyApplication.getInstance().isDeBug());
        JShareInterface.init(MyApplication.getInstance());

        XLog.i("ShareTask：" + (System.currentTimeMillis() - start));
    }
}
