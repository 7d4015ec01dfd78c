/*
 * Wires a PosterRootActivity to its views: the constructor looks up the title text, tab segment
 * and view pager in the given root view and stores them in the activity's fields. It also attaches
 * a debounced click listener to the back view that calls onViewClicked. unbind reverses all of
 * this and may run only once per binding.
 */
package cn.talrator.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.goods.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class PosterRootActivity_ViewBinding implements Unbinder {
  private PosterRootActivity target;

  private View view2131428024;

  @UiThread
  public PosterRootActivity_ViewBinding(PosterRootActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterRootActivity_ViewBinding(final PosterRootActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'mTabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131428024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterRootActivity target = this.target;
    // Clearing target first makes a second call fail here rather than touch the already nulled
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTabSegment = null;
    target.viewPager = null;

    view2131428024.setOnClickListener(null);
    view2131428024 = null;
  }
}
