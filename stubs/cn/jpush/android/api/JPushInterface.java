// Stand-in for JPush (cn.jpush.android.api), written from the app's callers.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.SparseArray;

import java.util.UUID;

/**
 * Push service stand-in: nothing connects anywhere and no push ever arrives. init gives the
 * install a registration id made on this device and kept in its preferences; the notification
 * styles and the stopped/resumed state are only kept.
 */
public class JPushInterface {

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";

    private static boolean sDebug;
    private static boolean sInitialized;
    private static boolean sStopped;
    private static final SparseArray<BasicPushNotificationBuilder> sBuilders = new SparseArray<>();

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static synchronized void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_ID, null) == null) {
            prefs.edit().putString(KEY_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        sInitialized = true;
        if (sDebug) {
            Log.d(TAG, "init: local stand-in, no push service");
        }
    }

    /** The id init made for this install, or "" before init. */
    public static synchronized String getRegistrationID(Context context) {
        if (!sInitialized) {
            return "";
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ID, "");
    }

    public static synchronized void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        sBuilders.put(id, builder);
    }

    public static synchronized void stopPush(Context context) {
        sStopped = true;
    }

    public static synchronized void resumePush(Context context) {
        sStopped = false;
    }

    /** Tags are answered through the push receiver; with no service there is no answer. */
    public static void getAllTags(Context context, int sequence) {
        if (sDebug) {
            Log.d(TAG, "getAllTags(" + sequence + "): no push service, no answer");
        }
    }
}
