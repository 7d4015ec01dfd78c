/*
 * Binds BrandGroupBookingMoneyRewardFragment's view fields for ButterKnife. The constructor looks
 * up the recycler, hint text, error layout and refresh layout by id and assigns each one, and
 * unbind sets them back to null. The target reference is kept only so unbind can clear those
 * fields. A second unbind finds it null and throws.
 */
package com.cymevel.brand.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;

import com.cymevel.brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandGroupBookingMoneyRewardFragment_ViewBinding implements Unbinder {
  private BrandGroupBookingMoneyRewardFragment target;

  @UiThread
  public BrandGroupBookingMoneyRewardFragment_ViewBinding(
      BrandGroupBookingMoneyRewardFragment target, View source) {
    this.target = target;

    // Each string names the field in the error ButterKnife raises when the id is missing or the
    // view has another type.
    target.mSharemoneyRecycle = Utils.findRequiredViewAsType(source, R.id.sharemoney_recycle, "field 'mSharemoneyRecycle'", RecyclerView.class);
    target.mTvTextHint = Utils.findRequiredViewAsType(source, R.id.tv_text_hint, "field 'mTvTextHint'", TextView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.el, "field 'mErrorLayout'", ErrorLayout.class);
    target.mSharemoneyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sharemoney_refreshLayout, "field 'mSharemoneyRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandGroupBookingMoneyRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind call fails at the check above.
    this.target = null;

    target.mSharemoneyRecycle = null;
    target.mTvTextHint = null;
    target.mErrorLayout = null;
    target.mSharemoneyRefreshLayout = null;
  }
}
