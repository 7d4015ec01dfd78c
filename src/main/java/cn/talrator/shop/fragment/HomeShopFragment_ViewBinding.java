/*
 * Connects the fragment to the views of an already-inflated layout and routes taps on many of them
 * to the fragment's single click handler. The constructor walks the layout once in a fixed order.
 * It looks up each id under source, casts it to the declared widget type and stores it in a field
 * of target. For each clickable view it also keeps a private reference and attaches a debounced
 * listener that forwards the tapped view to target.onViewClicked. unbind undoes all of this: it
 * clears the fragment's widget fields, detaches every listener and drops the private references.
 * It may run only once per binding.
 */
package cn.talrator.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The object is the only link between the fragment and its listeners. Create it after the layout
 * exists, and call unbind when the fragment's views are being discarded.
 */
public class HomeShopFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; it is set to null there. Because of that, it also tells
   * whether this binding has already been cleared.
   */
  private HomeShopFragment target;

  /**
   * Each View field below keeps one clickable view that received a listener in the constructor.
   * unbind needs these separate references because it sets the fragment's own fields to null
   * before it detaches listeners. Every field declared here gets a listener, so every one of them
   * must be non-null when unbind runs.
   */
  private View cardViewOrderView;
  private View llToBeDistributedView;
  private View llWaitToOutStockView;
  private View llOutStockView;
  private View llNewDeliveryView;
  private View cardDeliveryPlaceView;
  private View llGoodsPutOnView;
  private View llGoodsRemovedView;
  private View llGoodsSoldOutView;
  private View llGoodsAddView;
  private View cardShopManageView;
  private View llShopSettingView;
  private View llPickUpView;
  private View llDeliveryView;
  private View tvSwitchBackView;
  private View llShopPickUpView;
  private View llShopDeliveryView;
  private View llGrid1View;
  private View llGrid2View;
  private View llGrid3View;
  private View llGrid4View;
  private View llGrid5View;
  private View llGrid6View;
  private View tvDataTodayView;
  private View tvDataYesterdayView;
  private View tvDataWeekView;
  private View tvDataCustomView;

  /**
   * Precondition: source must contain every id looked up below, each with a compatible widget
   * type. The first missing id or wrong type throws IllegalStateException from the Butter Knife
   * Utils helpers. Fields assigned before the failure stay set on target. No binding object is
   * returned, so nothing can later clear them.
   */
  @UiThread
  public HomeShopFragment_ViewBinding(final HomeShopFragment target, View source) {
    this.target = target;

    // A single local that is reused for each clickable view. It carries the raw View from lookup
    // through cast, storage and listener setup before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text only names
    // the field and is used in the exception message when the id is missing or the widget type
    // does not match.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mIvShopStatus = Utils.findRequiredViewAsType(source, R.id.iv_shop_status, "field 'mIvShopStatus'", ImageView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvCommissionNum = Utils.findRequiredViewAsType(source, R.id.tv_commission_num, "field 'mTvCommissionNum'", TextView.class);
    target.mTvPayYesterday = Utils.findRequiredViewAsType(source, R.id.tv_pay_yesterday, "field 'mTvPayYesterday'", TextView.class);
    target.mTvOrderCountYesterday = Utils.findRequiredViewAsType(source, R.id.tv_order_count_yesterday, "field 'mTvOrderCountYesterday'", TextView.class);
    target.mTvCommissionNumYesterday = Utils.findRequiredViewAsType(source, R.id.tv_commission_num_yesterday, "field 'mTvCommissionNumYesterday'", TextView.class);
    target.mTvToBeDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_to_be_delivery_num, "field 'mTvToBeDeliveryNum'", TextView.class);
    // The four LinearLayouts bound in this stretch get no listener here. Taps on them therefore
    // never reach onViewClicked through this binding; only their fields are filled.
    target.mLlToBeDelivery = Utils.findRequiredViewAsType(source, R.id.ll_to_be_delivery, "field 'mLlToBeDelivery'", LinearLayout.class);
    target.mTvWaitToShopNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_to_shop_num, "field 'mTvWaitToShopNum'", TextView.class);
    target.mLlWaitToShop = Utils.findRequiredViewAsType(source, R.id.ll_wait_to_shop, "field 'mLlWaitToShop'", LinearLayout.class);
    target.mTvToBeReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_to_be_receive_num, "field 'mTvToBeReceiveNum'", TextView.class);
    target.mLlToBeReceive = Utils.findRequiredViewAsType(source, R.id.ll_to_be_receive, "field 'mLlToBeReceive'", LinearLayout.class);
    target.mTvPendingRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_pending_refund_num, "field 'mTvPendingRefundNum'", TextView.class);
    target.mLlPendingRefund = Utils.findRequiredViewAsType(source, R.id.ll_pending_refund, "field 'mLlPendingRefund'", LinearLayout.class);
    // Clickable views take two steps, findRequiredView and then castView, rather than one combined
    // call. This keeps the uncast View in hand for the private field and the listener. The
    // description names both the field and the method, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.card_view_order, "field 'mCardViewOrder' and method 'onViewClicked'");
    target.mCardViewOrder = Utils.castView(view, R.id.card_view_order, "field 'mCardViewOrder'", ConstraintLayout.class);
    cardViewOrderView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click
    // is handled, further clicks on any of these views are dropped until the flag is reset on a
    // later main-thread pass. Two fast taps on different cards therefore produce only one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener calls the constructor's final target parameter, not this.target. Nulling
        // this.target in unbind does not stop it from reaching the fragment. That is why unbind
        // has to remove every listener explicitly. onViewClicked gets the tapped view and must
        // tell the sources apart itself, since every listener here forwards to the same method.
        target.onViewClicked(clicked);
      }
    });
    // The count text is bound before the row that holds it. No step here depends on another, so
    // reordering these lookups only changes which missing id is reported first.
    target.mTvToBeDistributedNum = Utils.findRequiredViewAsType(source, R.id.tv_to_be_distributed_num, "field 'mTvToBeDistributedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_be_distributed, "field 'mLlToBeDistributed' and method 'onViewClicked'");
    target.mLlToBeDistributed = Utils.castView(view, R.id.ll_to_be_distributed, "field 'mLlToBeDistributed'", LinearLayout.class);
    llToBeDistributedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the rows above: first a plain count text, then a clickable row whose raw
    // view is kept for unbind.
    target.mTvWaitToOutStockNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_to_out_stock_num, "field 'mTvWaitToOutStockNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_to_out_stock, "field 'mLlWaitToOutStock' and method 'onViewClicked'");
    target.mLlWaitToOutStock = Utils.castView(view, R.id.ll_wait_to_out_stock, "field 'mLlWaitToOutStock'", LinearLayout.class);
    llWaitToOutStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvOutStockNum = Utils.findRequiredViewAsType(source, R.id.tv_out_stock_num, "field 'mTvOutStockNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_out_stock, "field 'mLlOutStock' and method 'onViewClicked'");
    target.mLlOutStock = Utils.castView(view, R.id.ll_out_stock, "field 'mLlOutStock'", LinearLayout.class);
    llOutStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This row is clickable but has no count text next to it. Only the layout itself is bound and
    // forwarded.
    view = Utils.findRequiredView(source, R.id.ll_new_delivery, "field 'mLlNewDelivery' and method 'onViewClicked'");
    target.mLlNewDelivery = Utils.castView(view, R.id.ll_new_delivery, "field 'mLlNewDelivery'", LinearLayout.class);
    llNewDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A ConstraintLayout card bound the same way as the LinearLayout rows. Only the cast type
    // passed to castView differs, and a mismatch with the inflated widget throws here.
    view = Utils.findRequiredView(source, R.id.card_delivery_place, "field 'mCardDeliveryPlace' and method 'onViewClicked'");
    target.mCardDeliveryPlace = Utils.castView(view, R.id.card_delivery_place, "field 'mCardDeliveryPlace'", ConstraintLayout.class);
    cardDeliveryPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Goods rows follow: each count text comes first, then its clickable row. The add row further
    // down has no count text.
    target.mTvPutOnNum = Utils.findRequiredViewAsType(source, R.id.tv_put_on_num, "field 'mTvPutOnNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_put_on, "field 'mLlGoodsPutOn' and method 'onViewClicked'");
    target.mLlGoodsPutOn = Utils.castView(view, R.id.ll_goods_put_on, "field 'mLlGoodsPutOn'", LinearLayout.class);
    llGoodsPutOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvGoodsRemovedNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_removed_num, "field 'mTvGoodsRemovedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_removed, "field 'mLlGoodsRemoved' and method 'onViewClicked'");
    target.mLlGoodsRemoved = Utils.castView(view, R.id.ll_goods_removed, "field 'mLlGoodsRemoved'", LinearLayout.class);
    llGoodsRemovedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvGoodsSoldOutNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_sold_out_num, "field 'mTvGoodsSoldOutNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_sold_out, "field 'mLlGoodsSoldOut' and method 'onViewClicked'");
    target.mLlGoodsSoldOut = Utils.castView(view, R.id.ll_goods_sold_out, "field 'mLlGoodsSoldOut'", LinearLayout.class);
    llGoodsSoldOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_add, "field 'mLlGoodsAdd' and method 'onViewClicked'");
    target.mLlGoodsAdd = Utils.castView(view, R.id.ll_goods_add, "field 'mLlGoodsAdd'", LinearLayout.class);
    llGoodsAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The shop-management card and the setting, pick-up and delivery rows after it all forward to
    // the same onViewClicked. The handler has to branch on the view's id for each of them.
    view = Utils.findRequiredView(source, R.id.card_shop_manage, "field 'mCardShopManage' and method 'onViewClicked'");
    target.mCardShopManage = Utils.castView(view, R.id.card_shop_manage, "field 'mCardShopManage'", ConstraintLayout.class);
    cardShopManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_setting, "field 'mLlShopSetting' and method 'onViewClicked'");
    target.mLlShopSetting = Utils.castView(view, R.id.ll_shop_setting, "field 'mLlShopSetting'", LinearLayout.class);
    llShopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pick_up, "field 'mLlPickUp' and method 'onViewClicked'");
    target.mLlPickUp = Utils.castView(view, R.id.ll_pick_up, "field 'mLlPickUp'", LinearLayout.class);
    llPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'mLlDelivery' and method 'onViewClicked'");
    target.mLlDelivery = Utils.castView(view, R.id.ll_delivery, "field 'mLlDelivery'", LinearLayout.class);
    llDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These layouts, texts and images are display-only: they are bound without listeners. Taps on
    // them do not reach onViewClicked through this binding.
    target.mCommissionLayout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'mCommissionLayout'", ConstraintLayout.class);
    target.mYesterdayCommissionLayout = Utils.findRequiredViewAsType(source, R.id.yesterday_commission_layout, "field 'mYesterdayCommissionLayout'", ConstraintLayout.class);
    target.mTvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'mTvCommissionName'", TextView.class);
    target.mTvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'mTvMiddle'", TextView.class);
    target.mIvMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'mIvMiddle'", ImageView.class);
    target.mTvDeliveryPlace = Utils.findRequiredViewAsType(source, R.id.tv_delivery_place, "field 'mTvDeliveryPlace'", TextView.class);
    // The switch-back control is a TextView, yet it gets a listener like the layouts do. castView
    // checks that the inflated view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_switch_back, "field 'mTvSwitchBack' and method 'onViewClicked'");
    target.mTvSwitchBack = Utils.castView(view, R.id.tv_switch_back, "field 'mTvSwitchBack'", TextView.class);
    tvSwitchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only widgets for the delivery mode and the pick-up area follow. The two clickable
    // rows after them forward taps as usual.
    target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
    target.mIvDelivery = Utils.findRequiredViewAsType(source, R.id.iv_delivery, "field 'mIvDelivery'", ImageView.class);
    target.mLlHasPickUp = Utils.findRequiredViewAsType(source, R.id.ll_has_pick_up, "field 'mLlHasPickUp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_pick_up, "field 'mLlShopPickUp' and method 'onViewClicked'");
    target.mLlShopPickUp = Utils.castView(view, R.id.ll_shop_pick_up, "field 'mLlShopPickUp'", LinearLayout.class);
    llShopPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_delivery, "field 'mLlShopDelivery' and method 'onViewClicked'");
    target.mLlShopDelivery = Utils.castView(view, R.id.ll_shop_delivery, "field 'mLlShopDelivery'", LinearLayout.class);
    llShopDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field is named chart but is looked up under line_chart. The quoted description uses the
    // field name, so an error message mentions chart, not the id.
    target.chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'chart'", LineChart.class);
    // The grid cells are the clickable containers. Their fields use the mLLGrid spelling, while
    // the private holders use llGridNView. Keep both in step when adding or removing a cell, or
    // unbind will touch a null holder.
    view = Utils.findRequiredView(source, R.id.ll_grid_1, "field 'mLLGrid1' and method 'onViewClicked'");
    target.mLLGrid1 = Utils.castView(view, R.id.ll_grid_1, "field 'mLLGrid1'", LinearLayout.class);
    llGrid1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grid_2, "field 'mLLGrid2' and method 'onViewClicked'");
    target.mLLGrid2 = Utils.castView(view, R.id.ll_grid_2, "field 'mLLGrid2'", LinearLayout.class);
    llGrid2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grid_3, "field 'mLLGrid3' and method 'onViewClicked'");
    target.mLLGrid3 = Utils.castView(view, R.id.ll_grid_3, "field 'mLLGrid3'", LinearLayout.class);
    llGrid3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grid_4, "field 'mLLGrid4' and method 'onViewClicked'");
    target.mLLGrid4 = Utils.castView(view, R.id.ll_grid_4, "field 'mLLGrid4'", LinearLayout.class);
    llGrid4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grid_5, "field 'mLLGrid5' and method 'onViewClicked'");
    target.mLLGrid5 = Utils.castView(view, R.id.ll_grid_5, "field 'mLLGrid5'", LinearLayout.class);
    llGrid5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grid_6, "field 'mLLGrid6' and method 'onViewClicked'");
    target.mLLGrid6 = Utils.castView(view, R.id.ll_grid_6, "field 'mLLGrid6'", LinearLayout.class);
    llGrid6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each grid cell gets a title and a content text, bound without listeners. Only the
    // surrounding cells bound just above forward clicks.
    target.mTvGridTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_1, "field 'mTvGridTitle1'", TextView.class);
    target.mTvGridContent1 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_1, "field 'mTvGridContent1'", TextView.class);
    target.mTvGridTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_2, "field 'mTvGridTitle2'", TextView.class);
    target.mTvGridContent2 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_2, "field 'mTvGridContent2'", TextView.class);
    target.mTvGridTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_3, "field 'mTvGridTitle3'", TextView.class);
    target.mTvGridContent3 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_3, "field 'mTvGridContent3'", TextView.class);
    target.mTvGridTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_4, "field 'mTvGridTitle4'", TextView.class);
    target.mTvGridContent4 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_4, "field 'mTvGridContent4'", TextView.class);
    target.mTvGridTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_5, "field 'mTvGridTitle5'", TextView.class);
    target.mTvGridContent5 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_5, "field 'mTvGridContent5'", TextView.class);
    target.mTvGridTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_6, "field 'mTvGridTitle6'", TextView.class);
    target.mTvGridContent6 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_6, "field 'mTvGridContent6'", TextView.class);
    // The four range selectors (today, yesterday, week, custom) are clickable TextViews sharing
    // the same handler. onViewClicked must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_data_today, "field 'mTvDataToday' and method 'onViewClicked'");
    target.mTvDataToday = Utils.castView(view, R.id.tv_data_today, "field 'mTvDataToday'", TextView.class);
    tvDataTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_yesterday, "field 'mTvDataYesterday' and method 'onViewClicked'");
    target.mTvDataYesterday = Utils.castView(view, R.id.tv_data_yesterday, "field 'mTvDataYesterday'", TextView.class);
    tvDataYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_week, "field 'mTvDataWeek' and method 'onViewClicked'");
    target.mTvDataWeek = Utils.castView(view, R.id.tv_data_week, "field 'mTvDataWeek'", TextView.class);
    tvDataWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_custom, "field 'mTvDataCustom' and method 'onViewClicked'");
    target.mTvDataCustom = Utils.castView(view, R.id.tv_data_custom, "field 'mTvDataCustom'", TextView.class);
    tvDataCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared. The rest of the method can still
    // reach the fragment's fields after this.target is null.
    HomeShopFragment target = this.target;
    // A second call finds this.target already null and throws. Callers must call unbind exactly
    // once per constructed binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if anything below throws, a repeat call still fails fast
    // instead of clearing twice.
    this.target = null;

    // Dropping every widget reference lets the discarded view hierarchy be collected even though
    // the fragment lives on. Any fragment code that runs after unbind will find these fields null
    // and must not touch them.
    target.mIvIcon = null;
    target.mTvShopName = null;
    target.mIvShopStatus = null;
    target.mTvPayPrice = null;
    target.mTvOrderCount = null;
    target.mTvCommissionNum = null;
    target.mTvPayYesterday = null;
    target.mTvOrderCountYesterday = null;
    target.mTvCommissionNumYesterday = null;
    target.mTvToBeDeliveryNum = null;
    target.mLlToBeDelivery = null;
    target.mTvWaitToShopNum = null;
    target.mLlWaitToShop = null;
    target.mTvToBeReceiveNum = null;
    target.mLlToBeReceive = null;
    target.mTvPendingRefundNum = null;
    target.mLlPendingRefund = null;
    target.mCardViewOrder = null;
    target.mTvToBeDistributedNum = null;
    target.mLlToBeDistributed = null;
    target.mTvWaitToOutStockNum = null;
    target.mLlWaitToOutStock = null;
    target.mTvOutStockNum = null;
    target.mLlOutStock = null;
    target.mLlNewDelivery = null;
    target.mCardDeliveryPlace = null;
    target.mTvPutOnNum = null;
    target.mLlGoodsPutOn = null;
    target.mTvGoodsRemovedNum = null;
    target.mLlGoodsRemoved = null;
    target.mTvGoodsSoldOutNum = null;
    target.mLlGoodsSoldOut = null;
    target.mLlGoodsAdd = null;
    target.mCardShopManage = null;
    target.mLlShopSetting = null;
    target.mLlPickUp = null;
    target.mLlDelivery = null;
    target.mCommissionLayout = null;
    target.mYesterdayCommissionLayout = null;
    target.mTvCommissionName = null;
    target.mTvMiddle = null;
    target.mIvMiddle = null;
    target.mTvDeliveryPlace = null;
    target.mTvSwitchBack = null;
    target.mTvDelivery = null;
    target.mIvDelivery = null;
    target.mLlHasPickUp = null;
    target.mLlShopPickUp = null;
    target.mLlShopDelivery = null;
    target.chart = null;
    target.mLLGrid1 = null;
    target.mLLGrid2 = null;
    target.mLLGrid3 = null;
    target.mLLGrid4 = null;
    target.mLLGrid5 = null;
    target.mLLGrid6 = null;
    target.mTvGridTitle1 = null;
    target.mTvGridContent1 = null;
    target.mTvGridTitle2 = null;
    target.mTvGridContent2 = null;
    target.mTvGridTitle3 = null;
    target.mTvGridContent3 = null;
    target.mTvGridTitle4 = null;
    target.mTvGridContent4 = null;
    target.mTvGridTitle5 = null;
    target.mTvGridContent5 = null;
    target.mTvGridTitle6 = null;
    target.mTvGridContent6 = null;
    target.mTvDataToday = null;
    target.mTvDataYesterday = null;
    target.mTvDataWeek = null;
    target.mTvDataCustom = null;

    // Each listener holds the fragment through its captured target. Setting the listener to null
    // cuts that link, so a view that outlives this binding cannot keep the fragment alive or call
    // onViewClicked on it. Each holder is then dropped as well.
    cardViewOrderView.setOnClickListener(null);
    cardViewOrderView = null;
    llToBeDistributedView.setOnClickListener(null);
    llToBeDistributedView = null;
    llWaitToOutStockView.setOnClickListener(null);
    llWaitToOutStockView = null;
    llOutStockView.setOnClickListener(null);
    llOutStockView = null;
    llNewDeliveryView.setOnClickListener(null);
    llNewDeliveryView = null;
    cardDeliveryPlaceView.setOnClickListener(null);
    cardDeliveryPlaceView = null;
    llGoodsPutOnView.setOnClickListener(null);
    llGoodsPutOnView = null;
    llGoodsRemovedView.setOnClickListener(null);
    llGoodsRemovedView = null;
    llGoodsSoldOutView.setOnClickListener(null);
    llGoodsSoldOutView = null;
    llGoodsAddView.setOnClickListener(null);
    llGoodsAddView = null;
    cardShopManageView.setOnClickListener(null);
    cardShopManageView = null;
    llShopSettingView.setOnClickListener(null);
    llShopSettingView = null;
    llPickUpView.setOnClickListener(null);
    llPickUpView = null;
    llDeliveryView.setOnClickListener(null);
    llDeliveryView = null;
    tvSwitchBackView.setOnClickListener(null);
    tvSwitchBackView = null;
    llShopPickUpView.setOnClickListener(null);
    llShopPickUpView = null;
    llShopDeliveryView.setOnClickListener(null);
    llShopDeliveryView = null;
    // The grid holders are cleared in the same order they were bound. The order is not required,
    // since each listener removal is independent.
    llGrid1View.setOnClickListener(null);
    llGrid1View = null;
    llGrid2View.setOnClickListener(null);
    llGrid2View = null;
    llGrid3View.setOnClickListener(null);
    llGrid3View = null;
    llGrid4View.setOnClickListener(null);
    llGrid4View = null;
    llGrid5View.setOnClickListener(null);
    llGrid5View = null;
    llGrid6View.setOnClickListener(null);
    llGrid6View = null;
    // The range-selector holders come last, matching the order the constructor bound them. After
    // this line the binding keeps no views, and the fragment keeps no views set by it.
    tvDataTodayView.setOnClickListener(null);
    tvDataTodayView = null;
    tvDataYesterdayView.setOnClickListener(null);
    tvDataYesterdayView = null;
    tvDataWeekView.setOnClickListener(null);
    tvDataWeekView = null;
    tvDataCustomView.setOnClickListener(null);
    tvDataCustomView = null;
  }
}
