/*
 * Binds the reward activity's views and click handlers: each field is looked up in the source view
 * and cast to its declared type, and the back arrow, reward row and hint text all send clicks to
 * onViewClicked. It keeps the target and the three clickable views so that unbind can null every
 * field and detach the listeners. Unbind may run only once per binding.
 */
package com.cymevel.brand.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cymevel.brand.R;

public class BrandMyRewardActivity_ViewBinding implements Unbinder {
  private BrandMyRewardActivity target;

  /**
   * Kept only so unbind can remove the click listeners that were set on these views.
   */
  private View titleBackView;
  private View rewardView;
  private View hintView;

  @UiThread
  public BrandMyRewardActivity_ViewBinding(BrandMyRewardActivity target) {
    // Binding against the window's decor view makes the whole activity layout the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandMyRewardActivity_ViewBinding(final BrandMyRewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is absent from the inflated
    // layout, so every bound id must exist there.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a double tap does not finish the activity or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reward_reward, "field 'mLlRewardReward' and method 'onViewClicked'");
    target.mLlRewardReward = Utils.castView(view, R.id.ll_reward_reward, "field 'mLlRewardReward'", LinearLayout.class);
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'mIvHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'mTvHint' and method 'onViewClicked'");
    target.mTvHint = Utils.castView(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlRewardHint = Utils.findRequiredViewAsType(source, R.id.rl_reward_hint, "field 'mRlRewardHint'", RelativeLayout.class);
    target.mStSlidingCategory = Utils.findRequiredViewAsType(source, R.id.st_sliding_category, "field 'mStSlidingCategory'", SlidingTabLayout.class);
    target.mRlSlidingTab = Utils.findRequiredViewAsType(source, R.id.rl_sliding_tab, "field 'mRlSlidingTab'", RelativeLayout.class);
    target.mVpRewardViewpage = Utils.findRequiredViewAsType(source, R.id.vp_reward_viewpage, "field 'mVpRewardViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandMyRewardActivity target = this.target;
    // A second unbind fails fast here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mLlRewardReward = null;
    target.mIvHint = null;
    target.mTvHint = null;
    target.mRlRewardHint = null;
    target.mStSlidingCategory = null;
    target.mRlSlidingTab = null;
    target.mVpRewardViewpage = null;

    // Listeners are removed so the retained views no longer hold a reference back to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    hintView.setOnClickListener(null);
    hintView = null;
  }
}
