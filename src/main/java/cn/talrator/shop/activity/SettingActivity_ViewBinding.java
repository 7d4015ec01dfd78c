/*
 * Binds the twenty views SettingActivity declares with @BindView into its fields and nulls them
 * again on unbind. The one-argument constructor uses the window's decor view as the root for every
 * lookup.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If any id is absent from the layout or has a different view class,
   * Utils.findRequiredViewAsType throws and the remaining fields stay unassigned.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.text_zhanghao, "field 'mTvAccount'", TextView.class);
    // The right title icon is bound here even though init only hides it.
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    target.mLlRelevanceRoot = Utils.findRequiredViewAsType(source, R.id.ll_relevance_root, "field 'mLlRelevanceRoot'", LinearLayout.class);
    target.mLlCodeRoot = Utils.findRequiredViewAsType(source, R.id.ll_code_root, "field 'mLlCodeRoot'", LinearLayout.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.text_invite_code, "field 'mTvInviteCode'", TextView.class);
    target.mEtShopInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_shop_invte_code_number, "field 'mEtShopInviteCode'", EditText.class);
    target.mLlVersion = Utils.findRequiredViewAsType(source, R.id.im_version, "field 'mLlVersion'", LinearLayout.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'mTvVersionCode'", TextView.class);
    target.mLlContactUs = Utils.findRequiredViewAsType(source, R.id.im_contact_us, "field 'mLlContactUs'", LinearLayout.class);
    target.mLlAboutUs = Utils.findRequiredViewAsType(source, R.id.im_about_us, "field 'mLlAboutUs'", LinearLayout.class);
    target.mLlChangePassword = Utils.findRequiredViewAsType(source, R.id.change_password, "field 'mLlChangePassword'", LinearLayout.class);
    target.mLlLogout = Utils.findRequiredViewAsType(source, R.id._im_logout, "field 'mLlLogout'", LinearLayout.class);
    target.textViewAccountSecurity = Utils.findRequiredViewAsType(source, R.id.textView_account_security, "field 'textViewAccountSecurity'", TextView.class);
    target.llAccountSecurity = Utils.findRequiredViewAsType(source, R.id.ll_account_security, "field 'llAccountSecurity'", LinearLayout.class);
    target.llShopInvteCodeRoot = Utils.findRequiredViewAsType(source, R.id.ll_shop_invte_code_root, "field 'llShopInvteCodeRoot'", LinearLayout.class);
    // The debug row and both switches must exist in the layout for binding to succeed, although
    // initView hides the row and never reads the switches.
    target.mLllDebugRoot = Utils.findRequiredViewAsType(source, R.id.ll_debug_root, "field 'mLllDebugRoot'", LinearLayout.class);
    target.mSwisDebug = Utils.findRequiredViewAsType(source, R.id.sw_is_debug, "field 'mSwisDebug'", Switch.class);
    target.mSw_isDebugSmallProgram = Utils.findRequiredViewAsType(source, R.id.sw_is_debug_small_program, "field 'mSw_isDebugSmallProgram'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the fields makes a second unbind call throw instead of
    // running again.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from SettingActivity code, such as a late presenter
    // callback, would see null.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTvAccount = null;
    target.iv_title_right = null;
    target.mLlRelevanceRoot = null;
    target.mLlCodeRoot = null;
    target.mTvInviteCode = null;
    target.mEtShopInviteCode = null;
    target.mLlVersion = null;
    target.mTvVersionCode = null;
    target.mLlContactUs = null;
    target.mLlAboutUs = null;
    target.mLlChangePassword = null;
    target.mLlLogout = null;
    target.textViewAccountSecurity = null;
    target.llAccountSecurity = null;
    target.llShopInvteCodeRoot = null;
    target.mLllDebugRoot = null;
    target.mSwisDebug = null;
    target.mSw_isDebugSmallProgram = null;
  }
}
