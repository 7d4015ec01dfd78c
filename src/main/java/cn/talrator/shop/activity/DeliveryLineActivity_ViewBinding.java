/*
 * Binds DeliveryLineActivity's view fields with Butter Knife: the constructor finds each id in the
 * source view and assigns it to its field with a type check, and unbind nulls them and clears the
 * target so that a second unbind fails.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.Myview.Extended.MySlidingTabLayout;
import cn.talrator.shop.R;

public class DeliveryLineActivity_ViewBinding implements Unbinder {
  private DeliveryLineActivity target;

  @UiThread
  public DeliveryLineActivity_ViewBinding(DeliveryLineActivity target) {
    // The decor view is the source, so each bound id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryLineActivity_ViewBinding(DeliveryLineActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception naming the field, so a layout
    // change breaks binding at once.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    target.mbCreatLine = Utils.findRequiredViewAsType(source, R.id.btn_creat_line, "field 'mbCreatLine'", TextView.class);
    target.mLineTab = Utils.findRequiredViewAsType(source, R.id.shop_line_tab, "field 'mLineTab'", MySlidingTabLayout.class);
    target.mViewPagerLines = Utils.findRequiredViewAsType(source, R.id.viewpager_line, "field 'mViewPagerLines'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryLineActivity target = this.target;
    // target is null after the first unbind, which makes repeated calls fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these fields throw NullPointerException if the activity touches them again.
    target.mTitleBack = null;
    target.mIvTitleRight = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mbCreatLine = null;
    target.mLineTab = null;
    target.mViewPagerLines = null;
  }
}
