/*
 * Renders one purchase order as a list row. setOrderItem stores the Order, and setDataToView fills
 * in the shop name, a status label and colour chosen from the status code and order type, the
 * total piece count, a price line and up to three goods images, and shows at most one of the three
 * action buttons. For unpaid orders a CountdownView tracks the payment deadline. When the deadline
 * has passed, either at redraw or when the countdown ends, the order's status is overwritten with
 * "1-03" and the row is drawn again. Attaching to the window restarts the countdown, detaching
 * stops it, and button clicks go to an optional OnOrderItemClickListener.
 */
package cn.talsavia.qiyegou.order.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.R2;
import cn.talsavia.qiyegou.order.model.Order;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class OrderPurchaseItem extends RelativeLayout {
    /**
     * ButterKnife fills these views from the layout inflated in init, so none of them can be used
     * before a constructor has run.
     */
    @BindView(R2.id.order_shop_name)
    TextView mOrderShopName;
    @BindView(R2.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R2.id.iv_goods_pic1)
    ImageView mIvGoodsPic1;
    @BindView(R2.id.iv_goods_pic2)
    ImageView mIvGoodsPic2;
    @BindView(R2.id.iv_goods_pic3)
    ImageView mIvGoodsPic3;
    @BindView(R2.id.tv_goods_number)
    TextView mTvGoodsNumber;
    @BindView(R2.id.text_goods_prices)
    TextView mTextGoodsPrices;
    @BindView(R2.id.tv_order_pay)
    TextView mTvOrderPay;
    @BindView(R2.id.countdown)
    CountdownView mCountdown;
    @BindView(R2.id.button_order_pay)
    LinearLayout mButtonOrderPay;
    @BindView(R2.id.button_order_finish)
    QMUIRoundButton mButtonOrderFinish;
    @BindView(R2.id.button_delete)
    QMUIRoundButton mButtonDelete;
    private Context context;
    /**
     * Order shown by this row. It is null until setOrderItem is called, and its status is changed
     * in place once the deadline has passed.
     */
    private Order item;
    /**
     * Optional. A click is ignored while no listener is set.
     */
    private OnOrderItemClickListener listener;

    public OrderPurchaseItem(Context context) {
        super(context);
        init(context);
    }

    public OrderPurchaseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OrderPurchaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Every constructor ends here, so the layout and click handlers are set up the same way
     * however the view is built.
     */
    private void init(Context context) {
        this.context = context;
        // inflate with a non-null root attaches the layout to this view and returns this view, so
        // ButterKnife binds the @BindView fields of this object.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.qyg_item_purchase_order_list_new, this));
        setListener();
    }

    private void setListener() {
        // Each of the three buttons forwards its click with a fixed position of 0.
        mButtonOrderPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPay(0);
            }
        });

        mButtonOrderFinish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onFinish(0);
            }
        });

        mButtonDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDelete(0);
            }
        });

        // Runs when a started countdown reaches zero. By then item is set, because only
        // refreshTime starts the countdown and refreshTime reads item.
        mCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                item.setStatus("1-03");
                setDataToView();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the countdown only for status "0-00" with order type "OnLinePay". setDataToView
        // itself calls refreshTime for any "0-00" order whose type is neither "UnderLinePay" nor
        // "PayOnDelivery".
        if (item != null) {
            if ("0-00".equals(item.getStatus())) {
                if ("OnLinePay".equals(item.getOrderType())) {
                    refreshTime();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown only for orders that are still "0-00". Expired rows have already
        // stopped their own countdown.
        if (item != null) {
            if ("0-00".equals(item.getStatus())) {
                stop();
            }
        }
    }

    /**
     * Replaces the order and redraws the whole row at once.
     */
    public void setOrderItem(Order item) {
        this.item = item;
        setDataToView();
    }

    private void setDataToView() {
        if (item != null) {
            // time is the deadline minus the current clock corrected by the stored difference. For
            // example, with taktTime 1,000,000, now 999,000 and timeDif 500, time is 1,000,000 -
            // 998,500 = 1,500 ms left.
            long timeDif = TextFormat.toLong(QYGPreferences.getPreferences().getTimeDif());
            long time = item.getTaktTime().intValue() - (System.currentTimeMillis() - timeDif);
            // A taktTime of 0 never expires here. A past deadline turns the status into "1-03"
            // before the switch, so an overdue "0-00" order is drawn as "1-03".
            if (time <= 0 && item.getTaktTime().intValue() != 0) {
                item.setStatus("1-03");
            }
            // All three buttons are hidden first, so each case only has to show the one it needs.
            mButtonDelete.setVisibility(GONE);
            mButtonOrderPay.setVisibility(GONE);
            mButtonOrderFinish.setVisibility(GONE);
            // An unknown status matches no case below and keeps this default label in black.
            String not_pay = getContext().getString(R.string.qyg_not_pay);
            String color = "#000000";
            switch (item.getStatus()) {
                case "1-04":
                case "1-02":
                    mButtonDelete.setVisibility(VISIBLE);
                    not_pay = getContext().getString(R.string.qyg_cancel_store);
                    color = "#FC8900";
                    break;
                case "1-01":
                case "1-05":
                    mButtonDelete.setVisibility(VISIBLE);
                    not_pay = getContext().getString(R.string.qyg_cancel_and_refund);
                    color = "#FC8900";
                    break;
                case "4-05":
                case "2-02":
                case "2-01":
                    mButtonDelete.setVisibility(VISIBLE);
                    not_pay = getContext().getString(R.string.qyg_has_been_completed);
                    color = "#44B549";
                    break;
                case "4-02":
                case "4-03":
                case "0-03":
                case "0-02":
                    not_pay = "商家处理中";
                    color = "#FF5E3E";
                    break;
                case "1-03":
                    mButtonDelete.setVisibility(VISIBLE);
                    not_pay = "订单已过期";
                    color = "#999999";
                    break;
                case "4-01":
                case "0-01":
                    // An "UnderLinePay" order gets a fixed label. Any other type shows the order's
                    // own status description.
                    not_pay = "UnderLinePay".equals(item.getOrderType())?"已支付":item.getStatusDsc();
                    color = "#FF5E3E";
                    break;
                case "4-04":
                case "0-04":
                    not_pay = getContext().getString(R.string.qyg_start_send);
                    // A "PayOnDelivery" order shows the pay button with a different text and no
                    // countdown. Any other type shows the finish button instead.
                    if ("PayOnDelivery".equals(item.getOrderType())){
                        mTvOrderPay.setText("货到付款");
                        mButtonOrderPay.setVisibility(VISIBLE);
                        mCountdown.setVisibility(GONE);
                    } else
                        mButtonOrderFinish.setVisibility(VISIBLE);
                    color = "#FF5E3E";
                    break;
                case "0-00":
                    if ("UnderLinePay".equals(item.getOrderType())) {
                        not_pay = "待付款";
                        mTvOrderPay.setText("快捷支付");
                        mButtonOrderPay.setVisibility(VISIBLE);
                        mCountdown.setVisibility(GONE);
                    } else if ("PayOnDelivery".equals(item.getOrderType())) {
                        // A "PayOnDelivery" order shows the status description and no button, and
                        // its countdown is never started.
                        not_pay = item.getStatusDsc();
                    } else {
                        not_pay = getContext().getString(R.string.qyg_not_pay);
                        mTvOrderPay.setText("去支付");
                        mButtonOrderPay.setVisibility(VISIBLE);
                        // This can call setDataToView again, but only after setting "1-03", which
                        // does not reach this branch, so it recurses at most once. That call has
                        // already drawn the whole row, so nothing more is done here.
                        refreshTime();
                        if ("1-03".equals(item.getStatus())) {
                            return;
                        }
                    }
                    color = "#999999";
                    break;
                case "3-01":
                case "3-02":
                    not_pay = "退款中";
                    color = "#FC8900";
                    break;
                case "3-03":
                    not_pay = "已退款";
                    color = "#999999";
                    mButtonDelete.setVisibility(VISIBLE);
                    break;
            }
            mTvOrderState.setTextColor(Color.parseColor(color));
            mTvOrderState.setText(not_pay);

            mOrderShopName.setText(item.getShopName());
            mTvGoodsNumber.setText(getContext().getString(R.string.qyg_pieces_of_goods, String.valueOf(getNumber())));

            String prices;
            // For "0-00" the price prefix is always the need-pay string. For other statuses it is
            // payTypeDsc, with a suffix added for two specific values, or the need-pay string when
            // payTypeDsc is empty.
            switch (item.getStatus()) {
                case "0-00":
                    prices = getContext().getString(R.string.qyg_need_pay);
                    break;
                default:
                    if (TextUtils.isEmpty(item.getPayTypeDsc())) {
                        prices = getContext().getString(R.string.qyg_need_pay);
                    } else {
                        prices = item.getPayTypeDsc();
                        if ("支付宝".equals(prices) || "微信".equals(prices)) {
                            prices = prices + "支付";
                        }
                    }
            }
            mTextGoodsPrices.setText(prices + "：" + StringUtils.formatPrice(item.getRealPrice()));
            // Only the first three items get pictures. An empty list matches no branch and leaves
            // the image visibility as it was before.
            if (item.getOrderItemList() != null) {
                int size = item.getOrderItemList().size();
                if (size == 1) {
                    mIvGoodsPic1.setVisibility(VISIBLE);
                    mIvGoodsPic2.setVisibility(GONE);
                    mIvGoodsPic3.setVisibility(GONE);
                    GlideUtils.loadImageView2(context, item.getOrderItemList().get(0).getGoodsImg(), mIvGoodsPic1);
                } else if (size == 2) {
                    mIvGoodsPic1.setVisibility(VISIBLE);
                    mIvGoodsPic2.setVisibility(VISIBLE);
                    mIvGoodsPic3.setVisibility(GONE);

                    GlideUtils.loadImageView2(context, item.getOrderItemList().get(0).getGoodsImg(), mIvGoodsPic1);
                    GlideUtils.loadImageView2(context, item.getOrderItemList().get(1).getGoodsImg(), mIvGoodsPic2);
                } else if (size > 2) {
                    mIvGoodsPic1.setVisibility(VISIBLE);
                    mIvGoodsPic2.setVisibility(VISIBLE);
                    mIvGoodsPic3.setVisibility(VISIBLE);
                    GlideUtils.loadImageView2(context, item.getOrderItemList().get(0).getGoodsImg(), mIvGoodsPic1);
                    GlideUtils.loadImageView2(context, item.getOrderItemList().get(1).getGoodsImg(), mIvGoodsPic2);
                    GlideUtils.loadImageView2(context, item.getOrderItemList().get(2).getGoodsImg(), mIvGoodsPic3);
                }
            }
        }
    }

    /**
     * Needs setOrderItem to have been called first, because it reads item without a null check. It
     * uses the same remaining-time formula as setDataToView.
     */
    public void refreshTime() {
        long timeDif = TextFormat.toLong(QYGPreferences.getPreferences().getTimeDif());
        long time = item.getTaktTime().intValue() - (System.currentTimeMillis() - timeDif);

        // The deadline has passed, so the countdown is stopped and set to zero, and the row is
        // redrawn as "1-03". That redraw does not call back here.
        if (time <= 0) {
            mCountdown.setVisibility(GONE);
            mCountdown.stop();
            mCountdown.allShowZero();
            item.setStatus("1-03");
            setDataToView();
        } else {
            mCountdown.setVisibility(VISIBLE);
            // A positive remainder, such as 1,500 ms, starts the countdown from that value. When
            // it ends, the end listener marks the order expired.
            mCountdown.start(time);
        }
    }

    public void stop() {
        mCountdown.stop();
    }

    /**
     * Adds up goodsCount over all items, so counts of 2 and 3 give 5. A null order or null item
     * list gives 0.
     */
    private int getNumber() {
        int nums = 0;
        if (item != null && item.getOrderItemList() != null) {
            for (int i = 0; i < item.getOrderItemList().size(); i++) {
                nums += item.getOrderItemList().get(i).getGoodsCount();
            }
        }
        return nums;
    }

    public void setOnOrderItemClickListener(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * All three callbacks receive the position passed by the click handlers in setListener.
     */
    public interface OnOrderItemClickListener {
        void onPay(int position);

        void onFinish(int position);

        void onDelete(int position);
    }
}
