/*
 * Hosts the order home screen in a single frame. init builds the order home fragment through
 * ARouter and replaces the frame's content with it; the status bar is white.
 */
package cn.talrator.shop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 订单管理Activity
 *
 */

@Route(path = "/ShopModule/activity/orderManage")
public class OrderManageActivity extends BaseActivity {

    @BindView(R2.id.fl_content)
    FrameLayout mFlContent;

    @Override
    protected int setLayoutResID() {
        // The layout must contain fl_content, which both the binding and the replace below rely
        // on.
        return R.layout.activity_order_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //订单首页
        Fragment orderManageHomeFragment = (Fragment) ARouter.getInstance().build("/orderModule/fragment/orderHome").navigation();
        // commit() applies the replace asynchronously, after init has returned.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, orderManageHomeFragment).commit();
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }
}
