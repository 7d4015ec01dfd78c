/*
 * Finds the thirteen views of a CartGoodsNewAdapter goods row by id and assigns them to the
 * holder's fields. On unbind it nulls every field so the holder no longer points at the row's
 * views. The constructor is marked for the UI thread, and unbind works only once.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.qiyegou.utils.view.ShopButton;
import cn.talrator.qiyegou.utils.view.SmoothCheckBox;
import cn.talsavia.qiyegou.cart.R;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CartGoodsNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private CartGoodsNewAdapter.ViewHolder target;

  @UiThread
  public CartGoodsNewAdapter$ViewHolder_ViewBinding(CartGoodsNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also casts the view. If the id is missing or the view has another type,
    // construction throws, so the layout and these field types must change together.
    target.mCbIsSelAll = Utils.findRequiredViewAsType(source, R.id.cb_isSel_all, "field 'mCbIsSelAll'", SmoothCheckBox.class);
    target.mTvFailure = Utils.findRequiredViewAsType(source, R.id.tv_failure, "field 'mTvFailure'", TextView.class);
    // The select-all area is a RelativeLayout; CartGoodsNewAdapter gives it the same click handler
    // as the checkbox.
    target.mLlIsSelAll = Utils.findRequiredViewAsType(source, R.id.ll_isSel_all, "field 'mLlIsSelAll'", RelativeLayout.class);
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    // ShopButton is the quantity stepper whose listener drives the adapter's stock checks.
    target.mShopButton = Utils.findRequiredViewAsType(source, R.id.shopButton, "field 'mShopButton'", ShopButton.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_size, "field 'mTvGoodsSize'", TextView.class);
    target.mTvCurrencyPrice = Utils.findRequiredViewAsType(source, R.id.tv_currency_price, "field 'mTvCurrencyPrice'", TextView.class);
    target.mBtShop = Utils.findRequiredViewAsType(source, R.id.bt_shop, "field 'mBtShop'", QMUIRoundButton.class);
    target.mTvFailHint = Utils.findRequiredViewAsType(source, R.id.tv_fail_hint, "field 'mTvFailHint'", TextView.class);
    target.mTvReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'mTvReducePrice'", TextView.class);
    target.mTvSumLimit = Utils.findRequiredViewAsType(source, R.id.tv_sum_limit, "field 'mTvSumLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second call trips the null check above.
    this.target = null;

    // Every field bound in the constructor must also be nulled here, or the holder keeps a
    // reference to that view.
    target.mCbIsSelAll = null;
    target.mTvFailure = null;
    target.mLlIsSelAll = null;
    target.mIvGoodsPic = null;
    target.mShopButton = null;
    target.mTvOrderPrice = null;
    target.mTvGoodsName = null;
    target.mTvGoodsSize = null;
    target.mTvCurrencyPrice = null;
    target.mBtShop = null;
    target.mTvFailHint = null;
    target.mTvReducePrice = null;
    target.mTvSumLimit = null;
  }
}
