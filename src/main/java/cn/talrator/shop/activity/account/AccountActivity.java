/*
 * Shows a shop's account balances and sales, and sends the user on to withdraw, top-up, record,
 * bank and deposit screens. On setup it reads the stored account and asks the presenter for the
 * service phone, today's and yesterday's sales, cash-out availability and, for some shop types,
 * other fees. onResume asks for the balance again each time. The presenter answers through the
 * AccountMvpView callbacks, which fill views and cache amounts in fields. A withdraw or top-up tap
 * records withdrawType and asks for the payment-password status, and getPayPwdStatus then opens
 * the withdraw screen with the cached amount for that type.
 */
package cn.talrator.shop.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.activity.AccountSecurityActivity;
import cn.talrator.shop.model.CashDateBean;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.PhoneBean;
import cn.talrator.shop.presenter.AccountPresenter;
import cn.talrator.shop.utils.DateUtils;
import cn.talrator.utils.app.NumberUtils;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talrator.utils.view.RiseNumberTextView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 账户余额
 */
public class AccountActivity extends BaseMVPActivity<AccountMvpView, AccountPresenter> implements AccountMvpView, View.OnClickListener {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.text_account_balance)
    RiseNumberTextView mTextAccountBalance;
    @BindView(R2.id.text_account_shoukuan_balance)
    RiseNumberTextView mTextAccountShoukuanBalance;
    @BindView(R2.id.text_sum)
    RiseNumberTextView mTextSum;
    @BindView(R2.id.all_commission)
    TextView mAllCommission;
    @BindView(R2.id.im_withdraw)
    TextView mImWithdraw;
    @BindView(R2.id.im_topup)
    TextView mImTopup;
    @BindView(R2.id.im_bank_manager)
    TextView mImBankManager;
    @BindView(R2.id.im_withdraw_record)
    TextView mImWithdrawRecord;
    @BindView(R2.id.im_topup_record)
    TextView mImTopupRecord;
    @BindView(R2.id.tv_currency)
    TextView mTvCurrency;
    @BindView(R2.id.tv_withdraw_rule)
    TextView mTvWithdrawRule;
    @BindView(R2.id.tv_money_all)
    TextView mTvMoneyAll;
    @BindView(R2.id.tv_withdraw)
    TextView mTvWithdraw;
    @BindView(R2.id.tv_earnest_money)
    TextView mTvEarnestMoney;
    @BindView(R2.id.ll_earnest_money)
    LinearLayout mLlEarnestMoney;
    @BindView(R2.id.tv_today_money)
    TextView mTvTodayMoney;
    @BindView(R2.id.tv_yesterday_money)
    TextView mTvYesterdayMoney;
    @BindView(R2.id.tv_about_next)
    TextView mTvAboutNext;
    @BindView(R2.id.ll_phone_number)
    LinearLayout mLlPhoneNumber;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    /**
     * Formatted online amount cached by getOnLineMoney; getPayPwdStatus sends it when withdrawType
     * is 0.
     */
    private String onLineMoney;
    /**
     * Formatted deposit from getShopOtherFeeSuccess, without the unit suffix; it stays null until
     * that callback arrives, and it is only requested for three shop types.
     */
    private String mCashDeposit;
    /**
     * Formatted offline amount cached by getOffLinMoney; getPayPwdStatus sends it for any
     * withdrawType other than 0.
     */
    private String offLineMoney;
    /**
     * Set by onClick just before the password-status request, so the tap that started the check
     * decides which cached amount getPayPwdStatus sends.
     */
    private int withdrawType;//0	线上		1	线下
    UserPermissionBean userPermissionBean;
    boolean moneyLogsPermission = false;
    /**
     * Starts true, so money taps go through until getUserTiXianPermiss reports otherwise.
     */
    boolean hasPermiss = true;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }


    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    /**
     * Runs once from init; the account comes from stored preferences, so it must have been saved
     * before this screen opens.
     */
    private void initView() {
        Account account = ShopPreferences.getPreferences().getAccount();
        // The fixed code is passed as is; the answer fills mTvPhone through queryPhoneResult.
        mPresenter.queryPhone("20100");
        mPresenter.getAppSale(account.shopId);
        mPresenter.getAppSaleYesterday(account.shopId, DateUtils.getNowDateBeforeTimea(1));
        mPresenter.queryCashOutDate(account.shopId);
        // Other fees are requested only for codes 1106, 1002 and 1105.
        if ("1106".equals(account.shopTypeCode) || "1002".equals(account.shopTypeCode) || "1105".equals(account.shopTypeCode)) {
            mPresenter.getShopOtherFee(account.shopId);
        }
        // The earnest-money row is shown for 1106 and 1002 and hidden for 1107; any other code,
        // 1105 included, keeps the visibility set in the layout.
        if ("1106".equals(account.shopTypeCode)) {
            mLlEarnestMoney.setVisibility(View.VISIBLE);
        } else if ("1107".equals(account.shopTypeCode)) {
            mLlEarnestMoney.setVisibility(View.GONE);
        } else if ("1002".equals(account.shopTypeCode)) {
            mLlEarnestMoney.setVisibility(View.VISIBLE);
        }
        mTitleBack.setOnClickListener(this);
        mImWithdraw.setOnClickListener(this);
        mImTopup.setOnClickListener(this);
        mImWithdrawRecord.setOnClickListener(this);
        mImTopupRecord.setOnClickListener(this);
        mImBankManager.setOnClickListener(this);
        mTvCurrency.setOnClickListener(this);
        // The listener is attached, but the view is hidden right away, so it cannot be tapped
        // unless it is shown again.
        mTvCurrency.setVisibility(View.GONE);
        mTvWithdrawRule.setOnClickListener(this);
        mTvWithdraw.setOnClickListener(this);
        mLlEarnestMoney.setOnClickListener(this);
        mLlPhoneNumber.setOnClickListener(this);
    }

    /**
     * Runs on first show and on every return, so the balance is requested again after a withdraw
     * or top-up screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getYue();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.im_withdraw) {//提现
            // hasPermiss gates all three money buttons with the same message.
            if (hasPermiss) {
                withdrawType = 1;
                mPresenter.shopPaypwdStatus();
            } else {
                ToastUtils.makeTextShort("您还没有提现权限");
            }
        } else if (v.getId() == R.id.im_topup) {//充值
            if (hasPermiss) {
                // The top-up button and tv_withdraw both use type 0, and im_withdraw uses type 1.
                withdrawType = 0;
                mPresenter.shopPaypwdStatus();
            } else {
                ToastUtils.makeTextShort("您还没有提现权限");
            }
        } else if (v.getId() == R.id.tv_withdraw) {//提现
            if (hasPermiss) {
                withdrawType = 0;
                mPresenter.shopPaypwdStatus();
            } else {
                ToastUtils.makeTextShort("您还没有提现权限");
            }
        } else if (v.getId() == R.id.im_withdraw_record) {//提现记录
            startActivity(new Intent(AccountActivity.this, MoneyWithdrawListActivity.class));
        } else if (v.getId() == R.id.im_topup_record) {//充值记录
            startActivity(new Intent(AccountActivity.this, MoneyTopUpListActivity.class));
        } else if (v.getId() == R.id.tv_currency) {
            RouterCommonUtils.startNoParameterActivity("/CurrencyModule/activity/currency");
        } else if (v.getId() == R.id.im_bank_manager) {//银行卡管理
            RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/moneyInAndOutInfo");
        } else if (v.getId() == R.id.tv_withdraw_rule) {//查看提现规则
            mPresenter.getCashInfo();
        } else if (v.getId() == R.id.ll_earnest_money) {
            Bundle bundle = new Bundle();
            bundle.putString("earnestMoney", mTvEarnestMoney.getText().toString());
            // Passes mCashDeposit, the formatted amount without the unit, not the displayed text;
            // it is null if the fee callback has not arrived.
            ARouter.getInstance().build("/ShopModule/activity/earnestMoney").withString("earnestMoney", mCashDeposit).navigation();
        } else if (v.getId() == R.id.ll_phone_number) {
            // Dials whatever text queryPhoneResult put in mTvPhone, trimmed.
            callPhone(mTvPhone.getText().toString().trim());
        }

    }


    /**
     * The argument must be numeric, since it is parsed before any check. The value is formatted,
     * and the count is restarted only when the formatted text differs from what is shown, so a
     * repeat of the same amount leaves the view alone.
     */
    @Override
    public void getOffLinMoney(String offLinMoney) {
        this.offLineMoney = "" + NumberUtils.getFormatPriceString(Double.parseDouble(offLinMoney));
        if (!StringUtils.isEmpty(this.offLineMoney) && !mTextAccountShoukuanBalance.getText().toString().trim().equals(this.offLineMoney)) {
            mTextAccountShoukuanBalance.withNumber(Float.parseFloat(this.offLineMoney));
            mTextAccountShoukuanBalance.setDuration(1000);
            mTextAccountShoukuanBalance.start();
        }
    }

    /**
     * Caches the formatted value for getPayPwdStatus but shows the raw argument, and compares
     * against that raw string.
     */
    @Override
    public void getOnLineMoney(String offLinMoney) {
        this.onLineMoney = "" + NumberUtils.getFormatPriceString(Double.parseDouble(offLinMoney));
        if (!StringUtils.isEmpty(this.onLineMoney) && !mTvMoneyAll.getText().toString().trim().equals(offLinMoney)) {
            mTvMoneyAll.setText(offLinMoney);
        }
    }

    /**
     * Null or empty input is ignored before parsing. An unchanged formatted value returns early,
     * so onResume refreshes do not restart the count.
     */
    @Override
    public void getMoney(String money) {
        if (!StringUtils.isEmpty(money)) {
            money = "" + NumberUtils.getFormatPriceString(Double.parseDouble(money));
            if (mTextAccountBalance.getText().toString().trim().equals(money)) {
                return;
            }
            mTextAccountBalance.withNumber(Float.parseFloat(money));
            mTextAccountBalance.setDuration(1000);
            mTextAccountBalance.start();

        }
    }

    /**
     * Stores the permission result; the flag is read on each money tap, not applied to the views
     * here.
     */
    @Override
    public void getUserTiXianPermiss(boolean hasPermiss, UserPermissionBean userPermissionBean) {
        this.userPermissionBean = userPermissionBean;
        this.hasPermiss = hasPermiss;
    }

    /**
     * With a password set, the withdraw screen gets withdrawType and the cached amount for it.
     * Without one, a prompt shows and the security screen opens instead.
     */
    @Override
    public void getPayPwdStatus(boolean status) {
        if (status) {
            Intent intent = new Intent(getContext(), MoneyWithdrawRootActivity.class);
            String money;
            if (withdrawType == 0) {
                money = onLineMoney;
            } else {
                money = offLineMoney;
            }
            if (!TextUtils.isEmpty(money)) {
                //去除符号
                money = money.replace("¥", "");
            }
            intent.putExtra("withdrawType", withdrawType);
            intent.putExtra("money", money);
            startActivity(intent);
        } else {
            ToastUtils.makeTextShort("请设置支付密码");
            startActivity(new Intent(getContext(), AccountSecurityActivity.class));
        }
    }

    @Override
    public void getTotalSales(double totalSales) {
        // The double is formatted with the price_format string resource.
        mTvTodayMoney.setText(String.format(getResources().getString(R.string.price_format), totalSales));
    }

    @Override
    public void getTotalSalesYesterday(double totalSales) {
        mTvYesterdayMoney.setText(String.format(getResources().getString(R.string.price_format), totalSales));

    }

    @Override
    public void getShopOtherFeeSuccess(NewCountyTerrirotyRuleBean NewCountyTerrirotyRuleBean) {
        // Stored without the unit, so onClick can pass the bare formatted amount on.
        mCashDeposit = String.format(getResources().getString(R.string.price_format), NewCountyTerrirotyRuleBean.getCashDeposit());
        // The 元 suffix is added for display only.
        mTvEarnestMoney.setText(mCashDeposit + "元");
    }

    /**
     * A false result shows the server message in place of the withdraw button, and a true result
     * restores the button.
     */
    @Override
    public void CashOutDateResult(CashDateBean cashDateBean) {
        if (!cashDateBean.isResult()) {
            mTvAboutNext.setVisibility(View.VISIBLE);
            mTvWithdraw.setVisibility(View.GONE);
            mTvAboutNext.setText(cashDateBean.getMessage());
        } else {
            mTvAboutNext.setVisibility(View.GONE);
            mTvWithdraw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryPhoneResult(PhoneBean phoneBean) {
        // The description text is used as the phone number that onClick later dials.
        mTvPhone.setText(phoneBean.getDescription());
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    private void callPhone(String phone) {
        //用intent启动拨打电话
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
