/*
 * Looks up the back button, the three progress-step views and the refund list by id and stores
 * them in OrderShareRefundInfoActivity's fields; unbind clears them. No click listeners are
 * attached here, because the activity sets its own back listener in init. The one-argument
 * constructor searches the activity's window decor view.
 */
package cn.talrator.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.order.R;

public class OrderShareRefundInfoActivity_ViewBinding implements Unbinder {
  private OrderShareRefundInfoActivity target;

  @UiThread
  public OrderShareRefundInfoActivity_ViewBinding(OrderShareRefundInfoActivity target) {
    // The decor view is the activity's full view tree, so every id in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShareRefundInfoActivity_ViewBinding(OrderShareRefundInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and names the field in the
    // error.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTvRefundSubmit = Utils.findRequiredViewAsType(source, R.id.tv_refund_submit, "field 'mTvRefundSubmit'", TextView.class);
    target.mTvRefundDispose = Utils.findRequiredViewAsType(source, R.id.tv_refund_dispose, "field 'mTvRefundDispose'", TextView.class);
    target.mTvRefundFinish = Utils.findRequiredViewAsType(source, R.id.tv_refund_finish, "field 'mTvRefundFinish'", TextView.class);
    target.mRvRefundInfo = Utils.findRequiredViewAsType(source, R.id.rv_refund_info, "field 'mRvRefundInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShareRefundInfoActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTvRefundSubmit = null;
    target.mTvRefundDispose = null;
    target.mTvRefundFinish = null;
    target.mRvRefundInfo = null;
  }
}
