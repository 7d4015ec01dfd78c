/*
 * Connects MergeHomeFragment's view fields to views found by id in the inflated layout and routes
 * taps on the error layout to onViewClicked. The constructor fills each field through Utils'
 * required-view lookups, which fail when an id is absent or the view has the wrong type. unbind
 * nulls those fields and detaches the listener. A binding can be unbound only once.
 */
package com.example.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.base.utils.MvpView.MyWorkViewPager;

import com.example.home.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class MergeHomeFragment_ViewBinding implements Unbinder {
  private MergeHomeFragment target;

  /**
   * Keeps the error layout view so unbind can remove its click listener.
   */
  private View view2131427452;

  @UiThread
  public MergeHomeFragment_ViewBinding(final MergeHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.merge_viewpager, "field 'mViewpager'", MyWorkViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mTabSegment'", QMUITabSegment.class);
    target.mFlTitleRoot = Utils.findRequiredViewAsType(source, R.id.fl_title_root, "field 'mFlTitleRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.clerk_mege_home_errorlayout, "field 'mClerkMegeHomeErrorlayout' and method 'onViewClicked'");
    target.mClerkMegeHomeErrorlayout = Utils.castView(view, R.id.clerk_mege_home_errorlayout, "field 'mClerkMegeHomeErrorlayout'", LinearLayout.class);
    view2131427452 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not post
    // the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mViewStute = Utils.findRequiredView(source, R.id.view_stute, "field 'mViewStute'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeHomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mTabSegment = null;
    target.mFlTitleRoot = null;
    target.mClerkMegeHomeErrorlayout = null;
    target.mViewStute = null;

    view2131427452.setOnClickListener(null);
    view2131427452 = null;
  }
}
