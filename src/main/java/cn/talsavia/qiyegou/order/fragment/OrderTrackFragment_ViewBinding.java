/*
 * Binds OrderTrackFragment's five views, two text views and the express row among them, by looking
 * each up in the source view by id and casting it to its field's type; unbind() releases them. A
 * missing id or a wrong view type makes the constructor fail, and unbind may run only once.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.view.MyListView;

public class OrderTrackFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private OrderTrackFragment target;

  @UiThread
  public OrderTrackFragment_ViewBinding(OrderTrackFragment target, View source) {
    this.target = target;

    target.mOrderInfoId = Utils.findRequiredViewAsType(source, R.id.order_info_id, "field 'mOrderInfoId'", TextView.class);
    target.mTvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'mTvExpressName'", TextView.class);
    target.mOrderInfoTime = Utils.findRequiredViewAsType(source, R.id.order_info_time, "field 'mOrderInfoTime'", TextView.class);
    target.mLlExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'mLlExpress'", RelativeLayout.class);
    target.mOrderInfoLogList = Utils.findRequiredViewAsType(source, R.id.order_info_log_list, "field 'mOrderInfoLogList'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderInfoId = null;
    target.mTvExpressName = null;
    target.mOrderInfoTime = null;
    target.mLlExpress = null;
    target.mOrderInfoLogList = null;
  }
}
