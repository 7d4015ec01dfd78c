/*
 * Looks up every view field of StoreBaseSetFragment by id in the inflated layout and casts it to
 * its declared type, with no click bindings; unbind nulls the same fields so the fragment holds no
 * views once its layout is gone. The constructor must run on the UI thread after the layout
 * exists. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type there, fails at bind time rather than later. unbind can run only once per binding,
 * and a second call throws IllegalStateException.
 */
package cn.talrator.shop.fragment;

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
import cn.talrator.utils.view.NoScrollGridView;

public class StoreBaseSetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which also marks the bindings
   * as cleared.
   */
  private StoreBaseSetFragment target;

  @UiThread
  public StoreBaseSetFragment_ViewBinding(StoreBaseSetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view cannot be cast, for example if im_store_title were a TextView.
    target.mImageStoreTitle = Utils.findRequiredViewAsType(source, R.id.image_store_title, "field 'mImageStoreTitle'", ImageView.class);
    // Declared as the project's NoScrollGridView, so the layout must use that class at this id; a
    // plain GridView would fail the cast.
    target.mMerchantStoreSetGridview = Utils.findRequiredViewAsType(source, R.id.merchant_store_set_gridview, "field 'mMerchantStoreSetGridview'", NoScrollGridView.class);
    target.mImStoreWelcomes = Utils.findRequiredViewAsType(source, R.id.im_store_welcomes, "field 'mImStoreWelcomes'", TextView.class);
    target.mImStartTime = Utils.findRequiredViewAsType(source, R.id.im_start_time, "field 'mImStartTime'", TextView.class);
    target.mImEndTime = Utils.findRequiredViewAsType(source, R.id.im_end_time, "field 'mImEndTime'", TextView.class);
    target.mImShippingRange = Utils.findRequiredViewAsType(source, R.id.im_shipping_range, "field 'mImShippingRange'", TextView.class);
    target.mImShippingState = Utils.findRequiredViewAsType(source, R.id.im_shipping_state, "field 'mImShippingState'", TextView.class);
    target.mImStartPrice = Utils.findRequiredViewAsType(source, R.id.im_start_price, "field 'mImStartPrice'", TextView.class);
    target.mImShippingPrice = Utils.findRequiredViewAsType(source, R.id.im_shipping_price, "field 'mImShippingPrice'", TextView.class);
    target.mImFreePrice = Utils.findRequiredViewAsType(source, R.id.im_free_price, "field 'mImFreePrice'", TextView.class);
    target.mMerchantStoreSetPriceLay = Utils.findRequiredViewAsType(source, R.id.merchant_store_set_price_lay, "field 'mMerchantStoreSetPriceLay'", LinearLayout.class);
    // Tel, address and both store-name fields are bound as EditText, so these ids must be editable
    // text widgets in the layout.
    target.mImStoreTel = Utils.findRequiredViewAsType(source, R.id.im_store_tel, "field 'mImStoreTel'", EditText.class);
    target.mImStoreAddress = Utils.findRequiredViewAsType(source, R.id.im_store_address, "field 'mImStoreAddress'", EditText.class);
    target.mMerchantSetLocationImg = Utils.findRequiredViewAsType(source, R.id.merchant_set_location_img, "field 'mMerchantSetLocationImg'", ImageView.class);
    target.mMerchantStoreSetziti = Utils.findRequiredViewAsType(source, R.id.merchant_store_setziti, "field 'mMerchantStoreSetziti'", TextView.class);
    // mButtonOpenStatePickUp, mButtonOpenState, buttonAutoReceive and mButtonSafetyState are the
    // four Switch bindings, so each of those ids must be a Switch.
    target.mButtonOpenStatePickUp = Utils.findRequiredViewAsType(source, R.id.button_open_state_pick_up, "field 'mButtonOpenStatePickUp'", Switch.class);
    target.mButtonOpenState = Utils.findRequiredViewAsType(source, R.id.button_open_state, "field 'mButtonOpenState'", Switch.class);
    target.mImSubmitData = Utils.findRequiredViewAsType(source, R.id.im_submit_data, "field 'mImSubmitData'", TextView.class);
    target.merchantRegistSecondXieyiTxt = Utils.findRequiredViewAsType(source, R.id.merchant_regist_second_xieyi_txt, "field 'merchantRegistSecondXieyiTxt'", TextView.class);
    target.merchantStoreXieyiLin = Utils.findRequiredViewAsType(source, R.id.merchant_store_xieyi_lin, "field 'merchantStoreXieyiLin'", LinearLayout.class);
    // The third string argument only names the field in the exception message; the lookup itself
    // uses the id alone.
    target.buttonAutoReceive = Utils.findRequiredViewAsType(source, R.id.button_auto_receive, "field 'buttonAutoReceive'", Switch.class);
    target.mShopStoreSettingShopimgsLin = Utils.findRequiredViewAsType(source, R.id.shop_store_setting_shopimgs_lin, "field 'mShopStoreSettingShopimgsLin'", LinearLayout.class);
    target.mShopStoreSettingHiteLin = Utils.findRequiredViewAsType(source, R.id.shop_store_setting_hite_lin, "field 'mShopStoreSettingHiteLin'", LinearLayout.class);
    target.mLlPickUp = Utils.findRequiredViewAsType(source, R.id.ll_pick_up, "field 'mLlPickUp'", LinearLayout.class);
    target.mShopBusinessHoursTxt = Utils.findRequiredViewAsType(source, R.id.shop_business_hours_txt, "field 'mShopBusinessHoursTxt'", TextView.class);
    target.mShopHotlineTxt = Utils.findRequiredViewAsType(source, R.id.shop_hotline_txt, "field 'mShopHotlineTxt'", TextView.class);
    target.mShopAddressTxt = Utils.findRequiredViewAsType(source, R.id.shop_address_txt, "field 'mShopAddressTxt'", TextView.class);
    target.mLlOpenState = Utils.findRequiredViewAsType(source, R.id.ll_open_state, "field 'mLlOpenState'", LinearLayout.class);
    // im_store_name and ed_store_name are separate EditText views, each bound to its own field.
    target.mImStoreName = Utils.findRequiredViewAsType(source, R.id.im_store_name, "field 'mImStoreName'", EditText.class);
    target.mEdStoreName = Utils.findRequiredViewAsType(source, R.id.ed_store_name, "field 'mEdStoreName'", EditText.class);
    target.mButtonSafetyState = Utils.findRequiredViewAsType(source, R.id.button_safety_state, "field 'mButtonSafetyState'", Switch.class);
    target.mLlSafetyState = Utils.findRequiredViewAsType(source, R.id.ll_safety_state, "field 'mLlSafetyState'", LinearLayout.class);
    target.mLlShareRoot = Utils.findRequiredViewAsType(source, R.id.ll_share_root, "field 'mLlShareRoot'", LinearLayout.class);
    // Each share text field has a hint TextView bound two lines further down.
    target.mEtShopShareTitle = Utils.findRequiredViewAsType(source, R.id.et_shop_share_title, "field 'mEtShopShareTitle'", EditText.class);
    target.mEtShopShareCotnent = Utils.findRequiredViewAsType(source, R.id.et_shop_share_cotnent, "field 'mEtShopShareCotnent'", EditText.class);
    target.mShopShareTitleHint = Utils.findRequiredViewAsType(source, R.id.shop_share_title_hint, "field 'mShopShareTitleHint'", TextView.class);
    target.mShopShareCotnentHint = Utils.findRequiredViewAsType(source, R.id.shop_share_cotnent_hint, "field 'mShopShareCotnentHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the member, so the field nulling below still
    // has a reference.
    StoreBaseSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; a field added to one
    // list must also be added to the other, or the fragment keeps a view reference after
    // unbinding.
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
    target.mImStoreName = null;
    target.mEdStoreName = null;
    target.mButtonSafetyState = null;
    target.mLlSafetyState = null;
    target.mLlShareRoot = null;
    target.mEtShopShareTitle = null;
    target.mEtShopShareCotnent = null;
    target.mShopShareTitleHint = null;
    // No listeners were attached in the constructor, so nulling fields is all unbind has to undo.
    target.mShopShareCotnentHint = null;
  }
}
