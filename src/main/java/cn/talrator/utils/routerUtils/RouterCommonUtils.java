package cn.talrator.utils.routerUtils;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by ARouter path.
 */
public class RouterCommonUtils {

    private static final String LOGIN = "/LoginModule/activity/login";

    /**
     * The postcard for the path, to add extras or flags before navigation().
     */
    public static Postcard getARouter(String path) {
        return ARouter.getInstance().build(path);
    }

    public static void startNoParameterActivity(String path) {
        getARouter(path).navigation();
    }

    public static void startParamsActivity(String path, Bundle bundle) {
        getARouter(path).with(bundle).navigation();
    }

    /**
     * Opens the path from the activity and finishes the activity once the new screen is started.
     */
    public static void startActivityCallBackFinish(String path, final Activity activity) {
        getARouter(path).navigation(activity, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                activity.finish();
            }
        });
    }

    /**
     * The login screen.
     */
    public static void toLogin() {
        startNoParameterActivity(LOGIN);
    }
}
