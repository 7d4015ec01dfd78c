/*
 * Binds the two views of a CartFailureAdapter row to its holder's fields, then nulls them on
 * unbind, so one instance serves one holder for a single bind and unbind cycle.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.cart.R;

public class CartFailureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartFailureAdapter.ViewHolder target;

  @UiThread
  public CartFailureAdapter$ViewHolder_ViewBinding(CartFailureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks this id or the view
    // there is not a TextView.
    target.mTvCartFailure = Utils.findRequiredViewAsType(source, R.id.tv_cart_failure, "field 'mTvCartFailure'", TextView.class);
    target.mTvCartClear = Utils.findRequiredViewAsType(source, R.id.tv_cart_clear, "field 'mTvCartClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFailureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the check above and throw.
    this.target = null;

    target.mTvCartFailure = null;
    target.mTvCartClear = null;
  }
}
