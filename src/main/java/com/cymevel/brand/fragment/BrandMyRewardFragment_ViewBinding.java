/*
 * Binds the reward fragment's list and refresh layout from the inflated view into its fields, and
 * clears them again in unbind. Calling unbind twice throws, because the first call drops the
 * target.
 */
package com.cymevel.brand.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevel.brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandMyRewardFragment_ViewBinding implements Unbinder {
  private BrandMyRewardFragment target;

  @UiThread
  public BrandMyRewardFragment_ViewBinding(BrandMyRewardFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or has the wrong type, with the field name in the message.
    target.mRvRewardList = Utils.findRequiredViewAsType(source, R.id.rv_reward_list, "field 'mRvRewardList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandMyRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRewardList = null;
    target.mSwipeRefreshLayout = null;
  }
}
