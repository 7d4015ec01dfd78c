/*
 * Binds CountyTerritoryActivity's annotated fields to views found in the activity's window or a
 * given root. It also routes clicks on the back arrow and the order row to onViewClicked. The
 * constructor looks up each view by its R id and fails on a missing view or a wrong type. It keeps
 * both clickable views so unbind can detach their listeners. unbind clears the target's fields and
 * those listeners, and may run only once per binding.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class CountyTerritoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private CountyTerritoryActivity target;

  /**
   * Holds the title_back view so unbind can remove its click listener.
   */
  private View view2131428715;

  /**
   * Holds the ll_show_order view so unbind can remove its click listener.
   */
  private View view2131428198;

  @UiThread
  public CountyTerritoryActivity_ViewBinding(CountyTerritoryActivity target) {
    // Without an explicit root, the search starts at the window's decor view, so binding must
    // happen after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountyTerritoryActivity_ViewBinding(final CountyTerritoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent under
    // source, so the layout must contain every bound id.
    target.mStatusView = Utils.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView2 = Utils.findRequiredView(source, R.id.status_view1, "field 'mStatusView2'");
    // title_back is both a field and a click target. It is found once as a plain View, cast to
    // ImageView for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131428715 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTvCountTerritoryAddTime = Utils.findRequiredViewAsType(source, R.id.tv_count_territory_add_time, "field 'mTvCountTerritoryAddTime'", TextView.class);
    target.mTvCountyTerritoryMentionHint = Utils.findRequiredViewAsType(source, R.id.tv_county_territory_mention_hint, "field 'mTvCountyTerritoryMentionHint'", TextView.class);
    target.mFlTatolRoot = Utils.findRequiredViewAsType(source, R.id.fl_tatol_root, "field 'mFlTatolRoot'", LinearLayout.class);
    target.mTvIncomeOne = Utils.findRequiredViewAsType(source, R.id.tv_income_one, "field 'mTvIncomeOne'", TextView.class);
    target.mTvRateOne = Utils.findRequiredViewAsType(source, R.id.tv_rate_one, "field 'mTvRateOne'", TextView.class);
    target.mTvIncomeTow = Utils.findRequiredViewAsType(source, R.id.tv_income_tow, "field 'mTvIncomeTow'", TextView.class);
    target.mTvRateTow = Utils.findRequiredViewAsType(source, R.id.tv_rate_tow, "field 'mTvRateTow'", TextView.class);
    target.mTvIncomeThree = Utils.findRequiredViewAsType(source, R.id.tv_income_three, "field 'mTvIncomeThree'", TextView.class);
    target.mTvRateThree = Utils.findRequiredViewAsType(source, R.id.tv_rate_three, "field 'mTvRateThree'", TextView.class);
    target.mTvIncomeFour = Utils.findRequiredViewAsType(source, R.id.tv_income_four, "field 'mTvIncomeFour'", TextView.class);
    target.mTvRateFour = Utils.findRequiredViewAsType(source, R.id.tv_rate_four, "field 'mTvRateFour'", TextView.class);
    target.mTvIncomeFive = Utils.findRequiredViewAsType(source, R.id.tv_income_five, "field 'mTvIncomeFive'", TextView.class);
    target.mTvRateFive = Utils.findRequiredViewAsType(source, R.id.tv_rate_five, "field 'mTvRateFive'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'mViewEmpty'");
    // ll_show_order has no field, only the click handler, so the view is kept just to remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.ll_show_order, "method 'onViewClicked'");
    view2131428198 = view;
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
    CountyTerritoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released.
    this.target = null;

    target.mStatusView = null;
    target.mStatusView2 = null;
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTvCountTerritoryAddTime = null;
    target.mTvCountyTerritoryMentionHint = null;
    target.mFlTatolRoot = null;
    target.mTvIncomeOne = null;
    target.mTvRateOne = null;
    target.mTvIncomeTow = null;
    target.mTvRateTow = null;
    target.mTvIncomeThree = null;
    target.mTvRateThree = null;
    target.mTvIncomeFour = null;
    target.mTvRateFour = null;
    target.mTvIncomeFive = null;
    target.mTvRateFive = null;
    target.mAppBarLayout = null;
    target.mViewEmpty = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it after unbind.
    view2131428715.setOnClickListener(null);
    view2131428715 = null;
    view2131428198.setOnClickListener(null);
    view2131428198 = null;
  }
}
