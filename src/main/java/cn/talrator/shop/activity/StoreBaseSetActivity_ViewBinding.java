/*
 * Binds StoreBaseSetActivity's tab layout and view pager fields, and routes clicks on the back
 * view to onViewClicked through a debouncing listener. The back view is kept so that unbind can
 * remove that listener. target is nulled first in unbind, so a second call throws
 * IllegalStateException.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

import com.flyco.tablayout.SlidingTabLayout;

public class StoreBaseSetActivity_ViewBinding implements Unbinder {
  private StoreBaseSetActivity target;

  private View titleBackView;

  @UiThread
  public StoreBaseSetActivity_ViewBinding(StoreBaseSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreBaseSetActivity_ViewBinding(final StoreBaseSetActivity target, View source) {
    this.target = target;

    View view;
    target.mMergeShopHomeTab = Utils.findRequiredViewAsType(source, R.id.merge_shop_home_tab, "field 'mMergeShopHomeTab'", SlidingTabLayout.class);
    target.mMergeViewpager = Utils.findRequiredViewAsType(source, R.id.merge_viewpager, "field 'mMergeViewpager'", ViewPager.class);
    // This view is needed only for its click, so it is looked up without a type and stored in
    // titleBackView.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBaseSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMergeShopHomeTab = null;
    target.mMergeViewpager = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
