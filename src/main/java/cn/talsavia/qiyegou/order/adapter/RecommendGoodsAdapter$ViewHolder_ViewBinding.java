/*
 * Butter Knife binding for RecommendGoodsAdapter.ViewHolder: the constructor looks up four views
 * by id and stores them in the holder's fields, and unbind clears those fields again.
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

public class RecommendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendGoodsAdapter.ViewHolder target;

  @UiThread
  public RecommendGoodsAdapter$ViewHolder_ViewBinding(RecommendGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is absent or is of
    // another type.
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods_, "field 'mTvGoods'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodsAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsPic = null;
    target.mTvGoods = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
  }
}
