/*
 * Connects the fragment's recyclerView and mSwipeRefreshLayout fields to views looked up by id in
 * the inflated layout, and clears them again on unbind.
 */
package cn.talrator.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryLineListFragment_ViewBinding implements Unbinder {
  private DeliveryLineListFragment target;

  @UiThread
  public DeliveryLineListFragment_ViewBinding(DeliveryLineListFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryLineListFragment target = this.target;
    // Only one unbind is allowed; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
