/*
 * Fills the six view fields of a BuyGoodsAdapter.ViewHolder from its row view, and clears them
 * again later. The constructor has to run on the row before bindItemData reads those fields.
 * unbind may be called only once.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

public class BuyGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyGoodsAdapter.ViewHolder target;

  @UiThread
  public BuyGoodsAdapter$ViewHolder_ViewBinding(BuyGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws through ButterKnife's Utils if the id is absent from the row or the view
    // is not of the given class, and the message names the field.
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_size, "field 'mTvGoodsSize'", TextView.class);
    target.mIvAddCart = Utils.findRequiredViewAsType(source, R.id.iv_add_cart, "field 'mIvAddCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws.
    this.target = null;

    target.mIvGoodsPic = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsNum = null;
    target.mTvGoodsName = null;
    target.mTvGoodsSize = null;
    target.mIvAddCart = null;
  }
}
