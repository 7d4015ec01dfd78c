package cn.talsavia.qiyegou;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * start-09: the mall's login guard lets a signed-out shop through to open pages but not to the
 * pages that need an account.
 */
public class LoginInterceptorTest extends StandInTestBase {

    private String outcome(String path) {
        final String[] result = new String[1];
        new LoginInterceptor().process(new Postcard(path, "QYG"), new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                result[0] = "continue";
            }

            @Override
            public void onInterrupt(Throwable exception) {
                result[0] = "interrupt: " + exception.getMessage();
            }
        });
        return result[0];
    }

    @Test
    public void accountPagesNeedASignedInShop() {
        assertEquals("interrupt: 没有登录", outcome("/QYG_User_Module/activity/message"));
        assertEquals("interrupt: 没有登录", outcome("/QYG_Order_Module/activity/orderInfo"));
        assertEquals("continue", outcome("/QYG_Goods_Module/activity/goodsSearch"));

        Preferences.getPreferences().setIsLogin(true);
        assertEquals("continue", outcome("/QYG_User_Module/activity/message"));
    }
}
