package cn.talrator.qiyegou.utils.utils;

import cn.talrator.utils.BaseApplication;
import cn.talrator.utils.app.VersionUtil;

/**
 * The app's version for the mall, read through the running application.
 */
public class VersionUtils {

    public static String getVersionName() {
        return VersionUtil.getVersionName(BaseApplication.getInstance());
    }

    public static int getVersionCode() {
        return VersionUtil.getVersionCode(BaseApplication.getInstance());
    }
}
