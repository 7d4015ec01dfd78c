/*
 * Binds a HomeNewActivity's tab segment and view pager fields to views looked up by id, and clears
 * both fields again on unbind.
 */
package cn.talrator.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.order.R;
import cn.talrator.order.view.NoOrSViewPager;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class HomeNewActivity_ViewBinding implements Unbinder {
  private HomeNewActivity target;

  @UiThread
  public HomeNewActivity_ViewBinding(HomeNewActivity target) {
    // The lookup uses the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNewActivity_ViewBinding(HomeNewActivity target, View source) {
    this.target = target;

    // A view whose id is missing or of the wrong type makes the lookup throw, and the message
    // names the field.
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.mTabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoOrSViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSegment = null;
    target.viewPager = null;
  }
}
