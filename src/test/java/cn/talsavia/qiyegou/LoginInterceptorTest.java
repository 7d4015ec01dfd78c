/*
 * Checks that the router's login check sends a guarded mall route to the login screen while no one
 * is signed in, and lets the same route through to its page once an account is stored.
 */
package cn.talsavia.qiyegou;

import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginInterceptorTest extends StandInTestBase {

    @Test
    public void aMallPageThatNeedsLoginOpensTheLoginScreenUntilSignedIn() throws Exception {
        ARouter.getInstance().build("/QYG_User_Module/activity/coupon").navigation();
        assertEquals("cn.talrator.login.activity.LoginActivity", nextStarted().getComponent().getClassName());

        // This account, with supplement step 3, is expected to pass the check.
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        ARouter.getInstance().build("/QYG_User_Module/activity/coupon").navigation();
        assertEquals("cn.talsavia.qiyegou.user.activity.CouponActivity", nextStarted().getComponent().getClassName());
    }
}
