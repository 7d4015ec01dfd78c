/*
 * Binds CouponActivity's views and click handlers from a root view, and undoes this in unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup goes through
 * findRequiredView, which throws if the id is missing or the view has the wrong type, so the
 * layout must contain all eleven ids. Five of the views also get a debounced click listener that
 * forwards to OnViewClick, and those views are kept in their own fields so unbind can detach the
 * listeners.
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

public class CouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private CouponActivity target;

  /**
   * Clickable views are kept separately because unbind nulls the activity's fields first but must
   * still reach these views to remove their listeners.
   */
  private View titleBackView;

  private View titleOperatorView;

  private View createCouponView;

  private View autoCouponView;

  private View couponHistoryView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // If the lookup fails, the description string goes into the exception message and names the
    // field and method that needed this view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'OnViewClick'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_operator, "field 'mTitleOperator' and method 'OnViewClick'");
    target.mTitleOperator = Utils.castView(view, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    titleOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mTitleRight'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_coupon, "field 'mTvCreateCoupon' and method 'OnViewClick'");
    target.mTvCreateCoupon = Utils.castView(view, R.id.tv_create_coupon, "field 'mTvCreateCoupon'", TextView.class);
    createCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // tv_issue_coupon is bound without a listener because it is not in the @OnClick id list of
    // OnViewClick.
    target.mTvIssueCoupon = Utils.findRequiredViewAsType(source, R.id.tv_issue_coupon, "field 'mTvIssueCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_coupon, "field 'mTvAutoCoupon' and method 'OnViewClick'");
    target.mTvAutoCoupon = Utils.castView(view, R.id.tv_auto_coupon, "field 'mTvAutoCoupon'", TextView.class);
    autoCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_history, "field 'mTvCouponHistory' and method 'OnViewClick'");
    target.mTvCouponHistory = Utils.castView(view, R.id.tv_coupon_history, "field 'mTvCouponHistory'", TextView.class);
    couponHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. The target is
   * detached before its fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mTitleRight = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvCreateCoupon = null;
    target.mTvIssueCoupon = null;
    target.mTvAutoCoupon = null;
    target.mTvCouponHistory = null;
    target.mLlEmpty = null;

    // Removing the listeners drops the anonymous listeners, and with them the views' references to
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleOperatorView.setOnClickListener(null);
    titleOperatorView = null;
    createCouponView.setOnClickListener(null);
    createCouponView = null;
    autoCouponView.setOnClickListener(null);
    autoCouponView = null;
    couponHistoryView.setOnClickListener(null);
    couponHistoryView = null;
  }
}
