/*
 * Dispatches JPush broadcasts by action string to the static handlers of AsJPushUtil; its own
 * JPushLike callbacks are left empty. Custom messages, received notifications, opened
 * notifications and proxy notifications are forwarded. Registration and rich-push callbacks stop
 * after a bundle check, and connection changes are ignored.
 */
package cn.talrator.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.talrator.utils.AsJPushUtil;
import cn.talrator.utils.JPushLike;

public class JpushReceiver extends BroadcastReceiver implements JPushLike {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras bundle is read once and shared by every branch; most branches return early
        // when the intent carries no extras.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            if (bundle == null) {
                return;
            }
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            if (bundle == null) {
                return;
            }
            String title = intent.getStringExtra("cn.jpush.android.TITLE");
            // The message body and title are copied into the bundle under the short keys msg and
            // title, so the handler can read them there instead of under the SDK extra names.
            bundle.putString("msg", intent.getStringExtra("cn.jpush.android.MESSAGE"));
            bundle.putString("title", title);

            AsJPushUtil.customMessageNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            if (bundle == null) {
                return;
            }
            AsJPushUtil.receivedNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // The bundle contents are printed before the opened notification is handed on.
            JpushUtil.printBundle(bundle);
            AsJPushUtil.openNotification(context, bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            if (bundle == null) {
                return;
            }
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // 网络连接变化不做处理
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED_PROXY".equals(intent.getAction())) {

            // This branch reads only the message string extra and passes it on, without the
            // bundle.
            AsJPushUtil.receivedProxyNotification(intent.getStringExtra("message"));
        }
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void receivedProxyNotification(String registrationId) {
    }

    @Override
    public void openNotification(Context context, Bundle bundle) {
    }

    @Override
    public void receivedNotification(Context context, Bundle bundle) {
    }


    @Override
    public void customMessageNotification(Context context, Bundle bundle) {
    }

}
