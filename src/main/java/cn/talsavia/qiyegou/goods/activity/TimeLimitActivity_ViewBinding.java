/*
 * Binds TimeLimitActivity's annotated view fields to the matching views in a layout, in the Butter
 * Knife manner. The constructor fills each field, and unbind clears them all, once only.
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
import cn.talsavia.qiyegou.goods.view.BuyingPagerIndicator;

import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.youth.banner.Banner;

public class TimeLimitActivity_ViewBinding implements Unbinder {
  private TimeLimitActivity target;

  @UiThread
  public TimeLimitActivity_ViewBinding(TimeLimitActivity target) {
    // Uses the window's decor view as the root, so every id is looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLimitActivity_ViewBinding(TimeLimitActivity target, View source) {
    this.target = target;

    // Each lookup is required: if a view is missing or has the wrong type, it fails at bind time,
    // naming the field in its message.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mBuyingPagerIndicator = Utils.findRequiredViewAsType(source, R.id.buying_indicator, "field 'mBuyingPagerIndicator'", BuyingPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'mViewPager'", ViewPager.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLimitActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mBanner = null;
    target.mBuyingPagerIndicator = null;
    target.mViewPager = null;
    target.mStateLayout = null;
  }
}
