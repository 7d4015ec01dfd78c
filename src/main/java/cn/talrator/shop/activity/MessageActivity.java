/*
 * Shows the message list by hosting a routed fragment in one frame. init turns on light status bar
 * mode, builds the message fragment through ARouter with needFinish set to true, and commits it at
 * once into the frame. destroy() is answered by finishing the activity.
 */
package cn.talrator.shop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.utils.app.QMUIStatusBarHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 消息页面
 *
 */

@Route(path = "/ShopModule/activity/message")
public class MessageActivity extends BaseActivity {
    @BindView(R2.id.fragment_layout)
    FrameLayout mFragmentLayout;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The fragment comes from the ARouter path and is cast to Fragment; the needFinish flag is
        // passed to it as an argument.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/ShopModule/activity/message_Fragment").withBoolean("needFinish", true).navigation();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_layout, fragment);
        // commitNow applies the replace synchronously, so the fragment is attached before init
        // returns.
        transaction.commitNow();
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    public void destroy() {
        finish();
    }
}
