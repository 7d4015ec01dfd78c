/*
 * Assigns the six annotated view fields of OrderSubmitNewActivity from the layout and clears them
 * again through ButterKnife's Unbinder. After unbind, the binding holds no target and cannot be
 * reused.
 */
package cn.talsavia.qiyegou.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

public class OrderSubmitNewActivity_ViewBinding implements Unbinder {
  private OrderSubmitNewActivity target;

  @UiThread
  public OrderSubmitNewActivity_ViewBinding(OrderSubmitNewActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitNewActivity_ViewBinding(OrderSubmitNewActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTvMoneyBuy = Utils.findRequiredViewAsType(source, R.id.money_buy, "field 'mTvMoneyBuy'", TextView.class);
    // Only this field expects a Button; the lookup throws if the view with this id is of another
    // type.
    target.mButtonBuy = Utils.findRequiredViewAsType(source, R.id.button_buy, "field 'mButtonBuy'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvReducePrice = Utils.findRequiredViewAsType(source, R.id.reduce_price, "field 'mTvReducePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitNewActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing, because the first call clears the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTvMoneyBuy = null;
    target.mButtonBuy = null;
    target.mRecyclerView = null;
    target.mTvReducePrice = null;
  }
}
