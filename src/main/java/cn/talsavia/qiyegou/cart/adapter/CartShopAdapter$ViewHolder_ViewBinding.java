/*
 * Assigns the checkbox and shop-name views of a CartShopAdapter header row to its holder and nulls
 * them again on unbind; a second unbind throws.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.qiyegou.utils.view.SmoothCheckBox;
import cn.talsavia.qiyegou.cart.R;

public class CartShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartShopAdapter.ViewHolder target;

  @UiThread
  public CartShopAdapter$ViewHolder_ViewBinding(CartShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, so the layout must keep both ids
    // with these types.
    target.mCbIsSelAll = Utils.findRequiredViewAsType(source, R.id.cb_isSel_all, "field 'mCbIsSelAll'", SmoothCheckBox.class);
    target.mTvCartName = Utils.findRequiredViewAsType(source, R.id.tv_cart_name, "field 'mTvCartName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbIsSelAll = null;
    target.mTvCartName = null;
  }
}
