/*
 * Drives a merchant home screen, reached through the ARouter path on the class, that shows store
 * details, a two-line chart, six selectable stat tiles and four date tabs, and turns taps into
 * navigation to other screens. Network work goes through the presenter from createPresenter.
 * requestData starts its queries each time the fragment becomes visible, and answers come back
 * through the HomeShopMvpView callbacks: setShopData fills the header, while the scan, switch and
 * logout callbacks open screens or dialogs. In each of the tile and tab groups, a click leaves the
 * clicked member highlighted and the rest plain. A scan result reaches onActivityResult, which
 * keeps the code in mScanCode so setScanCodeInfo can forward it.
 */
package cn.talrator.shop.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ad.lp.scan_code_old_model.ScanCodeMode;
import cn.talrator.base.utils.ActivityManager;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.base.utils.scan.ExpressScanCodeMangerUtils;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.shop.R;
import cn.talrator.shop.model.StoreDataModuleNew;
import cn.talrator.shop.model.SwitchLog;
import cn.talrator.shop.presenter.HomeShopPresenter;
import cn.talrator.shop.utils.DateUtils;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.home.activity.CityListActivity;
import cn.talsavia.qiyegou.main.activity.MainActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvishew.xlog.XLog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ShopModule/fragment/homeNewFactory")
public class HomeFactoryFragment extends MVPBaseFragment<HomeShopMvpView, HomeShopPresenter> implements HomeShopMvpView {
    /**
     * Request code handed to ARouter with both the store-settings and the coupon navigations, so
     * each is started for a result from the host activity.
     */
    private static final int RESULT_STORE_SET = 132;
    /**
     * Loaded in init from ShopPreferences; requestData reads its shopId for three queries, so
     * those calls rely on init having set it.
     */
    private Account mAccount;
    /**
     * 工厂模块
     */
    public static final int TYPE_FROM_ADD = 0; //扫码添加
    /**
     * Sent as the "TYPE" extra. setScanCodeInfo uses the edit value only in its first branch and
     * the add value in the other two.
     */
    public static final int TYPE_FROM_EDIT = 1; //扫码编辑
    private static final int SCAN_CODE = 1002;
    /**
     * Last scanned code, set in onActivityResult and passed on as the "scanCode" extra by every
     * branch of setScanCodeInfo.
     */
    private String mScanCode;

