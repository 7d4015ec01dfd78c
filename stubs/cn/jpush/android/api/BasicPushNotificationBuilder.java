// Stand-in for JPush (cn.jpush.android.api), written from the app's callers.
package cn.jpush.android.api;

import android.content.Context;

/** How a pushed notification looks: its status bar icon, flags and defaults. */
public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    protected final Context mContext;

    public BasicPushNotificationBuilder(Context context) {
        mContext = context;
    }
}
