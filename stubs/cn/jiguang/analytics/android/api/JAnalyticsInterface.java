// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), written from the app's callers.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

/** Analytics stand-in: events are accepted and dropped; nothing is sent anywhere. */
public class JAnalyticsInterface {

    private static final String TAG = "JAnalytics";

    private static boolean sDebug;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        if (sDebug) {
            Log.d(TAG, "init: local stand-in, events are dropped");
        }
    }

    public static void onEvent(Context context, Event event) {
        if (sDebug && event != null) {
            Log.d(TAG, "dropped " + event.getClass().getSimpleName());
        }
    }
}