    @BindView(R.id.ll_shop_setting)
    LinearLayout mLlShopSetting;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_shop_status)
    ImageView mIvShopStatus;
    @BindView(R.id.iv_middle)
    ImageView mIvMiddle;
    @BindView(R.id.tv_middle)
    TextView mTvMiddle;
    @BindView(R.id.iv_delivery)
    ImageView mIvDelivery;
    @BindView(R.id.tv_delivery)
    TextView mTvDelivery;
    @BindView(R.id.ll_pick_up)
    LinearLayout mLlPickUp;
    @BindView(R.id.ll_shop_pick_up)
    LinearLayout mLlShopPickUp;
    @BindView(R.id.ll_shop_delivery)
    LinearLayout mLlShopDelivery;
    @BindView(R.id.ll_has_pick_up)
    LinearLayout mLlHasPickUp;
    @BindView(R.id.ll_delivery)
    LinearLayout mLlDelivery;
    /**
     * Six tiles, each with a title and a content text; setGridBackground addresses them by index 1
     * to 6, so tile n goes with mTvGridTitlen and mTvGridContentn.
     */
    @BindView(R.id.ll_grid_1)
    LinearLayout mLLGrid1;
    @BindView(R.id.ll_grid_2)
    LinearLayout mLLGrid2;
    @BindView(R.id.ll_grid_3)
    LinearLayout mLLGrid3;
    @BindView(R.id.ll_grid_4)
    LinearLayout mLLGrid4;
    @BindView(R.id.ll_grid_5)
    LinearLayout mLLGrid5;
    @BindView(R.id.ll_grid_6)
    LinearLayout mLLGrid6;
    @BindView(R.id.tv_grid_title_1)
    TextView mTvGridTitle1;
    @BindView(R.id.tv_grid_title_2)
    TextView mTvGridTitle2;
    @BindView(R.id.tv_grid_title_3)
    TextView mTvGridTitle3;
    @BindView(R.id.tv_grid_title_4)
    TextView mTvGridTitle4;
    @BindView(R.id.tv_grid_title_5)
    TextView mTvGridTitle5;
    @BindView(R.id.tv_grid_title_6)
    TextView mTvGridTitle6;
    @BindView(R.id.tv_grid_content_1)
    TextView mTvGridContent1;
    @BindView(R.id.tv_grid_content_2)
    TextView mTvGridContent2;
    @BindView(R.id.tv_grid_content_3)
    TextView mTvGridContent3;
    @BindView(R.id.tv_grid_content_4)
    TextView mTvGridContent4;
    @BindView(R.id.tv_grid_content_5)
    TextView mTvGridContent5;
    @BindView(R.id.tv_grid_content_6)
    TextView mTvGridContent6;
    /**
     * Date tabs that setDateText addresses by index: 1 today, 2 yesterday, 3 week, 4 custom.
     */
    @BindView(R.id.tv_data_today)
    TextView mTvDataToday;
    @BindView(R.id.tv_data_yesterday)
    TextView mTvDataYesterday;
    @BindView(R.id.tv_data_week)
    TextView mTvDataWeek;
    @BindView(R.id.tv_data_custom)
    TextView mTvDataCustom;
    /**
     * Styled once in initChart and filled by setChartData; nothing else in this class changes its
     * data.
     */
    @BindView(R.id.chart)
    LineChart chart;

    /**
     * Keeps the most recent store passed to setShopData.
     */
    private StoreDataModuleNew mStoreData;

    @Override
    public void onVisible() {
        // requestData runs after the base handling on every visibility change, so coming back to
        // this screen refetches all figures.
        super.onVisible();
        //request net data
        requestData();
    }

    @Override
    protected HomeShopPresenter createPresenter() {
        return new HomeShopPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.order_fragment_home_factory;
    }

    @Override
    protected void init() {
        // The chart is styled and filled before the other views are set up.
        initChart();
        Typeface typefaceCl = Typeface.createFromAsset(getAct().getAssets(), "fonts/DINM2.TTF");
        mAccount = ShopPreferences.getPreferences().getAccount();
        mLlPickUp.setVisibility(View.VISIBLE);
        mIvMiddle.setBackgroundResource(R.drawable.function_02);
        // Gives the today tab the same black, bold look that setDateText(1) applies, so the tab
        // group starts consistent with a click on today.
        mTvDataToday.setTextColor(getResources().getColor(R.color.black));
        mTvDataToday.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void initChart() {
        // background color
        chart.setBackgroundColor(getResources().getColor(R.color.white));
        // disable description text
        chart.getDescription().setEnabled(false);
        // enable touch gestures
        chart.setTouchEnabled(true);
        // Touch stays on for highlighting values, but drag, scale and pinch are off, so the
        // 24-point view never pans or zooms.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        // In MPAndroidChart this is the largest distance, in dp, between a touch and a value that
        // still selects it.
        chart.setMaxHighlightDistance(300);
        XAxis x = chart.getXAxis();
        x.setEnabled(true);
        x.setDrawGridLines(false);
        // With force set to false the axis shows about 8 labels for the 24 x positions instead of
        // one per point.
        x.setLabelCount(8, false);
        x.setTextColor(Color.BLACK);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis y = chart.getAxisLeft();
        y.setLabelCount(6, false);
        y.setTextColor(Color.BLACK);
        y.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        y.setDrawGridLines(true);
        y.setAxisLineColor(Color.BLACK);
        // Only the left axis draws labels; the right one would repeat the same scale.
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(true);
        // Plays a 2000 ms reveal on both axes when the chart is drawn.
        chart.animateXY(2000, 2000);
        Legend l = chart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(11f);
        l.setTextColor(Color.GRAY);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // Data is applied last, after axes and legend are styled.
        setChartData();
    }

    private void setChartData() {
        // Clears the chart's touch tracking before new data replaces the old sets.
        chart.resetTracking();
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // Builds two sets of 24 points each, with x running from 0 to 23.
        for (int i = 0; i < 2; i++) {
            //曲线的数据
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0; j < 24; j++) {
                // Math.random gives a value in [0,1), so set 1 lies in [3,103) and set 2 in
                // [3,203); for example, 0.5 with i = 1 gives 0.5*100*2+3 = 103.
                double val = (Math.random() * 100) * (i + 1) + 3;
                values.add(new Entry(j, (float) val));
            }
            // The label shows in the legend as "DataSet 1" or "DataSet 2".
            LineDataSet d = new LineDataSet(values, "DataSet " + (i + 1));
            d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            d.setCubicIntensity(0.2f);
            d.setLineWidth(2.5f);
            d.setCircleRadius(4f);
            d.setDrawValues(false);



            // Every set starts with the line color and no circles; only the first set is then
            // changed below.
            int chartLine = getResources().getColor(R.color.line_chart_color_2);
            int chartFill = getResources().getColor(R.color.line_chart_color_1);
            d.setColor(chartLine);
            d.setCircleColor(chartLine);
            d.setDrawCircles(false);
            // The first set swaps to the fill color for both its line and its area, drawn at alpha
            // 50 of 255. The second keeps the line color and has no fill.
            if (i == 0) {
                d.setColor(chartFill);
                d.setFillColor(chartFill);
                d.setFillAlpha(50);
                d.setDrawFilled(true);
            }
            sets.add(d);
        }
        // invalidate forces a redraw, so the new sets show without waiting for another layout
        // pass.
        chart.setData(new LineData(sets));
        chart.invalidate();
    }

    private void requestData() {
        // While no presenter exists, nothing is requested. Otherwise six queries start, and their
        // answers come back through the matching view callbacks below.
        if (mPresenter != null) {
            mPresenter.getStoreBaseInfo();
            mPresenter.getOrderNum();
            // Passes the value DateUtils returns for the argument 1 as the date for yesterday's
            // order count.
            mPresenter.getYesterdayOrderNum(DateUtils.getNowDateBeforeTimea(1));
            mPresenter.getOrderStatus(mAccount.shopId);
            mPresenter.getStatisticsNum(mAccount.shopId);
            mPresenter.getGoodsStatusNum(mAccount.shopId);
        }
    }

    @OnClick({R.id.ll_shop_setting, R.id.ll_pick_up, R.id.ll_delivery, R.id.tv_switch_back, R.id.ll_shop_pick_up, R.id.ll_shop_delivery,
            R.id.ll_grid_1, R.id.ll_grid_2, R.id.ll_grid_3, R.id.ll_grid_4, R.id.ll_grid_5, R.id.ll_grid_6, R.id.tv_data_today,
            R.id.tv_data_yesterday, R.id.tv_data_week, R.id.tv_data_custom
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_shop_setting) {
            // 修改店铺信息
            XLog.d("有店铺权限");
            // Opens store settings for a result using RESULT_STORE_SET.
            RouterCommonUtils.getARouter("/ShopModule/activity/setStoreData").navigation(getActivity(), RESULT_STORE_SET);
        } else if (view.getId() == R.id.ll_pick_up) {
            // 商品管理
            RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/goodsManage");
        } else if (view.getId() == R.id.ll_delivery) {
            // 优惠券管理
            RouterCommonUtils.getARouter("/coupon/activity/couponActivity").navigation(getActivity(), RESULT_STORE_SET);
        }
        else if (view.getId() == R.id.tv_switch_back) {
            //切换回去
            mPresenter.switchLogGet();
        }
        else if (view.getId() == R.id.ll_shop_pick_up) {
            // Opens the pick-up screen with no extras.
            RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/pickUp");
        }
        else if (view.getId() == R.id.ll_shop_delivery) {
            // The stored account name becomes the mobile query value. For example, "abc" gives
            // BASEURL + "qrc/list?mobile=abc".
            String accountName = ShopPreferences.getPreferences().getAccountName();

            // If the name is null or empty, no page opens and a toast is shown instead.
            if (!TextUtils.isEmpty(accountName)) {
                ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
                        .withBoolean("fresh", true)
                        .withBoolean("issetTitle", true)
                        .withBoolean("IsGroup", false)
                        .withString("title", "")
                        .withString("Url", SqrRepositoryManager.BASEURL + "qrc/list?mobile=" + accountName)
                        .navigation();
            } else {
                showToast("无法获取店铺标识");
            }

        }
        else if (view.getId() == R.id.ll_grid_1) {
            // Tile clicks only change which tile is highlighted; they neither request data nor
            // navigate.
            setGridBackground(1);
        }
        else if (view.getId() == R.id.ll_grid_2) {
            setGridBackground(2);
        }
        else if (view.getId() == R.id.ll_grid_3) {
            setGridBackground(3);

        }
        else if (view.getId() == R.id.ll_grid_4) {
            setGridBackground(4);

        }
        else if (view.getId() == R.id.ll_grid_5) {
            setGridBackground(5);

        }
        else if (view.getId() == R.id.ll_grid_6) {
            setGridBackground(6);

        }
        else if (view.getId() == R.id.tv_data_today) {
            // Tab clicks only restyle the four date labels; the chart data stays the same.
            setDateText(1);
        }
        else if (view.getId() == R.id.tv_data_yesterday) {
            setDateText(2);
        }
        else if (view.getId() == R.id.tv_data_week) {
            setDateText(3);
        }
        else if (view.getId() == R.id.tv_data_custom) {
            setDateText(4);
        }
    }

    /**
     * For index i, that tab turns black and bold and the other three turn hint color and normal.
     * Any value outside 1 to 4 leaves all four tabs unchanged.
     */
    private void setDateText(int i) {
        switch (i) {
            case 1:
                mTvDataToday.setTextColor(getResources().getColor(R.color.black));
                mTvDataYesterday.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataWeek.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataCustom.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataToday.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvDataYesterday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDataWeek.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDataCustom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                break;
            case 2:

                mTvDataToday.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataYesterday.setTextColor(getResources().getColor(R.color.black));
                mTvDataWeek.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataCustom.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataToday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDataYesterday.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvDataWeek.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDataCustom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 3:

                mTvDataToday.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataYesterday.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataWeek.setTextColor(getResources().getColor(R.color.black));
                mTvDataCustom.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataToday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDataYesterday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDataWeek.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvDataCustom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 4:

                mTvDataToday.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataYesterday.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataWeek.setTextColor(getResources().getColor(R.color.text_hint_color));
                mTvDataCustom.setTextColor(getResources().getColor(R.color.black));
                mTvDataToday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDataYesterday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDataWeek.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDataCustom.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;

        }
    }

    /**
     * For index i, tile i gets bg_red and bold title and content, and the other five get
     * bg_gray_stroke and normal text. Any value outside 1 to 6 changes nothing.
     */
    private void setGridBackground(int i) {
        switch (i) {
            case 1:
                mLLGrid1.setBackgroundResource(R.drawable.bg_red);
                mLLGrid2.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid3.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid4.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid5.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid6.setBackgroundResource(R.drawable.bg_gray_stroke);
                mTvGridTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridContent2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:

                mLLGrid1.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid2.setBackgroundResource(R.drawable.bg_red);
                mLLGrid3.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid4.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid5.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid6.setBackgroundResource(R.drawable.bg_gray_stroke);
                mTvGridTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridTitle3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridContent3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 3:

                mLLGrid1.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid2.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid3.setBackgroundResource(R.drawable.bg_red);
                mLLGrid4.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid5.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid6.setBackgroundResource(R.drawable.bg_gray_stroke);
                mTvGridTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridTitle4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridContent4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 4:

                mLLGrid1.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid2.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid3.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid4.setBackgroundResource(R.drawable.bg_red);
                mLLGrid5.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid6.setBackgroundResource(R.drawable.bg_gray_stroke);
                mTvGridTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridTitle5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridContent5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 5:

                mLLGrid1.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid2.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid3.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid4.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid5.setBackgroundResource(R.drawable.bg_red);
                mLLGrid6.setBackgroundResource(R.drawable.bg_gray_stroke);
                mTvGridTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridTitle6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridContent6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 6:

                mLLGrid1.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid2.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid3.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid4.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid5.setBackgroundResource(R.drawable.bg_gray_stroke);
                mLLGrid6.setBackgroundResource(R.drawable.bg_red);
                mTvGridTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridTitle6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGridContent1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGridContent6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;

        }
    }

    /**
     * Called only from getFactorySuccess with a non-empty list. It writes the shop mode, merchant
     * role, open-time flag and shop id into preferences, then starts one of two activities.
     */
    private void toWorkShopPage() {
        Intent intent = new Intent();
        // All preference writes finish before startActivity, so the started screen reads the
        // updated values.
        ShopPreferences.getPreferences().setThreeInOneType("qyg");
        QYGPreferences.getPreferences().setMerchantRole(true);
        QYGPreferences.getPreferences().setOpenTime(false);
        QYGPreferences.getPreferences().setShopId(ShopPreferences.getPreferences().getAccount().shopId);
        // If the stored city equals this literal, the city list opens with "flag" set to true. Any
        // other city, including null, opens the main activity directly.
        if ("全国".equals(QYGPreferences.getPreferences().getCity())) {
            intent.setClass(getAct(), CityListActivity.class);
            intent.putExtra("flag", true);
        } else {
            intent.setClass(getAct(), MainActivity.class);

        }
        startActivity(intent);

    }

    @Override
    public void setShopData(StoreDataModuleNew store) {
        // Kept in a field before the views are filled.
        mStoreData = store;
        // 店铺信息
        mTvShopName.setText(store.name);
        // Glide rounds the logo corners by 12 pixels and loads it at 100 by 100.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12))
                .override(100, 100);
        GlideApp.with(getAct()).load(store.logo).apply(options).into(mIvIcon);
        // A status of 0 shows the rest badge; every other value shows the open-for-business badge.
        if (store.business_status == 0) {
            mIvShopStatus.setBackgroundResource(R.drawable.bg_rest);
        } else {
            mIvShopStatus.setBackgroundResource(R.drawable.bg_dobusiness);
        }

    }

    @Override
    public void getOrderNum(String orderNum, double reimbursePrice, double originPrice) {
    }

    @Override
    public void getYesterdayOrderNum(String yesterdayOrderNum, double yesterdayReimbursePrice, double number) {
    }

    @Override
    public void getUserPermiss(boolean isContainOrder) {
    }

    @Override
    public void getOrderStatus(String toShipNum, String shipNum, String yesterdayToShipNum, String yesterdayShipNum) {
    }


    @Override
    public void getStatisticsNum(String todayOrders, String customerNums, String todayPayAmount) {
    }

    @Override
    public void getGoodsStatusNum(String onSellingNum, String stockAreNum, String soldOutNum) {

    }

    @Override
    public void setScanCodeInfo(ScanGoodsInfo scanCodeInfo) {
        // The branch depends only on the bank id. "999999" opens the editor in edit mode with the
        // item id, "0" opens it in add mode without the info object, and any other value opens add
        // mode with the whole scanCodeInfo as a serializable extra.
        if ("999999".equals(scanCodeInfo.getBankId())) {  //进入编辑页面,第二个参数代表是从扫码进入
            ARouter.getInstance().build("/goodsModule/activity/goodsAddOrEdit")
                    .withInt("TYPE", TYPE_FROM_EDIT)
                    .withBoolean("isScan", true)
                    .withString("id", scanCodeInfo.getId())
                    .withString("code", scanCodeInfo.getBankId())
                    .withString("scanCode", mScanCode)
                    .navigation();
        } else if ("0".equals(scanCodeInfo.getBankId())) {
            ARouter.getInstance().build("/goodsModule/activity/goodsAddOrEdit")
                    .withInt("TYPE", TYPE_FROM_ADD)
                    .withBoolean("isScan", true)
                    .withString("code", scanCodeInfo.getBankId())
                    .withString("scanCode", mScanCode)
                    .navigation();
        } else {
            ARouter.getInstance().build("/goodsModule/activity/goodsAddOrEdit")
                    .withInt("TYPE", TYPE_FROM_ADD)
                    .withBoolean("isScan", true)
                    .withString("code", scanCodeInfo.getBankId())
                    .withString("scanCode", mScanCode)
                    .withSerializable("scanCodeInfo", scanCodeInfo)
                    .navigation();
        }
    }

    @Override
    public void switchLogGet(SwitchLog switchLog) {
        // Both mobiles are read from the log, but only the source mobile is passed on.
        String sourceMobile = switchLog.getSourceMobile();
        String targetMobile = switchLog.getTargetMobile();

        // Asks the presenter to change the token for the source account.
        mPresenter.tokenChange(sourceMobile);
    }

    @Override
    public void switchLogFailed() {
        // The negative button has a null listener, so it only dismisses the dialog. The positive
        // button starts a logout whose success lands in exitSuccess.
        new AlertDialog.Builder(getAct())
                .setTitle("切换商超信息已超时，是否重新登录？")
                .setNegativeButton("返回", null)
                .setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.logout();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void exitSuccess() {
        // Clears the login flag, the account, the isSwitch flag and the roles before closing
        // activities, so no later screen sees the old session.
        Preferences.getPreferences().setIsLogin(false);
        ShopPreferences.getPreferences().setAccount(null);
        ShopPreferences.getPreferences().setBoolean("isSwitch", false);
        Preferences.getPreferences().setRoles("");
        // Closes the tracked activities; the broadcast and the guidance page follow it.
        ActivityManager.clearActivitys();

        // Receivers registered with LocalBroadcastManager for "FINISH" in this process get the
        // signal.
        finishBroadcast();

        // Starts the guidance page and finishes the current activity through the callback helper.
        RouterCommonUtils.startActivityCallBackFinish("/OtherModule/activity/GuidancePageActivity", getAct());

    }

    /**
     * 获取工厂列表返回
     */
    @Override
    public void getFactorySuccess(List<String> data) {
        // A null or empty list shows a toast. Any non-empty list goes straight to toWorkShopPage
        // without its entries being read.
        if (data != null && data.size() > 0) {
            //直接跳转页面
            toWorkShopPage();
        } else {
            showToast("所在地区暂未开通相关服务");
        }
    }

    @Override
    public void getFactoryFailure() {
        // A failure shows the same message as an empty factory list.
        showToast("所在地区暂未开通相关服务");
    }

    // 发送 FINISH 广播
    private void finishBroadcast() {
        Intent intent = new Intent();
        intent.setAction("FINISH");
        LocalBroadcastManager.getInstance(getAct()).sendBroadcast(intent);
    }

    //启动相机
    private void startScanActivity() {
        // Asks for storage read and write plus camera together. The scanner opens only when the
        // grant succeeds, and a refusal does nothing.
        PermissionUtil.with(getAct())
                .setRxPermissions(new RxPermissions(this))
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // Passing this fragment as the caller routes the scan result back to
                        // onActivityResult here, in bar code mode with the helper's request code.
                        ExpressScanCodeMangerUtils.newInstance().startIntentFragment(HomeFactoryFragment.this,
                                ScanCodeMode.BAR_CODE, ExpressScanCodeMangerUtils.newInstance().requestCode, false);
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                    }
                }).build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first, including results that are ignored below.
        super.onActivityResult(requestCode, resultCode, data);
        // The scan is processed only when both the request code and the result code equal the
        // helper's requestCode; any other pair is ignored here.
        if (ExpressScanCodeMangerUtils.newInstance().requestCode == requestCode &&
                resultCode == ExpressScanCodeMangerUtils.newInstance().requestCode) {
            ExpressScanCodeMangerUtils.getType(resultCode, data);
            // The code is read from the "data" extra and kept in mScanCode, so setScanCodeInfo can
            // add it to the editor's extras after the presenter looks it up.
            mScanCode = data.getStringExtra("data");
            //拿到 mScanCode 上传，获取商品信息
            mPresenter.importGoodsCategory(mScanCode);

        }
    }
}
