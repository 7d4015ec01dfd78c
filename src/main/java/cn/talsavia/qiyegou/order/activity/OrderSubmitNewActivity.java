/*
 * Runs the order confirmation screen. It shows per-shop OrderSubmit entries in a list, with a
 * delivery-address header and a footer that holds the platform coupon row and the coin deduction
 * switch. The presenter answers asynchronously through the view callbacks (address, coin balance,
 * platform and shop coupons, category ids, verification, order limit, invoice check, submit
 * result). Each callback writes into the shared price fields or adapter entries and usually ends
 * in refreshPrice, which redraws the payable amount. The position field ties an adapter click to
 * the later activity result or coupon selection. Submitting goes from the buy button through an
 * invoice check or amount verification, then submitOrderNew, then submitSuccess, which picks the
 * next screen.
 */
package cn.talsavia.qiyegou.order.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.database.GoodsCart;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;
import cn.talrator.qiyegou.utils.model.ItemGoods;
import cn.talrator.qiyegou.utils.model.OrderCouponContent;
import cn.talrator.qiyegou.utils.model.OrderCouponNew;
import cn.talrator.qiyegou.utils.model.SupplierInfo;
import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.currency.model.Currency;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.R2;
import cn.talsavia.qiyegou.order.adapter.OrderSubmitAdapter;
import cn.talsavia.qiyegou.order.model.Invoice;
import cn.talsavia.qiyegou.order.model.OrderLimit;
import cn.talsavia.qiyegou.order.model.OrderSubmit;
import cn.talsavia.qiyegou.order.model.OrderVerify;
import cn.talsavia.qiyegou.order.model.SubmitResult;
import cn.talsavia.qiyegou.order.presenter.OrderSubmitPresenter;
import cn.talsavia.qiyegou.order.view.OrderCouponDialog;
import cn.talsavia.qiyegou.order.view.OrderHintDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

/**
 * 包括优惠券，上门费用，判断有无齐市币和是否使用齐市币抵扣
 */

