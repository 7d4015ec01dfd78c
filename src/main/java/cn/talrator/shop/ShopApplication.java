/*
 * Registered under a router path, this child application runs the base library setup when the host
 * starts it, then initialises RxWxPay with the application.
 */
package cn.talrator.shop;

import android.app.Application;

import cn.talrator.merchant.library.BaseChildApplication;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weilu.pay.api.RxWxPay;

@Route(path = "/shop/application")
public class ShopApplication extends BaseChildApplication {
    @Override
    public void onCreateAsLibrary(Application application) {
        super.onCreateAsLibrary(application);
        RxWxPay.init(application);
    }
}
