/*
 * Connects `LimitTimeActivity` to its layout. The constructor finds the back button, title, tab
 * segment and pager by id and assigns them to the activity's fields. `unbind` sets those fields
 * back to null and releases the activity.
 */
package cn.talsavia.qiyegou.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.home.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class LimitTimeActivity_ViewBinding implements Unbinder {
  private LimitTimeActivity target;

  @UiThread
  public LimitTimeActivity_ViewBinding(LimitTimeActivity target) {
    // Uses the window's decor view as the root, so the views are looked up across the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitTimeActivity_ViewBinding(LimitTimeActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the view is missing or has a different type.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitTimeActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTabSegment = null;
    target.mViewPager = null;
  }
}
