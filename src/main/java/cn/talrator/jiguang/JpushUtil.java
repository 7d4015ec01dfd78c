package cn.talrator.jiguang;

import android.os.Bundle;
import android.util.Log;

/**
 * Helpers for push messages.
 */
public class JpushUtil {
    private static final String TAG = "JPush";

    /**
     * Writes every extra of a push broadcast to the log and returns them as text ("" for none).
     */
    public static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
            }
        }
        Log.d(TAG, "bundle:" + sb);
        return sb.toString();
    }
}
