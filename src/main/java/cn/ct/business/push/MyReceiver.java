/*
 * Receives JPush callbacks and turns each message into app behaviour. Arrivals go through
 * processCustomMessage, which refreshes order lists, plays sounds or speaks an amount. Taps go
 * through ClickMessage, which opens the screen for the message's act. Proxy payloads are forwarded
 * to PushMessageCenter. Both the arrival and tap paths parse the bundle with
 * JpushMessageManager.getAct and act only for a logged-in user. pushInformation instead builds an
 * Intent for each act and posts a notification carrying it, numbering the notifications with the
 * notificationId counter.
 */
package cn.ct.business.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.ct.business.R;
import cn.ct.business.utils.SoundUtils;
import cn.ct.business.utils.SystemUtils;
import cn.talrator.base.utils.NotificationCompat;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.jiguang.JpushMessage;
import cn.talrator.jiguang.JpushReceiver;
import cn.talrator.login.activity.AuditProgressActivity;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.order.BaiduSpeech.FileUtil;
import cn.talrator.order.BaiduSpeech.SpeechUtils1;
import cn.talrator.order.activity.HomeNewActivity;
import cn.talrator.order.activity.OrderInfoActivity2;
import cn.talrator.shop.activity.account.MoneyInAndOutInfoActivity;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talrator.web.activity.HTML5X5WebViewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvishew.xlog.XLog;

@Route(path = "/talrator/JpushReceiver")
public class MyReceiver extends JpushReceiver {
   /**
    * Incremented before each notification that pushInformation posts, so ids run 1, 2, 3 and so on
    * for this receiver instance.
    */
   private int notificationId=0;
    @Override
    public void openNotification(Context context, Bundle bundle) {
        ClickMessage(context, bundle);
    }

    @Override
    public void receivedNotification(Context context, Bundle bundle) {
        XLog.d("MyReceiver通知");
        processCustomMessage(context, bundle);
    }

    @Override
    public void customMessageNotification(Context context, Bundle bundle) {
        XLog.d("MyReceiver自定义消息");
    }

    /**
     * The raw extra string goes straight to the shared PushMessageCenter, which parses it and
     * notifies the listeners registered for its action code.
     */
    @Override
    public void receivedProxyNotification(String extra) {
        PushMessageCenter.getInstance().parseMsgResults(extra);
    }


