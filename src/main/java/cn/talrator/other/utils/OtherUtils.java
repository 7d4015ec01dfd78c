/*
 * Sends the user to the screen that matches the dataStep of the account stored in ShopPreferences.
 * In most cases the calling activity is finished.
 */
package cn.talrator.other.utils;

import android.app.Activity;
import android.os.Bundle;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

public class OtherUtils {
    /**
     * 认证步骤
     */
    public static void startActivityByStep(Activity activity) {
        Account account = ShopPreferences.getPreferences().getAccount();
        int dataStep = 0;
        // Without a stored account, there is no step to read, so the user goes back to login.
        if (account == null) {
            RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/login", activity);
            return;
        }
        dataStep = account.dataStep;
        Bundle data = null;
        // Steps 1 and 2 both show the audit progress screen, and step 3 opens home. Step 4 opens
        // the registration page with dataStep "kuaidi" and leaves the activity unfinished. Any
        // other value, 0 included, goes to RegisterCheck.
        switch (dataStep) {
            case 1:
                RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/auditProgres", activity);
                break;
            case 2:
                RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/auditProgres", activity);
                break;
            case 3:
                RouterCommonUtils.startActivityCallBackFinish("/orderModule/activity/home", activity);
                break;
            case 4:
                data = new Bundle();
                data.putString("dataStep", "kuaidi");
                RouterCommonUtils.startParamsActivity("/LoginModule/activity/registerNewFist", data);
                break;
            default:
                RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/RegisterCheck", activity);
                break;
        }
    }
}
