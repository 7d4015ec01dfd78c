/*
 * Binds CreatDeliveryActivity's six annotated fields to views found by R id, failing on a missing
 * view or a wrong type, and clears them in unbind. No click listeners are attached here; the
 * activity sets its own in initView, so unbind has none to remove.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class CreatDeliveryActivity_ViewBinding implements Unbinder {
  private CreatDeliveryActivity target;

  @UiThread
  public CreatDeliveryActivity_ViewBinding(CreatDeliveryActivity target) {
    // Searches from the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatDeliveryActivity_ViewBinding(CreatDeliveryActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mBtnCreatDelivery = Utils.findRequiredViewAsType(source, R.id.btn_creat_delivery, "field 'mBtnCreatDelivery'", TextView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mFragmenFragment = Utils.findRequiredViewAsType(source, R.id.fragmen_fragment, "field 'mFragmenFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatDeliveryActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mBtnCreatDelivery = null;
    target.mIvTitleRight = null;
    target.mTitleName = null;
    target.mTvTime = null;
    target.mFragmenFragment = null;
  }
}
