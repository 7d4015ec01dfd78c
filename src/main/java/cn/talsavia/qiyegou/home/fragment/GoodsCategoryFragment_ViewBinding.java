/*
 * Connects the @BindView fields of GoodsCategoryFragment to views in the inflated layout and
 * clears them again. The constructor looks up each id in source and throws an exception naming the
 * field if a required view is missing or has the wrong type. unbind nulls every field so the
 * fragment no longer holds the views.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.home.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class GoodsCategoryFragment_ViewBinding implements Unbinder {
  private GoodsCategoryFragment target;

  @UiThread
  public GoodsCategoryFragment_ViewBinding(GoodsCategoryFragment target, View source) {
    this.target = target;

    // view and mViewTransparent are fetched as plain Views; the other fields are checked against
    // their declared types.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mViewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'mViewTransparent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.mTabSegment = null;
    target.mViewPager = null;
    target.mLlSearch = null;
    target.mIvMore = null;
    target.mViewTransparent = null;
  }
}
