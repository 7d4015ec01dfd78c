/*
 * Hosts the goods home screen in a single frame. init reads the share flag and start position from
 * the launching intent, builds the goods home fragment through ARouter with those same two values,
 * and places it in the content frame.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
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
 * 商品管理Activity
 *
 */

@Route(path = "/ShopModule/activity/goodsManage")
public class GoodsManageActivity extends BaseActivity {

    @BindView(R2.id.fl_content)
    FrameLayout mFlContent;

    @Override
    protected int setLayoutResID() {
        // Reuses the order-management layout, which must contain fl_content for both the binding
        // and the fragment replace below.
        return R.layout.activity_order_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras fall back to false and 0, so a plain launch opens the goods home unshared
        // at position 0.
        boolean isShare = intent.getBooleanExtra("isShare", false);
        int position = intent.getIntExtra("position", 0);
        //商品首页
        Fragment goodsMangeHomeFragment = (Fragment) ARouter.getInstance().build("/goodsModule/fragment/goodsHome")
                .withBoolean("isShare", isShare)
                .withInt("position", position)
                .navigation();

        // replace() swaps out whatever the frame already holds; commit() applies the change
        // asynchronously after init returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, goodsMangeHomeFragment).commit();
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }
}
