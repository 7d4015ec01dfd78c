package cn.talrator.order;

import android.app.Application;

import cn.talrator.merchant.library.BaseChildApplication;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The order module's child application, registered under this route path (see ShopApplication);
 * it has no setup of its own beyond the base library's.
 */
@Route(path = "/order/application")
public class OrderMyApplication extends BaseChildApplication {
    @Override
    public void onCreateAsLibrary(Application application) {
        super.onCreateAsLibrary(application);
    }
}
