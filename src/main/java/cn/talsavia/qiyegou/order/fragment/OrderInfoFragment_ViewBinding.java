/*
 * Wires an OrderInfoFragment to its layout: the constructor looks up five views in the given
 * source view by id and stores each, cast to its expected type, in the fragment's fields, and
 * unbind() later sets those fields back to null. Construction has to come before unbind, and
 * unbind works only once.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

public class OrderInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private OrderInfoFragment target;

  @UiThread
  public OrderInfoFragment_ViewBinding(OrderInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImCancel = Utils.findRequiredViewAsType(source, R.id.im_cancel, "field 'mImCancel'", TextView.class);
    target.mTextOrderOk = Utils.findRequiredViewAsType(source, R.id.text_order_ok, "field 'mTextOrderOk'", TextView.class);
    target.mImDispose = Utils.findRequiredViewAsType(source, R.id.im_dispose, "field 'mImDispose'", TextView.class);
    target.mLayoutBelowDispose = Utils.findRequiredViewAsType(source, R.id.layout_below_dispose, "field 'mLayoutBelowDispose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoFragment target = this.target;
    // A second unbind call fails here instead of nulling the fields again on a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImCancel = null;
    target.mTextOrderOk = null;
    target.mImDispose = null;
    target.mLayoutBelowDispose = null;
  }
}
