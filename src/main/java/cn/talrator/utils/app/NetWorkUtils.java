/*
 * Reports whether the device has a connected active network.
 */
package cn.talrator.utils.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    /**
     * Whether the active network is connected.
     */
    public static boolean isConnectedByState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info and so false, as does a missing ConnectivityManager
        // above.
        return info != null && info.isConnected();
    }
}
