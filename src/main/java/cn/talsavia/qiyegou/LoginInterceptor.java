package cn.talsavia.qiyegou;

import android.content.Context;

import cn.talrator.qiyegou.utils.utils.SystemUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

@Interceptor(name = "登录拦截器", priority = 8)
public class LoginInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // These pages require a logged-in user
        if (path.contains("/QYG_Goods_Module/activity/enshrine") ||
                path.contains("/QYG_Currency_Module/activity/currency") ||
                path.contains("/QYG_Order_Module/activity/orderInfo") ||
                path.contains("/QYG_User_Module/activity/coupon") ||
                path.contains("/QYG_User_Module/activity/message") ||
                path.contains("/QYG_User_Module/activity/userInfo")) {
            if (SystemUtils.isLogin()) {
                callback.onContinue(postcard);
            } else {
                //未登录
                callback.onInterrupt(new RuntimeException("没有登录"));
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
