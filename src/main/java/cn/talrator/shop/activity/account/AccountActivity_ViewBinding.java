/*
 * Binds AccountActivity's view fields to the views under a root view and releases them later. The
 * one-argument constructor uses the window's decor view as the root, so it has to run after the
 * layout is set. Each lookup throws if the id is missing or the view has a different type. unbind
 * drops the target and then nulls every bound field, so the activity holds no view references
 * afterwards.
 */
package cn.talrator.shop.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;
import cn.talrator.utils.view.RiseNumberTextView;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null.
   */
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when a lookup fails; these lookups
    // use R ids, while the activity's annotations use R2 for the same ids.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTextAccountBalance = Utils.findRequiredViewAsType(source, R.id.text_account_balance, "field 'mTextAccountBalance'", RiseNumberTextView.class);
    target.mTextAccountShoukuanBalance = Utils.findRequiredViewAsType(source, R.id.text_account_shoukuan_balance, "field 'mTextAccountShoukuanBalance'", RiseNumberTextView.class);
    target.mTextSum = Utils.findRequiredViewAsType(source, R.id.text_sum, "field 'mTextSum'", RiseNumberTextView.class);
    target.mAllCommission = Utils.findRequiredViewAsType(source, R.id.all_commission, "field 'mAllCommission'", TextView.class);
    target.mImWithdraw = Utils.findRequiredViewAsType(source, R.id.im_withdraw, "field 'mImWithdraw'", TextView.class);
    target.mImTopup = Utils.findRequiredViewAsType(source, R.id.im_topup, "field 'mImTopup'", TextView.class);
    target.mImBankManager = Utils.findRequiredViewAsType(source, R.id.im_bank_manager, "field 'mImBankManager'", TextView.class);
    target.mImWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.im_withdraw_record, "field 'mImWithdrawRecord'", TextView.class);
    target.mImTopupRecord = Utils.findRequiredViewAsType(source, R.id.im_topup_record, "field 'mImTopupRecord'", TextView.class);
    target.mTvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'mTvCurrency'", TextView.class);
    target.mTvWithdrawRule = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rule, "field 'mTvWithdrawRule'", TextView.class);
    target.mTvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'mTvMoneyAll'", TextView.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    target.mTvEarnestMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnest_money, "field 'mTvEarnestMoney'", TextView.class);
    target.mLlEarnestMoney = Utils.findRequiredViewAsType(source, R.id.ll_earnest_money, "field 'mLlEarnestMoney'", LinearLayout.class);
    target.mTvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'mTvTodayMoney'", TextView.class);
    target.mTvYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_money, "field 'mTvYesterdayMoney'", TextView.class);
    target.mTvAboutNext = Utils.findRequiredViewAsType(source, R.id.tv_about_next, "field 'mTvAboutNext'", TextView.class);
    target.mLlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'mLlPhoneNumber'", LinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind call lands here, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a new bound field needs a line in
    // both places.
    target.mTitleBack = null;
    target.mTextAccountBalance = null;
    target.mTextAccountShoukuanBalance = null;
    target.mTextSum = null;
    target.mAllCommission = null;
    target.mImWithdraw = null;
    target.mImTopup = null;
    target.mImBankManager = null;
    target.mImWithdrawRecord = null;
    target.mImTopupRecord = null;
    target.mTvCurrency = null;
    target.mTvWithdrawRule = null;
    target.mTvMoneyAll = null;
    target.mTvWithdraw = null;
    target.mTvEarnestMoney = null;
    target.mLlEarnestMoney = null;
    target.mTvTodayMoney = null;
    target.mTvYesterdayMoney = null;
    target.mTvAboutNext = null;
    target.mLlPhoneNumber = null;
    target.mTvPhone = null;
  }
}
