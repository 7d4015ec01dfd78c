/*
 * Shows one order's details in a single list: a header with the consignee's name, phone and
 * address, one row per purchased item, and a footer holding the price breakdown, order data,
 * payment method, an optional bank transfer block and an optional invoice block. setInfoToView is
 * the entry point. It fills these views, then calls orderInfoSetView to pick the bottom buttons
 * from the order's status and type, and asks the presenter for company and invoice data, which
 * come back through getCompanyInfo and getInvoice. The bottom buttons lead to the payment screen,
 * the confirm-receipt flow, or the cancel flow. The cancel flow runs cancelVerify, then
 * cancelVerifyResult, then the reason picker, then a confirmation, then changeOrder. init must run
 * before setInfoToView, because the footer and header views are created there.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.ItemGoods;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.utils.TimeUtil;
import cn.talrator.utils.app.DialogUtils;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.R2;
import cn.talsavia.qiyegou.order.activity.OrderPayActivity;
import cn.talsavia.qiyegou.order.adapter.OrderGoodsAdapter;
import cn.talsavia.qiyegou.order.model.CompanyInfo;
import cn.talsavia.qiyegou.order.model.Invoice;
import cn.talsavia.qiyegou.order.model.Order;
import cn.talsavia.qiyegou.order.model.OrderGoods;
import cn.talsavia.qiyegou.order.model.OrderVerify;
import cn.talsavia.qiyegou.order.presenter.OrderInfoPresenter;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * View side of the order detail screen; the presenter calls back into getCompanyInfo, getInvoice,
 * cancelVerifyResult, operationSuccess, countdownComplete and countdownNext.
 */
