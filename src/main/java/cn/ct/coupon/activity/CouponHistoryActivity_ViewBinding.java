/*
 * Binds CouponHistoryActivity's seven views by id from a root view and undoes this in unbind. The
 * one-argument constructor uses the window's decor view as the root, and a missing id or a wrong
 * view type makes the lookup throw. Only title_back and iv_title_right get a debounced click
 * listener that forwards to OnViewClick, matching the ids that method lists in @OnClick.
 */
package cn.ct.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ct.coupon.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that are already cleared.
   */
  private CouponHistoryActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View titleBackView;

  private View titleRightView;

  @UiThread
  public CouponHistoryActivity_ViewBinding(CouponHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponHistoryActivity_ViewBinding(final CouponHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'OnViewClick'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // title_operator is bound without a listener, since OnViewClick handles only the back and
    // search ids.
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mTitleRight' and method 'OnViewClick'");
    target.mTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mTitleRight'", ImageView.class);
    titleRightView = view;
    // The debounce ignores a second tap until the first has been handled, so one search dialog
    // opens per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException. It clears all seven fields, then detaches the two
   * listeners that still reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mTitleRight = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLlEmpty = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
