/*
 * Binds forty-four views of AddOrEditGoodsNewActivity by resource id into that activity's fields,
 * and nulls all of them again in unbind. Construction must happen after the activity layout
 * exists, because every lookup is required and throws if the id is absent from the root view or
 * the view has another class. The constructor and unbind list the fields in the same order, so a
 * field added to one list must also be added to the other. After unbind the binding refuses a
 * second call.
 */
package cn.talrator.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.goods.R;
import cn.talrator.utils.view.MyScrollView;

public class AddOrEditGoodsNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AddOrEditGoodsNewActivity target;

  @UiThread
  public AddOrEditGoodsNewActivity_ViewBinding(AddOrEditGoodsNewActivity target) {
    // Searches the window's decor view, which covers the whole layout set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditGoodsNewActivity_ViewBinding(AddOrEditGoodsNewActivity target, View source) {
    // The target is stored first so that unbind can later find the activity whose fields it must
    // clear.
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    // Each line pairs one layout id with one field and one expected class; a change to the view's
    // type in the layout must be matched in the class argument here.
    target.image_goods_lang_icon = Utils.findRequiredViewAsType(source, R.id.image_goods_lang_icon, "field 'image_goods_lang_icon'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'titleOperator'", TextView.class);
    target.editGoodsName = Utils.findRequiredViewAsType(source, R.id.edit_goods_name, "field 'editGoodsName'", EditText.class);
    target.merchantGoodsEditextDelet = Utils.findRequiredViewAsType(source, R.id.merchant_goods_editext_delet, "field 'merchantGoodsEditextDelet'", ImageView.class);
    target.editGoodsName2 = Utils.findRequiredViewAsType(source, R.id.edit_goods_name2, "field 'editGoodsName2'", EditText.class);
    target.merchantGoodsAddOrEditLenght = Utils.findRequiredViewAsType(source, R.id.merchant_goods_add_or_edit_lenght, "field 'merchantGoodsAddOrEditLenght'", TextView.class);
    target.imGoodsClassify1 = Utils.findRequiredViewAsType(source, R.id.im_goods_classify1, "field 'imGoodsClassify1'", TextView.class);
    target.editYuanjiaPrice = Utils.findRequiredViewAsType(source, R.id.edit_yuanjia_price, "field 'editYuanjiaPrice'", EditText.class);
    // Field editJinHuoJiaPrice is filled from id edit_shoujia_price, so a rename on either side
    // must update this line.
    target.editJinHuoJiaPrice = Utils.findRequiredViewAsType(source, R.id.edit_shoujia_price, "field 'editJinHuoJiaPrice'", EditText.class);
    target.merchantAddOrEditBottomText = Utils.findRequiredViewAsType(source, R.id.merchant_add_or_edit_bottom_text, "field 'merchantAddOrEditBottomText'", TextView.class);
    target.mTvPcUrl = Utils.findRequiredViewAsType(source, R.id.tv_pc_url, "field 'mTvPcUrl'", TextView.class);
    target.mTvSubmint = Utils.findRequiredViewAsType(source, R.id.tv_submint, "field 'mTvSubmint'", TextView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    // MyScrollView is the app's own scroll view class, so the layout must use that class here and
    // not a plain ScrollView.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", MyScrollView.class);
    // Field mEditmaidian is filled from id edit_sku; the field name and the id differ.
    target.mEditmaidian = Utils.findRequiredViewAsType(source, R.id.edit_sku, "field 'mEditmaidian'", EditText.class);
    target.mEditInStock = Utils.findRequiredViewAsType(source, R.id.edit_in_stock, "field 'mEditInStock'", EditText.class);
    // Both lists are support-library RecyclerViews, matching the android.support.v7 import.
    target.mRecyclerViewGoodsPrice = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_price, "field 'mRecyclerViewGoodsPrice'", RecyclerView.class);
    target.mRecyclerViewGoodsInfro = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_infro, "field 'mRecyclerViewGoodsInfro'", RecyclerView.class);
    target.tv_submint_and_continue = Utils.findRequiredViewAsType(source, R.id.tv_submint_and_continue, "field 'tv_submint_and_continue'", TextView.class);
    target.mEditWsithdrawalCommission = Utils.findRequiredViewAsType(source, R.id.edit_wsithdrawal_commission, "field 'mEditWsithdrawalCommission'", EditText.class);
    target.mEtRetailPrice = Utils.findRequiredViewAsType(source, R.id.et_retail_price, "field 'mEtRetailPrice'", EditText.class);
    target.mLlRetailPrice = Utils.findRequiredViewAsType(source, R.id.ll_retail_price, "field 'mLlRetailPrice'", LinearLayout.class);
    target.editGoodsBarcode = Utils.findRequiredViewAsType(source, R.id.edit_goods_barcode, "field 'editGoodsBarcode'", EditText.class);
    // rl_long_map is bound as a FrameLayout despite its name, so the layout element must be a
    // FrameLayout.
    target.rl_long_map = Utils.findRequiredViewAsType(source, R.id.rl_long_map, "field 'rl_long_map'", FrameLayout.class);
    target.add_good_lang_img_root = Utils.findRequiredViewAsType(source, R.id.add_good_lang_img_root, "field 'add_good_lang_img_root'", LinearLayout.class);
    // Ids cb_0 to cb_6 map in order onto mRb0 to mRb6. All seven are CheckBoxes, so a layout
    // change to RadioButton would break the cast.
    target.mRb0 = Utils.findRequiredViewAsType(source, R.id.cb_0, "field 'mRb0'", CheckBox.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'mRb1'", CheckBox.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'mRb2'", CheckBox.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'mRb3'", CheckBox.class);
    target.mRb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'mRb4'", CheckBox.class);
    target.mRb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'mRb5'", CheckBox.class);
    target.mRb6 = Utils.findRequiredViewAsType(source, R.id.cb_6, "field 'mRb6'", CheckBox.class);
    target.mLlSkuName = Utils.findRequiredViewAsType(source, R.id.ll_sku_name, "field 'mLlSkuName'", LinearLayout.class);
    target.mLlSkuValue = Utils.findRequiredViewAsType(source, R.id.ll_sku_value, "field 'mLlSkuValue'", LinearLayout.class);
    target.mEtSkuName = Utils.findRequiredViewAsType(source, R.id.et_sku_name, "field 'mEtSkuName'", EditText.class);
    target.mEtSkuValue = Utils.findRequiredViewAsType(source, R.id.et_sku_value, "field 'mEtSkuValue'", EditText.class);
    // Field mTvSearch is filled from id tv_search_scan_code.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_scan_code, "field 'mTvSearch'", TextView.class);
    target.mTvCreateCode = Utils.findRequiredViewAsType(source, R.id.tv_create_code, "field 'mTvCreateCode'", TextView.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'mTvPrice1'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'mTvPrice2'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.tv_long_hint = Utils.findRequiredViewAsType(source, R.id.tv_long_hint, "field 'tv_long_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditGoodsNewActivity target = this.target;
    // Throws on a repeated call instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the forty-four fields set above, in the same order.
    target.titleBack = null;
    target.image_goods_lang_icon = null;
    target.titleName = null;
    target.titleOperator = null;
    target.editGoodsName = null;
    target.merchantGoodsEditextDelet = null;
    target.editGoodsName2 = null;
    target.merchantGoodsAddOrEditLenght = null;
    target.imGoodsClassify1 = null;
    target.editYuanjiaPrice = null;
    target.editJinHuoJiaPrice = null;
    target.merchantAddOrEditBottomText = null;
    target.mTvPcUrl = null;
    target.mTvSubmint = null;
    target.mIvTitleRight = null;
    target.mScrollview = null;
    target.mEditmaidian = null;
    target.mEditInStock = null;
    target.mRecyclerViewGoodsPrice = null;
    target.mRecyclerViewGoodsInfro = null;
    target.tv_submint_and_continue = null;
    target.mEditWsithdrawalCommission = null;
    target.mEtRetailPrice = null;
    target.mLlRetailPrice = null;
    target.editGoodsBarcode = null;
    target.rl_long_map = null;
    target.add_good_lang_img_root = null;
    target.mRb0 = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mRb4 = null;
    target.mRb5 = null;
    target.mRb6 = null;
    target.mLlSkuName = null;
    target.mLlSkuValue = null;
    target.mEtSkuName = null;
    target.mEtSkuValue = null;
    target.mTvSearch = null;
    target.mTvCreateCode = null;
    target.mTvPrice1 = null;
    target.mTvPrice2 = null;
    target.mLlPrice = null;
    target.tv_long_hint = null;
  }
}
