/*
 * Looks up the five views of the order-detail activity by id, assigns them to its fields, and
 * clears them again on unbind. findRequiredViewAsType fails at bind time if an id is missing or
 * the view is of the wrong type.
 */
package cn.talsavia.qiyegou.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class OrderInfoPurchaseActivity_ViewBinding implements Unbinder {
  private OrderInfoPurchaseActivity target;

  @UiThread
  public OrderInfoPurchaseActivity_ViewBinding(OrderInfoPurchaseActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoPurchaseActivity_ViewBinding(OrderInfoPurchaseActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", ImageView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.shoping_viewpager, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoPurchaseActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mTabSegment = null;
    target.mViewPage = null;
  }
}
