/*
 * Binds LoginActivity's title texts, tab segment and pager to views under a root view, and routes
 * clicks on the title's right-hand text and the back arrow to onViewClicked. The back arrow is
 * looked up only for its click, so the activity has no field for it. A missing id or a wrong view
 * type makes a lookup throw, with the quoted text in the message. unbind may run once; it nulls
 * the fields and detaches both listeners.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.login.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131427927;

  private View view2131427924;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_operator, "field 'mTitleOperator' and method 'onViewClicked'");
    target.mTitleOperator = Utils.castView(view, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    view2131427927 = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted
    // re-enable step, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131427924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mTabSegment = null;
    target.mViewpager = null;

    // The listeners are removed so these views stop holding the activity through the anonymous
    // classes.
    view2131427927.setOnClickListener(null);
    view2131427927 = null;
    view2131427924.setOnClickListener(null);
    view2131427924 = null;
  }
}
