/*
 * Binds the activity's view fields to their layout views and clears them again. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches any
 * given root. Each lookup requires the id to exist with the stated view type and otherwise throws
 * an error naming the quoted field. unbind nulls every field and may run only once per binding.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.login.R;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class RegisterNewFistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private RegisterNewFistActivity target;

  @UiThread
  public RegisterNewFistActivity_ViewBinding(RegisterNewFistActivity target) {
    // The decor view covers the whole window content, so this must run after the layout has been
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNewFistActivity_ViewBinding(RegisterNewFistActivity target, View source) {
    this.target = target;

    // A missing id or wrong type fails here at once, instead of leaving a null field to fail on
    // first use.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mMerchantLogoImg = Utils.findRequiredViewAsType(source, R.id.merchant_logo_img, "field 'mMerchantLogoImg'", QMUIRadiusImageView.class);
    target.mMerchantShopRegistName = Utils.findRequiredViewAsType(source, R.id.merchant_shop_regist_name, "field 'mMerchantShopRegistName'", EditText.class);
    target.mMerchantShopRegistNameText = Utils.findRequiredViewAsType(source, R.id.merchant_shop_regist_name_text, "field 'mMerchantShopRegistNameText'", TextView.class);
    target.mRegistGroupDianshang = Utils.findRequiredViewAsType(source, R.id.regist_group_dianshang, "field 'mRegistGroupDianshang'", RadioButton.class);
    target.mRegistGroupLouxiaxiaodian = Utils.findRequiredViewAsType(source, R.id.regist_group_louxiaxiaodian, "field 'mRegistGroupLouxiaxiaodian'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.regist_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mMerchantShopType = Utils.findRequiredViewAsType(source, R.id.merchant_shop_type, "field 'mMerchantShopType'", TextView.class);
    target.mMerchantShopTypeLin = Utils.findRequiredViewAsType(source, R.id.merchant_shop_type_lin, "field 'mMerchantShopTypeLin'", LinearLayout.class);
    target.mMerchantShopCategoryText = Utils.findRequiredViewAsType(source, R.id.merchant_shop_category_text, "field 'mMerchantShopCategoryText'", TextView.class);
    target.mMerchantShopCategory = Utils.findRequiredViewAsType(source, R.id.merchant_shop_category, "field 'mMerchantShopCategory'", LinearLayout.class);
    target.mImRegisterFirstNext = Utils.findRequiredViewAsType(source, R.id.im_register_first_next, "field 'mImRegisterFirstNext'", TextView.class);
    target.mMerchantShopChannelText = Utils.findRequiredViewAsType(source, R.id.merchant_shop_channel_text, "field 'mMerchantShopChannelText'", TextView.class);
    target.mMerchantShopChannelRoot = Utils.findRequiredViewAsType(source, R.id.merchant_shop_channel_root, "field 'mMerchantShopChannelRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNewFistActivity target = this.target;
    // A second unbind throws, because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeat call hits the guard above.
    this.target = null;

    // Dropping every view reference lets the views be freed even while the activity object is
    // still reachable.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mMerchantLogoImg = null;
    target.mMerchantShopRegistName = null;
    target.mMerchantShopRegistNameText = null;
    target.mRegistGroupDianshang = null;
    target.mRegistGroupLouxiaxiaodian = null;
    target.mRadioGroup = null;
    target.mMerchantShopType = null;
    target.mMerchantShopTypeLin = null;
    target.mMerchantShopCategoryText = null;
    target.mMerchantShopCategory = null;
    target.mImRegisterFirstNext = null;
    target.mMerchantShopChannelText = null;
    target.mMerchantShopChannelRoot = null;
  }
}
