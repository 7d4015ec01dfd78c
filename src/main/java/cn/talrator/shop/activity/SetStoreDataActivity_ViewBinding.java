/*
 * Binds the views of a SetStoreDataActivity by id from one root view and clears them all on
 * unbind; these views include text labels, edit fields, layout containers, a grid and several
 * switches. Construction writes every found view straight into the activity's fields, so the
 * activity must not touch them before the binding exists. unbind works only once: it drops the
 * stored target first and then nulls each field, so the activity no longer keeps the views alive.
 * The two field lists must stay the same, or a view reference is left behind after unbind.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;
import cn.talrator.utils.view.NoScrollGridView;
import cn.talrator.utils.view.SwitchView;

public class SetStoreDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are gone.
   */
  private SetStoreDataActivity target;

  @UiThread
  public SetStoreDataActivity_ViewBinding(SetStoreDataActivity target) {
    // Delegates with the window's decor view as root, so ids anywhere in the activity's layout are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetStoreDataActivity_ViewBinding(SetStoreDataActivity target, View source) {
    this.target = target;

    // Every lookup here is required: if an id is missing under source, or the view found is not
    // the stated class, an exception names the quoted field and binding stops there.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mImageStoreTitle = Utils.findRequiredViewAsType(source, R.id.image_store_title, "field 'mImageStoreTitle'", ImageView.class);
    // The field's declared type must accept NoScrollGridView, which is the class checked for this
    // id.
    target.mMerchantStoreSetGridview = Utils.findRequiredViewAsType(source, R.id.merchant_store_set_gridview, "field 'mMerchantStoreSetGridview'", NoScrollGridView.class);
    // The class argument, not the field name, decides which type is checked: this field and the
    // following mIm fields are TextView, while the tel and address ones below are EditText.
    target.mImStoreWelcomes = Utils.findRequiredViewAsType(source, R.id.im_store_welcomes, "field 'mImStoreWelcomes'", TextView.class);
    target.mImStartTime = Utils.findRequiredViewAsType(source, R.id.im_start_time, "field 'mImStartTime'", TextView.class);
    target.mImEndTime = Utils.findRequiredViewAsType(source, R.id.im_end_time, "field 'mImEndTime'", TextView.class);
    target.mImShippingRange = Utils.findRequiredViewAsType(source, R.id.im_shipping_range, "field 'mImShippingRange'", TextView.class);
    target.mImShippingState = Utils.findRequiredViewAsType(source, R.id.im_shipping_state, "field 'mImShippingState'", TextView.class);
    target.mImStartPrice = Utils.findRequiredViewAsType(source, R.id.im_start_price, "field 'mImStartPrice'", TextView.class);
    target.mImShippingPrice = Utils.findRequiredViewAsType(source, R.id.im_shipping_price, "field 'mImShippingPrice'", TextView.class);
    target.mImFreePrice = Utils.findRequiredViewAsType(source, R.id.im_free_price, "field 'mImFreePrice'", TextView.class);
    target.mMerchantStoreSetPriceLay = Utils.findRequiredViewAsType(source, R.id.merchant_store_set_price_lay, "field 'mMerchantStoreSetPriceLay'", LinearLayout.class);
    target.mImStoreTel = Utils.findRequiredViewAsType(source, R.id.im_store_tel, "field 'mImStoreTel'", EditText.class);
    target.mImStoreAddress = Utils.findRequiredViewAsType(source, R.id.im_store_address, "field 'mImStoreAddress'", EditText.class);
    target.mMerchantSetLocationImg = Utils.findRequiredViewAsType(source, R.id.merchant_set_location_img, "field 'mMerchantSetLocationImg'", ImageView.class);
    target.mMerchantStoreSetziti = Utils.findRequiredViewAsType(source, R.id.merchant_store_setziti, "field 'mMerchantStoreSetziti'", TextView.class);
    // The switch fields are bound as the project's SwitchView class, so the layout must use that
    // view type at these ids.
    target.mButtonOpenStatePickUp = Utils.findRequiredViewAsType(source, R.id.button_open_state_pick_up, "field 'mButtonOpenStatePickUp'", SwitchView.class);
    target.mButtonOpenState = Utils.findRequiredViewAsType(source, R.id.button_open_state, "field 'mButtonOpenState'", SwitchView.class);
    target.mImSubmitData = Utils.findRequiredViewAsType(source, R.id.im_submit_data, "field 'mImSubmitData'", TextView.class);
    target.merchantRegistSecondXieyiTxt = Utils.findRequiredViewAsType(source, R.id.merchant_regist_second_xieyi_txt, "field 'merchantRegistSecondXieyiTxt'", TextView.class);
    target.merchantStoreXieyiLin = Utils.findRequiredViewAsType(source, R.id.merchant_store_xieyi_lin, "field 'merchantStoreXieyiLin'", LinearLayout.class);
    target.buttonAutoReceive = Utils.findRequiredViewAsType(source, R.id.button_auto_receive, "field 'buttonAutoReceive'", SwitchView.class);
    target.mShopStoreSettingShopimgsLin = Utils.findRequiredViewAsType(source, R.id.shop_store_setting_shopimgs_lin, "field 'mShopStoreSettingShopimgsLin'", LinearLayout.class);
    target.mShopStoreSettingHiteLin = Utils.findRequiredViewAsType(source, R.id.shop_store_setting_hite_lin, "field 'mShopStoreSettingHiteLin'", LinearLayout.class);
    target.mLlPickUp = Utils.findRequiredViewAsType(source, R.id.ll_pick_up, "field 'mLlPickUp'", LinearLayout.class);
    target.mShopBusinessHoursTxt = Utils.findRequiredViewAsType(source, R.id.shop_business_hours_txt, "field 'mShopBusinessHoursTxt'", TextView.class);
    target.mShopHotlineTxt = Utils.findRequiredViewAsType(source, R.id.shop_hotline_txt, "field 'mShopHotlineTxt'", TextView.class);
    target.mShopAddressTxt = Utils.findRequiredViewAsType(source, R.id.shop_address_txt, "field 'mShopAddressTxt'", TextView.class);
    target.mLlOpenState = Utils.findRequiredViewAsType(source, R.id.ll_open_state, "field 'mLlOpenState'", LinearLayout.class);
    // Two separate ids, im_store_name and ed_store_name, are bound to two EditText fields, and
    // both must exist in the layout.
    target.mImStoreName=Utils.findRequiredViewAsType(source, R.id.im_store_name, "field 'mImStoreName'", EditText.class);
    target.mEdStoreName=Utils.findRequiredViewAsType(source, R.id.ed_store_name, "field 'mEdStoreName'", EditText.class);
    target.mButtonSafetyState=Utils.findRequiredViewAsType(source, R.id.button_safety_state, "field 'mButtonSafetyState'", SwitchView.class);
    target.mLlSafetyState=Utils.findRequiredViewAsType(source, R.id.ll_safety_state, "field 'mLlSafetyState'", LinearLayout.class);

    // These two ids are required like every other one here, so a layout without them fails at
    // binding time.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_work_time, "field 'mLlWorkTime'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    SetStoreDataActivity target = this.target;
    // A repeated unbind throws here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding releases the activity first, and from this point on this object cannot be
    // unbound again.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order, so the activity holds no
    // views after unbind.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mImageStoreTitle = null;
    target.mMerchantStoreSetGridview = null;
    target.mImStoreWelcomes = null;
    target.mImStartTime = null;
    target.mImEndTime = null;
    target.mImShippingRange = null;
    target.mImShippingState = null;
    target.mImStartPrice = null;
    target.mImShippingPrice = null;
    target.mImFreePrice = null;
    target.mMerchantStoreSetPriceLay = null;
    target.mImStoreTel = null;
    target.mImStoreAddress = null;
    target.mMerchantSetLocationImg = null;
    target.mMerchantStoreSetziti = null;
    target.mButtonOpenStatePickUp = null;
    target.mButtonOpenState = null;
    target.mImSubmitData = null;
    target.merchantRegistSecondXieyiTxt = null;
    target.merchantStoreXieyiLin = null;
    target.buttonAutoReceive = null;
    target.mShopStoreSettingShopimgsLin = null;
    target.mShopStoreSettingHiteLin = null;
    target.mLlPickUp = null;
    target.mShopBusinessHoursTxt = null;
    target.mShopHotlineTxt = null;
    target.mShopAddressTxt = null;
    target.mLlOpenState = null;
    target.mImStoreName=null;
    target.mEdStoreName=null;
    target.mButtonSafetyState=null;
    target.mLlSafetyState=null;

    // These last two fields matter as much as the rest: a field left out here keeps its view
    // referenced after unbind.
    target.mTvTime = null;
    target.mLlWorkTime = null;
  }
}
