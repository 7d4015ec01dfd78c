/*
 * Drives a shop's home dashboard. It shows today's and yesterday's sales figures, order, delivery
 * and goods counters, a line chart and shortcut buttons, and it routes taps to other screens
 * through ARouter. Each time the fragment becomes visible, requestData asks HomeShopPresenter for
 * data, and the presenter answers through the HomeShopMvpView callbacks near the end of the class,
 * which write into the bound views. init and requestData both branch on Account.shopTypeCode, so
 * the same code decides which cards are visible and which counters are requested. Three fields
 * carry state between calls: mAccount is set in init, mStoreData arrives in setShopData for the
 * poster dialog, and mScanCode is captured in onActivityResult for setScanCodeInfo.
 */
package cn.talrator.shop.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ad.lp.scan_code_old_model.ScanCodeMode;
import cn.talrator.base.utils.ActivityManager;
import cn.talrator.base.utils.PosterDialog;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.base.utils.scan.ExpressScanCodeMangerUtils;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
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
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers this fragment under the path string, so other modules look it up by that exact
 * value. Renaming the path breaks those lookups without any compile error. The view interface lets
 * the presenter push results back through the callback methods below.
 */
@Route(path = "/ShopModule/fragment/homeNew")
public class HomeShopFragment extends MVPBaseFragment<HomeShopMvpView, HomeShopPresenter> implements HomeShopMvpView {

    /**
     * Date tabs for the statistics block. setDateText only changes their text color and weight; it
     * does not call the presenter.
     */
    @BindView(R2.id.tv_data_today)
    TextView mTvDataToday;
    @BindView(R2.id.tv_data_yesterday)
    TextView mTvDataYesterday;
    @BindView(R2.id.tv_data_week)
    TextView mTvDataWeek;
    @BindView(R2.id.tv_data_custom)
    TextView mTvDataCustom;

    /**
     * Six selectable grid cells. setGridBackground gives the tapped cell a red background and a
     * gray stroke to the other five.
     */
    @BindView(R2.id.ll_grid_1)
    LinearLayout mLLGrid1;
    @BindView(R2.id.ll_grid_2)
    LinearLayout mLLGrid2;
    @BindView(R2.id.ll_grid_3)
    LinearLayout mLLGrid3;
    @BindView(R2.id.ll_grid_4)
    LinearLayout mLLGrid4;
    @BindView(R2.id.ll_grid_5)
    LinearLayout mLLGrid5;
    @BindView(R2.id.ll_grid_6)
    LinearLayout mLLGrid6;

    /**
     * Titles of the six grid cells, bolded together with their cell in setGridBackground.
     */
    @BindView(R2.id.tv_grid_title_1)
    TextView mTvGridTitle1;
    @BindView(R2.id.tv_grid_title_2)
    TextView mTvGridTitle2;
    @BindView(R2.id.tv_grid_title_3)
    TextView mTvGridTitle3;
    @BindView(R2.id.tv_grid_title_4)
    TextView mTvGridTitle4;
    @BindView(R2.id.tv_grid_title_5)
    TextView mTvGridTitle5;
    @BindView(R2.id.tv_grid_title_6)
    TextView mTvGridTitle6;

