/*
 * ButterKnife view binding for the area-binding screen. The constructor finds each required view
 * under the source root, casts it into the activity's field and, for back, area and bind, installs
 * a debouncing click listener that calls onViewClick. unbind nulls the fields and listeners and
 * may run only once.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

/**
 * Binds the fields and sends clicks on back, area and bind to onViewClick.
 */
public class BindAreaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as used up.
   */
  private BindAreaActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View mIvBackView;

  private View mTvAreaView;

  private View mBtnBindView;

  @UiThread
  public BindAreaActivity_ViewBinding(BindAreaActivity target) {
    // Uses the window's decor view as the root so every view of the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAreaActivity_ViewBinding(final BindAreaActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description text appears in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // The debouncing listener ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClick'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    mTvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound as a field only, with no click handler, so no view reference is kept for unbind.
    target.mTvBindArea = Utils.findRequiredViewAsType(source, R.id.tv_bind_area, "field 'mTvBindArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClick'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", Button.class);
    mBtnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAreaActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvArea = null;
    target.mTvBindArea = null;
    target.mBtnBind = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvAreaView.setOnClickListener(null);
    mTvAreaView = null;
    mBtnBindView.setOnClickListener(null);
    mBtnBindView = null;
  }
}
