package cn.talsavia.qiyegou.base.jpush;

import android.content.Context;
import android.os.Bundle;

import cn.talrator.jiguang.JpushMessage;
import cn.talrator.jiguang.JpushReceiver;
import cn.talrator.qiyegou.utils.utils.SystemUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/qiyegou/JpushReceiver")
public class QYGJpushReceiver extends JpushReceiver {

    @Override
    public void openNotification(Context context, Bundle bundle) {
        super.openNotification(context, bundle);
        if (SystemUtils.isAppAlive(context, context.getPackageName())) {//是否已经启动状态
            JpushMessageManager.startActivity(context, bundle);
        } else {
            JpushMessage jpushMessage = JpushMessageManager.getAct(bundle);
            if (jpushMessage != null) {
                // 主体是企业购
                if ("qyg".equals(jpushMessage.type)) {
                    SystemUtils.startApp(context, context.getPackageName(), bundle);
                }
            }
        }
    }
}
