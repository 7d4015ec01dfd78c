/*
 * Binds DisplayAreaActivity's views and routes taps on back, close and open to its onViewClicked.
 * Each clickable view is found, cast into the activity's field, kept in a field of this binder and
 * given a DebouncingOnClickListener, which ignores a click that follows another too closely. The
 * list and commit bar are bound without listeners. unbind nulls the activity's fields, then
 * removes the listeners through the kept references and drops them; calling it twice throws.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class DisplayAreaActivity_ViewBinding implements Unbinder {
  private DisplayAreaActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity's own field has been set
   * to null.
   */
  private View mIvBackView;

  private View mBtnCloseView;

  private View mBtnOpenView;

  @UiThread
  public DisplayAreaActivity_ViewBinding(DisplayAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayAreaActivity_ViewBinding(final DisplayAreaActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the raw view can be kept and given the listener; the message
    // names both the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", Button.class);
    mBtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
    mBtnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'mLlCommit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayAreaActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRecyclerView = null;
    target.mBtnClose = null;
    target.mBtnOpen = null;
    target.mLlCommit = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the anonymous classes.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mBtnCloseView.setOnClickListener(null);
    mBtnCloseView = null;
    mBtnOpenView.setOnClickListener(null);
    mBtnOpenView = null;
  }
}
