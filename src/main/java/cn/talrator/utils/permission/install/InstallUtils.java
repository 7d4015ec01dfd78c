package cn.talrator.utils.permission.install;

import android.content.Context;
import android.os.Build;

/**
 * Whether the app may install packages (the "unknown sources" grant of 8.0).
 */
public class InstallUtils {

    private final Context mContext;

    public InstallUtils(Context context) {
        mContext = context;
    }

    public boolean canRequestPackageInstalls() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return mContext.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }
}
