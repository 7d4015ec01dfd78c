/*
 * Connects a HomePageFragment to its inflated layout. The constructor looks up each view by
 * resource id under source, casts it to the expected widget type and stores it in the fragment's
 * fields. It also attaches click handlers to the money and number labels, which forward to the
 * fragment's onViewClicked. unbind undoes this once: it nulls every field and removes both
 * listeners so the fragment stops holding views. The two views that carry handlers are also kept
 * here, because the fragment's own fields are cleared before the listeners are detached.
 */
package cn.talrator.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private HomePageFragment target;

  /**
   * Kept apart from target.mTvMoney so unbind can still reach the view and remove its listener
   * after the fragment field has been nulled.
   */
  private View mTvMoneyView;

  /**
   * Same role as mTvMoneyView, for the number label's listener.
   */
  private View mTvNumberView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field if the id is
    // absent under source or the view is not of the given class. A layout change that drops or
    // retypes any of these views therefore fails here at bind time rather than later in the
    // fragment.
    target.mHomePageBanner = Utils.findRequiredViewAsType(source, R.id.home_page_banner, "field 'mHomePageBanner'", Banner.class);
    target.mTvTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'mTvTodayCount'", TextView.class);
    target.mTvNewOrder = Utils.findRequiredViewAsType(source, R.id.tv_new_order, "field 'mTvNewOrder'", TextView.class);
    target.mTvDistributionOrder = Utils.findRequiredViewAsType(source, R.id.tv_distribution_order, "field 'mTvDistributionOrder'", TextView.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    target.mTvTomorrowOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_order_number, "field 'mTvTomorrowOrderNumber'", TextView.class);
    target.mTvTomorrowOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_order_money, "field 'mTvTomorrowOrderMoney'", TextView.class);
    target.mRadiogroupMonthRoot = Utils.findRequiredViewAsType(source, R.id.radiogroup_month_root, "field 'mRadiogroupMonthRoot'", RadioGroup.class);
    target.mTvNowMonth = Utils.findRequiredViewAsType(source, R.id.tv_now_month, "field 'mTvNowMonth'", RadioButton.class);
    target.mTvNearTwelveMonth = Utils.findRequiredViewAsType(source, R.id.tv_near_twelve_month, "field 'mTvNearTwelveMonth'", RadioButton.class);
    target.mTvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'mTvTimeHint'", TextView.class);
    // The money label is first looked up untyped so the same View can serve as the field, the
    // stored handle and the listener host; the description names both the field and the method, so
    // a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'mTvMoney' and method 'onViewClicked'");
    target.mTvMoney = Utils.castView(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    mTvMoneyView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after the first one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so the one handler shared with the number label receives
        // the view that fired.
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the money label, and both listeners call the same onViewClicked method.
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'mTvNumber' and method 'onViewClicked'");
    target.mTvNumber = Utils.castView(view, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    mTvNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvGoodsHint = Utils.findRequiredViewAsType(source, R.id.tv_goods_hint, "field 'mTvGoodsHint'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mOrderNumberLineChart = Utils.findRequiredViewAsType(source, R.id.order_number_line_chart, "field 'mOrderNumberLineChart'", LineChart.class);
    target.mOrderMoneyLineChart = Utils.findRequiredViewAsType(source, R.id.order_money_line_chart, "field 'mOrderMoneyLineChart'", LineChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The field named swipeRefreshLayout is bound to a SmartRefreshLayout, not the platform
    // SwipeRefreshLayout, so the layout must declare that class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    // Both line-chart hint fields are LinearLayout containers despite the Tv prefix; declaring
    // them as TextView in the layout would make this cast throw.
    target.mTvOrderMoneyLineChartHint = Utils.findRequiredViewAsType(source, R.id.tv_order_money_line_chart_hint, "field 'mTvOrderMoneyLineChartHint'", LinearLayout.class);
    target.mTvOrderNumberLineChartHint = Utils.findRequiredViewAsType(source, R.id.tv_order_number_line_chart_hint, "field 'mTvOrderNumberLineChartHint'", LinearLayout.class);
    target.mTvOrderMoneyContent = Utils.findRequiredViewAsType(source, R.id.tv_order_money_content, "field 'mTvOrderMoneyContent'", TextView.class);
    target.mTvOrderNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_order_number_content, "field 'mTvOrderNumberContent'", TextView.class);
  }

  /**
   * Call at most once. A second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before any field is reset, which makes this instance unusable for
    // another unbind.
    this.target = null;

    target.mHomePageBanner = null;
    target.mTvTodayCount = null;
    target.mTvNewOrder = null;
    target.mTvDistributionOrder = null;
    target.mTotalMoney = null;
    target.mTvTomorrowOrderNumber = null;
    target.mTvTomorrowOrderMoney = null;
    target.mRadiogroupMonthRoot = null;
    target.mTvNowMonth = null;
    target.mTvNearTwelveMonth = null;
    target.mTvTimeHint = null;
    target.mTvMoney = null;
    target.mTvNumber = null;
    target.mTvGoodsHint = null;
    target.mAppBarLayout = null;
    target.mOrderNumberLineChart = null;
    target.mOrderMoneyLineChart = null;
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mTvOrderMoneyLineChartHint = null;
    target.mTvOrderNumberLineChartHint = null;
    target.mTvOrderMoneyContent = null;
    target.mTvOrderNumberContent = null;

    // Listeners are removed through the handles kept at bind time, because target.mTvMoney and
    // target.mTvNumber were nulled above. Leaving them attached would keep the anonymous
    // listeners, and through them the fragment, reachable from the views.
    mTvMoneyView.setOnClickListener(null);
    mTvMoneyView = null;
    mTvNumberView.setOnClickListener(null);
    mTvNumberView = null;
  }
}
