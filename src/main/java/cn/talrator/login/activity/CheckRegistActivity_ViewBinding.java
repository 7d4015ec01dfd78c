/*
 * Looks up the 21 views of CheckRegistActivity by id and assigns them to its fields, and on unbind
 * sets the same 21 fields to null. The one-argument form searches the activity's decor view, so it
 * can only run after the layout has been set. The two-argument form accepts any root view that
 * holds all these ids.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.login.R;
import cn.talrator.utils.view.NoScrollGridView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity only between construction and unbind.
 */
public class CheckRegistActivity_ViewBinding implements Unbinder {
  private CheckRegistActivity target;

  @UiThread
  public CheckRegistActivity_ViewBinding(CheckRegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: the first one that is missing from source, or is of another class,
   * throws and leaves the later fields unassigned.
   */
  @UiThread
  public CheckRegistActivity_ViewBinding(CheckRegistActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mRegistTimeText = Utils.findRequiredViewAsType(source, R.id.regist_time_text, "field 'mRegistTimeText'", TextView.class);
    target.mRegistTypeText = Utils.findRequiredViewAsType(source, R.id.regist_type_text, "field 'mRegistTypeText'", TextView.class);
    target.mImageIdShoplogo = Utils.findRequiredViewAsType(source, R.id.image_id_shoplogo, "field 'mImageIdShoplogo'", ImageView.class);
    target.mMerchantHuanjingPhotoText = Utils.findRequiredViewAsType(source, R.id.merchant_huanjing_photo_text, "field 'mMerchantHuanjingPhotoText'", TextView.class);
    // The grid is bound as NoScrollGridView, so the layout must declare that class, or a subclass
    // of it, for upLoad_image.
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.upLoad_image, "field 'noScrollGridView'", NoScrollGridView.class);
    // The two ID card image views have separate ids; auditData fills the second only when two
    // paths are given.
    target.mImageIdCardIcon = Utils.findRequiredViewAsType(source, R.id.image_id_card_icon, "field 'mImageIdCardIcon'", ImageView.class);
    target.mImageIdCardIcon1 = Utils.findRequiredViewAsType(source, R.id.image_id_card_icon1, "field 'mImageIdCardIcon1'", ImageView.class);
    target.mImageIdIcon = Utils.findRequiredViewAsType(source, R.id.image_id_icon, "field 'mImageIdIcon'", ImageView.class);
    target.mEditStoreShopName = Utils.findRequiredViewAsType(source, R.id.edit_store_shop_name, "field 'mEditStoreShopName'", TextView.class);
    target.mEditStoreLeixing = Utils.findRequiredViewAsType(source, R.id.edit_store_leixing, "field 'mEditStoreLeixing'", TextView.class);
    target.mEditStoreFanwei = Utils.findRequiredViewAsType(source, R.id.edit_store_fanwei, "field 'mEditStoreFanwei'", TextView.class);
    target.mEditStoreUsername = Utils.findRequiredViewAsType(source, R.id.edit_store_username, "field 'mEditStoreUsername'", TextView.class);
    target.mImGetLocation = Utils.findRequiredViewAsType(source, R.id.im_get_location, "field 'mImGetLocation'", TextView.class);
    target.mEditStoreUserPhoneName = Utils.findRequiredViewAsType(source, R.id.edit_store_user_phone_name, "field 'mEditStoreUserPhoneName'", TextView.class);
    target.mEditStoreTel = Utils.findRequiredViewAsType(source, R.id.edit_store_tel, "field 'mEditStoreTel'", TextView.class);
    target.merchantRegistSecondXieyiTxt = Utils.findRequiredViewAsType(source, R.id.merchant_regist_second_xieyi_txt, "field 'merchantRegistSecondXieyiTxt'", TextView.class);
    target.mLoginCheckregistShopimgsLin = Utils.findRequiredViewAsType(source, R.id.login_checkregist_shopimgs_lin, "field 'mLoginCheckregistShopimgsLin'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.login_checkregist_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The license block container, bound last, is the one auditData shows or hides by shop type.
    target.llBusLicenseImg = Utils.findRequiredViewAsType(source, R.id.ll_busLicenseImg, "field 'llBusLicenseImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the view fields can still be
    // nulled through it.
    CheckRegistActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are released. No listeners are set here, because the activity
    // registers its own click listeners in initView.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mRegistTimeText = null;
    target.mRegistTypeText = null;
    target.mImageIdShoplogo = null;
    target.mMerchantHuanjingPhotoText = null;
    target.noScrollGridView = null;
    target.mImageIdCardIcon = null;
    target.mImageIdCardIcon1 = null;
    target.mImageIdIcon = null;
    target.mEditStoreShopName = null;
    target.mEditStoreLeixing = null;
    target.mEditStoreFanwei = null;
    target.mEditStoreUsername = null;
    target.mImGetLocation = null;
    target.mEditStoreUserPhoneName = null;
    target.mEditStoreTel = null;
    target.merchantRegistSecondXieyiTxt = null;
    target.mLoginCheckregistShopimgsLin = null;
    target.mSmartRefreshLayout = null;
    target.llBusLicenseImg = null;
  }
}
