/*
 * Binds MoneyWithdrawWeixinFragment's title bar, account row, amount input, balance labels,
 * confirm button and hint views from the inflated layout into its fields, and unbind sets them all
 * back to null. It mirrors the bank withdraw binding id for id and type for type, so the layout
 * for this fragment must carry those same ids with the same widget types. No listeners are
 * attached, so unbind has nothing to detach and only guards against a second call.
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

public class MoneyWithdrawWeixinFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a repeated unbind throws.
   */
  private MoneyWithdrawWeixinFragment target;

  @UiThread
  public MoneyWithdrawWeixinFragment_ViewBinding(MoneyWithdrawWeixinFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing under
    // source or the view has another class, so all seventeen views must exist with these types
    // before binding succeeds.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mMerchantMoneyWithdrawImg = Utils.findRequiredViewAsType(source, R.id.merchant_money_withdraw_img, "field 'mMerchantMoneyWithdrawImg'", ImageView.class);
    // Both account-type fields are TextViews despite the Im prefix.
    target.mImAccountType1 = Utils.findRequiredViewAsType(source, R.id.im_account_type1, "field 'mImAccountType1'", TextView.class);
    target.mImAccountType = Utils.findRequiredViewAsType(source, R.id.im_account_type, "field 'mImAccountType'", TextView.class);
    target.mMerchantMoneyWithdrawRightImg = Utils.findRequiredViewAsType(source, R.id.merchant_money_withdraw_right_img, "field 'mMerchantMoneyWithdrawRightImg'", ImageView.class);
    target.mMoneyWithdrawTopLin = Utils.findRequiredViewAsType(source, R.id.money_withdraw_top_lin, "field 'mMoneyWithdrawTopLin'", LinearLayout.class);
    // The amount input is an EditText, so reading or listening to typed text is left to the
    // fragment.
    target.mEditMoneyNumber = Utils.findRequiredViewAsType(source, R.id.edit_money_number, "field 'mEditMoneyNumber'", EditText.class);
    target.mMerchantMoneyEditextDelet = Utils.findRequiredViewAsType(source, R.id.merchant_money_editext_delet, "field 'mMerchantMoneyEditextDelet'", ImageView.class);
    target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'mTextBalance'", TextView.class);
    target.mTextBalanceAll = Utils.findRequiredViewAsType(source, R.id.text_balance_all, "field 'mTextBalanceAll'", TextView.class);
    target.mButtonOkAccount = Utils.findRequiredViewAsType(source, R.id.button_ok_account, "field 'mButtonOkAccount'", TextView.class);
    // The overlay is bound as a plain View, so its declared type is not checked.
    target.mViewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'mViewTransparent'");
    target.merchantActivityMoneyTextRight = Utils.findRequiredViewAsType(source, R.id.merchant_activity_money_text_right, "field 'merchantActivityMoneyTextRight'", TextView.class);
    target.accountTitleImg = Utils.findRequiredViewAsType(source, R.id.account_title_img, "field 'accountTitleImg'", ImageView.class);
    // title is the RelativeLayout bar container, not the title_name text.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.mTvEarnestMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_earnest_money_hint, "field 'mTvEarnestMoneyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyWithdrawWeixinFragment target = this.target;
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
