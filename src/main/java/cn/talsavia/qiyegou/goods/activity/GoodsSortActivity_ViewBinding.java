/*
 * Binds GoodsSortActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity's whole window. The two-argument one takes any
 * root view, looks up each id and casts it to the field's type. unbind nulls every field and may
 * run only once.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.goods.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class GoodsSortActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private GoodsSortActivity target;

  @UiThread
  public GoodsSortActivity_ViewBinding(GoodsSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSortActivity_ViewBinding(GoodsSortActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTvTitle'", TextView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    target.mIvCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'mIvCart'", ImageView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mViewPage'", ViewPager.class);
    // A plain lookup with no cast, because the field is declared as View.
    target.mViewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'mViewTransparent'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSortActivity target = this.target;
    // Unbinding twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the view references lets the views be released once the activity is gone.
    target.mTitleBack = null;
    target.mTvTitle = null;
    target.mIvSearch = null;
    target.mIvSort = null;
    target.mIvCart = null;
    target.mTabSegment = null;
    target.mViewPage = null;
    target.mViewTransparent = null;
    target.mBanner = null;
  }
}
