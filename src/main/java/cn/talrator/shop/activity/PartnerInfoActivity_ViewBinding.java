/*
 * Wires PartnerInfoActivity's views from a root view: it assigns the title TextView and routes
 * clicks on title_back to onViewClicked through a debouncing listener. unbind later releases both.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class PartnerInfoActivity_ViewBinding implements Unbinder {
  private PartnerInfoActivity target;

  private View view2131428715;

  @UiThread
  public PartnerInfoActivity_ViewBinding(PartnerInfoActivity target) {
    // With only the activity given, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerInfoActivity_ViewBinding(final PartnerInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131428715 = view;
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
    PartnerInfoActivity target = this.target;
    // A second unbind is rejected with IllegalStateException. Clearing the target, the field and
    // the listener drops every reference back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;

    view2131428715.setOnClickListener(null);
    view2131428715 = null;
  }
}
