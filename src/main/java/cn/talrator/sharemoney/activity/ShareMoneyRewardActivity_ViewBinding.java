/*
 * Connects the reward activity to its tab segment, back button and view pager by looking each view
 * up by id in a root view and storing it on the activity's fields. unbind() clears them again, and
 * it can only be called once.
 */
package cn.talrator.sharemoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.sharemoney.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class ShareMoneyRewardActivity_ViewBinding implements Unbinder {
  private ShareMoneyRewardActivity target;

  @UiThread
  public ShareMoneyRewardActivity_ViewBinding(ShareMoneyRewardActivity target) {
    // With no root view given, the window's decor view is used, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMoneyRewardActivity_ViewBinding(ShareMoneyRewardActivity target, View source) {
    this.target = target;

    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mTabSegment'", QMUITabSegment.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMoneyRewardActivity target = this.target;
    // A second unbind() call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSegment = null;
    target.mTitleBack = null;
    target.mViewpager = null;
  }
}
