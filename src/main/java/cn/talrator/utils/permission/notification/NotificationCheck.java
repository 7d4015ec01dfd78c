/*
 * Reports whether notifications are on for the app, and builds the intent for the settings screen
 * where the user changes them.
 */
package cn.talrator.utils.permission.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, and the settings screen where the user turns them on.
 */
public class NotificationCheck {

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static Intent intentNotifications(Context context) {
        Intent intent;
        // From 8.0 the intent opens the app's own notification page, named by the package extra;
        // earlier it opens the app details page, named by a package: uri. NEW_TASK lets a
        // non-activity context start either one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
