/*
 * Shows two reward lists as swipeable pages under a fixed tab bar, and closes when the back icon
 * is tapped. Both pages are instances of the same fragment, created with types 1 and 2, and the
 * tabs are paired with them by position.
 */
package cn.talrator.sharemoney.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.R2;
import cn.talrator.sharemoney.fragment.ShareMoneyRewardNewFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter callers must use this path to open the screen.
 */
@Route(path = "/sharemoneyModule/activity/ShareMoneyRewardActivity")
public class ShareMoneyRewardActivity extends BaseActivity {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;

    @BindView(R2.id.tab_segment)
    QMUITabSegment mTabSegment;

    @BindView(R2.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected int setLayoutResID() {
        return R.layout.share_money_activity_reward;
    }

    @Override
    public int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ShareMoneyRewardNewFragment fragmentKCB = ShareMoneyRewardNewFragment.newInstance(1);
        ShareMoneyRewardNewFragment fragmentSMB = ShareMoneyRewardNewFragment.newInstance(2);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragmentKCB);
        fragments.add(fragmentSMB);

        // Titles are passed as null. The tab labels come from the tabs added by hand below.
        mViewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, null));
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setCurrentItem(0);

        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.gray));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.main_color));
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        // The text size is given in pixels, converted from 14dp for the current screen density.
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this, 14));
        // Tab order must follow the fragment list: the first tab shows the type 1 fragment and the
        // second shows the type 2 one.
        mTabSegment.addTab(new QMUITabSegment.Tab("已奖励"));
        mTabSegment.addTab(new QMUITabSegment.Tab("待奖励"));
        // Passing false keeps these hand-added tabs instead of rebuilding them from adapter
        // titles.
        mTabSegment.setupWithViewPager(mViewpager, false);
        // Fixed mode gives the two tabs equal shares of the width.
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
    }
}
