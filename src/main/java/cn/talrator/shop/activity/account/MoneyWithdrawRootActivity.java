/*
 * Hosts the withdrawal tabs: on start it asks the presenter for cash settings, and when
 * setCashInfo receives them it builds a pager with a bank-card tab, a WeChat tab, or both. The
 * "money" and "withdrawType" intent extras are read at that moment and passed with the CashInfo to
 * each fragment. An event-bus message tagged finsh_money_With either closes the screen (true) or
 * reloads the settings (false). A reload rebuilds the tabs with a new adapter.
 */
package cn.talrator.shop.activity.account;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.adapter.CommonViewPagerAdapter;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.fragment.MoneyWithdrawBankFragment;
import cn.talrator.shop.fragment.MoneyWithdrawWeixinFragment;
import cn.talrator.shop.model.CashInfo;
import cn.talrator.shop.presenter.MoneyWithdrawPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;

import org.simple.eventbus.Subscriber;

/**
 * The caller passes the amount as the "money" string extra and the withdrawal type as the
 * "withdrawType" int extra. Both are handed unchanged to every tab fragment.
 */
@Route(path = "/ShopModule/activity/MoneyWithdrawRootActivity")
public class MoneyWithdrawRootActivity extends BaseMVPActivity<MoneyWithdrawMvpView, MoneyWithdrawPresenter> implements MoneyWithdrawMvpView {

    @BindView(R.id.merge_shop_home_tab)
    SlidingTabLayout mMergeShopHomeTab;
    @BindView(R.id.merge_viewpager)
    ViewPager mMergeViewpager;



    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_money_withdraw;
    }

    /**
     * Opts this activity into the event bus; updateUI relies on this to receive its tagged
     * messages.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The tabs are built only after the presenter answers through setCashInfo, and this activity
     * sets no pager adapter before then.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mPresenter.getCashInfo();
    }
    /**
     * On false, the settings are fetched again, so setCashInfo replaces the pager adapter and the
     * tab titles with fresh ones.
     */
    @Subscriber(tag = "finsh_money_With")
    private void updateUI(boolean finish) {
        if (finish) {
            this.finish();
        } else {
            mPresenter.getCashInfo();
        }
    }
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    protected int statusBarColor() {
        return R.color.main_color;
    }

    @Override
    protected MoneyWithdrawPresenter createPresenter() {
        return new MoneyWithdrawPresenter();
    }

    @Override
    public void checkPaypwd(boolean isSuccess, String content) {

    }

    @Override
    public void getPayPwdStatus(boolean isSetPwd) {

    }

    @Override
    public void setPaypwd(String content) {

    }

    private void updateUpdatePager(CashInfo cashInfo) {
    }


    /**
     * cashType chooses the tabs: 1 gives WeChat only, 2 gives bank card then WeChat, and any other
     * value gives bank card only. For example, cashType 2 yields two titles and fragments at
     * positions 0 and 1, so the titles and the pages stay matched.
     */
    @Override
    public void setCashInfo(CashInfo cashInfo) {
        if (cashInfo.cashType == 1) {
            String[] mTitles = {"提现到微信"};
            // If the extra is missing, money is null; a missing withdrawType defaults to 0.
            String money= getIntent().getStringExtra("money");
            CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(MoneyWithdrawWeixinFragment.newInstance(money,cashInfo,getIntent().getIntExtra("withdrawType", 0)), 0);
            mMergeViewpager.setAdapter(adapter);
            // SlidingTabLayout rejects a titles array whose length differs from the adapter's page
            // count, so each branch keeps the two in step.
            mMergeShopHomeTab.setViewPager(mMergeViewpager, mTitles);
        } else if (cashInfo.cashType == 2) {
            String[] mTitles = {"提现到银行卡","提现到微信"};
            String money = getIntent().getStringExtra("money");
            CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(MoneyWithdrawBankFragment.newInstance(money,cashInfo,getIntent().getIntExtra("withdrawType", 0)), 0);
            adapter.addFragment(MoneyWithdrawWeixinFragment.newInstance(money,cashInfo,getIntent().getIntExtra("withdrawType", 0)), 1);
            mMergeViewpager.setAdapter(adapter);
            mMergeShopHomeTab.setViewPager(mMergeViewpager, mTitles);
        } else {
            String[] mTitles = {"提现到银行卡"};
            String money =getIntent().getStringExtra("money");
            CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(MoneyWithdrawBankFragment.newInstance(money,cashInfo,getIntent().getIntExtra("withdrawType", 0)), 0);
            mMergeViewpager.setAdapter(adapter);
            mMergeShopHomeTab.setViewPager(mMergeViewpager, mTitles);
        }
    }
}
