/*
 * Binds OrderListDefaultFragment's recyclerView and errorlayout to views found under the given
 * root view, and sets both fields back to null in unbind. Each binding can be unbound only once.
 */
package cn.talrator.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.order.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderListDefaultFragment_ViewBinding implements Unbinder {
  private OrderListDefaultFragment target;

  @UiThread
  public OrderListDefaultFragment_ViewBinding(OrderListDefaultFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing from the layout, so
    // binding fails instead of leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.errorlayout = Utils.findRequiredViewAsType(source, R.id.errorlayout, "field 'errorlayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListDefaultFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorlayout = null;
  }
}
