/*
 * Connects the fragment's view fields to the views of its inflated layout and later clears them.
 * The constructor looks up each id in the source view and assigns the result into the fragment.
 * unbind nulls the same nine fields, so the fragment stops referring to those views.
 */
package cn.talrator.sharemoney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.MyImageView;
import cn.talrator.sharemoney.R;

public class ShareMoneyToWxFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings were already cleared.
   */
  private ShareMoneyToWxFragment target;

  /**
   * Must run on the UI thread, and source must be the root of the layout that contains all nine
   * ids.
   */
  @UiThread
  public ShareMoneyToWxFragment_ViewBinding(ShareMoneyToWxFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
    // missing from source or the view has another class. For example, the image field needs a
    // MyImageView in the layout.
    target.mSharemoneyTowxFragmentTopLin = Utils.findRequiredViewAsType(source, R.id.sharemoney_towx_fragment_top_lin, "field 'mSharemoneyTowxFragmentTopLin'", LinearLayout.class);
    target.mSharemoneyTowxFragmentImg = Utils.findRequiredViewAsType(source, R.id.sharemoney_towx_fragment_img, "field 'mSharemoneyTowxFragmentImg'", MyImageView.class);
    target.mSharemontyTowxFragmentGoodsName = Utils.findRequiredViewAsType(source, R.id.sharemonty_towx_fragment_goods_name, "field 'mSharemontyTowxFragmentGoodsName'", TextView.class);
    target.mSharemontyTowxFragmentGoodsQrTopTxt = Utils.findRequiredViewAsType(source, R.id.sharemonty_towx_fragment_goods_qr_top_txt, "field 'mSharemontyTowxFragmentGoodsQrTopTxt'", TextView.class);
    target.mSharemontyTowxFragmentGoodsDescribe = Utils.findRequiredViewAsType(source, R.id.sharemonty_towx_fragment_goods_describe, "field 'mSharemontyTowxFragmentGoodsDescribe'", TextView.class);
    target.mSharemontyTowxFragmentGoodsDprice = Utils.findRequiredViewAsType(source, R.id.sharemonty_towx_fragment_goods_dprice, "field 'mSharemontyTowxFragmentGoodsDprice'", TextView.class);
    target.mSharemontyTowxFragmentGoodsPrice = Utils.findRequiredViewAsType(source, R.id.sharemonty_towx_fragment_goods_price, "field 'mSharemontyTowxFragmentGoodsPrice'", TextView.class);
    target.mSharemoneyTowxQrImg = Utils.findRequiredViewAsType(source, R.id.sharemoney_towx_qr_img, "field 'mSharemoneyTowxQrImg'", ImageView.class);
    target.mJieping = Utils.findRequiredViewAsType(source, R.id.jieping, "field 'mJieping'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareMoneyToWxFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding cannot be
    // reused.
    this.target = null;

    target.mSharemoneyTowxFragmentTopLin = null;
    target.mSharemoneyTowxFragmentImg = null;
    target.mSharemontyTowxFragmentGoodsName = null;
    target.mSharemontyTowxFragmentGoodsQrTopTxt = null;
    target.mSharemontyTowxFragmentGoodsDescribe = null;
    target.mSharemontyTowxFragmentGoodsDprice = null;
    target.mSharemontyTowxFragmentGoodsPrice = null;
    target.mSharemoneyTowxQrImg = null;
    target.mJieping = null;
  }
}
