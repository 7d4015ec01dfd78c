/*
 * Shows the reward records screen: a title bar, a colored hint line, and a ViewPager of reward
 * pages driven by a SlidingTabLayout. The base MVP activity supplies the layout through
 * setLayoutResID and the presenter through createPresenter, then calls init. init styles the hint
 * first and then wires the pager to its tabs. Clicks on the back arrow, the hint and the reward
 * row all reach onViewClicked, which tells them apart by view id.
 */
package com.cymevel.brand.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.WechatManager;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.cymevel.brand.R;
import com.cymevel.brand.R2;
import com.cymevel.brand.adapter.BrandMyRewardPageAdapter;
import com.cymevel.brand.presenter.BrandMyRewardPresenter;

/**
 * className:BrandMyRewardActivity
 * packageName:com.cymevel.brand.activity
 * description:奖励利润记录
 */
@Route(path = "/brand/activity/MyReward")
public class BrandMyRewardActivity extends BaseMVPActivity<BrandMyRewardMvpView, BrandMyRewardPresenter> implements BrandMyRewardMvpView {

    /**
     * These view fields are filled by the generated BrandMyRewardActivity_ViewBinding, so they
     * stay null until binding has run and are set back to null on unbind.
     */
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.ll_reward_reward)
    LinearLayout mLlRewardReward;
    @BindView(R2.id.iv_hint)
    ImageView mIvHint;
    @BindView(R2.id.tv_hint)
    TextView mTvHint;
    @BindView(R2.id.rl_reward_hint)
    RelativeLayout mRlRewardHint;
    @BindView(R2.id.st_sliding_category)
    SlidingTabLayout mStSlidingCategory;
    @BindView(R2.id.rl_sliding_tab)
    RelativeLayout mRlSlidingTab;
    @BindView(R2.id.vp_reward_viewpage)
    ViewPager mVpRewardViewpage;

    @Override
    protected int setLayoutResID() {
        return R.layout.brand_activity_my_reward;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    /**
     * 初始化颜色
     */
    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    /**
     * 创建一个核心控制器
     *
     * @return 自己抽线的控制器
     */
    @Override
    protected BrandMyRewardPresenter createPresenter() {
        return new BrandMyRewardPresenter();
    }

    /**
     * The first 18 characters, up to and including the full stop, keep the default color, and the
     * span from index 18 to the end colors the closing phrase blue, so editing the text means
     * moving that index too.
     */
    private void initView() {
        SpannableString spannableString = new SpannableString("升级前产生的奖励金依然计入账户余额。查看原奖励金>");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), 18, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvHint.setText(spannableString);

    }

    /**
     * The adapter is set before the tab layout is attached, so the tabs can be built from the
     * pager's pages.
     */
    private void initData() {
        mVpRewardViewpage.setAdapter(new BrandMyRewardPageAdapter(getSupportFragmentManager()));
        mStSlidingCategory.setViewPager(mVpRewardViewpage);

    }

    @OnClick({R2.id.title_back, R2.id.tv_hint, R2.id.ll_reward_reward})
    public void onViewClicked(View view) {
        // Library-module R ids are not compile-time constants, so the annotation names R2 ids
        // while this dispatch compares R ids with if/else instead of a switch.
        int i = view.getId();
        if (i == R.id.title_back) {
            finish();
        } else if (i == R.id.tv_hint) {
            ARouter.getInstance()
                    .build("/sharemoneyModule/activity/ShareMoneyRewardActivity")
                    .navigation();
        } else if (i == R.id.ll_reward_reward) {
            WechatManager.openSmallProgram(WechatManager.type_BestChoice,BrandMyRewardActivity.this, "/pages/my/my");
        }

    }
}
