/*
 * Connects CheckAddressActivity's two view fields to the layout and routes back-icon clicks to
 * onViewClick, then undoes both on unbind. The one-argument constructor searches the window's
 * decor view. The required-view lookups throw if an id is missing or a view has the wrong type,
 * and the quoted field description appears in the error message.
 */
package cn.talsavia.qiyegou.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.user.R;

public class CheckAddressActivity_ViewBinding implements Unbinder {
  private CheckAddressActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View ivBackView;

  @UiThread
  public CheckAddressActivity_ViewBinding(CheckAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAddressActivity_ViewBinding(final CheckAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before it forwards the click to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAddressActivity target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mFlContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
