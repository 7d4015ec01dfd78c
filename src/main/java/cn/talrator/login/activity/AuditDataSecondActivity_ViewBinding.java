/*
 * Connects the activity's view fields to their layout views by id and releases them again. The
 * one-argument constructor looks the views up under the activity window's decor view, while the
 * two-argument form searches any given source view. Every field is set during construction, so the
 * activity can use its views only after binding. unbind may run only once: it drops the target
 * first and then nulls each field, so a second call throws IllegalStateException.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.login.R;
import cn.talrator.utils.view.NoScrollGridView;

public class AuditDataSecondActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private AuditDataSecondActivity target;

  @UiThread
  public AuditDataSecondActivity_ViewBinding(AuditDataSecondActivity target) {
    // Delegates with the window's decor view, so the activity's content must already be set for
    // the lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditDataSecondActivity_ViewBinding(AuditDataSecondActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mEditStoreUsername = Utils.findRequiredViewAsType(source, R.id.edit_store_username, "field 'mEditStoreUsername'", EditText.class);
    target.mImGetLocation = Utils.findRequiredViewAsType(source, R.id.im_get_location, "field 'mImGetLocation'", TextView.class);
    target.mImGetLocation2 = Utils.findRequiredViewAsType(source, R.id.im_get_location2, "field 'mImGetLocation2'", EditText.class);
    target.mMerchantRegistLocationImg = Utils.findRequiredViewAsType(source, R.id.merchant_regist_location_img, "field 'mMerchantRegistLocationImg'", ImageView.class);
    target.mRegistDianpuIcon = Utils.findRequiredViewAsType(source, R.id.regist_dianpu_icon, "field 'mRegistDianpuIcon'", ImageView.class);
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.upLoad_image, "field 'noScrollGridView'", NoScrollGridView.class);
    // Looked up without a cast, since this field is a plain View.
    target.mMerchantRegistSecondDsLine = Utils.findRequiredView(source, R.id.merchant_regist_second_ds_line, "field 'mMerchantRegistSecondDsLine'");
    target.mImageIdCardIcon = Utils.findRequiredViewAsType(source, R.id.image_id_card_icon, "field 'mImageIdCardIcon'", ImageView.class);
    target.mImageIdCardIcon1 = Utils.findRequiredViewAsType(source, R.id.image_id_card_icon1, "field 'mImageIdCardIcon1'", ImageView.class);
    target.mImageIdIcon = Utils.findRequiredViewAsType(source, R.id.image_id_icon, "field 'mImageIdIcon'", ImageView.class);
    target.mEditStoreUserPhoneName = Utils.findRequiredViewAsType(source, R.id.edit_store_user_phone_name, "field 'mEditStoreUserPhoneName'", EditText.class);
    target.mEditStoreTel = Utils.findRequiredViewAsType(source, R.id.edit_store_tel, "field 'mEditStoreTel'", EditText.class);
    target.mImSubmit = Utils.findRequiredViewAsType(source, R.id.im_submit, "field 'mImSubmit'", TextView.class);
    target.mMerchantShopLeaderText = Utils.findRequiredViewAsType(source, R.id.merchant_shop_leader_text, "field 'mMerchantShopLeaderText'", TextView.class);
    target.mMerchantShopLeaderRoot = Utils.findRequiredViewAsType(source, R.id.merchant_shop_leader_root, "field 'mMerchantShopLeaderRoot'", LinearLayout.class);
    target.mLlZhizhao = Utils.findRequiredViewAsType(source, R.id.ll_zhizhao, "field 'mLlZhizhao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditDataSecondActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call hits the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code touching them after
    // unbind gets null.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mEditStoreUsername = null;
    target.mImGetLocation = null;
    target.mImGetLocation2 = null;
    target.mMerchantRegistLocationImg = null;
    target.mRegistDianpuIcon = null;
    target.noScrollGridView = null;
    target.mMerchantRegistSecondDsLine = null;
    target.mImageIdCardIcon = null;
    target.mImageIdCardIcon1 = null;
    target.mImageIdIcon = null;
    target.mEditStoreUserPhoneName = null;
    target.mEditStoreTel = null;
    target.mImSubmit = null;
    target.mMerchantShopLeaderText = null;
    target.mMerchantShopLeaderRoot = null;
    target.mLlZhizhao = null;
  }
}
