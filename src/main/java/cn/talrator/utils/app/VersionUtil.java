/*
 * Reads the installed package's version name and code, falling back to "" and 0 when the package
 * lookup fails.
 */
package cn.talrator.utils.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version from the package manager.
 */
public class VersionUtil {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A null versionName also gives "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0: only the basic PackageInfo fields, such as the version, are needed.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
