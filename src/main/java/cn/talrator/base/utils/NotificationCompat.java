/*
 * Posts a notification that opens the given Intent when tapped, on Android versions both before
 * and after 8.0. On 8.0 and later each call first registers a fixed channel group and channel. The
 * builder is always given that same channel id, so every notification from this method shares one
 * channel. The tap action is a PendingIntent for an activity, and the id chosen by the caller
 * decides whether the notification replaces an earlier one.
 */
package cn.talrator.base.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

/**
 * 消息提醒兼容类
 * 8.0新特性需要加上id
 */
public class NotificationCompat {
    public static void sendNormal(Context context, Intent intent, int id, int smallRid, int largeRid, String tickerStr,
                                  String title, String contentText, boolean autoCancel) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel or group whose id already exists does not duplicate it, so this step
        // can safely run on every call; older versions ignore the channel id passed to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String group_id_01 = "group_001";
            String channel_id_01 = "channel_001";
            manager.createNotificationChannelGroup(new NotificationChannelGroup(group_id_01, "推送"));
            NotificationChannel channel = new NotificationChannel(channel_id_01, "订单推送", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setDescription("新订单消息推送");
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);

            // Must equal group_id_01 so that the channel is placed in the group created above.
            channel.setGroup("group_001");
            manager.createNotificationChannel(channel);
        }

        //channelId 要和上边创建的 channelId保持一致
        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(context, "channel_001");
        // 设置点击后跳转的视图，如果为空的话，点击消息就没有意义了
        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //设置状态栏的小图标
        builder.setSmallIcon(smallRid)
                //设置下拉列表里的标题
                .setContentTitle(title)
                //设置上下文内容
                .setContentText(contentText)
                //设置通知时间
                .setWhen(System.currentTimeMillis())
                //首先，先设置通知点击后跳转的视图界面
                .setContentIntent(mainPendingIntent)
                //设置下拉列表中的图标(大图标)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeRid))
                //设置在通知在状态栏显示的文字,方便在通知到来的时候,提醒用户
                .setTicker(tickerStr)
                //设置touch属性，如果设为true,则点击后，状态栏中的消息就没了，false,刚相反，只有点消息删除按钮才删除
                .setAutoCancel(autoCancel)
                .setNumber(1);
        // The notification id is the request code, so each id keeps its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the extras only when the same id is used again.
        Notification notification = builder.build();
        // Posting again with an id that is already shown replaces that notification instead of
        // adding a new one.
        manager.notify(id, notification);

    }
}
