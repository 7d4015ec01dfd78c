/*
 * Helpers for JPush notifications: string keys that are compared against a message's act field, a
 * parser that turns the notification bundle's JSON extra into a JpushMessage, and launchers that
 * open order detail, audit progress, a web page or the home screen. MyReceiver parses with getAct,
 * matches act against these keys, and then calls the refresh or launch helpers here.
 */
package cn.ct.business.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.talrator.jiguang.JpushMessage;
import cn.talrator.order.activity.OrderInfoActivity2;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;

public class JpushMessageManager {
    /**
     * The act keys are mutable statics, not constants. setActExamine replaces the examine key, and
     * receivers compare against whatever value is current when a message is matched.
     */
    public static String ACT_EXAMINE = "examine";

    public static String ACT_TIMED_PUSH = "timedPush";


    public static String ACT_OREDER = "order";

    public static String ACT_SUP_OREDER = "sup_order";

    public static String ACT_ORDER_REMIND = "order_remind";


    public static void setActExamine(String examine) {
        ACT_EXAMINE = examine;
    }

    /**
     * Sends the order-change broadcast with type "0" when step is exactly "0", and with "0123" for
     * any other non-empty step. A null or empty step sends nothing. For example, step "2"
     * broadcasts type "0123".
     */
    public static void Noticerefresh(Context context, String step) {
        if (!TextUtils.isEmpty(step)) {
            if (step.equals("0")){
                sendBroadcastToOrderChange(context, "0");
            }else{
                sendBroadcastToOrderChange(context, "0123");
            }
        }
    }

    /**
     * The broadcast is local, so only receivers registered through LocalBroadcastManager in this
     * process see action order_data_change with the given type extra.
     */
    public static void sendBroadcastToOrderChange(Context context, String type) {
        Intent intent = new Intent();
        intent.setAction("order_data_change");
        intent.putExtra("type", type);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on a plain Context that may
     * not be an activity. Both this method and startSupGoodsInfo open the same screen with
     * classify "1".
     */
    public static void startGoodsInfo(Context context, String id) {
        Intent intent = new Intent(context, OrderInfoActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("classify", "1");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startSupGoodsInfo(Context context, String id) {
        Intent intent = new Intent(context, OrderInfoActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("classify", "1");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static void startAuditProgress(Context context) {
        RouterCommonUtils.getARouter("/LoginModule/activity/auditProgres")
                         .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                         .navigation();
    }

    public static void startArrivalNotice(String url,boolean fresh,boolean issetTitle, boolean IsGroup,String title) {
        ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
               .withBoolean("fresh",fresh)
               .withBoolean("issetTitle",issetTitle)
               .withBoolean("IsGroup",IsGroup)
               .withString("title",title)
               .withString("Url",url)
               .navigation();
    }

    public static void startHome(Context context) {
        ARouter.getInstance().build("/orderModule/activity/home").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

    /**
     * Returns null when the EXTRA string is null or empty, or when Gson fails to parse it (the
     * failure is logged), so every caller must null-check the result.
     */
    public static JpushMessage getAct(Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.EXTRA");
        JpushMessage jushMessage;
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        try {
            jushMessage = new Gson().fromJson(message, JpushMessage.class);
            return jushMessage;
        } catch (Exception e) {
            XLog.e("JushMessage", "getAct:" + e);
        }
        return null;
    }


}