    /**
     * Values of the six grid cells, bolded together with their title in setGridBackground.
     */
    @BindView(R2.id.tv_grid_content_1)
    TextView mTvGridContent1;
    @BindView(R2.id.tv_grid_content_2)
    TextView mTvGridContent2;
    @BindView(R2.id.tv_grid_content_3)
    TextView mTvGridContent3;
    @BindView(R2.id.tv_grid_content_4)
    TextView mTvGridContent4;
    @BindView(R2.id.tv_grid_content_5)
    TextView mTvGridContent5;
    @BindView(R2.id.tv_grid_content_6)
    TextView mTvGridContent6;
    /**
     * Order, delivery station and goods management cards. init hides some of them by shop type,
     * and taps open the matching management screen.
     */
    @BindView(R2.id.card_view_order)
    ConstraintLayout mCardViewOrder;
    @BindView(R2.id.card_delivery_place)
    ConstraintLayout mCardDeliveryPlace;
    @BindView(R2.id.card_shop_manage)
    ConstraintLayout mCardShopManage;
    /**
     * 返回当前店铺记录
     **/
    @BindView(R2.id.tv_switch_back)
    TextView mTvSwitchBack;
    /**
     * Shop logo. setShopData loads it with Glide using 12-pixel rounded corners and a 100×100 size
     * override.
     */
    @BindView(R2.id.iv_icon)
    ImageView mIvIcon;
    /**
     * 店铺营业状态
     **/
    @BindView(R2.id.iv_shop_status)
    ImageView mIvShopStatus;
    /**
     * 店铺名称
     **/
    @BindView(R2.id.tv_shop_name)
    TextView mTvShopName;
    /**
     * 店铺拣货点
     **/
    @BindView(R2.id.ll_shop_pick_up)
    LinearLayout mLlShopPickUp;
    /**
     * 店铺配送站
     **/
    @BindView(R2.id.ll_shop_delivery)
    LinearLayout mLlShopDelivery;
    /**
     * 店铺设置开关
     **/
    @BindView(R2.id.ll_shop_setting)
    LinearLayout mLlShopSetting;
    /**
     * 中间部分
     **/
    @BindView(R2.id.ll_pick_up)
    LinearLayout mLlPickUp;
    /**
     * Icon and label of the middle shortcut (ll_pick_up). init rewrites them for shop types "1106"
     * and "1105". Other types keep whatever the layout defines.
     */
    @BindView(R2.id.iv_middle)
    ImageView mIvMiddle;
    @BindView(R2.id.tv_middle)
    TextView mTvMiddle;
    /**
     * 配送
     **/
    @BindView(R2.id.ll_delivery)
    LinearLayout mLlDelivery;
    /**
     * Icon and label of the ll_delivery shortcut. init changes the icon for "1106" and "1002" and
     * the text only for "1106".
     */
    @BindView(R2.id.iv_delivery)
    ImageView mIvDelivery;
    @BindView(R2.id.tv_delivery)
    TextView mTvDelivery;
    /**
     * 佣金收入
     **/
    @BindView(R2.id.tv_commission_name)
    TextView mTvCommissionName;
    /**
     * Today's commission. getOrderNum formats it through the price_format string resource.
     */
    @BindView(R2.id.tv_commission_num)
    TextView mTvCommissionNum;
    /**
     * Yesterday's commission, filled by getYesterdayOrderNum with the same formatting as today's
     * figure.
     */
    @BindView(R2.id.tv_commission_num_yesterday)
    TextView mTvCommissionNumYesterday;
    /**
     * Pick-up point marker. setShopData toggles it only for shop type "1106", so for other types
     * it keeps its layout visibility.
     */
    @BindView(R2.id.ll_has_pick_up)
    LinearLayout mLlHasPickUp;
    /**
     * Sales line chart, configured once in initChart and filled by setChartData.
     */
    @BindView(R2.id.chart)
    LineChart chart;
    /**
     * 配送站
     **/
    @BindView(R2.id.tv_delivery_place)
    TextView mTvDeliveryPlace;
    /**
     * Today's paid amount, which init switches to the bundled DIN typeface along with the other
     * numeric views.
     */
    @BindView(R2.id.tv_pay_price)
    TextView mTvPayPrice;
    /**
     * Today's order count, shown exactly as the string the presenter passes.
     */
    @BindView(R2.id.tv_order_count)
    TextView mTvOrderCount;

    /**
     * Today's commission block, hidden by init for shop types "1107" and "1105".
     */
    @BindView(R2.id.commission_layout)
    ConstraintLayout mCommissionLayout;
    /**
     * Yesterday's paid amount, filled by getYesterdayOrderNum.
     */
    @BindView(R2.id.tv_pay_yesterday)
    TextView mTvPayYesterday;
    /**
     * Yesterday's order count, filled by getYesterdayOrderNum.
     */
    @BindView(R2.id.tv_order_count_yesterday)
    TextView mTvOrderCountYesterday;
    /**
     * Yesterday's commission block, hidden together with mCommissionLayout for "1107" and "1105".
     */
    @BindView(R2.id.yesterday_commission_layout)
    ConstraintLayout mYesterdayCommissionLayout;


    /**
     * getOrderStatus writes its ship argument here. The field name says delivery while the view id
     * says ship, so search by id when changing either one.
     */
    @BindView(R2.id.tv_to_be_ship_num)
    TextView mTvToBeDeliveryNum;
    /**
     * getOrderStatus writes its pay argument into this view, not a receive count. Keep that
     * mapping in mind before reordering the callback's parameters.
     */
    @BindView(R2.id.tv_to_be_receive_num)
    TextView mTvToBeReceiveNum;
    /**
     * Receives the refund argument of getOrderStatus.
     */
    @BindView(R2.id.tv_pending_refund_num)
    TextView mTvPendingRefundNum;


    /**
     * Delivery-order counters, written in argument order by getStatisticsNum: allocation,
     * outStock, out.
     */
    @BindView(R2.id.tv_to_be_distributed_num)
    TextView mTvToBeDistributedNum;
    /**
     * Second getStatisticsNum counter (outStock).
     */
    @BindView(R2.id.tv_wait_to_out_stock_num)
    TextView mTvWaitToOutStockNum;
    /**
     * Third getStatisticsNum counter (out).
     */
    @BindView(R2.id.tv_out_stock_num)
    TextView mTvOutStockNum;


    /**
     * Goods counters, written by getGoodsStatusNum: online, offline, out.
     */
    @BindView(R2.id.tv_put_on_num)
    TextView mTvPutOnNum;
    /**
     * Receives the offline argument of getGoodsStatusNum.
     */
    @BindView(R2.id.tv_goods_removed_num)
    TextView mTvGoodsRemovedNum;
    /**
     * Receives the out argument of getGoodsStatusNum.
     */
    @BindView(R2.id.tv_goods_sold_out_num)
    TextView mTvGoodsSoldOutNum;


    /**
     * Rows of the order-status block that hold the counters above.
     */
    @BindView(R2.id.ll_to_be_ship)
    LinearLayout mLlToBeDelivery;
    @BindView(R2.id.ll_to_be_receive)
    LinearLayout mLlToBeReceive;
    @BindView(R2.id.ll_pending_refund)
    LinearLayout mLlPendingRefund;
    /**
     * Row and counter for the pickUp argument of getOrderStatus.
     */
    @BindView(R2.id.ll_wait_to_shop)
    LinearLayout mLlWaitToShop;
    @BindView(R2.id.tv_wait_to_shop_num)
    TextView mTvWaitToShopNum;


