/*
 * Binds the fragment's annotated view fields to views in the inflated layout and routes clicks on
 * the search icon and the cancel text to onViewClicked; unbind undoes all of it. The constructor
 * must run on the UI thread once the layout exists, and unbind works only once, because a second
 * call finds target null and throws.
 */
package cn.talrator.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartnerUserListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses it to clear the fragment's fields.
   */
  private PartnerUserListFragment target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  private View ivSheachView;
  private View tvCanleView;

  @UiThread
  public PartnerUserListFragment_ViewBinding(final PartnerUserListFragment target, View source) {
    this.target = target;

    target.mEditTitleSearch = Utils.findRequiredViewAsType(source, R.id.edit_title_search, "field 'mEditTitleSearch'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_sheach, "field 'mIvSheach' and method 'onViewClicked'");
    target.mIvSheach = Utils.castView(view, R.id.iv_sheach, "field 'mIvSheach'", ImageView.class);
    ivSheachView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
    // handing one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlSheachRoot = Utils.findRequiredViewAsType(source, R.id.rl_sheach_root, "field 'mRlSheachRoot'", RelativeLayout.class);
    target.mRvRewardList = Utils.findRequiredViewAsType(source, R.id.rv_reward_list, "field 'mRvRewardList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    // tv_canle has no field in the fragment, only this click binding.
    view = Utils.findRequiredView(source, R.id.tv_canle, "method 'onViewClicked'");
    tvCanleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerUserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails fast with the exception above.
    this.target = null;

    target.mEditTitleSearch = null;
    target.mIvSheach = null;
    target.mRlSheachRoot = null;
    target.mRvRewardList = null;
    target.mSwipeRefreshLayout = null;

    ivSheachView.setOnClickListener(null);
    ivSheachView = null;
    tvCanleView.setOnClickListener(null);
    tvCanleView = null;
  }
}