    /**
     * Does nothing when the user is logged out, when parsing fails, or when act is empty. An order
     * act always broadcasts a list refresh, and also plays the new-order sound when step is "0". A
     * sup_order act and any unmatched act are ignored.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        if (Preferences.getPreferences().getIsLogin()) {
            JpushMessage jushMessage = JpushMessageManager.getAct(bundle);
            if (jushMessage != null && !TextUtils.isEmpty(jushMessage.act)) {
                if (jushMessage.act.equals(JpushMessageManager.ACT_OREDER)) {
                    JpushMessageManager.Noticerefresh(context,jushMessage.step);
                    if (!TextUtils.isEmpty(jushMessage.step)) {
                        if (jushMessage.step.equals("0")) {//订单通知
                            SoundUtils.getSoundUtils(context).playSound();
                        }
                    }
                } else if(jushMessage.act.equals(JpushMessageManager.ACT_SUP_OREDER)){
                    // 供货订单不做处理
                } else if (jushMessage.act.equals(JpushMessageManager.ACT_ORDER_REMIND)) {//订单异动修改
                    // Uses the same action as JpushMessageManager.sendBroadcastToOrderChange, but
                    // with type orderRemind and the parsed message attached so receivers can read
                    // its details.
                    Intent intent = new Intent();
                    intent.setAction("order_data_change");
                    intent.putExtra("type", "orderRemind");
                    intent.putExtra("jpushMessage",jushMessage);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
                else if (jushMessage.act.equals(JpushMessageManager.ACT_TIMED_PUSH)) {//定时推送
                    SoundUtils.getSoundUtils(context).playSound2();
                }
                else if (jushMessage.act.equals("qrcodepay")) {//二维码生意收钱
                    // The amount is spoken only when the audio permission check passes; otherwise
                    // the payment arrives with no speech.
                    if(FileUtil.getIsPermissionAudio(context)){
                        SpeechUtils1.getInstance(context).speak(jushMessage.price);
                    }
                }
            }
        }
    }

    /**
     * If the app process is not alive, the tap only launches the app and the message content is
     * not used. When the app is alive and the user is logged in, each known act opens its own
     * screen. Any other act, including an empty one, falls to the last branch and opens home. A
     * logged-out user or an unparsable message gets no navigation.
     */
    private void ClickMessage(Context context, Bundle bundle) {
        if(SystemUtils.isAppAlive(context, context.getPackageName())) {
            if (Preferences.getPreferences().getIsLogin()) {
                JpushMessage jushMessage = JpushMessageManager.getAct(bundle);
                if (jushMessage != null) {
                    if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals(JpushMessageManager.ACT_OREDER)) {
                        JpushMessageManager.Noticerefresh(context,jushMessage.step);
                        JpushMessageManager.startGoodsInfo(context, jushMessage.id);
                    } else if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals(JpushMessageManager.ACT_EXAMINE)) {
                        JpushMessageManager.startAuditProgress(context);
                    }else if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals(JpushMessageManager.ACT_SUP_OREDER)) {
                        JpushMessageManager.startSupGoodsInfo(context, jushMessage.id);
                    }else if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals("qrcodepay")) {//二维码生意收钱
                        RouterCommonUtils.getARouter("/ShopModule/activity/moneyInAndOutInfo")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    } else if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals("erp-push-dhd")) {//二维码app跳转开单详情
                        // The account name becomes the mobile query parameter. For example,
                        // account name abc gives BASEURL + "qrc/list?mobile=abc". With no account
                        // name, the tap does nothing.
                        String erpNo = ShopPreferences.getPreferences().getAccountName();
                        if(!TextUtils.isEmpty(erpNo)) {
                            JpushMessageManager.startArrivalNotice(SqrRepositoryManager.BASEURL + "qrc/list?mobile=" + erpNo,true,true,false,"");
                        }
                    }
                    else if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals(JpushMessageManager.ACT_TIMED_PUSH)) {//定时推送
                        // The timed-push broadcast uses its own action, actionTimedPush, not
                        // order_data_change, and it is sent before the home screen opens.
                        Intent intent=new Intent();
                        intent.setAction("actionTimedPush");
                        intent.putExtra("type", "timedPush");
                        intent.putExtra("jpushMessage",jushMessage);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        JpushMessageManager.startHome(context);
                    }
                    else {
                        // An order_remind tap first broadcasts the change, as processCustomMessage
                        // does, and then goes home like every other unmatched act.
                        if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals(JpushMessageManager.ACT_ORDER_REMIND)){//订单异动修改
                            Intent intent=new Intent();
                            intent.setAction("order_data_change");
                            intent.putExtra("type", "orderRemind");
                            intent.putExtra("jpushMessage",jushMessage);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                        JpushMessageManager.startHome(context);
                    }
                }
            }
        } else {
            SystemUtils.startApp(context, context.getPackageName());
        }

    }


    /**
     * Unlike ClickMessage, this method builds an Intent and posts it inside a notification instead
     * of navigating directly, and it does not check the login state. A null message, or an
     * erp-push-dhd message with no account name, leaves intent null, so no notification is posted.
     */
    private void pushInformation(Context context, Bundle bundle)  {
        JpushMessage jushMessage = JpushMessageManager.getAct(bundle);
        Intent intent = null;
        if (jushMessage != null ) {
            if(SystemUtils.isAppAlive(context, context.getPackageName())) {
                if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals(JpushMessageManager.ACT_OREDER)) {
                    intent = new Intent(context, OrderInfoActivity2.class);
                    intent.putExtra("id", jushMessage.id);
                    intent.putExtra("classify", "1");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The new-order sound plays here while the intent is being built, before the
                    // notification is posted.
                    if (!TextUtils.isEmpty(jushMessage.step)) {
                        if (jushMessage.step.equals("0")) {//订单通知
                            SoundUtils.getSoundUtils(context).playSound();
                        }
                    }
                } else if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals(JpushMessageManager.ACT_EXAMINE)) {
                    intent = new Intent(context, AuditProgressActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals(JpushMessageManager.ACT_SUP_OREDER)) {
                    intent = new Intent(context, OrderInfoActivity2.class);
                    intent.putExtra("id", jushMessage.id);
                    intent.putExtra("classify", "1");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else if (!TextUtils.isEmpty(jushMessage.act) && jushMessage.act.equals("qrcodepay")) {//二维码生意收钱
                    if(jushMessage.act.equals("qrcodepay")){
                        if(FileUtil.getIsPermissionAudio(context)) {
                            SpeechUtils1.getInstance(context).speak(jushMessage.price);
                        }
                    }

                    intent = new Intent(context, MoneyInAndOutInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if (jushMessage.act.equals("erp-push-dhd")) {//二维码App跳转开单

                    String erpNo = ShopPreferences.getPreferences().getAccountName();
                    if(!TextUtils.isEmpty(erpNo)) {
                        intent = new Intent(context, HTML5X5WebViewActivity.class);
                        intent.putExtra("fresh", true);
                        intent.putExtra("issetTitle", true);
                        intent.putExtra("IsGroup", false);
                        intent.putExtra("title","");
                        intent.putExtra("Url",SqrRepositoryManager.BASEURL + "qrc/list?mobile=" + erpNo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }else {
                    intent = new Intent(context, HomeNewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else {
                // When the app is not alive, the notification opens the app's launcher entry.
                // setFlags replaces any flags already on that intent with NEW_TASK and
                // RESET_TASK_IF_NEEDED.
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
        }
        if(intent!=null){
            // The JPush message text is passed to sendNormal twice, together with the app name
            // read from resources.
            String content = bundle.getString("cn.jpush.android.MESSAGE");
            // On API 24 and above, the no_goods_img drawable is passed as the first icon argument;
            // older versions pass the launcher icon in both icon positions.
            int drawableId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? R.drawable.no_goods_img : R.mipmap.ic_launcher;
            notificationId++;
           NotificationCompat.sendNormal(context, intent, notificationId, drawableId, R.mipmap.ic_launcher, content, context.getApplicationContext().getResources().getString(R.string.app_name), content, true);
        }
    }
}