    /**
     * Delivery rows. Taps open DeliveryOrderActivity with position 0, 1 or 2 for these three rows
     * in order.
     */
    @BindView(R2.id.ll_to_be_distributed)
    LinearLayout mLlToBeDistributed;
    @BindView(R2.id.ll_wait_to_out_stock)
    LinearLayout mLlWaitToOutStock;
    @BindView(R2.id.ll_out_stock)
    LinearLayout mLlOutStock;
    /**
     * Opens the screen for creating a new delivery, with no extras.
     */
    @BindView(R2.id.ll_new_delivery)
    LinearLayout mLlNewDelivery;

    /**
     * Goods rows. Taps open goodsManage with position 1, 2 or 3; this class never passes position
     * 0.
     */
    @BindView(R2.id.ll_goods_put_on)
    LinearLayout mLlGoodsPutOn;
    @BindView(R2.id.ll_goods_removed)
    LinearLayout mLlGoodsRemoved;
    @BindView(R2.id.ll_goods_sold_out)
    LinearLayout mLlGoodsSoldOut;
    /**
     * Opens the bottom sheet offering manual or scan-based goods entry.
     */
    @BindView(R2.id.ll_goods_add)
    LinearLayout mLlGoodsAdd;


    /**
     * Palette for the chart's data sets. setChartData picks colors[z % 3], so its two sets use
     * indexes 0 and 1.
     */
    private final int[] colors = {
            ColorTemplate.VORDIPLOM_COLORS[0],
            ColorTemplate.VORDIPLOM_COLORS[1],
            ColorTemplate.VORDIPLOM_COLORS[2]
    };
    /**
     * Account snapshot taken in init. requestData and onViewClicked dereference it, so they depend
     * on init having run first. It is not re-read on later visibility changes.
     */
    private Account mAccount;
    /**
     * Store info from the last setShopData call. It stays null until the first store-info response
     * arrives, which is why the poster branch checks it.
     */
    private StoreDataModuleNew mStoreData;
    /**
     * Request code passed with the store-settings and coupon navigations. onActivityResult matches
     * only the scanner's request code, so results under this code go no further than super.
     */
    private static final int RESULT_STORE_SET = 132;
    /** 扫码*/
    private static final int SCAN_CODE = 1002;
    /**
     * Values for the "TYPE" extra of the goodsAddOrEdit route. setScanCodeInfo uses EDIT only when
     * the scanned code is already a known product.
     */
    public static final int TYPE_FROM_ADD = 0;
    public static final int TYPE_FROM_EDIT = 1;
    /**
     * Barcode text from the last scan. It is set in onActivityResult and forwarded as the
     * "scanCode" extra by setScanCodeInfo after the presenter's lookup returns.
     */
    private String mScanCode;

    /**
     * Runs each time the fragment becomes visible, so the dashboard numbers refresh on every
     * return to this tab.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        //请求接口数据
        requestData();
    }

    @Override
    protected HomeShopPresenter createPresenter() {
        return new HomeShopPresenter();
    }

    /**
     * Layout that ButterKnife binds the annotated fields against.
     */
    @Override
    protected int setView() {
        return R.layout.order_fragment_home_shop;
    }

