/*
 * Login screen that holds two login methods as pages of a ViewPager, password login in
 * LoginFragment and SMS login in SMSLoginFragment, switched by a QMUITabSegment. init injects
 * ARouter fields, passes the activity to ActivityManager.addActivity_, builds the pager and tabs,
 * then clears the stored shop data. The title bar's right-hand text opens registration, and the
 * back arrow closes the screen.
 */
package cn.talrator.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.ActivityManager;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.fragment.LoginFragment;
import cn.talrator.login.fragment.SMSLoginFragment;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/*用户登陆*/
@Route(path = "/LoginModule/activity/login")
public class LoginActivity extends BaseActivity {

    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;
    @BindView(R2.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R2.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected int setLayoutResID() {
        return R.layout.login_activity_user_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        ActivityManager.addActivity_(this);
        initView();
        //清除缓存的店铺数据
        ShopPreferences.getPreferences().setStoreDataModuleNew(null);
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    private void initView() {
        mTitleName.setText(getResources().getString(R.string.login));
        mTitleOperator.setText(getResources().getString(R.string.register));
        LoginFragment loginFragment = new LoginFragment();
        SMSLoginFragment smsLoginFragment = new SMSLoginFragment();
        List<Fragment> list = new ArrayList<>();
        list.add(loginFragment);
        list.add(smsLoginFragment);
        mViewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list, null));
        // Page 0 is the password login fragment, so the screen opens on it.
        mViewpager.setCurrentItem(0);

        mTabSegment.setDefaultNormalColor(Color.parseColor("#404040"));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.main_color));
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        // The tab text size is 16 dp converted to pixels for this screen's density.
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this, 16));
        mTabSegment.addTab(new QMUITabSegment.Tab("密码登录"));
        mTabSegment.addTab(new QMUITabSegment.Tab("手机快捷登录"));
        // Passing false keeps the two tabs added above instead of taking titles from the pager
        // adapter. Their order must therefore match the fragment list: tab 0, password login, is
        // LoginFragment, and tab 1, quick phone login, is SMSLoginFragment.
        mTabSegment.setupWithViewPager(mViewpager, false);
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
    }

    @OnClick({R2.id.title_operator, R2.id.title_back})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.title_operator) {
            // Registration is opened for a result, with request code 0.
            startActivityForResult(new Intent(this, RegisterActivity.class), 0);
        } else if (i == R.id.title_back) {
            finish();
        }
    }
}
