/*
 * Configures JPush once for the app through a lazily created singleton. init records the context,
 * sets debug mode, starts the SDK and then registers two notification styles: builder 1 with the
 * basic layout and builder 2 with a custom layout. Both styles read the icon fields while init
 * runs, so setStatusBarDrawable and setStatusBarDrawableN must be chained before init for their
 * icons to take effect.
 */
package cn.talrator.jiguang;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

/**
 * @description: 一次性极光推送相关的全部配置
 */
public class PushSetting {

    /**
     * The holder class is loaded only on the first getPushSetting call, which gives lazy,
     * thread-safe creation of the single instance without locking.
     */
    private static class PushSettingHolder {
        private static final PushSetting INSTANCE = new PushSetting();
    }

    public static PushSetting getPushSetting() {
        return PushSettingHolder.INSTANCE;
    }

    private PushSetting() {

    }

    /**
     * Set by init; both style builders read it, so they work only after it is assigned.
     */
    private Context mContext;

    private void registerJpushReceiver() {

        RegistrationIDReceiver receiver = new RegistrationIDReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.jpush.android.intent.REGISTRATIO");
        mContext.registerReceiver(receiver, filter);
    }

    /**
     * jpush对外的初始化方法
     *
     * @param context 上下文
     * @param debug 是否开启调试模式
     */
    public void init(Context context, boolean debug) {

        mContext = context;
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(mContext);

        setStyleBasic();
        setStyleCustom();
    }

    /**
     * Defaults used when no setter is called: the first for devices below API 24, the second for
     * API 24 and above.
     */
    private int statusBarDrawable = R.drawable.notification1;
    private int statusBarDrawableN = R.drawable.notification;

    /**
     * 极光推送的小图标（Android 7.0 以下）
     *
     * @param drawable 图标资源
     * @return 当前实例
     */
    public PushSetting setStatusBarDrawable(int drawable) {

        statusBarDrawable = drawable;
        return this;
    }

    /**
     * Android 7.0 (API 24) 及以上使用的jpush图标
     *
     * @param drawable 图标资源
     * @return 当前实例
     */
    public PushSetting setStatusBarDrawableN(int drawable) {
        statusBarDrawableN = drawable;
        return this;
    }

    public class RegistrationIDReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }


    private void setStyleBasic() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(mContext);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            builder.statusBarDrawable = statusBarDrawableN;
        else
            builder.statusBarDrawable = statusBarDrawable;

        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        // Registers this style under id 1, the number JPush uses to refer to it.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    private void setStyleCustom() {
        // The three view ids name the icon, title and text views inside the custom layout; the
        // chosen icon fills both the status bar and the layout's icon view.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(mContext,
                R.layout.merchant_customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        //指定定制的 Notification Layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            builder.statusBarDrawable = builder.layoutIconDrawable = statusBarDrawableN;
        else
            builder.statusBarDrawable = builder.layoutIconDrawable = statusBarDrawable;


        builder.developerArg0 = "developerArg2";
        // Registered under id 2, alongside the basic style's id 1.
        JPushInterface.setPushNotificationBuilder(2, builder);

    }


}
