/*
 * Binds DeliveryDetailsActivity's view fields with Butter Knife: the constructor looks up each id
 * in the source view and assigns the typed view to the matching field, and unbind clears those
 * fields again. The target is held only between binding and unbinding.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class DeliveryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private DeliveryDetailsActivity target;

  @UiThread
  public DeliveryDetailsActivity_ViewBinding(DeliveryDetailsActivity target) {
    // Uses the window's decor view as the source, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryDetailsActivity_ViewBinding(DeliveryDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout missing a bound view fails when the binding is made, not at first use.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mSvOrderDetails = Utils.findRequiredViewAsType(source, R.id.sv_order_details, "field 'mSvOrderDetails'", ViewStub.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlContenRoot = Utils.findRequiredViewAsType(source, R.id.ll_conten_root, "field 'mLlContenRoot'", LinearLayout.class);
    target.mTvDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_details_name, "field 'mTvDetailsName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvDeliveryStopTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_stop_time, "field 'mTvDeliveryStopTime'", TextView.class);
    target.mTvDeliveryShopName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_shop_name, "field 'mTvDeliveryShopName'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mBtnSavaImge = Utils.findRequiredViewAsType(source, R.id.btn_sava_imge, "field 'mBtnSavaImge'", TextView.class);
    target.mNsvContentRoot = Utils.findRequiredViewAsType(source, R.id.nsv_content_root, "field 'mNsvContentRoot'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so any use of them after unbind throws
    // NullPointerException.
    target.mTitleBack = null;
    target.mIvTitleRight = null;
    target.mTitleName = null;
    target.mSvOrderDetails = null;
    target.mRecyclerView = null;
    target.mLlContenRoot = null;
    target.mTvDetailsName = null;
    target.mTvType = null;
    target.mTvDeliveryStopTime = null;
    target.mTvDeliveryShopName = null;
    target.mTvTotal = null;
    target.mBtnSavaImge = null;
    target.mNsvContentRoot = null;
  }
}
