/*
 * Shows a shop's home dashboard: today's and yesterday's order figures, two line charts of order
 * count and order money, and a ranked goods list. The presenter is asked for all three data sets
 * together on becoming visible and on pull-to-refresh, and it answers through the
 * HomePageFragmentMvpView callbacks, which fill the views. The fields type (period) and
 * goodsSortType (ranking order) are the shared state behind those requests. The period radio group
 * changes type and refetches the chart and goods data. The sort labels change goodsSortType and
 * refetch only the goods. Both charts are styled once in initView, then given new data sets on
 * each chart response.
 */
package cn.talrator.shop.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.ShopTopGoodsAdapter;
import cn.talrator.shop.model.OrderChartBean;
import cn.talrator.shop.model.ShopOrderBean;
import cn.talrator.shop.model.ShopTopGoodsBean;
import cn.talrator.shop.presenter.HomePageFragmentPresenter;
import cn.talrator.shop.view.MyMarkerView;
import cn.talrator.utils.app.NumberUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ShopModule/fragment/HomePageFragment")
public class HomePageFragment extends MVPBaseFragment<HomePageFragmentMvpView, HomePageFragmentPresenter>
    implements HomePageFragmentMvpView, OnChartValueSelectedListener, OnRefreshListener {

  @BindView(R2.id.tv_now_month)
  RadioButton mTvNowMonth;
  @BindView(R2.id.tv_near_twelve_month)
  RadioButton mTvNearTwelveMonth;
  @BindView(R2.id.radiogroup_month_root)
  RadioGroup mRadiogroupMonthRoot;
  @BindView(R2.id.order_number_line_chart)
  LineChart mOrderNumberLineChart;
  @BindView(R2.id.order_money_line_chart)
  LineChart mOrderMoneyLineChart;
  Unbinder unbinder;
  @BindView(R2.id.tv_time_hint)
  TextView mTvTimeHint;
  @BindView(R2.id.tv_money)
  TextView mTvMoney;
  @BindView(R2.id.tv_number)
  TextView mTvNumber;
  @BindView(R2.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R2.id.swipeRefreshLayout)
  SmartRefreshLayout swipeRefreshLayout;
  @BindView(R2.id.appBarLayout)
  AppBarLayout mAppBarLayout;
  @BindView(R2.id.home_page_banner)
  Banner mHomePageBanner;
  @BindView(R2.id.tv_new_order)
  TextView mTvNewOrder;
  @BindView(R2.id.tv_distribution_order)
  TextView mTvDistributionOrder;
  @BindView(R2.id.total_money)
  TextView mTotalMoney;
  @BindView(R2.id.tv_tomorrow_order_money)
  TextView mTvTomorrowOrderMoney;
  @BindView(R2.id.tv_today_count)
  TextView mTvTodayCount;
  @BindView(R2.id.tv_tomorrow_order_number)
  TextView mTvTomorrowOrderNumber;
  @BindView(R2.id.tv_order_number_content)
  TextView mTvOrderNumberContent;
  @BindView(R2.id.tv_order_money_content)
  TextView mTvOrderMoneyContent;
  @BindView(R2.id.tv_goods_hint)
  TextView mTvGoodsHint;
  @BindView(R2.id.tv_order_money_line_chart_hint)
  LinearLayout mTvOrderMoneyLineChartHint;
  @BindView(R2.id.tv_order_number_line_chart_hint)
  LinearLayout mTvOrderNumberLineChartHint;
  private ShopTopGoodsAdapter mShopTopGoodsAdapter;
  /**
   * Kept as fields so getOrderStatistics can reattach each marker after it was detached for an
   * all-zero or empty response.
   */
  private MyMarkerView mOrderNumberMarkerView;
  private MyMarkerView mOrderMoneyMarkerView;
  int type = 1;//1本月，2近十二个月
  int goodsSortType = 1;//1以数量，2以金额排序

  @Override
  protected int setView() {
    return R.layout.fragment_home_page;
  }

  @Override
  protected void init() {
    initView();
  }

  private void initView() {
    // Chart styling must run before any response arrives, because the data setters only replace
    // the data set and axis labels and rely on the axis setup done here.
    initOrderNumberLineChart();
    initOrderMoneyLineChart();

    // The refresh spinner is stopped only in getGoodsStatisticsSuccess, so a pull ends when the
    // goods response returns, whatever the other two requests do.
    swipeRefreshLayout.setOnRefreshListener(this);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getAct()));
    mShopTopGoodsAdapter =
        new ShopTopGoodsAdapter(R.layout.item_shop_top_goods, new ArrayList<ShopTopGoodsBean>());
    mRecyclerView.setAdapter(mShopTopGoodsAdapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    // Only the two known radio ids change the period; any other checked id is ignored.
    mRadiogroupMonthRoot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tv_now_month) {
          changerKey(1);
        } else if (checkedId == R.id.tv_near_twelve_month) {
          changerKey(2);
        }
      }
    });
  }

  @Override
  public void onVisible() {
    super.onVisible();
    // The same three requests are repeated in onRefresh, always with the current type and
    // goodsSortType, so a period or sort chosen earlier survives a revisit or refresh.
    mPresenter.getTodayOrder(ShopPreferences.getPreferences().getAccount().shopId);
    mPresenter.getGoodsStatistics(ShopPreferences.getPreferences().getAccount().shopId, type,
        goodsSortType);
    mPresenter.getOrderStatistics(ShopPreferences.getPreferences().getAccount().shopId, type);
  }

  private void initOrderMoneyLineChart() {
    mOrderMoneyLineChart.setOnChartValueSelectedListener(this);
    mOrderMoneyLineChart.setBackgroundColor(Color.WHITE);
    // Whitespace text replaces the library's default empty-chart message, so a cleared chart shows
    // a blank area.
    mOrderMoneyLineChart.setNoDataText("  ");
    mOrderMoneyLineChart.setTouchEnabled(true);
    mOrderMoneyLineChart.setDragEnabled(true);
    mOrderMoneyLineChart.setScaleEnabled(false);
    // set the marker to the chart

    mOrderMoneyMarkerView = new MyMarkerView(getAct(), R.layout.custom_marker_view);
    mOrderMoneyMarkerView.setChartView(mOrderMoneyLineChart);
    // The money chart's marker gets type 1 and the count chart's marker gets type 2; the setting
    // is passed to MyMarkerView as is.
    mOrderMoneyMarkerView.setType(1);
    mOrderMoneyLineChart.setMarker(mOrderMoneyMarkerView);

    mOrderMoneyLineChart.setPinchZoom(false);
    Description description = new Description();
    description.setEnabled(false);
    mOrderMoneyLineChart.setDescription(description);

    // 得到右侧的Y轴
    YAxis yLeftAxis = mOrderMoneyLineChart.getAxisRight();
    yLeftAxis.setStartAtZero(true);
    //隐藏右侧的Y轴
    yLeftAxis.setEnabled(false);

    YAxis rightAxis = mOrderMoneyLineChart.getAxisLeft();
    rightAxis.setDrawGridLines(false);
    rightAxis.setStartAtZero(true);
    XAxis xAxis = mOrderMoneyLineChart.getXAxis();
    xAxis.setTextColor(Color.parseColor("#333333"));
    xAxis.setTextSize(11f);
    xAxis.setAxisMinimum(0f);
    xAxis.setDrawAxisLine(true);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawLabels(true);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    // A granularity of 1 keeps the x labels on whole indices, which the IndexAxisValueFormatter
    // maps to the label list.
    xAxis.setGranularity(1f);
  }

  /**
   * @param yValues Y轴的值
   * @param xValues X轴的值
   */
  private void setOrderMoneyLineChartData(List<Entry> yValues, List<String> xValues) {
    // Builds one data set from the entries, where each entry's x is its index into xValues, and
    // replaces the chart's data with it.
    LineDataSet lineDataSet = new LineDataSet(yValues, "Label"); //1 graph for 1 key
    lineDataSet.setDrawCircles(false);
    //设置线颜色
    lineDataSet.setColor(Color.parseColor("#999999"));
    lineDataSet.setCircleColor(Color.parseColor("#7d7d7d"));
    lineDataSet.setLineWidth(0f);
    lineDataSet.setDrawFilled(true);
    lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    // 设置X轴的显示
    mOrderMoneyLineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));

    Legend legend = mOrderMoneyLineChart.getLegend();
    legend.setForm(Legend.LegendForm.NONE);
    // With no legend form and white text on the white chart background, the legend does not stand
    // out.
    legend.setTextColor(Color.WHITE);

    // The gradient drawable fill is used only from API 18; older devices get a flat black fill
    // instead.
    if (Utils.getSDKInt() >= 18) {

      // 填充背景
      lineDataSet.setFillDrawable(ContextCompat.getDrawable(getAct(), R.drawable.fade_orang));
    } else {
      lineDataSet.setFillColor(Color.BLACK);
    }
    lineDataSet.setHighlightLineWidth(1f);
    //高亮显示的线的颜色
    lineDataSet.setHighLightColor(Color.LTGRAY);
    //高亮线设为虚线
    lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
    List<ILineDataSet> sets = new ArrayList<>();
    sets.add(lineDataSet);
    LineData data = new LineData(sets);
    // Point values are not drawn; individual values are shown only through the marker on
    // highlight.
    data.setDrawValues(false);//设置是否显示数据点的值
    mOrderMoneyLineChart.setData(data);
    // invalidate redraws the chart at once with the new data.
    mOrderMoneyLineChart.invalidate();
  }

  private void initOrderNumberLineChart() {
    mOrderNumberLineChart.setOnChartValueSelectedListener(this);
    mOrderNumberLineChart.setBackgroundColor(Color.WHITE);
    mOrderNumberLineChart.setNoDataText("  ");
    mOrderNumberLineChart.setTouchEnabled(true);
    mOrderNumberLineChart.setDragEnabled(true);
    mOrderNumberLineChart.setScaleEnabled(false);

    mOrderNumberMarkerView = new MyMarkerView(getAct(), R.layout.custom_marker_view);
    mOrderNumberMarkerView.setChartView(mOrderNumberLineChart);
    // This differs from the money chart only in marker type 2, the blue line colour and the blue
    // fill drawable; the right axis here is hidden without a start-at-zero call.
    mOrderNumberMarkerView.setType(2);
    // set the marker to the chart

    mOrderNumberLineChart.setMarker(mOrderNumberMarkerView);

    mOrderNumberLineChart.setPinchZoom(false);
    Description description = new Description();
    description.setEnabled(false);
    mOrderNumberLineChart.setDescription(description);
    YAxis yLeftAxis = mOrderNumberLineChart.getAxisRight();
    //隐藏右侧的Y轴
    yLeftAxis.setEnabled(false);
    YAxis rightAxis = mOrderNumberLineChart.getAxisLeft();

    rightAxis.setDrawGridLines(false);
    rightAxis.setStartAtZero(true);
    XAxis xAxis = mOrderNumberLineChart.getXAxis();
    xAxis.setTextColor(Color.parseColor("#333333"));
    xAxis.setTextSize(11f);
    xAxis.setAxisMinimum(0f);
    xAxis.setDrawAxisLine(true);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawLabels(true);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setGranularity(1f);
  }

  /**
   * @param yValues Y轴的值
   * @param xValues X轴的值
   */
  private void setOrderNumberLineChartData(List<Entry> yValues, List<String> xValues) {
    LineDataSet lineDataSet = new LineDataSet(yValues, "Label"); //1 graph for 1 key
    lineDataSet.setDrawCircles(false);

    lineDataSet.setColor(Color.parseColor("#3477E4"));
    lineDataSet.setCircleColor(Color.parseColor("#7d7d7d"));
    lineDataSet.setLineWidth(0f);
    lineDataSet.setDrawFilled(true);
    lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

    // 设置X轴的显示
    mOrderNumberLineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));

    Legend legend = mOrderNumberLineChart.getLegend();
    legend.setForm(Legend.LegendForm.NONE);
    legend.setTextColor(Color.WHITE);

    if (Utils.getSDKInt() >= 18) {

      // 填充背景
      lineDataSet.setFillDrawable(ContextCompat.getDrawable(getAct(), R.drawable.fade_bule));
    } else {
      lineDataSet.setFillColor(Color.BLACK);
    }
    lineDataSet.setHighlightLineWidth(1f);
    //高亮显示的线的颜色
    lineDataSet.setHighLightColor(Color.LTGRAY);
    //高亮线设为虚线
    lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
    List<ILineDataSet> sets = new ArrayList<>();

    sets.add(lineDataSet);

    LineData data = new LineData(sets);
    data.setDrawValues(false);//设置是否显示数据点的值
    mOrderNumberLineChart.setData(data);
    mOrderNumberLineChart.invalidate();
  }

  @Override
  protected HomePageFragmentPresenter createPresenter() {
    return new HomePageFragmentPresenter();
  }

  @Override
  public void onValueSelected(Entry e, Highlight h) {

  }

  @Override
  public void onNothingSelected() {

  }

  @OnClick({R2.id.tv_money, R2.id.tv_number})
  public void onViewClicked(View view) {
    int i = view.getId();
    // The annotation binds R2 ids, while the comparison here uses the matching R ids.
    if (i == R.id.tv_number) {//以数量排序
      goodsSort(1);
    } else if (i == R.id.tv_money) {//以金额排序
      goodsSort(2);
    }
  }

  /**
   * The parameter shadows the field; the field is updated first so later requests such as
   * refreshes use the new period.
   */
  private void changerKey(int type) {
    this.type = type;
    mPresenter.getOrderStatistics(ShopPreferences.getPreferences().getAccount().shopId, type);
    mPresenter.getGoodsStatistics(ShopPreferences.getPreferences().getAccount().shopId, type,
        goodsSortType);
  }

  /**
   * The chosen sort label turns black and the other takes the tint colour; the field is stored
   * before the request so refreshes keep this order.
   */
  private void goodsSort(int goodsSortType) {
    this.goodsSortType = goodsSortType;

    if (goodsSortType == 1) {//以数量排序
      mTvMoney.setTextColor(getResources().getColor(R.color.main_text_color_tint_purchase));
      mTvNumber.setTextColor(getResources().getColor(R.color.black));
    } else if (goodsSortType == 2) {//以金额排序
      mTvMoney.setTextColor(getResources().getColor(R.color.black));
      mTvNumber.setTextColor(getResources().getColor(R.color.main_text_color_tint_purchase));
    }

    mPresenter.getGoodsStatistics(ShopPreferences.getPreferences().getAccount().shopId, type,
        this.goodsSortType);
  }

  @Override
  public void getTodayOrderSuccess(ShopOrderBean shopOrderBean) {
    // A null response or a null day section falls back to zero texts, so stale figures from an
    // earlier response never remain.
    if (shopOrderBean != null) {

      if (shopOrderBean.getTodayData() != null) {
        //今日订单数
        mTvNewOrder.setText(String.valueOf(shopOrderBean.getTodayData().getNewOrder()));
        //待配送订单
        mTvDistributionOrder.setText(String.valueOf(shopOrderBean.getTodayData().getTobeDelivered()));
        //今日成交额
        mTotalMoney.setText(
            NumberUtils.getFormatPriceString(shopOrderBean.getTodayData().getVolumePrice()));
      } else {
        //今日订单数
        mTvNewOrder.setText("0");
        //待配送订单
        mTvDistributionOrder.setText("0");
        //今日成交额
        mTotalMoney.setText("0.0");
      }

      // Yesterday's figures are written with their label text in front, unlike today's plain
      // values.
      if (shopOrderBean.getYesterdayData() != null) {
        //昨日订单数
        mTvTomorrowOrderNumber.setText("昨日订单数   " + shopOrderBean.getYesterdayData().getNewOrder());
        //昨日成交额
        mTvTomorrowOrderMoney.setText(
            "昨日交易额 " + NumberUtils.getFormatPriceString(shopOrderBean.getYesterdayData().getVolumePrice()));
      } else {
        mTvTomorrowOrderNumber.setText("昨日订单数   0");
        //昨日成交额
        mTvTomorrowOrderMoney.setText("昨日交易额 0.0");
      }
    } else {
      //今日订单数
      mTvNewOrder.setText("0");
      //待配送订单
      mTvDistributionOrder.setText("0");
      //今日成交额
      mTotalMoney.setText("0.0");
      mTvTomorrowOrderNumber.setText("昨日订单数   0");
      //昨日成交额
      mTvTomorrowOrderMoney.setText("昨日交易额 0.0");
    }
  }

  /**
   * Each call rebuilds both charts from one list: index i gives x = i, the count chart takes
   * getVolumeNum as y, the money chart takes getVolumePrice, and both share one label list from
   * substringData.
   */
  @Override
  public void getOrderStatistics(List<OrderChartBean> orderChartBeanList) {
    // Both content texts get the no-data message on every call, before either branch runs.
    mTvOrderMoneyContent.setText("暂无数据");
    mTvOrderNumberContent.setText("暂无数据");
    //绑定订单数和金额的图表数据
    if (orderChartBeanList != null && orderChartBeanList.size() > 0) {
      List<String> dataLabel = new ArrayList<>();
      List<Entry> orderNumberEntries = new ArrayList<>();
      List<Entry> orderMoneyEntries = new ArrayList<>();
      int size = orderChartBeanList.size();
      for (int i = 0; i < size; i++) {
        OrderChartBean orderChartBean = orderChartBeanList.get(i);
        dataLabel.add(substringData(orderChartBean.getDaysTime()));
        Entry entry = new Entry();
        Entry entry1 = new Entry();
        entry.setX(i);
        entry1.setX(i);
        entry1.setY(orderChartBean.getVolumePrice());
        entry.setY(orderChartBean.getVolumeNum());
        orderMoneyEntries.add(entry1);
        orderNumberEntries.add(entry);
      }

      setOrderNumberLineChartData(orderNumberEntries, dataLabel);
      setOrderMoneyLineChartData(orderMoneyEntries, dataLabel);

      // Both markers get the same list whose order matches the entries' x indices.
      mOrderMoneyMarkerView.setDatas(orderChartBeanList);
      mOrderNumberMarkerView.setDatas(orderChartBeanList);
      // The time hint joins the first and last element's getDaysTime with "至", so the list order
      // decides the shown range.
      mTvTimeHint.setText(
          orderChartBeanList.get(0).getDaysTime() + "至" + orderChartBeanList.get(
              orderChartBeanList.size() - 1).getDaysTime());

      //无数据时禁止订单金额线图表的触摸和标记
      if (isShowNotData(orderMoneyEntries)) {
        mTvOrderMoneyLineChartHint.setVisibility(View.VISIBLE);
        mOrderMoneyLineChart.setMarker(null);
        mOrderMoneyLineChart.setTouchEnabled(false);
        mOrderMoneyLineChart.getData().setHighlightEnabled(false);
      } else {
        mTvOrderMoneyLineChartHint.setVisibility(View.GONE);
        mOrderMoneyLineChart.setMarker(mOrderMoneyMarkerView);
        mOrderMoneyLineChart.setTouchEnabled(true);
        mOrderMoneyLineChart.getData().setHighlightEnabled(true);
      }

      //无数据时禁止订单数线图表的触摸和标记
      if (isShowNotData(orderNumberEntries)) {
        mTvOrderNumberLineChartHint.setVisibility(View.VISIBLE);
        mOrderNumberLineChart.setMarker(null);
        mOrderNumberLineChart.setTouchEnabled(false);
        mOrderNumberLineChart.getData().setHighlightEnabled(false);
      } else {
        mTvOrderNumberLineChartHint.setVisibility(View.GONE);
        mOrderNumberLineChart.setMarker(mOrderNumberMarkerView);
        mOrderNumberLineChart.setTouchEnabled(true);
        mOrderNumberLineChart.getData().setHighlightEnabled(true);
      }
    } else {
      // The time hint is cleared and both hints are shown. Markers and touch are removed and the
      // charts cleared, so no stale line or popup shows.
      mTvTimeHint.setText("");
      mTvOrderMoneyLineChartHint.setVisibility(View.VISIBLE);
      mTvOrderNumberLineChartHint.setVisibility(View.VISIBLE);
      //去掉订单金额线图表的标记
      mOrderMoneyLineChart.setMarker(null);
      mOrderMoneyLineChart.setTouchEnabled(false);
      mOrderMoneyLineChart.clear();
      //去掉订单数线图表的标记
      mOrderNumberLineChart.setMarker(null);
      mOrderNumberLineChart.setTouchEnabled(false);
      mOrderNumberLineChart.clear();
    }
  }

  /**
   * Returns true for a null or empty list, and for a list where every y is zero or below; for
   * example, y values 0, 0, 3 give false when the 3 is reached, and 0, 0 give true.
   */
  private boolean isShowNotData(List<Entry> orderMoneyEntries) {
    if (orderMoneyEntries != null && orderMoneyEntries.size() > 0) {
      for (Entry entry : orderMoneyEntries) {
        if (entry.getY() > 0f) {
          return false;
        }
      }
      return true;
    } else {
      return true;
    }
  }

  @Override
  public void getGoodsStatisticsSuccess(List<ShopTopGoodsBean> shopTopGoodsBeanList) {
    // Stopping the refresh here, before the result is checked, ends the spinner even when the list
    // is empty or null.
    swipeRefreshLayout.finishRefresh();
    if (shopTopGoodsBeanList != null && shopTopGoodsBeanList.size() > 0) {
      // setNewData replaces the whole list, so each response shows only its own goods.
      mShopTopGoodsAdapter.setNewData(shopTopGoodsBeanList);
      mTvGoodsHint.setText("已经到底了");
    } else {
      // An empty or null response clears the adapter's current list in place and notifies it, so
      // the earlier ranking disappears.
      if (mShopTopGoodsAdapter.getData() != null) {
        mShopTopGoodsAdapter.getData().clear();
        mShopTopGoodsAdapter.notifyDataSetChanged();
      }
      mTvGoodsHint.setText("暂无数据");
    }
  }

  /**
   * A 10-character string keeps only its last five characters, indices 5 to 9; null or empty gives
   * an empty label, and any other length is returned unchanged.
   */
  private String substringData(String data) {
    if (TextUtils.isEmpty(data)) {
      return "";
    }
    if (data.length() == 10) {
      return data.substring(5, 10);
    } else {
      return data;
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    mPresenter.getTodayOrder(ShopPreferences.getPreferences().getAccount().shopId);
    mPresenter.getGoodsStatistics(ShopPreferences.getPreferences().getAccount().shopId, type,
        goodsSortType);
    mPresenter.getOrderStatistics(ShopPreferences.getPreferences().getAccount().shopId, type);
  }
}
