/*
 * Shows one order's details in a single ListView. The adapter renders the goods rows, while a
 * header view (customer, address, status, refund entry) and a footer view (amounts, fees, payment,
 * share reward) hold every other field. init loads the shop account and two fonts, builds the
 * views in initView, then reads the OrderInfo from the arguments and fills everything in
 * setDataToView, so arguments must be set through newInstance before the fragment starts. Click
 * handlers open a service-fee bottom sheet, dial the customer after a confirmation dialog, copy
 * the order code, open logistics, or open refund screens.
 */
package cn.talrator.order.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.MoneyConvertUtils;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.order.activity.LogisticsInformationActivity;
import cn.talrator.order.activity.OrderInfoActivity2;
import cn.talrator.order.activity.OrderShareRefundActivity;
import cn.talrator.order.activity.OrderShareRefundInfoActivity;
import cn.talrator.order.adapter.OrderInfoGoodsListAdapter;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.app.StringUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class OrderInfoFragment1 extends BaseFragment {

    @BindView(R2.id.listview_goods)
    ListView mListviewGoods;

    private OrderInfoGoodsListAdapter adapter;
    private TextView indo_goods_price, info_number, info_send_price, merchant_order_info_stats;
    private TextView merchant_layout_order_info_peisong, order_info_id, order_info_add_time;
    private TextView merchant_order_info_pay_type, info_order_address;
    private TextView merchant_order_info_pay_money, merchant_order_info_youhuijuan, merchant_order_info_hongbao;
    private TextView merchant_order_info_shifu, merchant_order_info_beizhu, info_oder_contacts_name, info_oder_contacts_tel,info_order_desc,order_info_jiaoyihao;
    private LinearLayout merchant_order_info_hongbao_lin, ll_user_info,merchant_order_info_beizhu_lin;
    private ImageView im_call;
    private Typeface mBinMedium, mBinBold;
    /**
     * Order read from the arguments; the service-fee dialog and the fee total in setDataToView
     * read this field rather than the info parameter passed to setDataToView.
     */
    private OrderInfo mOrderInfo;
    private TextView mTvServiceFee;
    private TextView mTvIncome;
    /**
     * Read from the arguments with a default of 0, so a fragment built by the two-argument
     * newInstance gets 0 here.
     */
    private double mServiceCharge;
    /**
     * Replaced by a new dialog on every tap of mIvWhat; the OK button listener dismisses whatever
     * this field holds at that moment.
     */
    private BottomSheetDialog mBottomSheetDialog;

    /**
     * 分享奖励相关
     */
    private LinearLayout mLlShareRewardRoot;
    private LinearLayout mLlShareMoney;
    private LinearLayout mLlTakeMoney;
    private TextView mOrderInfoShareRewardTime;
    private TextView mOrderInfoBrokerage;
    private TextView mOrderInfoShopBrokerage;
    private RelativeLayout mTv_top;
    private TextView mMerchantOrderInfoType;
    private TextView mTvLogistics;
    private RelativeLayout rl_refund;
    private TextView tv_refund_info;
    private TextView mTvCopyOrderNubmer;

    /**
     * Loaded in init before setDataToView runs, because setDataToView reads its shopTypeCode to
     * hide the share and take money rows for type "1105".
     */
    private Account mAccount;
    private ImageView mIvWhat;
    private View headView;

    @Override
    protected int setView() {
        return R.layout.order_fragment_order_info_1;
    }
    @Override
    protected void init() {
        mAccount = ShopPreferences.getPreferences().getAccount();
        // The fonts are created before initView because initView applies them to the contact name
        // and phone views straight away.
        mBinMedium = Typeface.createFromAsset(getAct().getAssets(), "fonts/DINPRO-MEDIUM.OTF");
        mBinBold = Typeface.createFromAsset(getAct().getAssets(), "fonts/DIN_Alternate_Bold.ttf");
        initView();
        // Throws if the fragment was created without arguments, so newInstance is the expected way
        // to build it.
        mOrderInfo = (OrderInfo) getArguments().getSerializable("data");
        mServiceCharge = getArguments().getDouble("serviceCharge", 0);
        setDataToView(mOrderInfo);
    }

    /**
     * Leaves out "serviceCharge", so init falls back to 0 for mServiceCharge.
     */
    public static OrderInfoFragment1 newInstance(OrderInfo info, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", info);
        bundle.putInt("orderType", orderType);

        OrderInfoFragment1 fragment = new OrderInfoFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }
    public static OrderInfoFragment1 newInstance(OrderInfo info, int orderType, double serviceCharge) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", info);
        bundle.putInt("orderType", orderType);
        bundle.putDouble("serviceCharge", serviceCharge);

        OrderInfoFragment1 fragment = new OrderInfoFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates the footer and header layouts, looks up every field view in whichever of the two
     * owns it, attaches both to the list, sets the adapter and wires the click listeners. All
     * lookups must finish before setDataToView, which writes to these fields without null checks.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.order_layout_foot_order_info, null);
        headView = View.inflate(getContext(), R.layout.order_layout_head_order_info, null);

        /**
         * 分享奖励相关
         */
        mLlShareRewardRoot = (LinearLayout) view.findViewById(R.id.ll_shareReward_root);
        mLlShareMoney = (LinearLayout) view.findViewById(R.id.ll_share_money);
        mLlTakeMoney = (LinearLayout) view.findViewById(R.id.ll_take_money);
        mOrderInfoShareRewardTime = (TextView) view.findViewById(R.id.order_info_shareReward_time);
        mOrderInfoBrokerage = (TextView) view.findViewById(R.id.order_info_brokerage);
        mOrderInfoShopBrokerage = (TextView) view.findViewById(R.id.order_info_shop_brokerage);

        rl_refund = (RelativeLayout) view.findViewById(R.id.rl_refund);
        mTv_top = (RelativeLayout) headView.findViewById(R.id.tv_top);
        mMerchantOrderInfoType = (TextView) headView.findViewById(R.id.merchant_order_info_type);

        mTvLogistics = (TextView) headView.findViewById(R.id.tv_logistics);
        tv_refund_info = (TextView) view.findViewById(R.id.tv_refund_info);
        mTvCopyOrderNubmer = (TextView) view.findViewById(R.id.tv_copy_order_nubmer);


        order_info_id = (TextView) view.findViewById(R.id.order_info_id);

        merchant_order_info_beizhu_lin = (LinearLayout) headView.findViewById(R.id.merchant_order_info_beizhu_lin);
        merchant_order_info_beizhu = (TextView) headView.findViewById(R.id.merchant_order_info_beizhu);
        order_info_add_time = (TextView) view.findViewById(R.id.order_info_add_time);
        // The field for this view is declared further down, next to setDataToView, but it is
        // filled here from the footer layout like the others.
        mOrder_info_type = (TextView) view.findViewById(R.id.order_info_type);
        indo_goods_price = (TextView) view.findViewById(R.id.indo_goods_price);
        info_number = (TextView) view.findViewById(R.id.info_number);
        mIvWhat = (ImageView) view.findViewById(R.id.iv_what);
        mTvServiceFee = (TextView) view.findViewById(R.id.tv_service_fee);
        mTvIncome = (TextView) view.findViewById(R.id.tv_income);
        info_send_price = (TextView) view.findViewById(R.id.info_send_price);
        merchant_order_info_pay_type = (TextView) view.findViewById(R.id.merchant_order_info_pay_type);
        merchant_order_info_pay_money = (TextView) view.findViewById(R.id.merchant_order_info_pay_money);
        merchant_order_info_youhuijuan = (TextView) view.findViewById(R.id.merchant_order_info_youhuijuan);
        merchant_order_info_hongbao = (TextView) view.findViewById(R.id.merchant_order_info_hongbao);
        merchant_order_info_shifu = (TextView) view.findViewById(R.id.merchant_order_info_shifu);

        order_info_jiaoyihao= (TextView) view.findViewById(R.id.order_info_jiaoyihao);
        merchant_order_info_hongbao_lin = (LinearLayout) view.findViewById(R.id.merchant_order_info_hongbao_lin);

        info_order_desc = (TextView) headView.findViewById(R.id.info_order_desc);
        info_oder_contacts_tel = (TextView) headView.findViewById(R.id.info_oder_contacts_tel);
        info_oder_contacts_name = (TextView) headView.findViewById(R.id.info_oder_contacts_name);
        info_oder_contacts_name.setTypeface(mBinBold);
        info_oder_contacts_tel.setTypeface(mBinMedium);
        info_order_address = (TextView) headView.findViewById(R.id.info_order_address);
        im_call = (ImageView) headView.findViewById(R.id.im_call);
        merchant_order_info_stats = (TextView) headView.findViewById(R.id.merchant_order_info_stats);
        merchant_layout_order_info_peisong = (TextView) headView.findViewById(R.id.merchant_layout_order_info_peisong);
        ll_user_info = (LinearLayout) headView.findViewById(R.id.ll_user_info);


        // Header and footer are added before setAdapter, which older ListView versions require for
        // these views to appear.
        mListviewGoods.addFooterView(view);
        mListviewGoods.addHeaderView(headView);

        // Caps the name width so the phone and call icon still fit on the row; for example a
        // 1080px wide screen at density 3 gives 1080 - 525 = 555px.
        info_oder_contacts_name.setMaxWidth(QMUIDisplayHelper.getScreenWidth(getAct()) - QMUIDisplayHelper.dp2px(getAct(), 175));

        adapter = new OrderInfoGoodsListAdapter(getActivity());
        mListviewGoods.setAdapter(adapter);

        // Each tap builds a fresh bottom sheet with the fee breakdown. The pay-fee row is hidden
        // for "balancePay" orders, and each amount is written only when it is non-empty, so
        // missing values keep the dialog layout's own text.
        mIvWhat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog = new BottomSheetDialog(getAct(), R.style.BottomSheetDialog);
                mBottomSheetDialog.setContentView(R.layout.dialog_service_fee);

                LinearLayout payFeeLayout = (LinearLayout) mBottomSheetDialog.findViewById(R.id.ll_pay_fee);
                TextView payFeeText = (TextView) mBottomSheetDialog.findViewById(R.id.tv_pay_fee);
                TextView serviceFeeText = (TextView) mBottomSheetDialog.findViewById(R.id.tv_service_fee);
                TextView servicePercentText = (TextView) mBottomSheetDialog.findViewById(R.id.tv_service_percent);
                TextView totalFeeText = (TextView) mBottomSheetDialog.findViewById(R.id.tv_total_fee);
                Button button = (Button) mBottomSheetDialog.findViewById(R.id.btn_ok);

                if ("balancePay".equals(mOrderInfo.pay_type.type)) {
                    payFeeLayout.setVisibility(View.GONE);
                }
                // The rate is inserted as-is with a percent sign, so a serviceRate of 0.6 is shown
                // as "(平台收取0.6%)".
                servicePercentText.setText("(平台收取" + mOrderInfo.serviceRate + "%)");
                if (!TextUtils.isEmpty(mOrderInfo.payServiceAmount)) {
                    payFeeText.setText("¥" + mOrderInfo.payServiceAmount);
                }
                if (!TextUtils.isEmpty(mOrderInfo.serviceAmount)) {
                    serviceFeeText.setText("¥" + mOrderInfo.serviceAmount);
                }
                if (!TextUtils.isEmpty(mOrderInfo.totalServiceAmount)) {
                    totalFeeText.setText("¥" + mOrderInfo.totalServiceAmount);
                }

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomSheetDialog.dismiss();
                    }
                });

                mBottomSheetDialog.show();
            }
        });

        // Reads the phone number from the displayed text, not from the order. An empty text only
        // shows a toast; otherwise a confirmation dialog asks before dialing, and the left button
        // does nothing.
        info_oder_contacts_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(info_oder_contacts_tel.getText().toString())) {
                    showToast(R.string.no_get_phone);
                }else {
                    final String tel=info_oder_contacts_tel.getText().toString().trim();
                    new DialogUtils(getActivity(),getActivity().getString(R.string.is_call,tel),"拨打").setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onLeftClick() {
                        }
                        @Override
                        public void onRightClick() {
                            // Checked again after trim because a text of only spaces passes the
                            // first check but leaves an empty number.
                            if (StringUtils.isEmpty(tel)) {
                                showToast(R.string.empty_phone);
                            } else {
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call itself.
                                getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                            }
                        }
                    });
                }
            }
        });

        // Copies whatever order_info_id currently shows, which setDataToView sets from info.code.
        mTvCopyOrderNubmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Copy(order_info_id.getText().toString());
            }
        });

        mTvLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assumes the host is OrderInfoActivity2; any other host activity makes this cast
                // throw. The logistics screen gets the activity's info object, not mOrderInfo.
                OrderInfoActivity2 act=(OrderInfoActivity2) getAct();
                Intent intent =new Intent(act, LogisticsInformationActivity.class);
                intent.putExtra("data", act.info);
                startActivity(intent);
            }
        });
    }

    /**
     * Puts non-empty text on the system clipboard and confirms it with a toast that repeats the
     * text; empty text only shows a toast saying the order number could not be found.
     */
    public void Copy(String content) {
        if (!TextUtils.isEmpty(content)) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(content);
            showToast("复制成功" + content);
        } else {
            showToast("检索不到订单号");
        }
    }


    /**
     * Sums the nums of every goods item; a null list gives 0, and items with nums 2 and 3 give 5.
     */
    public int getGoodsNumberByList(List<OrderInfo.OrderGoodsBean> list) {
        int number = 0;
        if (list != null) {
            for (OrderInfo.OrderGoodsBean bean : list) {
                number += bean.nums;
            }
        }
        return number;
    }
    /**
     * Footer label for orderItemType, filled by setDataToView from one of three fixed strings.
     */
    private TextView mOrder_info_type;

    /**
     * Writes one order into the header, footer and adapter, hiding rows whose data is missing.
     * info.step, info.pay_type and info.price are used without null checks, and price must parse
     * as a double, so callers need to supply them.
     */
    public void setDataToView(final OrderInfo info) {
        if (info.step != null && (info.step.id == 0 || info.step.id == 3 || info.step.id == 1 || info.step.id == 2)) {
            mTv_top.setBackgroundResource(R.drawable.bg_header);
        } else {
            mTv_top.setBackgroundResource(R.drawable.bg_header);
        }

        // Share-reward text is only used for step 2 with a non-empty shareReward. "1" shows the
        // share-reward block and appends has_been_sharereward1 to the reasons; any other value
        // appends has_been_sharereward0. Shops of type "1105" keep the block but lose the share
        // and take money rows.
        if (info.step.id == 2 && !TextUtils.isEmpty(info.shareReward)) {
            if ("1".equals(info.shareReward)) {
                mLlShareRewardRoot.setVisibility(View.VISIBLE);
                if ("1105".equals(mAccount.shopTypeCode)) {
                    mLlShareMoney.setVisibility(View.GONE);
                    mLlTakeMoney.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(info.reasons)) {
                    mMerchantOrderInfoType.setText(TextUtils.concat(info.reasons, getResources().getString(R.string.has_been_sharereward1)));
                } else {
                    mMerchantOrderInfoType.setText(R.string.has_been_sharereward1);
                }
            } else {
                if (!TextUtils.isEmpty(info.reasons)) {
                    mMerchantOrderInfoType.setText(TextUtils.concat(info.reasons, getResources().getString(R.string.has_been_sharereward0)));
                } else {
                    mMerchantOrderInfoType.setText(R.string.has_been_sharereward0);
                }
            }
        } else {
            if (!TextUtils.isEmpty(info.reasons)) {
                mMerchantOrderInfoType.setText(info.reasons);
            } else {
                // With no reason text the view is made invisible and shrunk to 1px with no top
                // margin, so it keeps its layout slot but takes almost no space; the cast relies
                // on its parent being a RelativeLayout.
                mMerchantOrderInfoType.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMerchantOrderInfoType.getLayoutParams();
                layoutParams.height = 1;
                layoutParams.topMargin = 0;
                mMerchantOrderInfoType.setLayoutParams(layoutParams);
            }
        }
        merchant_order_info_stats.setText(info.step.name);

        // Hands the goods list to the adapter for the rows between header and footer; the piece
        // count below sums the same list.
        adapter.setList(info.order_goods);
        // A missing goods price is shown as "¥0.0" rather than left blank.
        indo_goods_price.setText("¥" + (!TextUtils.isEmpty(info.goods_price) ? info.goods_price : "0.0"));
        info_number.setText(getString(R.string.pieces_of_goods, String.valueOf(getGoodsNumberByList(info.order_goods))));
        info_send_price.setText("¥" + (!TextUtils.isEmpty(info.send_price) ? info.send_price : "0.0"));
        indo_goods_price.setTypeface(mBinMedium);
        info_send_price.setTypeface(mBinMedium);
        // For send type 2 the line is the pickup name, three spaces, then the address, with the
        // name colored only when it has more than one character; a name "王五" colors characters 0
        // to 2, while a single-character name stays plain. The normalized mentionName is also
        // written back into info.
        if (info.order_address != null) {
            String address = info.order_address.address;
            address = TextUtils.isEmpty(address) ? "" : address;
            info.mentionName =TextUtils.isEmpty(info.mentionName)? "":info.mentionName;
            if (info.send_type != null && info.send_type.id == 2) {
                String nameAddress = info.mentionName + "   " + address;
                int nameLength = TextUtils.isEmpty(info.mentionName) ? 0 : info.mentionName.length();
                SpannableString spanString = new SpannableString(nameAddress);
                if (nameLength > 1)
                    spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                info_order_address.setText(spanString);
            } else {
                info_order_address.setText(address);
            }
            // Address and delivery label are hidden only when the shown text is empty; with send
            // type 2 and both parts empty the text is three spaces, so both stay visible.
            if(TextUtils.isEmpty(info_order_address.getText().toString())){
                info_order_address.setVisibility(View.GONE);
                merchant_layout_order_info_peisong.setVisibility(View.GONE);
            }
        } else {
            info_order_address.setVisibility(View.GONE);
        }

        // Sets the delivery name even if the label was hidden just above, and setText does not
        // make it visible again.
        if (info.send_type != null) {
            merchant_layout_order_info_peisong.setText(info.send_type.name);
        } else {
            merchant_layout_order_info_peisong.setVisibility(View.GONE);
        }
        order_info_id.setText(info.code);
        order_info_add_time.setText(info.add_time);
        // "2" and "1" pick the two market labels, and any other value, null included, gets the
        // third.
        if("2".equals(info.orderItemType)){
            mOrder_info_type.setText("用户趣赶集（趣赶集推手）");
        }else if("1".equals(info.orderItemType)){
            mOrder_info_type.setText("商家趣赶集");
        }else{
            mOrder_info_type.setText("非趣赶集");
        }

        if(!TextUtils.isEmpty(info.paymentCode)){
            order_info_jiaoyihao.setText(info.paymentCode);
        }else{
            order_info_jiaoyihao.setText("无");
        }

        // This header field and the remark row further down both show info.info.
        info_order_desc.setText(StringUtils.isEmpty(info.info)?getString(R.string.is_no):info.info);
        // Without a mobile number both the number and the call icon are hidden, so the dial
        // handler is never reachable.
        if (info.order_address != null && !TextUtils.isEmpty(info.order_address.mobi)) {
            info_oder_contacts_tel.setText(info.order_address.mobi);
        } else {
            info_oder_contacts_tel.setVisibility(View.GONE);
            im_call.setVisibility(View.GONE);
        }
        // The address contact name wins over userName. The check below reads the TextView itself,
        // so the user row is hidden only when neither name was set.
        if (info.order_address != null && !TextUtils.isEmpty(info.order_address.name)) {
            info_oder_contacts_name.setText(info.order_address.name);
        } else if (!TextUtils.isEmpty(info.userName)) {
            info_oder_contacts_name.setText(info.userName);
        }
        if (TextUtils.isEmpty(info_oder_contacts_name.getText().toString())) {
            ll_user_info.setVisibility(View.GONE);
        } else {
            ll_user_info.setVisibility(View.VISIBLE);
        }

        // The refund entry exists only for step 4 orders with a refundMark. Marks 5 and 6 read as
        // completed and 7 as refused, and all of them open the refund details screen. Mark 4
        // replaces both the text and the listener, so the refund handling screen opens instead.
        // Other marks keep the layout's default text.
        if (info.step.id == 4) {
            if (TextUtils.isEmpty(info.refundMark)) {
                rl_refund.setVisibility(View.GONE);
            } else {
                rl_refund.setVisibility(View.VISIBLE);
                if ("5".equals(info.refundMark) || "6".equals(info.refundMark)) {
                    tv_refund_info.setText("退款完成");
                }
                if ("7".equals(info.refundMark)) {
                    tv_refund_info.setText("退款被拒");
                }
                tv_refund_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getAct(), OrderShareRefundInfoActivity.class);
                        intent.putExtra("orderId", info.id);
                        startActivity(intent);
                    }
                });
                if ("4".equals(info.refundMark)) {
                    tv_refund_info.setText("处理退款");
                    tv_refund_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getAct(), OrderShareRefundActivity.class);
                            intent.putExtra("orderId", info.id);
                            startActivity(intent);
                        }
                    });
                }
            }
        }

        // info.pay_type is read here without a null check, although a later branch tests it for
        // null.
        if (!TextUtils.isEmpty(info.pay_type.name)) {
            merchant_order_info_pay_type.setText(info.pay_type.name);
        } else {
            merchant_order_info_pay_type.setText("无");
        }

        // The pay amount row repeats the goods price, with the same "¥0.0" fallback.
        merchant_order_info_pay_money.setText("¥" + (!TextUtils.isEmpty(info.goods_price) ? info.goods_price : "0.0"));
        merchant_order_info_pay_money.setTypeface(mBinMedium);

        // A missing coupon and the exact string "0.00" both show "-¥0.00"; any other value is
        // shown after "-¥" as given.
        if (TextUtils.isEmpty(info.coupon_fee) || info.coupon_fee.equals("0.00")) {
            merchant_order_info_youhuijuan.setText("-¥0.00");
        } else {
            if (!TextUtils.isEmpty(info.coupon_fee) && !info.coupon_fee.equals("0.00"))
                merchant_order_info_youhuijuan.setText("-¥" + info.coupon_fee);
        }

        merchant_order_info_youhuijuan.setTypeface(mBinMedium);
        // Any non-empty bonus is shown, including "0.00" as "  -¥0.00"; only an empty value hides
        // the red-packet row.
        if (!TextUtils.isEmpty(info.bonus_money)) {
            merchant_order_info_hongbao.setText("  " + "-¥" + info.bonus_money);
        } else if (TextUtils.isEmpty(info.bonus_money) || info.bonus_money.equals("0.00")) {
            merchant_order_info_hongbao_lin.setVisibility(View.GONE);
        }
        merchant_order_info_hongbao.setTypeface(mBinMedium);
        // The paid amount appears only once payDate is set; unpaid orders show "¥--".
        if (info.pay_type != null && !TextUtils.isEmpty(info.payDate)) {
            merchant_order_info_shifu.setText("¥" + info.price);
        } else {
            merchant_order_info_shifu.setText("¥" + "--");
        }
        merchant_order_info_shifu.setTypeface(mBinMedium);

        // The remark row is hidden when the text is empty or is the literal string "null".
        if (!TextUtils.isEmpty(info.info) && !info.info.equals("null")) {
            merchant_order_info_beizhu.setText(info.info);
        } else {
            merchant_order_info_beizhu_lin.setVisibility(View.GONE);
        }

        /**
         * 分享奖励相关
         */
        mOrderInfoShareRewardTime.setText(info.settlementTime);
        // Both commission amounts pass through display2Decimal and get a "¥" prefix; the
        // settlement time is shown as given.
        mOrderInfoBrokerage.setTypeface(mBinMedium);
        mOrderInfoShopBrokerage.setTypeface(mBinMedium);
        mOrderInfoBrokerage.setText(TextUtils.concat("¥", MoneyConvertUtils.display2Decimal(info.totalShareCommission)));
        mOrderInfoShopBrokerage.setText(TextUtils.concat("¥", MoneyConvertUtils.display2Decimal(info.totalBrokerage)));

        /**
         * 实际到账
         */

        //手续费总计
        if (!TextUtils.isEmpty(mOrderInfo.totalServiceAmount)) {
            // Uses mOrderInfo rather than info; when the total is empty the view keeps its layout
            // text.
            mTvServiceFee.setTypeface(mBinMedium);
            mTvServiceFee.setText("¥" + mOrderInfo.totalServiceAmount);
        }

        //实际到账
        double income = Double.parseDouble(info.price) - (!TextUtils.isEmpty(info.totalServiceAmount) ? Double.parseDouble(info.totalServiceAmount) : 0.00);
        // Income is price minus totalServiceAmount, with 0 for an empty fee, so price "100.00" and
        // fee "0.60" give 99.4, formatted by price_format_1. An empty or non-numeric price makes
        // parseDouble throw NumberFormatException, and a null price throws NullPointerException.
        mTvIncome.setText(String.format(getResources().getString(R.string.price_format_1), income));
    }

}
