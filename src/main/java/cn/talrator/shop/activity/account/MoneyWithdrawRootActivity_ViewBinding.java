/*
 * Binds the tab strip and pager fields of MoneyWithdrawRootActivity, and sends clicks on the title
 * back view to onViewClicked. The clicked view is kept so unbind() can detach its listener.
 * unbind() runs once and throws if called again.
 */
package cn.talrator.shop.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

import com.flyco.tablayout.SlidingTabLayout;

public class MoneyWithdrawRootActivity_ViewBinding implements Unbinder {
  private MoneyWithdrawRootActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View titleBackView;

  @UiThread
  public MoneyWithdrawRootActivity_ViewBinding(MoneyWithdrawRootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyWithdrawRootActivity_ViewBinding(final MoneyWithdrawRootActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMergeShopHomeTab = Utils.findRequiredViewAsType(source, R.id.merge_shop_home_tab, "field 'mMergeShopHomeTab'", SlidingTabLayout.class);
    target.mMergeViewpager = Utils.findRequiredViewAsType(source, R.id.merge_viewpager, "field 'mMergeViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
    // main-loop pass, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyWithdrawRootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMergeShopHomeTab = null;
    target.mMergeViewpager = null;

    // Clearing the listener drops the anonymous class's reference to the activity held by the
    // view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