public class OrderInfoFragment extends BaseQYGFragment<OrderInfoMvpView, OrderInfoPresenter> implements OrderInfoMvpView {


    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.im_cancel)
    TextView mImCancel;
    @BindView(R2.id.im_dispose)
    TextView mImDispose;
    @BindView(R2.id.text_order_ok)
    TextView mTextOrderOk;
    @BindView(R2.id.layout_below_dispose)
    LinearLayout mLayoutBelowDispose;

    /**
     * Header labels, looked up in init from the inflated header view; they stay null until init
     * has run.
     */
    private TextView mTvOrderName;
    private TextView mTvOrderTel;
    private TextView mTvOrderAddress;

    /**
     * Set by setInfoToView; every click handler checks it for null, so taps made before data
     * arrives do nothing.
     */
    Order mOrderInfo;

    OrderGoodsAdapter adapter;
    /**
     * Holds most of the detail labels; setTextToView searches only inside this view.
     */
    View footView;
    /**
     * Written just before each changeOrder request and read in operationSuccess, so the toast and
     * event follow the most recent request sent.
     */
    int disposeId =0;// 0 为取消操作   1 为确定收货


    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_order_info;
    }

    @Override
    protected void init() {
        // The divider and layout manager go on the RecyclerView itself, while the header and
        // footer go on the wrapping adapter rather than on OrderGoodsAdapter.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getAct(), DividerItemDecoration.VERTICAL));
        RecyclerViewUtils.configRecycleView(mRecyclerView, new WrapContentLinearLayoutManager(getAct(), LinearLayoutManager.VERTICAL, false));
        adapter = new OrderGoodsAdapter(getAct());
        adapter.setIsClick(true);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);

        View headView = View.inflate(getAct(), R.layout.qyg_view_head_order_info, null);
        mTvOrderName = (TextView) headView.findViewById(R.id.order_name);
        mTvOrderTel = (TextView) headView.findViewById(R.id.order_tel);
        mTvOrderAddress = (TextView) headView.findViewById(R.id.order_address);
        // The header is inflated with a null parent, so it has no layout params from its XML;
        // without these it would not span the list width.
        headView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        headerAndFooterRecyclerViewAdapter.addHeaderView(headView);
        footView = View.inflate(getAct(), R.layout.qyg_view_foot_order_info, null);
        headerAndFooterRecyclerViewAdapter.addFooterView(footView);
        mImDispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispose();
            }
        });
        // Cancelling starts with a server check rather than a direct cancel; the outcome arrives
        // in cancelVerifyResult.
        mImCancel.setOnClickListener(view -> {
            if (mOrderInfo != null) {
                mPresenter.cancelVerify(mOrderInfo.getOrderId());
            }
        });
        footView.findViewById(R.id.shop_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check only decides whether the dialog is built; the dialog text embeds
                // the shop phone through the string format argument.
                if (mOrderInfo!= null)
                new DialogUtils(getContext(),getAct().getString(R.string.qyg_is_call, mOrderInfo.getShopPhone()),"拨打").setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // An empty shop phone shows a toast instead of opening the dialer;
                        // ACTION_DIAL only fills in the number and does not place the call.
                        if (StringUtils.isEmpty(mOrderInfo.getShopPhone())){
                            showToast(R.string.qyg_empty_phone);
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrderInfo.getShopPhone().trim()));
                        getAct().startActivity(intent);
                    }
                });
            }
        });
        footView.findViewById(R.id.order_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderInfo != null) {
                    SystemUtils.copy(getAct(), mOrderInfo.getOrderId());
                    showToast("订单号复制成功！");
                }
            }
        });
    }

    /**
     * Routes the main button: status "0-00" goes to payment, "0-04" or "4-04" with type
     * PayOnDelivery also goes to payment, and every other case asks to confirm receipt. These
     * branches match the labels that orderInfoSetView gives the button.
     */
    private void dispose() {
        if (mOrderInfo != null) {
            if ("0-00".equals(mOrderInfo.getStatus())) {
                payOrder();
            } else if (("0-04".equals(mOrderInfo.getStatus()) || "4-04".equals(mOrderInfo.getStatus())) && "PayOnDelivery".equals(mOrderInfo.getOrderType())) {
                payOrder();
            } else {
                showFinishDialog();
            }
        }
    }
    /**
     * Passes the order id and the formatted real price to OrderPayActivity; it is started on the
     * host activity with request code 1, so the result goes to that activity's onActivityResult.
     */
    private void payOrder() {
        if (mOrderInfo != null) {
            Intent intent = new Intent(getAct(), OrderPayActivity.class);
            intent.putExtra("orderId", mOrderInfo.getOrderId());
            intent.putExtra("money", StringUtils.formatPrice(mOrderInfo.getRealPrice()));
            getAct().startActivityForResult(intent,1);
        }
    }
    /**
     * Confirm receipt sends changeOrder with 0 and an empty reason; disposeId is set to 1 first so
     * that operationSuccess reports a confirmation.
     */
    private void finishOrder() {
        if (mOrderInfo != null) {
            disposeId = 1;
            mPresenter.changeOrder(mOrderInfo.getOrderId(), 0, "");
        }
    }

    private void showFinishDialog() {
        new DialogUtils(getAct(), R.string.qyg_confirm_the_goods, R.string.qyg_is_confirm_the_goods, "取消", "确定")
                .setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        finishOrder();
                    }
                });
    }

    /**
     * Offers five fixed reasons with index 3 preselected; tapping one closes the picker and opens
     * a confirmation that carries the chosen reason text. The bounds check keeps an out-of-range
     * index from reaching the array.
     */
    private void showCancelDialog() {
        String[] items = new String[]{"商品配送时间太长", "店铺服务质量太差", "商品质量太差", "不想买了", "其他原因"};
        new QMUIDialog.CheckableDialogBuilder(getAct())
                .setTitle("选择取消原因")
                .setCheckedIndex(3)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (items.length > which) {
                            showDialog(items[which]);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Only the right button continues to cancelOrder with the chosen reason; the left button just
     * closes the dialog.
     */
    private void showDialog(String info) {
        new DialogUtils(getAct(), R.string.qyg_hint_refuse_order1).setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                cancelOrder(info);
            }
        });
    }

    /**
     * Cancel sends changeOrder with 1 and the reason text, and resets disposeId to 0 so that
     * operationSuccess reports a cancellation.
     */
    private void cancelOrder(String info) {
        if (mOrderInfo != null) {
            disposeId = 0;
            mPresenter.changeOrder(mOrderInfo.getOrderId(), 1, info);
        }
    }
    /**
     * Reused on every refresh; it is cleared along with the adapter, so rows from an earlier call
     * do not pile up.
     */
    private List<ItemGoods> list = new ArrayList<>();
    public void setInfoToView(Order orderInfo) {
        // The bottom bar is made visible even when orderInfo is null, in which case nothing else
        // changes.
        mLayoutBelowDispose.setVisibility(View.VISIBLE);
        mOrderInfo = orderInfo;
        if (mOrderInfo != null) {
            List<OrderGoods> orderItemList = mOrderInfo.getOrderItemList();
            // When the item list is null, the rows already shown are kept.
            if (orderItemList != null) {
                adapter.clearAll();
                list.clear();
                for (OrderGoods goods :orderItemList) {
                    ItemGoods order  =new ItemGoods();
                    order.name = goods.getGoodsName();
                    order.gid = goods.getGoodsId();
                    order.sku_keyname = goods.getSkuName();
                    order.nums = goods.getGoodsCount();
                    order.img = goods.getGoodsImg();
                    order.reducePrice = goods.getReducePrice();
                    // The flag is "0" when TextFormat.toFloat of the currency value gives 0 and
                    // "1" otherwise, so a currency of "0" gives "0" and "5" gives "1".
                    order.is_currency = TextFormat.toFloat(goods.getCurrency())==0?"0":"1";
                    order.currency_price = goods.getCurrency();
                    order.price = TextFormat.toPrice(goods.getDiscountPrice(),goods.getPrice());
                    list.add(order);
                }
                adapter.insertData(list);
            }
            setTextToView(R.id.all_goods_price, StringUtils.formatPrice(mOrderInfo.getTotalRealPrice()).toString());
            setTextToView(R.id.send_price, StringUtils.formatPrice(mOrderInfo.getSendPrice()).toString());
            // Currency is shown with a leading minus because it is a deduction from the total.
            setTextToView(R.id.currency_price, "-" + StringUtils.formatPrice(mOrderInfo.getCurrency()).toString());
            // The reduce-price row appears only for a positive value; a zero or negative value
            // hides it.
            if (TextFormat.toFloat(mOrderInfo.getReducePrice())>0){
                footView.findViewById(R.id.ll_reduce_price).setVisibility(View.VISIBLE);
                setTextToView(R.id.reduce_price, "-" + StringUtils.formatPrice(mOrderInfo.getReducePrice()).toString());
            }else {
                footView.findViewById(R.id.ll_reduce_price).setVisibility(View.GONE);
            }

            // The coupon row shows the sum of the coupon and platform prices. If the sum is 0 and
            // there is no couponId, the row is hidden. If the sum is 0 but a couponId exists, the
            // row shows minus a formatted 0. Otherwise it shows the sum, so coupon 5 plus platform
            // 3 displays as minus the formatted 8.
            float price = TextFormat.toFloat(mOrderInfo.getCouponPrice()) +
                    TextFormat.toFloat(mOrderInfo.getPlatformPrice());
            if (price == 0){
                if (TextUtils.isEmpty(mOrderInfo.getCouponId())){
                    footView.findViewById(R.id.ll_coupon).setVisibility(View.GONE);
                }else {
                    footView.findViewById(R.id.ll_coupon).setVisibility(View.VISIBLE);
                    setTextToView(R.id.coupon_price, "-" + StringUtils.formatPrice(price).toString());
                }

            }else {
                footView.findViewById(R.id.ll_coupon).setVisibility(View.VISIBLE);
                setTextToView(R.id.coupon_price, "-" + StringUtils.formatPrice(price).toString());
            }

            setTextToView(R.id.all_price, StringUtils.formatPrice(mOrderInfo.getRealPrice()).toString());
            setTextToView(R.id.order_id, mOrderInfo.getOrderId());
            setTextToView(R.id.order_time, mOrderInfo.getCreateDate());
            setTextToView(R.id.order_soter, mOrderInfo.getShopName());
            setTextToView(R.id.order_tel,mOrderInfo.getShopPhone());
            mTvOrderName.setText(mOrderInfo.getAddressName());
            mTvOrderTel.setText(mOrderInfo.getAddressPhone());
            mTvOrderAddress.setText(mOrderInfo.getAddress());
            // Both an empty note and the literal text "null" display as "无".
            if (StringUtils.isEmpty(mOrderInfo.getUserInfo()) || "null".equals(mOrderInfo.getUserInfo())) {
                setTextToView(R.id.order_note, "无");
            } else {
                setTextToView(R.id.order_note, mOrderInfo.getUserInfo());
            }
            setTextToView(R.id.pay_info,"支付方式");
            // A non-empty payTypeDsc wins. Otherwise the label follows the order type:
            // UnderLinePay gives bank transfer, PayOnDelivery gives cash on delivery, and anything
            // else gives online payment.
            if (TextUtils.isEmpty(mOrderInfo.getPayTypeDsc())){
                if ("UnderLinePay".equals(mOrderInfo.getOrderType())) {
                    setTextToView(R.id.pay_style, "对公转账");
                } else if ("PayOnDelivery".equals(mOrderInfo.getOrderType())) {
                    setTextToView(R.id.pay_style, "货到付款");
                } else {
                    setTextToView(R.id.pay_style, "在线支付");
                }
            }else {
                setTextToView(R.id.pay_style, mOrderInfo.getPayTypeDsc());
            }

            footView.findViewById(R.id.order_status).setVisibility(View.VISIBLE);
            // taktTime becomes the countDown argument, which orderInfoSetView divides by 1000
            // before starting the presenter countdown.
            orderInfoSetView(orderInfo.getStatus(), orderInfo.getOrderType(), orderInfo.getTaktTime().intValue());

            // Hidden first so a block from an earlier order does not linger; only the
            // getCompanyInfo callback shows it again.
            footView.findViewById(R.id.ll_company_info).setVisibility(View.GONE);
            if ("UnderLinePay".equals(mOrderInfo.getOrderType())) {
                mPresenter.getCompanyInfo();
            }

            // Without an invoice id the block is hidden at once; otherwise its visibility is left
            // to the getInvoice callback.
            if (!TextUtils.isEmpty(orderInfo.getInvoiceId())) {
                mPresenter.getInvoice(orderInfo.getInvoiceId());
            } else {
                footView.findViewById(R.id.ll_invoice).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The search is limited to footView, and that matters: R.id.order_tel is also used in the
     * header, where it shows the consignee phone, while here it receives the shop phone. The id
     * must exist in the footer, or textView is null.
     */
    private void setTextToView(int id, String text) {
        TextView textView = (TextView) footView.findViewById(id);
        textView.setText(text);
    }

    /**
     * status must be non-null, because a switch on a null String throws NullPointerException. For
     * "0-00" the order type picks the buttons, and only the plain online case starts the payment
     * countdown.
     */
    public void orderInfoSetView(String status, String type, long countDown) {
        switch (status) {
            case "0-00":
                if ("UnderLinePay".equals(type)) {
                    mImCancel.setVisibility(View.VISIBLE);
                    mTextOrderOk.setVisibility(View.GONE);
                    mImDispose.setText("快捷支付");
                    mImDispose.setVisibility(View.VISIBLE);
                } else if ("PayOnDelivery".equals(type)) {
                    mImCancel.setVisibility(View.VISIBLE);
                    mTextOrderOk.setVisibility(View.GONE);
                    mImDispose.setVisibility(View.GONE);
                } else {//显示去支付普通操作
                    mImCancel.setVisibility(View.VISIBLE);
                    mTextOrderOk.setVisibility(View.GONE);
                    mImDispose.setVisibility(View.VISIBLE);
                    mImDispose.setText(R.string.qyg_go_pay);
                    mPresenter.startCountDown(countDown / 1000);
                }
                break;
            // Both statuses hide cancel and the status label; the main button reads cash on
            // delivery for PayOnDelivery and confirm receipt otherwise, matching the routing in
            // dispose.
            case "4-04":
            case "0-04":
                mImCancel.setVisibility(View.GONE);
                mTextOrderOk.setVisibility(View.GONE);
                mImDispose.setVisibility(View.VISIBLE);
                if ("PayOnDelivery".equals(type)){
                    mImDispose.setText("货到付款");
                }else {
                    mImDispose.setText(R.string.qyg_confirm_the_goods);
                }
                break;
            // Sets the status label text but leaves its visibility as it was before this call.
            case "4-01":
            case "0-01":
                mImCancel.setVisibility(View.VISIBLE);
                mImDispose.setVisibility(View.GONE);
                if ("UnderLinePay".equals(type)) {
                    mTextOrderOk.setText("已支付");
                } else {
                    mTextOrderOk.setText(mOrderInfo.getStatusDsc());
                }
                break;
            // Every other status first hides both buttons and shows the label, then the inner
            // switch adjusts the text. For "0-02" and "0-03" the label is hidden again and cancel
            // is shown, but the footer still receives the text. An unknown status keeps whatever
            // text the label already had.
            default:
                // 其余状态只显示状态文字
                mImCancel.setVisibility(View.GONE);
                mTextOrderOk.setVisibility(View.VISIBLE);
                mImDispose.setVisibility(View.GONE);
                switch (status) {
                    case "0-02":
                    case "0-03":
                        mImCancel.setVisibility(View.VISIBLE);
                        mTextOrderOk.setText("商家处理中");
                        mTextOrderOk.setVisibility(View.GONE);
                        break;
                    case "4-02":
                    case "4-03":
                        mTextOrderOk.setText("商家处理中");
                        break;
                    case "4-05":
                    case "2-01":
                    case "2-02":
                        mTextOrderOk.setText(R.string.qyg_has_been_completed);
                        break;
                    case "1-02":
                    case "1-04":
                        mTextOrderOk.setText(R.string.qyg_cancel_store);
                        break;
                    case "1-01":
                    case "1-05":
                        mTextOrderOk.setText(R.string.qyg_cancel_and_refund);
                        break;
                    case "1-03":
                        mTextOrderOk.setText("订单已过期");
                        break;
                    case "3-01":
                    case "3-02":
                        mTextOrderOk.setText("退款中");
                        break;
                    case "3-03":
                        mTextOrderOk.setText("已退款");
                        break;
                    default:
                        break;
                }
                // Copies the bottom label into the footer status field, so both show the same
                // wording even when the bottom label is hidden.
                setTextToView(R.id.order_status, mTextOrderOk.getText().toString());
                break;
        }
    }

    /**
     * Fills the bank transfer block; the order id is shown next to the account details. The info
     * link opens a dialog showing info.getInfo().
     */
    @Override
    public void getCompanyInfo(CompanyInfo info) {
        footView.findViewById(R.id.ll_company_info).setVisibility(View.VISIBLE);
        setTextToView(R.id.tv_company, info.getName());
        setTextToView(R.id.tv_account_number, info.getCode());
        setTextToView(R.id.tv_bank, info.getBank());
        setTextToView(R.id.tv_order_id, mOrderInfo.getOrderId());
        setTextToView(R.id.tv_introduce, info.getIntroduce());
        footView.findViewById(R.id.tv_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils(getAct(), R.string.qyg_fill_hint, info.getInfo(), "我知道了");
            }
        });
    }

    /**
     * The invoice block appears only when the invoice is non-null and has a consignee name. An
     * invoiceTitle of 1 reads as personal ("个人"), and any other value reads as organisation.
     */
    @Override
    public void getInvoice(Invoice invoice) {
        if (invoice != null && !TextUtils.isEmpty(invoice.getConsigneeName())) {
            footView.findViewById(R.id.ll_invoice).setVisibility(View.VISIBLE);
            setTextToView(R.id.invoice_type, invoice.getInvoiceTypeName());
            setTextToView(R.id.invoice_title, invoice.getInvoiceTitle() == 1 ? "个人" : "单位");
            setTextToView(R.id.invoice_content, invoice.getInvoiceContent());
            setTextToView(R.id.invoice_name, invoice.getConsigneeName());
            setTextToView(R.id.invoice_company_name, invoice.getCorporationName());
            // Any exception thrown while the rows below are toggled is printed; views already set
            // before the failure keep their values.
            try {
                // Invoice type 1 hides the phone row and shows the company name only for a
                // non-personal title. Any other type hides the company name and shows the phone.
                // Type 2 also shows an address built from cityCode followed by detailedAddress, so
                // type 3 shows the phone but no address.
                if (invoice.getInvoiceType() == 1) {
                    footView.findViewById(R.id.ll_invoice_phone).setVisibility(View.GONE);
                    if (invoice.getInvoiceTitle() == 1) {
                        footView.findViewById(R.id.ll_invoice_company_name).setVisibility(View.GONE);
                    } else {
                        footView.findViewById(R.id.ll_invoice_company_name).setVisibility(View.VISIBLE);
                    }

                } else {
                    footView.findViewById(R.id.ll_invoice_company_name).setVisibility(View.GONE);
                    footView.findViewById(R.id.ll_invoice_phone).setVisibility(View.VISIBLE);
                    setTextToView(R.id.invoice_phone, invoice.getConsigneePhone());
                }
                if (invoice.getInvoiceType() == 2){
                    footView.findViewById(R.id.ll_invoice_address).setVisibility(View.VISIBLE);
                    setTextToView(R.id.invoice_address, invoice.getCityCode() + invoice.getDetailedAddress());
                }else {
                    footView.findViewById(R.id.ll_invoice_address).setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            footView.findViewById(R.id.ll_invoice).setVisibility(View.GONE);
        }
    }

    /**
     * A null result does nothing. A true result shows the server message, and confirming it opens
     * the reason picker. A false result goes straight to the picker when the platform price is 0,
     * and shows a warning dialog first otherwise.
     */
    @Override
    public void cancelVerifyResult(OrderVerify entity) {
        if (entity != null) {
            if (entity.isResult()) {
                new AlertDialog.Builder(getAct())
                        .setMessage(entity.getMessage())
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showCancelDialog();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create().show();
            } else {
                if( TextFormat.toFloat(mOrderInfo.getPlatformPrice())==0){
                    showCancelDialog();
                    return;
                }
                new DialogUtils(getAct(), R.string.qyg_hint_refuse_order2).setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {

                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        showCancelDialog();
                    }
                });
            }
        }
    }

    /**
     * Posts the order id under tag refreshOrderState with suffix "-" after a cancel or "=" after a
     * confirm, then posts an empty string under refreshOrderInfo.
     */
    @Override
    public void operationSuccess() {
        if (disposeId == 0) {
            showToast(R.string.qyg_cancel_success);
            EventBus.getDefault().post(mOrderInfo.getOrderId()+"-",
                    "refreshOrderState");
        } else {
            showToast(R.string.qyg_confirm_the_order_ok);
            EventBus.getDefault().post(mOrderInfo.getOrderId()+"=",
                    "refreshOrderState");
        }
        EventBus.getDefault().post("", "refreshOrderInfo");
    }

    /**
     * A disabled view receives no clicks, so after timeout the main button stops reaching dispose.
     */
    @Override
    public void countdownComplete() {
        mImDispose.setText("交易超时");
        mImDispose.setBackgroundColor(Color.parseColor("#cccccc"));
        mImDispose.setEnabled(false);
    }

    /**
     * Called by the presenter for each countdown tick; the remaining value is formatted by
     * TimeUtil.times into the pay button label.
     */
    @Override
    public void countdownNext(long minutes) {
        mImDispose.setText("去支付(" + TimeUtil.times(minutes) + ")");
    }
}
