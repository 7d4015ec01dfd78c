/*
 * Binds MoneyWithdrawBankFragment's title bar, account row, amount input, balance labels, confirm
 * button and hint views from the inflated layout into its fields, and unbind sets them all back to
 * null. No click listeners are attached here, so any click handling on these views must be set up
 * by the fragment itself. For the same reason, unbind has no listeners to remove and only guards
 * against being called twice.
 */
package cn.talrator.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class MoneyWithdrawBankFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private MoneyWithdrawBankFragment target;

  @UiThread
  public MoneyWithdrawBankFragment_ViewBinding(MoneyWithdrawBankFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing under
    // source or the view is not the given class. The layout must therefore supply all seventeen
    // views with these types.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mMerchantMoneyWithdrawImg = Utils.findRequiredViewAsType(source, R.id.merchant_money_withdraw_img, "field 'mMerchantMoneyWithdrawImg'", ImageView.class);
    // mImAccountType1 and mImAccountType are TextViews despite the Im prefix, so the layout must
    // declare them as TextView or a subclass.
    target.mImAccountType1 = Utils.findRequiredViewAsType(source, R.id.im_account_type1, "field 'mImAccountType1'", TextView.class);
    target.mImAccountType = Utils.findRequiredViewAsType(source, R.id.im_account_type, "field 'mImAccountType'", TextView.class);
    target.mMerchantMoneyWithdrawRightImg = Utils.findRequiredViewAsType(source, R.id.merchant_money_withdraw_right_img, "field 'mMerchantMoneyWithdrawRightImg'", ImageView.class);
    target.mMoneyWithdrawTopLin = Utils.findRequiredViewAsType(source, R.id.money_withdraw_top_lin, "field 'mMoneyWithdrawTopLin'", LinearLayout.class);
    target.mEditMoneyNumber = Utils.findRequiredViewAsType(source, R.id.edit_money_number, "field 'mEditMoneyNumber'", EditText.class);
    target.mMerchantMoneyEditextDelet = Utils.findRequiredViewAsType(source, R.id.merchant_money_editext_delet, "field 'mMerchantMoneyEditextDelet'", ImageView.class);
    target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'mTextBalance'", TextView.class);
    target.mTextBalanceAll = Utils.findRequiredViewAsType(source, R.id.text_balance_all, "field 'mTextBalanceAll'", TextView.class);
    // The confirm button is bound as a TextView, so a Button or any other TextView subclass in the
    // layout is accepted.
    target.mButtonOkAccount = Utils.findRequiredViewAsType(source, R.id.button_ok_account, "field 'mButtonOkAccount'", TextView.class);
    // The transparent overlay is bound as a plain View, so its type in the layout is not checked.
    target.mViewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'mViewTransparent'");
    target.merchantActivityMoneyTextRight = Utils.findRequiredViewAsType(source, R.id.merchant_activity_money_text_right, "field 'merchantActivityMoneyTextRight'", TextView.class);
    target.accountTitleImg = Utils.findRequiredViewAsType(source, R.id.account_title_img, "field 'accountTitleImg'", ImageView.class);
    // The field named title is the RelativeLayout title bar container, separate from the
    // title_name TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.mTvEarnestMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_earnest_money_hint, "field 'mTvEarnestMoneyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyWithdrawBankFragment target = this.target;
    // A second call throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mMerchantMoneyWithdrawImg = null;
    target.mImAccountType1 = null;
    target.mImAccountType = null;
    target.mMerchantMoneyWithdrawRightImg = null;
    target.mMoneyWithdrawTopLin = null;
    target.mEditMoneyNumber = null;
    target.mMerchantMoneyEditextDelet = null;
    target.mTextBalance = null;
    target.mTextBalanceAll = null;
    target.mButtonOkAccount = null;
    target.mViewTransparent = null;
    target.merchantActivityMoneyTextRight = null;
    target.accountTitleImg = null;
    target.title = null;
    target.mTvEarnestMoneyHint = null;
  }
}