    /**
     * One-time setup: builds the chart, applies the numeric font, then adjusts which shortcuts and
     * cards show for the account's shop type.
     */
    @Override
    protected void init() {
        initChart();
        // Loads the font from the app's assets folder. If the file is missing, createFromAsset
        // throws and init stops before the shop-type layout step.
        Typeface typeface = Typeface.createFromAsset(getAct().getAssets(), "fonts/DINM2.TTF");
        mTvPayPrice.setTypeface(typeface);
        mTvOrderCount.setTypeface(typeface);
        mTvCommissionNum.setTypeface(typeface);
        //昨日数据
        mTvPayYesterday.setTypeface(typeface);
        mTvOrderCountYesterday.setTypeface(typeface);
        mTvCommissionNumYesterday.setTypeface(typeface);
        //订单状态
        mTvToBeDeliveryNum.setTypeface(typeface);
        mTvWaitToShopNum.setTypeface(typeface);
        mTvToBeReceiveNum.setTypeface(typeface);
        mTvPendingRefundNum.setTypeface(typeface);
        //配送订单管理
        mTvToBeDistributedNum.setTypeface(typeface);
        mTvWaitToOutStockNum.setTypeface(typeface);
        mTvOutStockNum.setTypeface(typeface);
        //商品管理
        mTvPutOnNum.setTypeface(typeface);
        mTvGoodsRemovedNum.setTypeface(typeface);
        mTvGoodsSoldOutNum.setTypeface(typeface);

        // Every shop-type branch below and in requestData and onViewClicked reads shopTypeCode
        // from this stored account.
        mAccount = ShopPreferences.getPreferences().getAccount();
        // Exact string match on the shop type code. A code outside "1106", "1107", "1002", "1102"
        // and "1105" leaves every view as the layout defines it.
        if ("1106".equals(mAccount.shopTypeCode)) {
            mLlPickUp.setVisibility(View.VISIBLE);
            mTvMiddle.setText("制作海报");
            mIvMiddle.setBackgroundResource(R.drawable.function_02);
            mLlDelivery.setVisibility(View.VISIBLE);
            mTvDelivery.setText("工厂店进货");
            mIvDelivery.setBackgroundResource(R.drawable.function_04);
        } else if ("1107".equals(mAccount.shopTypeCode)) {
            // Shop type "1107" hides the status icon, commission blocks and all three management
            // cards, and makes both shortcuts INVISIBLE. INVISIBLE keeps their space in the row,
            // unlike GONE.
            mIvShopStatus.setVisibility(View.GONE);
            mCommissionLayout.setVisibility(View.GONE);
            mYesterdayCommissionLayout.setVisibility(View.GONE);
            mLlPickUp.setVisibility(View.INVISIBLE);
            mLlDelivery.setVisibility(View.INVISIBLE);
            mCardViewOrder.setVisibility(View.GONE);//订单管理
            mCardDeliveryPlace.setVisibility(View.GONE);//配送站
            mCardShopManage.setVisibility(View.GONE);//商品管理
        } else if ("1002".equals(mAccount.shopTypeCode)) {
            mCardDeliveryPlace.setVisibility(View.GONE);//配送站
            mCardShopManage.setVisibility(View.GONE);//商品管理
            mTvCommissionName.setText("佣金预计收入");
            mIvDelivery.setBackgroundResource(R.drawable.function_05);
            // The "isSwitch" preference decides whether the switch-back link shows. exitSuccess
            // resets it to false, so the link disappears after logout.
            if (ShopPreferences.getPreferences().getBoolean("isSwitch")) {//切换商超true
                mTvSwitchBack.setVisibility(View.VISIBLE);
            } else {
                mTvSwitchBack.setVisibility(View.GONE);
            }
        } else if ("1102".equals(mAccount.shopTypeCode)) {
            // Shop type "1102" keeps all cards but blanks both shortcuts and relabels the delivery
            // station section.
            mLlPickUp.setVisibility(View.INVISIBLE);
            mLlDelivery.setVisibility(View.INVISIBLE);
            mTvDeliveryPlace.setText("自营店配送");
        } else if ("1105".equals(mAccount.shopTypeCode)) {
            // Shop type "1105" turns the middle shortcut into the coupon entry, hides the
            // commission blocks and the delivery station card, and leaves the goods and order
            // cards visible.
            mCardDeliveryPlace.setVisibility(View.GONE);//配送站
            mCommissionLayout.setVisibility(View.GONE);
            mYesterdayCommissionLayout.setVisibility(View.GONE);
            mLlPickUp.setVisibility(View.VISIBLE);
            mTvMiddle.setText("优惠券");
            mIvMiddle.setBackgroundResource(R.drawable.function_02);
            mLlDelivery.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 折线图
     */
    private void initChart() {
        // Touch stays on so values can still be highlighted, while dragging, scaling and pinch
        // zoom are turned off. The chart therefore always shows the whole x range.
        chart.setBackgroundColor(getResources().getColor(R.color.white));
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);//拖动
        chart.setScaleEnabled(false);//缩放
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        // A tap selects the nearest point only within this distance, in MPAndroidChart's dp units.
        chart.setMaxHighlightDistance(300);
        XAxis x = chart.getXAxis();
        x.setEnabled(true);
        x.setDrawGridLines(false);
        // Six labels, not forced, which matches the six entries per data set on x = 0..5.
        x.setLabelCount(6, false);
        x.setTextColor(Color.BLACK);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis y = chart.getAxisLeft();
        y.setLabelCount(6, false);
        y.setTextColor(Color.BLACK);
        // Left-axis labels are drawn outside the plot area. The right axis is turned off below, so
        // only this axis carries values.
        y.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        y.setDrawGridLines(true);
        y.setAxisLineColor(Color.BLACK);

        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(true);
        // Animates both axes over 2000 ms each when the chart first draws.
        chart.animateXY(2000, 2000);
        Legend l = chart.getLegend();
        // Legend entries use a line marker and sit centered below the chart, outside the plot
        // area.
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        //显示颜色
        l.setTextColor(Color.GRAY);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // Data is set at the end of initChart, after every axis and legend option, so the first
        // draw uses the final configuration.
        setChartData();
    }

    private void setChartData() {
        // Clears touch-tracking state before new data replaces the old.
        chart.resetTracking();
        ArrayList<ILineDataSet> sets = new ArrayList<>();

        // Builds two data sets of six points each. Each y is Math.random()*100 + 3, which lies in
        // [3, 103); a random draw of 0.5 gives y = 53 at that x.
        for (int z = 0; z < 2; z++) {
            ArrayList<Entry> values = new ArrayList<>();
            //生成6个点
            for (int i = 0; i < 6; i++) {
                double val = (Math.random() * 100) + 3;
                values.add(new Entry(i, (float) val));
            }
            // The legend shows these labels: "DataSet 1" for z = 0 and "DataSet 2" for z = 1.
            LineDataSet d = new LineDataSet(values, "DataSet " + (z + 1));
            // Cubic Bézier smoothing with intensity 0.2 rounds the line between the six points.
            d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //贝塞尔曲线 f 参数
            d.setCubicIntensity(0.2f);
            //曲线宽度
            d.setLineWidth(2.5f);
            d.setCircleRadius(4f);
            int color = colors[z % colors.length];
            d.setColor(color);
            d.setCircleColor(color);
            d.setDrawCircles(false);
            // Only the second set (z = 1) is filled, in its own color at alpha 100 of 255, so the
            // first line stays unfilled above it.
            if (z > 0) {
                d.setFillColor(color);
                d.setFillAlpha(100);
                d.setDrawFilled(true);
            }
            sets.add(d);
        }

        // create a data object with the datasets
        LineData data = new LineData(sets);

        // set data
        chart.setData(data);
        // Forces a redraw so the new data appears without waiting for another layout pass.
        chart.invalidate();
    }

    /**
     * Sends presenter requests; nothing is sent while mPresenter is null. Store info, today's
     * figures and yesterday's figures are requested for every shop type. The rest depends on the
     * code: "1106" and "1105" get order status, delivery counts and goods counts; "1002" gets
     * order status only; "1102" gets all three; "1107" and unmatched codes get none of them.
     */
    private void requestData() {
        if (null != mPresenter) {
            mPresenter.getStoreBaseInfo();
            // 当日实时经营数据
            mPresenter.getOrderNum();
            //昨日实时经营数据
            mPresenter.getYesterdayOrderNum(DateUtils.getNowDateBeforeTimea(1));
            // Order status is requested here for three types. "1102" requests it separately in its
            // own branch below.
            if ("1106".equals(mAccount.shopTypeCode)
                    || "1002".equals(mAccount.shopTypeCode)
                    || "1105".equals(mAccount.shopTypeCode)) {
                // 订单管理
                mPresenter.getOrderStatus(mAccount.shopId);
            }
            // "1106" and "1105" also fall into the first condition, so they ask for order status
            // too. "1102" is handled only by the else-if below.
            if ("1106".equals(mAccount.shopTypeCode)
                    || "1105".equals(mAccount.shopTypeCode)) {
                //配送订单管理
                mPresenter.getStatisticsNum(mAccount.shopId);
                //商品管理
                mPresenter.getGoodsStatusNum(mAccount.shopId);
            } else if ("1102".equals(mAccount.shopTypeCode)) {
                // Same three requests as the branch above, plus order status, because "1102" is
                // not in the first condition.
                mPresenter.getOrderStatus(mAccount.shopId);
                //配送订单管理
                mPresenter.getStatisticsNum(mAccount.shopId);
                //商品管理
                mPresenter.getGoodsStatusNum(mAccount.shopId);
            }
        }
    }

    /**
     * One handler for every id in the annotation. It compares view.getId() against the R.id
     * constants in an if-else chain. An id listed here without a matching branch would be bound
     * but do nothing.
     */
    @OnClick({R2.id.ll_shop_setting, R2.id.ll_pick_up, R2.id.ll_delivery, R2.id.card_view_order, R2.id.card_delivery_place,
            R2.id.card_shop_manage, R2.id.ll_to_be_distributed, R2.id.ll_wait_to_out_stock, R2.id.ll_out_stock,
            R2.id.ll_new_delivery, R2.id.ll_goods_put_on, R2.id.ll_goods_removed, R2.id.ll_goods_sold_out,
            R2.id.ll_goods_add, R2.id.tv_switch_back, R2.id.ll_shop_pick_up,
            R2.id.ll_shop_delivery, R2.id.ll_grid_1, R2.id.ll_grid_2, R2.id.ll_grid_3, R2.id.ll_grid_4, R2.id.ll_grid_5,
            R2.id.ll_grid_6, R2.id.tv_data_today, R2.id.tv_data_yesterday, R2.id.tv_data_week, R2.id.tv_data_custom})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_shop_setting) {//有店铺权限
            XLog.d("有店铺权限");
            // Opens store settings for a result under RESULT_STORE_SET.
            RouterCommonUtils.getARouter("/ShopModule/activity/setStoreData").navigation(getActivity(), RESULT_STORE_SET);
        } else if (view.getId() == R.id.ll_pick_up) {
            // Both poster routes read mStoreData, which only setShopData assigns. Until the store
            // info response has arrived, a toast asks the user to try again.
            if ("1106".equals(mAccount.shopTypeCode)) {//制作海报
                if (mStoreData == null) {
                    showToast("店铺信息加载中，请稍后重试");
                    return;
                }
                // Both callbacks pass the same extras except title and type. The shopId extra is
                // re-read from ShopPreferences at click time, not taken from mAccount.
                new PosterDialog(getAct(), new PosterDialog.OnDialogClickListener() {
                    @Override
                    public void onCountryClick() {
                        RouterCommonUtils.getARouter("/goodsModule/activity/posterActivity")
                                .withString("title", "制作乡村海报")
                                .withString("type", "country")//city or country
                                .withString("shopName", mStoreData.name)
                                .withString("shopLogo", mStoreData.logo)
                                .withString("shopId", ShopPreferences.getPreferences().getAccount().shopId)
                                .navigation();
                    }

                    @Override
                    public void onCityClick() {
                        RouterCommonUtils.getARouter("/goodsModule/activity/posterActivity")
                                .withString("title", "制作城市海报")
                                .withString("type", "city")//city or country
                                .withString("shopName", mStoreData.name)
                                .withString("shopLogo", mStoreData.logo)
                                .withString("shopId", ShopPreferences.getPreferences().getAccount().shopId)
                                .navigation();
                    }
                }).show();
            } else if ("1002".equals(mAccount.shopTypeCode)) {//进入拣货点管理
                // Shop type "1002" opens pick-up point management. For shop types other than the
                // three handled here, this button does nothing.
                RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/pickUp");
            } else if ("1105".equals(mAccount.shopTypeCode)) {//优惠券
                // Shop type "1105" opens the coupon screen for a result, reusing RESULT_STORE_SET
                // as the request code.
                RouterCommonUtils.getARouter("/coupon/activity/couponActivity").navigation(getActivity(), RESULT_STORE_SET);
            }
        } else if (view.getId() == R.id.ll_delivery) {//进拼团链接
            // For "1002", opens a web page whose Url is BASEURL + "qrc/list?mobile=" + the stored
            // account name; an empty name shows a toast instead. For "1106", asks the presenter
            // whether a factory is bound, which answers through getFactorySuccess or
            // getFactoryFailure.
            if ("1002".equals(mAccount.shopTypeCode)) {
                String accountName = ShopPreferences.getPreferences().getAccountName();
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
            } else if ("1106".equals(mAccount.shopTypeCode)) {
                //查询是否绑定工厂店
                mPresenter.getBindFactory();
            }
        } else if (view.getId() == R.id.card_view_order) {// 订单管理
            RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/orderManage");
        } else if (view.getId() == R.id.card_delivery_place) {//配送站
            RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/DeliveryOrderActivity");
        } else if (view.getId() == R.id.card_shop_manage) {//商品管理
            RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/goodsManage");
        } else if (view.getId() == R.id.ll_to_be_distributed) {//待配货
            // The position extra selects the tab the delivery screen opens on: 0 for
            // to-be-distributed, 1 for waiting to leave stock, 2 for out of stock.
            ARouter.getInstance().build("/ShopModule/activity/DeliveryOrderActivity").withInt("position", 0).navigation();
        } else if (view.getId() == R.id.ll_wait_to_out_stock) {//待出库
            ARouter.getInstance().build("/ShopModule/activity/DeliveryOrderActivity").withInt("position", 1).navigation();
        } else if (view.getId() == R.id.ll_out_stock) {//已出库
            ARouter.getInstance().build("/ShopModule/activity/DeliveryOrderActivity").withInt("position", 2).navigation();
        } else if (view.getId() == R.id.ll_new_delivery) {
            ARouter.getInstance().build("/ShopModule/activity/CreatDeliveryDetailsActivity").navigation();
        } else if (view.getId() == R.id.ll_goods_put_on) {//上架中
            // The position extra selects the goods tab: 1 for on sale, 2 for in the warehouse, 3
            // for sold out.
            ARouter.getInstance().build("/ShopModule/activity/goodsManage").withInt("position", 1).navigation();
        } else if (view.getId() == R.id.ll_goods_removed) {//仓库中
            ARouter.getInstance().build("/ShopModule/activity/goodsManage").withInt("position", 2).navigation();
        } else if (view.getId() == R.id.ll_goods_sold_out) {//已售罄
            ARouter.getInstance().build("/ShopModule/activity/goodsManage").withInt("position", 3).navigation();
        } else if (view.getId() == R.id.ll_goods_add) {//添加商品弹框
            // Builds a new bottom sheet on each tap, so no dialog state survives between taps.
            final BottomSheetDialog bottomDialog = new BottomSheetDialog(getAct());
            View contentView = LayoutInflater.from(getAct()).inflate(R.layout.dialog_add_goods, null);
            Button btnAdd = (Button) contentView.findViewById(R.id.btn_add);
            Button btnScan = (Button) contentView.findViewById(R.id.btn_scan);
            Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
            //手动添加
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Manual entry opens the add screen with isScan false and no code extras, then
                    // closes the sheet.
                    RouterCommonUtils.getARouter("/goodsModule/activity/goodsAddOrEdit").withInt("TYPE", TYPE_FROM_ADD)
                            .withBoolean("isScan", false).navigation();
                    bottomDialog.dismiss();
                }
            });
            //扫码添加
            btnScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the permission request before closing the sheet. The scan result
                    // comes back through onActivityResult, not through this listener.
                    startScanActivity();
                    bottomDialog.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                }
            });
            // The sheet's background is cleared after setContentView, because that call places the
            // content inside the design_bottom_sheet container looked up on the next line.
            bottomDialog.setContentView(contentView);
            //去除默认背景色
            bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
            bottomDialog.show();
        } else if (view.getId() == R.id.tv_switch_back) {//返回商超
            // Starts the return-to-store flow. The presenter answers with switchLogGet on success
            // or switchLogFailed otherwise.
            mPresenter.switchLogGet();
        } else if (view.getId() == R.id.ll_shop_pick_up) {//拣货点
            // Same route the "1002" middle shortcut uses, but without a shop-type check.
            RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/pickUp");
        } else if (view.getId() == R.id.ll_shop_delivery) {//配送站
            // Builds the same web page and empty-name toast as the "1002" ll_delivery branch, for
            // any shop type.
            String accountName = ShopPreferences.getPreferences().getAccountName();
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
        } else if (view.getId() == R.id.ll_grid_1) {
            // Grid cells 1–6 pass their own number, so the tapped cell is the one highlighted.
            setGridBackground(1);
        } else if (view.getId() == R.id.ll_grid_2) {
            setGridBackground(2);
        } else if (view.getId() == R.id.ll_grid_3) {
            setGridBackground(3);
        } else if (view.getId() == R.id.ll_grid_4) {
            setGridBackground(4);
        } else if (view.getId() == R.id.ll_grid_5) {
            setGridBackground(5);
        } else if (view.getId() == R.id.ll_grid_6) {
            setGridBackground(6);
        } else if (view.getId() == R.id.tv_data_today) {
            // Date tabs pass 1 for today, 2 for yesterday, 3 for week and 4 for custom.
            setDateText(1);
        } else if (view.getId() == R.id.tv_data_yesterday) {
            setDateText(2);
        } else if (view.getId() == R.id.tv_data_week) {
            setDateText(3);
        } else if (view.getId() == R.id.tv_data_custom) {
            setDateText(4);
        }
    }

    /**
     * Makes the chosen tab black and bold and the other three hint-colored and normal. For
     * example, 3 turns week black and bold and today, yesterday and custom gray. A position
     * outside 1–4 changes nothing.
     */
    private void setDateText(int position) {
        switch (position) {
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
     * Gives the chosen cell a red background with a bold title and value, and resets the other
     * five to a gray stroke with normal text. For example, 4 highlights cell 4 and clears 1, 2, 3,
     * 5 and 6. A position outside 1–6 changes nothing.
     */
    private void setGridBackground(int position) {
        switch (position) {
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

    //去工厂店页面
    private void toWorkShopPage() {
        // Stores the three-in-one type "qyg", the merchant role, the open-time flag and the
        // current shop id in the preference stores before the new screen starts.
        Intent intent = new Intent();
        ShopPreferences.getPreferences().setThreeInOneType("qyg");
        QYGPreferences.getPreferences().setMerchantRole(true);
        QYGPreferences.getPreferences().setOpenTime(false);
        QYGPreferences.getPreferences().setShopId(ShopPreferences.getPreferences().getAccount().shopId);
        // A stored city equal to "全国" sends the user to CityListActivity with flag true. Any other
        // value, including null, opens MainActivity directly.
        if ("全国".equals(QYGPreferences.getPreferences().getCity())) {
            intent.setClass(getAct(), CityListActivity.class);
            intent.putExtra("flag", true);
        } else {
            intent.setClass(getAct(), MainActivity.class);
        }
        // Started from the fragment, so the new activity is pushed on top and this screen stays
        // below it.
        startActivity(intent);
    }

    /**
     * Today's figures. Pay and commission go through the price_format string resource; the order
     * count is shown as the presenter gives it.
     */
    @Override
    public void getOrderNum(String num, double pay, double commission) {
        mTvPayPrice.setText(String.format(getAct().getResources().getString(R.string.price_format), pay));
        mTvOrderCount.setText(num);
        mTvCommissionNum.setText(String.format(getAct().getResources().getString(R.string.price_format), commission));
    }

    /**
     * Yesterday's figures, formatted the same way as getOrderNum into the yesterday views.
     */
    @Override
    public void getYesterdayOrderNum(String num, double pay, double commission) {
        mTvPayYesterday.setText(String.format(getAct().getResources().getString(R.string.price_format), pay));
        mTvOrderCountYesterday.setText(num);
        mTvCommissionNumYesterday.setText(String.format(getAct().getResources().getString(R.string.price_format), commission));
    }


    /**
     * Maps the arguments onto the views: ship to the ship view, pickUp to the wait-to-shop view,
     * pay to the receive view and refund to the refund view.
     */
    @Override
    public void getOrderStatus(String pay, String ship, String refund, String pickUp) {
        mTvToBeDeliveryNum.setText(ship);
        mTvWaitToShopNum.setText(pickUp);
        mTvToBeReceiveNum.setText(pay);
        mTvPendingRefundNum.setText(refund);
    }

    /**
     * Stores the data for the poster dialog, then fills the name, logo, business-status badge and,
     * for "1106", the pick-up marker.
     */
    @Override
    public void setShopData(StoreDataModuleNew shopData) {
        mStoreData = shopData;
        //店铺名称
        mTvShopName.setText(shopData.name);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12))
                .override(100, 100);
        GlideApp.with(getAct()).load(shopData.logo).apply(options).into(mIvIcon);

        // A business_status of 0 shows the rest badge; any other value shows the open-for-business
        // badge.
        if (shopData.business_status == 0) {
            mIvShopStatus.setBackgroundResource(R.drawable.bg_rest);
        } else {
            mIvShopStatus.setBackgroundResource(R.drawable.bg_dobusiness);
        }
        //拣货点
        if ("1106".equals(mAccount.shopTypeCode)) {
            // For "1106" the marker's visibility follows isPickupPoint on every response. For
            // other types it is never touched here.
            if (shopData.isPickupPoint) {
                mLlHasPickUp.setVisibility(View.VISIBLE);
            } else {
                mLlHasPickUp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the three delivery-order counters in argument order.
     */
    @Override
    public void getStatisticsNum(String allocation, String outStock, String out) {
        mTvToBeDistributedNum.setText(allocation);
        mTvWaitToOutStockNum.setText(outStock);
        mTvOutStockNum.setText(out);
    }

    /**
     * Fills the three goods counters in argument order.
     */
    @Override
    public void getGoodsStatusNum(String online, String offline, String out) {
        mTvPutOnNum.setText(online);
        mTvGoodsRemovedNum.setText(offline);
        mTvGoodsSoldOutNum.setText(out);
    }

    /**
     * Routes the barcode lookup by bank id. "999999" opens the editor for the existing item with
     * its id. "0" opens a blank add form with the scan code. Any other value, including null,
     * opens the add form prefilled with the serialized ScanGoodsInfo. All three carry isScan true
     * and the mScanCode from the last scan.
     */
    @Override
    public void setScanCodeInfo(ScanGoodsInfo scanGoodsInfo) {
        if ("999999".equals(scanGoodsInfo.getBankId())) {
            ARouter.getInstance().build("/goodsModule/activity/goodsAddOrEdit").withInt("TYPE", TYPE_FROM_EDIT)
                    .withBoolean("isScan", true).withString("id", scanGoodsInfo.getId()).withString("code", scanGoodsInfo.getBankId()).withString("scanCode", mScanCode).navigation();
        } else if ("0".equals(scanGoodsInfo.getBankId())) {//扫码库里没有
            ARouter.getInstance().build("/goodsModule/activity/goodsAddOrEdit").withInt("TYPE", TYPE_FROM_ADD)
                    .withBoolean("isScan", true).withString("code", scanGoodsInfo.getBankId()).withString("scanCode", mScanCode) .navigation();
        } else {//有现有的商品信息
            ARouter.getInstance().build("/goodsModule/activity/goodsAddOrEdit").withInt("TYPE", TYPE_FROM_ADD)
                    .withBoolean("isScan", true).withString("code", scanGoodsInfo.getBankId()).withString("scanCode", mScanCode).withSerializable("scanCodeInfo", scanGoodsInfo).navigation();
        }
    }

    /**
     * Passes the source mobile from the switch log to the presenter's token change. The target
     * mobile is read but not used.
     */
    @Override
    public void switchLogGet(SwitchLog log) {
        String storeAccount = log.getSourceMobile();
        log.getTargetMobile();
        mPresenter.tokenChange(storeAccount);
    }

    /**
     * The negative button just closes the dialog. The positive button asks the presenter to log
     * out, which finishes in exitSuccess.
     */
    @Override
    public void switchLogFailed() {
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

    /**
     * Clears the login flag, stored account, switch flag and roles, then clears the activity
     * stack, sends the FINISH broadcast and opens the guidance page. Any later code that reads the
     * account gets the null stored here.
     */
    @Override
    public void exitSuccess() {
        Preferences.getPreferences().setIsLogin(false);
        ShopPreferences.getPreferences().setAccount(null);
        ShopPreferences.getPreferences().setBoolean("isSwitch", false);
        Preferences.getPreferences().setRoles("");
        ActivityManager.clearActivitys();
        finishBroadcast();
        RouterCommonUtils.startActivityCallBackFinish("/OtherModule/activity/GuidancePageActivity", getAct());
    }

    /**
     * A null or empty list shows the "service not available in your area" toast. Any non-empty
     * list opens the factory store.
     */
    @Override
    public void getFactorySuccess(List<String> dataList) {
        if (dataList != null && dataList.size() > 0) {
            toWorkShopPage();
        } else {
            showToast("所在地区暂未开通相关服务");
        }
    }

    /**
     * Shows the same toast as an empty factory list, so the user cannot tell a failed request from
     * an empty result.
     */
    @Override
    public void getFactoryFailure() {
        showToast("所在地区暂未开通相关服务");
    }

    /**
     * LocalBroadcastManager delivers the FINISH action only to receivers registered in this app
     * process.
     */
    private void finishBroadcast() {
        // 退出登录销毁MainActivity
        Intent intent = new Intent();
        intent.setAction("FINISH");
        LocalBroadcastManager.getInstance(getAct()).sendBroadcast(intent);
    }

    /**
     * 开始扫描
     */
    private void startScanActivity() {
        // Requests storage and camera permissions together. On success it opens the barcode
        // scanner for a result under ExpressScanCodeMangerUtils' requestCode; on failure nothing
        // happens and no message is shown.
        PermissionUtil.with(getAct())
                .setRxPermissions(new RxPermissions(this))
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        //成功回调
                        ExpressScanCodeMangerUtils.newInstance().startIntentFragment(HomeShopFragment.this, ScanCodeMode.BAR_CODE, ExpressScanCodeMangerUtils.newInstance().requestCode,false);
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                    }
                }).build();
    }

    @Override
    public void getUserPermiss(boolean isPermiss) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only when both the request code and the result code equal the scanner
        // utility's requestCode. Any other result, including a cancelled scan, leaves mScanCode
        // unchanged and calls no presenter method.
        if (ExpressScanCodeMangerUtils.newInstance().requestCode == requestCode && resultCode == ExpressScanCodeMangerUtils.newInstance().requestCode) {
            //回调扫码返回
            ExpressScanCodeMangerUtils.getType(resultCode, data);
            // The scanned text is stored before the lookup, because setScanCodeInfo reads
            // mScanCode when the presenter replies.
            mScanCode = data.getStringExtra("data");
            //请求接口查询条形码信息
            mPresenter.importGoodsCategory(mScanCode);
        }
    }

}
