/*
 * Connects the delivery order screen's layout views to the matching fields of
 * DeliveryOrderActivity and clears them again. The one-argument constructor passes the window's
 * decor view as the root, and the two-argument constructor looks up each id under that root and
 * stores the cast view in its field. A missing view or a view of the wrong type makes the lookup
 * throw, with the quoted field name in the message. No click listeners are set here, so unbind
 * only nulls fields, and it may run once per binding.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class DeliveryOrderActivity_ViewBinding implements Unbinder {
  private DeliveryOrderActivity target;

  @UiThread
  public DeliveryOrderActivity_ViewBinding(DeliveryOrderActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryOrderActivity_ViewBinding(DeliveryOrderActivity target, View source) {
    this.target = target;

    // Each lookup both finds and casts in one step, so a layout change that renames an id or swaps
    // a widget type fails here at bind time rather than later on use.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mIndicatorTop = Utils.findRequiredViewAsType(source, R.id.indicator_top, "field 'mIndicatorTop'", QMUITabSegment.class);
    target.mDeliverOrderViewpager = Utils.findRequiredViewAsType(source, R.id.deliver_order_viewpager, "field 'mDeliverOrderViewpager'", ViewPager.class);
    target.mBtnCreatDeliveryOrder = Utils.findRequiredViewAsType(source, R.id.btn_creat_delivery_order, "field 'mBtnCreatDeliveryOrder'", Button.class);
    target.mBtnCreatDeliveryLine = Utils.findRequiredViewAsType(source, R.id.btn_creat_delivery_line, "field 'mBtnCreatDeliveryLine'", Button.class);
    target.mLlCreatDeliveryLineroot = Utils.findRequiredViewAsType(source, R.id.ll_creat_delivery_line_root, "field 'mLlCreatDeliveryLineroot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mIvTitleRight = null;
    target.mTitleName = null;
    target.mIndicatorTop = null;
    target.mDeliverOrderViewpager = null;
    target.mBtnCreatDeliveryOrder = null;
    target.mBtnCreatDeliveryLine = null;
    target.mLlCreatDeliveryLineroot = null;
  }
}