@Route(path = "/QYG_Order_Module/activity/orderSubmitNew")
public class OrderSubmitNewActivity extends BaseQYGActivity<OrderSubmitMvpView, OrderSubmitPresenter> implements OrderSubmitMvpView, View.OnClickListener, OrderCouponDialog.OnSelectListener {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.button_buy)
    Button mButtonBuy;
    @BindView(R2.id.tv_money_buy)
    TextView mTvMoneyBuy;
    @BindView(R2.id.tv_reduce_price)
    TextView mTvReducePrice;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Sum of every entry's reducePrice, filled in initView. refreshPrice subtracts it from the
     * total, and the handler shows it as a hint after the default address arrives.
     */
    private float mReducePrice = 0;
    /**
     * Delivery address sent with the order; the buy button refuses to continue while it is null.
     */
    private UserAddress mAddress;
    //头部
    private TextView mTvOrderName, mTvOrderTel, mTvOrderAddress;
    //选择优惠卷布局
    private RelativeLayout mLlCoupon;
    private TextView mTvCoupon;
    private RadioButton mButtonIsCurrency;
    private TextView mTvDiscountPrice, mTvHint;//齐市币抵扣
    private RelativeLayout mRlIsCurrency;
    private OrderSubmitAdapter mAdapter;
    /**
     * Index of the adapter entry whose invoice, remark or coupon was last tapped; onActivityResult
     * and select with isOrder true write into that entry.
     */
    private int position;

    /**
     * Id of the chosen platform-wide coupon, null when none; passed to submitOrderNew.
     */
    private String couponId;
    /**
     * Coin balance from getCurrency; while null, setDiscountPrice hides the deduction row and
     * switches it off.
     */
    private Currency currency;
    /**
     * Platform coupon amount, subtracted once from the summed shop prices in refreshPrice, apart
     * from each entry's own couponPrice.
     */
    private float couponPrice = 0f;//优惠券金额
    private float sendPrice = 0f;//上门费用
    /**
     * Coin deduction to apply, rebuilt by refreshPrice and capped to the balance by
     * setDiscountPrice.
     */
    private float priceDiscount = 0f;//齐市币抵扣
    /**
     * Goods total; initView first fills it from each entry's price, then refreshPrice overwrites
     * it from realPrice minus coupons and reductions.
     */
    private float price = 0f;//价格
    /**
     * Coin deduction switch state, sent as "1" or "0" on submit.
     */
    private boolean isDiscount = false;//是否使用齐市币
    /**
     * Built once by showHintAddressDialog and shown again on later calls.
     */
    private QMUIDialog dialog;
    //判断是购物车还是直接购买
    private boolean isCart;
    /**
     * Created lazily by crateCouponDialog, shared by the shop-level and platform-level pickers,
     * and released in onDestroy.
     */
    private OrderCouponDialog mCouponDialog;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_order_submit_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView has to run first, because presenter callbacks such as defaultAddress write into
        // the header views it looks up.
        initView();
        mPresenter.getDefaultAddress();
    }


    /**
     * Event-bus handler for tag "getAvailableCoupon". It copies each cart good of the entry at
     * position into an ItemGoods, then into a GoodsVoListBean (category, goods id, price, sku id,
     * count), and asks the presenter for that shop's coupons. The reply comes back in
     * getGoodsCoupon with the same position.
     */
    @Subscriber(tag = "getAvailableCoupon")
    public void getAvailableCoupon(int position) {
        OrderSubmit orderSubmit = mAdapter.getItem(position);
        ArrayList<ItemGoods> list = new ArrayList<>();
        for (GoodsCart good : orderSubmit.list) {
            ItemGoods itemGoods = new ItemGoods();
            itemGoods.pid = good.getCategoryId();
            itemGoods.gid = good.getGid();
            itemGoods.price = good.getPrice();
            // The numeric sku id is turned into a string by concatenation.
            itemGoods.sku_key = good.getSkuId() + "";
            itemGoods.nums = good.getNums();
            list.add(itemGoods);
        }
        ArrayList<String> unSelectCouponId = new ArrayList<>();
        if (orderSubmit.couponId != null) {
            for (OrderSubmit info : mAdapter.getDataSource()) {
                if (!orderSubmit.couponId.equals(info.couponId)) {
                    unSelectCouponId.add(info.couponId);
                }
            }
        }


        // The request carries the shop id sid plus the goods list built below.
        OrderCouponNew couponNew = new OrderCouponNew();
        couponNew.setShopId(orderSubmit.sid);
        List<OrderCouponNew.GoodsVoListBean> goodsVoList = new ArrayList<>();
        for (ItemGoods good : list) {
            OrderCouponNew.GoodsVoListBean goodsVoListBean = new OrderCouponNew.GoodsVoListBean();
            goodsVoListBean.setCategoryId(good.pid);
            goodsVoListBean.setGoodsId(good.gid);
            goodsVoListBean.setGoodsPrice(good.price);
            goodsVoListBean.setSkuId(good.sku_key);
            goodsVoListBean.setGoodsCount(good.nums);
            goodsVoList.add(goodsVoListBean);
        }
        couponNew.setGoodsVoList(goodsVoList);
        mPresenter.getOrderCoupon(couponNew, position);
    }

    /**
     * Event-bus handler for tag "address", for example the address picked on the address manage
     * screen opened from the header.
     */
    @Subscriber(tag = "address")
    public void setAddress(UserAddress address) {
        mAddress = address;
        setAddressData(address);

    }

    /**
     * With null, only the hint is shown; the earlier name, phone and address texts stay as they
     * were.
     */
    public void setAddressData(UserAddress address) {
        if (address != null) {
            mTvHint.setVisibility(View.GONE);
            mTvOrderName.setText("收货人：" + address.getName());
            mTvOrderTel.setText(address.getPhone());
            // The address and its details are joined with no separator.
            mTvOrderAddress.setText("收货地址：" + address.getAddress() + address.getAddressDetails());
        } else {
            mTvHint.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        mTitleName.setText(R.string.qyg_confirm_the_order);
        mTitleBack.setOnClickListener(this);
        mButtonBuy.setOnClickListener(this);
        // Header and footer views are looked up here because they live in separately inflated
        // layouts that @BindView does not reach.
        View vHead = View.inflate(this, R.layout.qyg_include_address_select, null);
        mTvOrderName = (TextView) vHead.findViewById(R.id.order_name);
        mTvOrderTel = (TextView) vHead.findViewById(R.id.order_tel);
        mTvOrderAddress = (TextView) vHead.findViewById(R.id.order_address);
        mTvHint = (TextView) vHead.findViewById(R.id.tv_hint);
        View vFoot = View.inflate(this, R.layout.qyg_view_foot_order_submit, null);
        mLlCoupon = vFoot.findViewById(R.id.ll_coupon);
        mTvCoupon = vFoot.findViewById(R.id.tv_coupon);
        mButtonIsCurrency = vFoot.findViewById(R.id.button_is_currency);
        mTvDiscountPrice = vFoot.findViewById(R.id.tv_discount_price);
        mRlIsCurrency = vFoot.findViewById(R.id.rl_is_currency);
        mLlCoupon.setOnClickListener(this);
        mButtonIsCurrency.setOnClickListener(this);
        RecyclerViewUtils.configRecycleView(mRecyclerView, new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // A "supplier" extra means a direct purchase of the "goods" extra. Without it, isCart is
        // true and the adapter is built with no goods arguments; isCart is later passed to
        // submitOrderNew.
        SupplierInfo supplier = getIntent().getParcelableExtra("supplier");
        if (supplier == null) {
            isCart = true;
            mAdapter = new OrderSubmitAdapter(this);
        } else {
            isCart = false;
            ItemGoods goods = getIntent().getParcelableExtra("goods");
            mAdapter = new OrderSubmitAdapter(this, goods, supplier);

        }
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        adapter.addHeaderView(vHead);
        adapter.addFooterView(vFoot);
        mRecyclerView.setAdapter(adapter);
        mAdapter.setOnClickListener(new OrderSubmitAdapter.OnClickListener() {
            @Override
            public void onClickInvoice(int position) {
                // Position is stored before the picker starts so onActivityResult (request 102)
                // knows which entry receives the invoice. The entry's mInvoice must be non-null
                // for getId here.
                OrderSubmitNewActivity.this.position = position;
                Intent intent = new Intent(OrderSubmitNewActivity.this, InvoiceSubmitActivity.class);
                intent.putExtra("invoiceId", mAdapter.getItem(position).mInvoice.getId());
                startActivityForResult(intent, 102);
            }

            @Override
            public void onClickRemark(int position) {
                OrderSubmitNewActivity.this.position = position;
                // Request 101 returns the remark text, handled in onActivityResult.
                startActivityForResult(new Intent(OrderSubmitNewActivity.this, SetStringActivity.class), 101);
            }

            @Override
            public void onClickCoupon(int position) {
                // Collects the coupon ids held by the other entries, skipping this one and nulls.
                // They go to the dialog through setSelectCouponId, and the entry's own coupon goes
                // through setCurrentCouponId.
                OrderSubmitNewActivity.this.position = position;
                OrderSubmit orderSubmit = mAdapter.getItem(position);
                ArrayList<ItemGoods> list = new ArrayList<>();
                for (GoodsCart good : orderSubmit.list) {
                    ItemGoods itemGoods = new ItemGoods();
                    itemGoods.pid = good.getCategoryId();
                    itemGoods.gid = good.getGid();
                    itemGoods.price = good.getPrice();
                    itemGoods.sku_key = good.getSkuId() + "";
                    itemGoods.nums = good.getNums();
                    list.add(itemGoods);
                }
                ArrayList<String> arrayList = new ArrayList<>();
                for (OrderSubmit info : mAdapter.getDataSource()) {
                    if (info != orderSubmit && info.couponId != null) {
                        arrayList.add(info.couponId);
                    }
                }

                orderCouponDialog(arrayList, list, orderSubmit.sid, orderSubmit.couponId);
            }
        });
        // The starting totals add up each entry's price, reducePrice and priceDiscount;
        // refreshPrice later recomputes price and priceDiscount from realPrice.
        mReducePrice = 0;//立减金额
        for (OrderSubmit info : mAdapter.getDataSource()) {
            price += info.price;
            mReducePrice += info.reducePrice;
            priceDiscount += info.priceDiscount;
        }

        // The deduction switch starts hidden and off; getCurrency shows it when a balance exists.
        gone();
        // The platform coupon reply arrives in getPlatformCoupon.
        mPresenter.getOrderPlatformCoupon(mAdapter.getDataSource());//获取平台优惠券

        if (mReducePrice <= 0) {
            mTvReducePrice.setVisibility(View.GONE);
        }
        // Shows the starting total before any refreshPrice call.
        mTvMoneyBuy.setText(StringUtils.formatPrice(price));
        // Tapping the header opens address management with isSel true; the new address returns
        // through the "address" event.
        vHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterCommonUtils.getARouter("/QYG_User_Module/activity/addressManage")
                        .withBoolean("isSel", true)
                        .navigation();
            }
        });


    }

    /**
     * If the dialog is already added, the call dismisses it instead of showing it again.
     */
    private void orderCouponDialog(ArrayList<String> arrayList, ArrayList<ItemGoods> list, String sid, String selectCoupon) {
        crateCouponDialog();
        mCouponDialog.setSelectCouponId(arrayList);
        mCouponDialog.setCurrentCouponId(selectCoupon);
        mCouponDialog.setData(list, sid);
        if (!mCouponDialog.isAdded()) {
            mCouponDialog.show(getSupportFragmentManager(), "OrderCoupon");
        } else {
            mCouponDialog.dismiss();
        }
    }

    /**
     * The platform picker receives the whole entry list, no taken ids, and the current platform
     * coupon id.
     */
    private void orderPlatformCouponDialog() {
        crateCouponDialog();
        mCouponDialog.setSelectCouponId(null);
        mCouponDialog.setCurrentCouponId(couponId);
        mCouponDialog.setData(mAdapter.getDataSource());
        if (!mCouponDialog.isAdded()) {
            mCouponDialog.show(getSupportFragmentManager(), "OrderCoupon");
        } else {
            mCouponDialog.dismiss();
        }
    }

    /**
     * Creates the dialog once and registers this activity as its listener.
     */
    private void crateCouponDialog() {
        if (mCouponDialog == null) {
            mCouponDialog = new OrderCouponDialog();
            mCouponDialog.setOnSelectListener(this);
        }
    }

    /**
     * With null, the platform row is hidden and couponId and couponPrice keep their old values.
     * Otherwise the row shows "-¥amount(info)", the id and parsed amount are stored, and the total
     * is redrawn.
     */
    @Override
    public void getPlatformCoupon(Coupon coupon) {
        if (coupon == null) {
            mLlCoupon.setVisibility(View.GONE);
        } else {
            mLlCoupon.setVisibility(View.VISIBLE);
            mTvCoupon.setText("-¥" + coupon.getSubMoney() + "(" + coupon.getCouponInfo() + ")");
            couponId = coupon.getId();
            couponPrice = TextFormat.toFloat(coupon.getSubMoney());
            refreshPrice();
        }
    }

    /**
     * Handles message 1, posted by defaultAddress. It shows a dialog and the label "立减X元" using
     * mReducePrice at the moment it runs; onDestroy removes any pending message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String reduceText = "立减" + StringUtils.regularizePrice(mReducePrice) + "元";
            new OrderHintDialog(OrderSubmitNewActivity.this, reduceText).show();
            mTvReducePrice.setVisibility(View.VISIBLE);
            mTvReducePrice.setText(reduceText);
        }
    };

    /**
     * A null result is ignored. True submits with the current coin flag, address, platform coupon
     * and cart flag; false fetches the order limit, which getOrderLimitResult then explains.
     */
    @Override
    public void orderVerifyResult(OrderVerify resultBean) {
        if (resultBean != null) {
            if (resultBean.isResult()) {//是否正确
                mPresenter.submitOrderNew(mAdapter.getDataSource(), isDiscount ? "1" : "0", mAddress, couponId, isCart);
            } else {
                mPresenter.getOrderLimit();
            }
        }
    }

    /**
     * The limit amount is formatted with two decimals in both title and message, so 50 appears as
     * "50.00"; a null limit gives a toast instead.
     */
    @Override
    public void getOrderLimitResult(OrderLimit orderLimit) {
        if (orderLimit != null) {
            AlertDialog dialog = new AlertDialog.Builder(OrderSubmitNewActivity.this)
                    .setTitle("抱歉，当日首单金额需大于等于" + String.format(Locale.CHINA, "%.2f", orderLimit.getLimitAmount()) + "元才能提交订单。")
                    .setMessage("1、当日首单支付成功后，后续订单不作限制。\n" +
                            "2、如果当日首单被您取消，并且当日其它单笔订单没有满" + String.format(Locale.CHINA, "%.2f", orderLimit.getLimitAmount()) + "元的，则当日所有订单都会被系统自动取消。")
                    .setPositiveButton("确认", null).create();
            dialog.show();
        } else {
            showToast("获取配送规则信息失败");
        }
    }


    /**
     * Only the first coupon in the list is applied automatically, and its entry is marked
     * isRequestedCoupon. A null or empty list changes nothing.
     */
    @Override
    public void getGoodsCoupon(List<OrderCouponContent> goodsCoupon, int position) {
        if (goodsCoupon != null && goodsCoupon.size() > 0) {
            OrderCouponContent orderCoupon = goodsCoupon.get(0);
            mAdapter.getItem(position).isRequestedCoupon = true;
            mAdapter.getItem(position).couponId = orderCoupon.getId();
            // Type 1, like any unknown type below, stores the coupon value itself as the entry's
            // coupon amount.
            if (orderCoupon.getCouponType() == 1) {
                mAdapter.getItem(position).couponInfo = "-¥" + orderCoupon.getCouponValue() + "(" + orderCoupon.getCouponInfo() + ")";
                mAdapter.getItem(position).couponPrice = orderCoupon.getCouponValue();
                mAdapter.notifyDataSetChanged();
                refreshPrice();
            } else if (orderCoupon.getCouponType() == 2) {//折扣券
                // A percentage coupon limited to categories needs the category ids first; the
                // presenter answers in getCategoryIds, which finishes the calculation.
                if (orderCoupon.getCouponLimit() == 2) {//判断商品是否属于某一类目
                    mPresenter.getCategoryIds(orderCoupon.getLimitCondition(), orderCoupon, position);
                } else if (orderCoupon.getCouponLimit() == 3) {//判断某些商品
                    ArrayList<String> arrayList = new ArrayList<>();
                    // limitCondition is a comma-separated list of goods ids, so "12,34" becomes
                    // ["12", "34"].
                    Collections.addAll(arrayList, orderCoupon.getLimitCondition().split(","));
                    getCouponDiscount(orderCoupon, position, arrayList);
                    mAdapter.notifyDataSetChanged();
                    refreshPrice();
                } else {
                    // Any other limit applies the percentage to every good of the entry.
                    getCouponDiscount(orderCoupon, position, new ArrayList<String>());
                    mAdapter.notifyDataSetChanged();
                    refreshPrice();
                }
            } else {//其他
                mAdapter.getItem(position).couponInfo = "-¥" + orderCoupon.getCouponValue() + "(" + orderCoupon.getCouponInfo() + ")";
                mAdapter.getItem(position).couponPrice = orderCoupon.getCouponValue();
                mAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        }
        for (OrderSubmit orderSubmit : mAdapter.getDataSource()) {
            boolean isRequestedCoupon = orderSubmit.isRequestedCoupon;

        }
    }

    /**
     * On failure the entries keep their current coupon state.
     */
    @Override
    public void getGoodsCouponFail() {

    }


    /**
     * Second half of the category-limited discount path started in getGoodsCoupon: it computes the
     * discount for the matching categories and redraws.
     */
    @Override
    public void getCategoryIds(List<String> categoryIds, OrderCouponContent
            goodsCoupon, int position) {

        getCouponDiscount(goodsCoupon, position, categoryIds);
        mAdapter.notifyDataSetChanged();
        refreshPrice();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Recomputes every total from the entries and the platform fields. Example: one entry with
     * realPrice 100, couponPrice 10, priceDiscount 30 and send_price 5; platform coupon 20;
     * mReducePrice 0. That gives price 90 − 20 = 70 and priceDiscount 30. With coins on and a
     * balance of at least 30 the label shows 70 − 30 + 5 = 45, and with coins off it shows 75.
     */
    private void refreshPrice() {
        price = 0f;
        priceDiscount = 0f;
        sendPrice = 0f;
        // This local shadows the field and sums only the shop coupons, for the "优惠" label; the
        // platform coupon is taken off the total separately.
        float couponPrice = 0f;
        for (OrderSubmit info : mAdapter.getDataSource()) {
            float priceAfterCoupon = info.realPrice - info.couponPrice;
            price += priceAfterCoupon;
            sendPrice += info.send_price;
            couponPrice += info.couponPrice;
            // A shop's coin deduction may not exceed what is left after its coupon. Example:
            // realPrice 100, couponPrice 10, priceDiscount 95 gives 95 + 10 > 100, so only priceAfterCoupon = 90
            // is added.
            if (info.priceDiscount + info.couponPrice > info.realPrice) {
                priceDiscount += priceAfterCoupon;
            } else {
                float realPrice = info.realPrice;
                priceDiscount += info.priceDiscount;
            }
        }
        // The platform coupon and the instant reduction are each subtracted once from the whole
        // order, not per shop.
        price -= this.couponPrice;
        price -= mReducePrice;
        // The deduction cannot exceed the remaining positive total: price 40 with deduction 55
        // caps it to 40.
        if (price > 0 && price - priceDiscount < 0) {
            priceDiscount = price;
        }
        // Must run before the label is written, since it may cap priceDiscount to the coin balance
        // or switch isDiscount off.
        setDiscountPrice();
        if (couponPrice > 0) {
            mTvReducePrice.setVisibility(View.VISIBLE);
            mTvReducePrice.setText("优惠" + StringUtils.regularizePrice(couponPrice) + "元");
        } else {
            mTvReducePrice.setVisibility(View.GONE);
            mTvReducePrice.setText("");
        }
        // With coins on but no balance loaded, the amount label is left unchanged.
        if (isDiscount) {
            if (currency != null) {
                // When coupons and reductions use up the goods total, only the delivery fees are
                // charged.
                if (price <= 0) {
                    mTvMoneyBuy.setText(StringUtils.formatPrice(sendPrice));
                } else {
                    mTvMoneyBuy.setText(StringUtils.formatPrice(price - priceDiscount + sendPrice));
                }
            }
        } else {
            // When goods and delivery both come to zero or less, the amount shown is 0.01, never
            // zero.
            if (price + sendPrice <= 0) {
                mTvMoneyBuy.setText(StringUtils.formatPrice(0.01f));
            } else if (price <= 0) {
                mTvMoneyBuy.setText(StringUtils.formatPrice(sendPrice));
            } else {
                mTvMoneyBuy.setText(StringUtils.formatPrice(price + sendPrice));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Remark (101) and invoice (102) results are used only with resultCode 1 and data present.
        // Both write into the entry at position.
        if (requestCode == 101 && resultCode == 1 && data != null) {
            mAdapter.getItem(position).info = data.getStringExtra("data");
            mAdapter.notifyDataSetChanged();
        }
        if (requestCode == 102 && resultCode == 1 && data != null) {
            mAdapter.getItem(position).mInvoice = (Invoice) data.getSerializableExtra("data");
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The left button opens invoice audit; the right button skips it and goes on to the order
     * confirmation dialog.
     */
    private void showHintAddInvoice() {
        new DialogUtils(this, getString(R.string.qyg_hint_submit_invoice), "去填写", "暂不填写").setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {
                startActivity(new Intent(OrderSubmitNewActivity.this, InvoiceAuditActivity.class));
            }

            @Override
            public void onRightClick() {
                showHintDialog();
            }
        });
    }

    /**
     * The dialog cannot be cancelled by touch or back. "取消" closes this screen, while "去编辑" opens
     * address management and leaves the dialog up.
     */
    private void showHintAddressDialog() {
        if (dialog == null) {
            dialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("地址版本升级，请重新编辑地址！")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            finish();
                        }
                    }).addAction(0, "去编辑", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    RouterCommonUtils.getARouter("/QYG_User_Module/activity/addressManage").withBoolean("isSel", true).navigation();
                                }
                            })
                    .show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Only the right button submits the order; the left one does nothing.
     */
    private void showHintDialog() {
        new DialogUtils(this, R.string.qyg_hint_submit_order, R.string.qyg_place_order).setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                mPresenter.submitOrderNew(mAdapter.getDataSource(), isDiscount ? "1" : "0", mAddress, couponId, isCart);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            finish();
        } else if (i == R.id.button_buy) {
            // Any entry with pay_type 6 starts the invoice check instead of amount verification;
            // invoiceAudit then leads to the confirmation dialog.
            if (mAddress != null) {
                for (OrderSubmit info : mAdapter.getDataSource()) {
                    if (info.pay_type == 6) {
                        mPresenter.getInvoiceAudit();
                        return;
                    }
                }
                // The amount to verify is read back from the label, with a leading ¥ removed:
                // "¥45.00" becomes "45.00".
                String money = mTvMoneyBuy.getText().toString().startsWith("¥") ? mTvMoneyBuy.getText().toString().substring(1).trim() : mTvMoneyBuy.getText().toString().trim();
                mPresenter.orderVerify(money);
            } else {
                showToast("暂未选择地址");
            }
        } else if (i == R.id.button_is_currency) {
            // Toggles coin deduction; the following refreshPrice may turn it off again through
            // setDiscountPrice when the balance is zero.
            isDiscount = !isDiscount;
            mButtonIsCurrency.setChecked(isDiscount);
            refreshPrice();
        } else if (i == R.id.ll_coupon) {
            orderPlatformCouponDialog();
        }
    }

    /**
     * Turns deduction off and hides its row; used when no balance exists.
     */
    private void gone() {
        isDiscount = false;
        mRlIsCurrency.setVisibility(View.GONE);
    }

    /**
     * Caps the deduction to the coin balance. Example: balance "20" with priceDiscount 30 sets
     * priceDiscount to 20, and the text uses the balance string. A zero balance disables the
     * switch and sets the deduction to 0.
     */
    private void setDiscountPrice() {
        if (currency == null) {
            gone();
            return;
        }
        if (TextFormat.toFloat(currency.coin) >= priceDiscount) {
            mTvDiscountPrice.setText(getString(R.string.qyg_discount_price, StringUtils.regularizePrice(priceDiscount)));
        } else {
            if (TextFormat.toFloat(currency.coin) == 0.00f) {
                isDiscount = false;
                mTvDiscountPrice.setText(R.string.qyg_submit_hint);
                mButtonIsCurrency.setChecked(isDiscount);
                mButtonIsCurrency.setEnabled(false);
                priceDiscount = 0f;

            } else {
                priceDiscount = TextFormat.toFloat(currency.coin);
                mTvDiscountPrice.setText(getString(R.string.qyg_discount_price, currency.coin));
            }
        }

    }

    @Override
    protected OrderSubmitPresenter createPresenter() {
        return new OrderSubmitPresenter();
    }

    /**
     * Besides filling the header, this schedules the instant-reduction hint 200 ms later when a
     * reduction exists.
     */
    @Override
    public void defaultAddress(UserAddress userAddress) {
        mAddress = userAddress;
        setAddressData(userAddress);
        if (mReducePrice > 0) {
            mHandler.sendEmptyMessageDelayed(1, 200);
        }
    }

    /**
     * Null hides deduction; a balance shows the row, switches deduction on and redraws. Both
     * branches then request the platform coupon again.
     */
    @Override
    public void getCurrency(Currency data) {
        if (data == null) {
            gone();
            mPresenter.getOrderPlatformCoupon(mAdapter.getDataSource());
        } else {
            currency = data;
            mRlIsCurrency.setVisibility(View.VISIBLE);
            isDiscount = true;
            mButtonIsCurrency.setChecked(isDiscount);
            refreshPrice();
            mPresenter.getOrderPlatformCoupon(mAdapter.getDataSource());
        }
    }

    /**
     * Entries are checked in order of precedence: any pay_type 1 entry first, then any pay_type 4,
     * otherwise the PAY_SUCCEED1 result.
     */
    @Override
    public void submitSuccess(SubmitResult result) {
        List<OrderSubmit> orderSubmits = mAdapter.getDataSource();
        for (OrderSubmit c : orderSubmits) {
            if (c.pay_type == 1) {
                // A zero price goes straight to the success result. Otherwise the payment screen
                // opens with the order ids and the formatted amount, which needs result.price to
                // parse as a float.
                if (TextFormat.toFloat(result.price) == 0) {
                    intentOrderPayResultActivity(OrderPayResultActivity.PAY_SUCCEED, result.id);
                } else {
                    Intent intent = new Intent(OrderSubmitNewActivity.this, OrderPayActivity.class);
                    intent.putExtra("orderId", result.id);
                    intent.putExtra("childrenOrderId", result.childOrderId);
                    intent.putExtra("money", StringUtils.formatPrice(String.format(getResources().getString(R.string.price_format_2), Float.parseFloat(result.price))));
                    intent.putExtra("code", OrderPayResultActivity.PAY_SUCCEED);
                    startActivity(intent);
                    finish();
                }
                return;
            }
        }
        for (OrderSubmit c : orderSubmits) {
            if (c.pay_type == 4) {
                intentOrderPayResultActivity(OrderPayResultActivity.PAY_SUCCEED2, result.id);
                return;
            }
        }
        intentOrderPayResultActivity(OrderPayResultActivity.PAY_SUCCEED1, result.id);
    }

    /**
     * Opens the result screen with the code and order id, then finishes this screen.
     */
    private void intentOrderPayResultActivity(int code, String id) {
        Intent intent = new Intent(OrderSubmitNewActivity.this, OrderPayResultActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("orderId", id);
        startActivity(intent);
        finish();
    }

    /**
     * A null audit means no invoice data yet, so the user is prompted to add it; otherwise the
     * confirmation dialog follows.
     */
    @Override
    public void invoiceAudit(InvoiceAudit invoiceAudit) {
        if (invoiceAudit == null) {
            //提示用户设置发票
            showHintAddInvoice();
        } else {
            showHintDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener and drops any pending hint message, so neither reaches this
        // activity after it is destroyed.
        if (mCouponDialog != null) {
            mCouponDialog.setOnSelectListener(null);
            mCouponDialog = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(1);
        }
        super.onDestroy();
    }

    /**
     * Called by the coupon dialog. With isOrder true, the coupon (or null for none) goes to the
     * entry at position; type 1 and other types use the fixed value and type 2 uses the percentage
     * calculation. With isOrder false it becomes the platform coupon. The total is always redrawn
     * at the end.
     */
    @Override
    public void select(OrderCouponContent coupon, boolean isOrder, List<String> categoryIds) {
        if (isOrder) {//订单优惠券
            if (coupon == null) {
                mAdapter.getItem(position).couponInfo = "不使用优惠券";
                mAdapter.getItem(position).couponId = null;
                mAdapter.getItem(position).couponPrice = 0;
            } else {
                mAdapter.getItem(position).couponId = coupon.getId();
                if (coupon.getCouponType() == 1) {
                    mAdapter.getItem(position).couponInfo = "-¥" + String.format(getResources().getString(R.string.price_format_2), coupon.getCouponValue()) + "(" + coupon.getCouponInfo() + ")";
                    mAdapter.getItem(position).couponPrice = coupon.getCouponValue();
                } else if (coupon.getCouponType() == 2) {
                    getCouponDiscount(coupon, position, categoryIds);
                } else {
                    mAdapter.getItem(position).couponInfo = "-¥" + String.format(getResources().getString(R.string.price_format_2), coupon.getCouponValue()) + "(" + coupon.getCouponInfo() + ")";
                    mAdapter.getItem(position).couponPrice = coupon.getCouponValue();
                }
            }
            // Choosing or clearing a shop coupon also drops the platform coupon.
            mTvCoupon.setText("不使用优惠券");
            couponId = null;
            couponPrice = 0;
            mAdapter.notifyDataSetChanged();

        } else {
            // The platform branch touches no entry and does not use position.
            if (coupon == null) {//不使用优惠券
                mTvCoupon.setText("不使用优惠券");
                couponId = null;
                couponPrice = 0;
            } else {
                mTvCoupon.setText("-¥" + coupon.getCouponValue() + "(" + coupon.getCouponInfo() + ")");
                couponId = coupon.getId();
                couponPrice = coupon.getCouponValue();
            }
        }
        refreshPrice();
    }

    /**
     * Computes a percentage coupon's amount for one entry. Limit 3 matches goods ids, compared as
     * strings; limit 2 matches category ids; any other limit uses every good. Each matching good
     * adds its parsed price times its count.
     */
    private void getCouponDiscount(OrderCouponContent orderCoupon, int orderPosition, List<String> categoryIds) {//折扣券判断折扣
        List<GoodsCart> list = mAdapter.getItem(orderPosition).list;
        float totalPrice = 0;
        if (orderCoupon.getCouponLimit() == 3) {//判断某些商品
            for (GoodsCart goodsCart : list) {
                if (categoryIds.contains(String.valueOf(goodsCart.getGid()))) {
                    totalPrice += Float.parseFloat(goodsCart.getPrice()) * goodsCart.getNums();
                }
            }
        } else if (orderCoupon.getCouponLimit() == 2) {//判断商品是否属于某一类目
            for (GoodsCart goodsCart : list) {
                if (categoryIds.contains(goodsCart.getCategoryId())) {
                    totalPrice += Float.parseFloat(goodsCart.getPrice()) * goodsCart.getNums();
                }
            }
        } else {
            for (GoodsCart goodsCart : list) {
                totalPrice += Float.parseFloat(goodsCart.getPrice()) * goodsCart.getNums();
            }
        }
        // The coupon value is the percentage kept. If it is a floating-point value of 80, then 200
        // of matching goods gives 200 × (1 − 0.8) = 40 off, and the same figure is shown in
        // couponInfo.
        mAdapter.getItem(orderPosition).couponPrice = totalPrice * (1 - orderCoupon.getCouponValue() / 100);
        mAdapter.getItem(orderPosition).couponInfo = "-¥" + String.format(getResources().getString(R.string.price_format_2), totalPrice * (1 - orderCoupon.getCouponValue() / 100)) + "(" + orderCoupon.getCouponInfo() + ")";

    }
}
