/*
 * Connects AddMoneyAccountActivity's view fields to its inflated layout. The constructor looks up
 * each view by resource id, checks its type and assigns it directly to the activity's field, and
 * unbind sets those fields back to null. Binding must happen before the activity's init code
 * touches any field, because until then every view field is null. Each binding may be unbound only
 * once.
 */
package cn.talrator.shop.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class AddMoneyAccountActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddMoneyAccountActivity target;

  @UiThread
  public AddMoneyAccountActivity_ViewBinding(AddMoneyAccountActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoneyAccountActivity_ViewBinding(AddMoneyAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field text appears in that error, so a layout missing any of these ids fails at bind
    // time.
    target.moneyAccountAddgroup2 = Utils.findRequiredViewAsType(source, R.id.money_account_addgroup2, "field 'moneyAccountAddgroup2'", RadioGroup.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mImAccountType = Utils.findRequiredViewAsType(source, R.id.im_account_type, "field 'mImAccountType'", TextView.class);
    target.mMoneyAccountBlank = Utils.findRequiredViewAsType(source, R.id.money_account_blank, "field 'mMoneyAccountBlank'", RadioButton.class);
    target.mMoneyAccountWx = Utils.findRequiredViewAsType(source, R.id.money_account_wx, "field 'mMoneyAccountWx'", RadioButton.class);
    target.mMoneyAccountAddgroup = Utils.findRequiredViewAsType(source, R.id.money_account_addgroup, "field 'mMoneyAccountAddgroup'", RadioGroup.class);
    target.mLayoutAddBankAccount2 = Utils.findRequiredViewAsType(source, R.id.layout_add_bank_account2, "field 'mLayoutAddBankAccount2'", LinearLayout.class);
    // Cast to TextView to match the field's declared type, so the layout view only has to be a
    // TextView or a subclass of it.
    target.mEditAccountName = Utils.findRequiredViewAsType(source, R.id.edit_account_name, "field 'mEditAccountName'", TextView.class);
    target.mEditBankType = Utils.findRequiredViewAsType(source, R.id.edit_bank_type, "field 'mEditBankType'", TextView.class);
    target.mEditBankType2 = Utils.findRequiredViewAsType(source, R.id.edit_bank_type2, "field 'mEditBankType2'", TextView.class);
    target.mEditBankId = Utils.findRequiredViewAsType(source, R.id.edit_bank_id, "field 'mEditBankId'", EditText.class);
    target.mLayoutAddBankAccount = Utils.findRequiredViewAsType(source, R.id.layout_add_bank_account, "field 'mLayoutAddBankAccount'", LinearLayout.class);
    target.mButtonAddAccount = Utils.findRequiredViewAsType(source, R.id.button_add_account, "field 'mButtonAddAccount'", TextView.class);
    target.merchantAccountAddCity = Utils.findRequiredViewAsType(source, R.id.merchant_account_add_city, "field 'merchantAccountAddCity'", TextView.class);
    target.merchantAccountAddCity2 = Utils.findRequiredViewAsType(source, R.id.merchant_account_add_city2, "field 'merchantAccountAddCity2'", TextView.class);
    target.merchantAccountAddCityLin = Utils.findRequiredViewAsType(source, R.id.merchant_account_add_city_lin, "field 'merchantAccountAddCityLin'", LinearLayout.class);
    // The ll_bank_type2 view goes into mLlBankType, following the field's annotation rather than
    // its name.
    target.mLlBankType = Utils.findRequiredViewAsType(source, R.id.ll_bank_type2, "field 'mLlBankType'", LinearLayout.class);
    target.mRbMoneyAccountDuigong = Utils.findRequiredViewAsType(source, R.id.money_account_duigong, "field 'mRbMoneyAccountDuigong'", RadioButton.class);
    target.mLayoutAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'mLayoutAccountName'", LinearLayout.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'mEditCompanyName'", EditText.class);
    target.mLayoutCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'mLayoutCompanyName'", LinearLayout.class);
    target.mEditCardId = Utils.findRequiredViewAsType(source, R.id.edit_card_id, "field 'mEditCardId'", EditText.class);
    target.mLayoutCardId = Utils.findRequiredViewAsType(source, R.id.ll_card_id, "field 'mLayoutCardId'", LinearLayout.class);
    target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'mEditPhoneNumber'", EditText.class);
    target.mLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'mLayoutPhoneNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoneyAccountActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder drops its own reference while the activity object
    // itself lives on.
    this.target = null;

    // Each view field is set to null so the activity no longer refers to the layout's views after
    // unbinding; listeners set on those views are not removed here.
    target.moneyAccountAddgroup2 = null;
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mImAccountType = null;
    target.mMoneyAccountBlank = null;
    target.mMoneyAccountWx = null;
    target.mMoneyAccountAddgroup = null;
    target.mLayoutAddBankAccount2 = null;
    target.mEditAccountName = null;
    target.mEditBankType = null;
    target.mEditBankType2 = null;
    target.mEditBankId = null;
    target.mLayoutAddBankAccount = null;
    target.mButtonAddAccount = null;
    target.merchantAccountAddCity = null;
    target.merchantAccountAddCity2 = null;
    target.merchantAccountAddCityLin = null;
    target.mLlBankType = null;
    target.mRbMoneyAccountDuigong = null;
    target.mLayoutAccountName = null;
    target.mEditCompanyName = null;
    target.mLayoutCompanyName = null;
    target.mEditCardId = null;
    target.mLayoutCardId = null;
    target.mEditPhoneNumber = null;
    target.mLayoutPhoneNumber = null;
  }
}
