package cn.talrator.order.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.myInterface.OnPositiveClickListener;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.order.fragment.OrderInfoFragment1;
import cn.talrator.order.model.NewCountyTerrirotyRuleBean;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.order.presenter.OrderInfoPresenter;
import cn.talrator.order.view.DialogDefuseOrder;
import cn.talrator.utils.app.DialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单信息
 */
@Route(path = "/orderModule/activity/orderInfo")
public class OrderInfoActivity2 extends BaseMVPActivity<OrderInfoMvpView, OrderInfoPresenter> implements OrderInfoMvpView {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.im_wuliu)
    TextView mImWuliu;
    @BindView(R2.id.im_refuse)
    TextView mImRefuse;
    @BindView(R2.id.im_dispose)
    TextView mImDispose;
    @BindView(R2.id.text_order_ok)
    TextView mTextOrderOk;
    @BindView(R2.id.layout_below_dispose)
    LinearLayout mLayoutBelowDispose;
    @BindView(R2.id.view_stute)
    View view_stute;//状态栏
    @BindView(R2.id.tv_send_sms)
    TextView mTvSendSms;

    private String orderId;//获取上个界面传过来的参数
    private String classify;//订单分类 一仓或二仓
    private String only;//若果是查看详情(watch)就不用显示处理或取消的布局
    private String mIsFromCoupon;//是否来自优惠券  fromCoupon
    private String[] refuseReason;//拒绝的原因
    public OrderInfo info;
    private double mServiceCharge;//配送费用
    private int mOrderType;
    List<String> reasonList;


    @Override
    protected int setLayoutResID() {
        return R.layout.order_activity_order_info2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();//处理初始化逻辑
        setListener();//开启监听
        initTitle();//处理沉浸式状态栏
    }

    /**
     * 处理沉浸式状态栏
     */
    private void initTitle() {
        //设置状态栏高度,实现沉浸式效果
        ViewGroup.LayoutParams layoutParams = view_stute.getLayoutParams();
        layoutParams.height= QMUIStatusBarHelper.getStatusbarHeight(getContext());
        view_stute.setLayoutParams(layoutParams);
    }

    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    private void initView() {
        mTitleName.setText(R.string.order_info);
    }

    /**
     * 初始化订单拒绝的理由
     */
    private void getreasonList(){
        reasonList = new ArrayList<>();
        reasonList.add("商品缺货");
        reasonList.add("用户不想买了");
        reasonList.add("其他原因");
    }

    /**
     * 设置沉浸式状态栏的颜色
     */
    @Override
    protected int statusBarColor() {
        return R.color.transparent;
    }

    /**
     * 初始化数据
     */
    private void initData() {

        getreasonList();
        //获取上个界面传过来的参数
        orderId = getIntent().getStringExtra("id");
        classify = getIntent().getStringExtra("classify");
        only = getIntent().getStringExtra("only");
        mIsFromCoupon = getIntent().getStringExtra("isFromCoupon");
        mOrderType = getIntent().getIntExtra("orderType", -1);

        refuseReason = new String[reasonList.size()];
        for (int i = 0; i < reasonList.size(); i++) {
            refuseReason[i] = reasonList.get(i);
        }
        if (TextUtils.isEmpty(orderId)) {
            showToast(R.string.parameter_error);
        } else {
            if ("fromCoupon".equals(mIsFromCoupon)) {
                mPresenter.getBigOrderInfoById(orderId, classify);
            }else{
                mPresenter.getOrderInfoById2(orderId, classify);
            }
        }
    }

    private void setListener() {

        //点击返回按钮
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击拒单处理事件
        mImRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null) {
                    showToast(R.string.has_no_order_info);
                } else {
                    if (info.step.id == 0 || info.step.id == 1) {
                        final DialogDefuseOrder dialog = new DialogDefuseOrder(OrderInfoActivity2.this, refuseReason);
                        dialog.setOnPositiveClickListener(new OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(DialogInterface dialog, String reason) {
                                //点击确定取消，进行取消订单操作
                                mPresenter.cancelOrder(orderId, "MCH_CANCEL", reason);
                            }
                        });
                        dialog.show();
                    } else {
                        showToast(R.string.order_has_completed);
                    }
                }
            }
        });

        //点击订单处理相关事件
        mImDispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null) {
                    showToast(R.string.has_no_order_info);
                } else {
                    switch (info.step.id) {
                        case 0:
                            //立即接单
                            showIsDispose(info.id, "RECEIVING");
                            break;
                        case 1:
                            //等待发货，客户未申请取消时进入填写物流信息
                            if ("1".equals(info.refundMark)) {
                                showToast("客户已申请取消该订单，请先做处理");
                            }else {
                                Intent intent = new Intent(OrderInfoActivity2.this,InputExpressInfoActivity.class);
                                intent.putExtra("id",info.id);
                                intent.putExtra("classify",info.classify);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        case 3:
                            //处理未完成订单的事件
                            shoCompleteDialog(info.id,"DELIVERY");
                            break;
                    }
                }
            }
        });

        //点击催单事件
        mTvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendSmsToUser(info.id);
            }
        });

    }

    /**
     * 将订单信息和其他相关信息设置到Fragment中
     */
    private void setDataToView() {
        setTextToView();
        OrderInfoFragment1 fragment = OrderInfoFragment1.newInstance(info, mOrderType, mServiceCharge);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.merchant_order_info_lin, fragment, "content_fragment");
        ft.commit();
    }

    /**
     * 根据步骤设置下方文字显示
     */
    private void setTextToView() {
        if (null == info) {
            return;
        }
        //是否为多仓
        if ("1002".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode) && !info.shopId.equals(info.mentionId)) {
            classify = "2";
        } else {
            classify = "1";
        }
        //双仓时隐藏处理按钮
        if ("2".equals(classify)) {
            mImDispose.setVisibility(View.INVISIBLE);
            mImRefuse.setVisibility(View.INVISIBLE);
        } else {
            mImDispose.setVisibility(View.VISIBLE);
            mImRefuse.setVisibility(View.VISIBLE);
        }
        if (info.step.id == 0) { // 待接单
            mImDispose.setText(R.string.immediate_attention);

        } else if (info.step.id == 1) { // 等待发货
            mImDispose.setText(R.string.start_send);
            mImDispose.setVisibility(View.GONE);

        } else if (info.step.id == 2) { // 已完成
            mImDispose.setVisibility(View.GONE);
            mImRefuse.setVisibility(View.GONE);
            mTextOrderOk.setVisibility(View.VISIBLE);
            mTextOrderOk.setText(R.string.has_been_completed);
        } else if (info.step.id == 3) { // 待完成
            if ("1002".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode) && "1".equals(classify)) {
                mImDispose.setVisibility(View.VISIBLE);
            } else {
                //用户勾选催单时显示催单按钮
                if (!TextUtils.isEmpty(info.confirmToShop) && "1".equals(info.confirmToShop)) {
                    mTvSendSms.setVisibility(View.VISIBLE);
                }
                mImDispose.setVisibility(View.GONE);
            }
            mImDispose.setText(R.string.finish);
            mImRefuse.setVisibility(View.INVISIBLE);

        } else if (info.step.id == 4) { // 已取消
            mImDispose.setVisibility(View.GONE);
            mImRefuse.setVisibility(View.GONE);
            mTextOrderOk.setVisibility(View.VISIBLE);
            mTextOrderOk.setText("已取消");

        } else if (info.step.id == 5) { // 已退款
            mImDispose.setVisibility(View.GONE);
            mImRefuse.setVisibility(View.GONE);
            mTextOrderOk.setVisibility(View.VISIBLE);
            mTextOrderOk.setText("已退款");
        }

        if ("watch".equals(only)) {
            mLayoutBelowDispose.setVisibility(View.GONE);
        } else {
            mLayoutBelowDispose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 单仓和双仓进行立即处理事件
     */
    private void showIsDispose(final String id, final String event) {
        DialogUtils dialog = new DialogUtils(this, R.string.order_dispose);
        dialog.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onRightClick() {
                mPresenter.disposeOrderNow(id, event);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * 进行未完成订单处理事件
     */
    private void shoCompleteDialog(final String id, final String event) {
        DialogUtils dialogUtils = new DialogUtils(this, R.string.order_complete_hint);
        dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onRightClick() {
                mPresenter.disposeOrderNow(id, event);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * 获取到订单和获取订单失败的相关回显操作
     */
    @Override
    public void orderInfo(OrderInfo orderInfo) {
        info = orderInfo;
        if (null == info) {
            showToast(R.string.fail_get_order_info);
        } else {
            //请求其他相关费用信息如配送费等
            mPresenter.getShopOtherFee(orderInfo.shopId);
        }
    }


    /**
     * 根据操作进行相关处理操作
     */
    @Override
    public void disposeOrderNow(String operation) {
        //发送广播刷新首页订单的数量
        mPresenter.sendBroadcastToOrderChange((info.send_type.id == 1 ? "01" : "02"));
        if (operation.equals("RECEIVING")) {
            showToast(R.string.get_order_success);
            if (info.send_type.id == 2) {//自取
                info.step.id = 3;
            } else {
                info.step.id = 1;
            }
            setTextToView();

        } else if (operation.equals("MCH_CANCEL")) {
            showToast("拒单成功");
            info.step.id = 4;
            setTextToView();

        } else if (operation.equals("DELIVERY")) {
            showToast("订单完成");
            info.step.id = 2;
            setTextToView();
        }
    }

    /**
     * 完成发货的相关回显
     */
    @Override
    public void completeSend() {
        //发送广播刷新首页订单的数量
        mPresenter.sendBroadcastToOrderChange("23");
        info.step.id = 2;
        setTextToView();
        showToast(R.string.send_complete);
    }

    /**
     * 完成订单的相关回显
     */
    @Override
    public void completeOrder() {
        //发送广播刷新首页订单的数量
        mPresenter.sendBroadcastToOrderChange("23");
        info.step.id = 2;
        setTextToView();
        showToast(R.string.order_complete);
    }


    @Override
    public void cancelOrderSuccess() {
        if (info.step.id == 0) {
            mPresenter.sendBroadcastToOrderChange("03");
        } else if (info.step.id == 1) {
            if (info.dispatch.id == 0) {//商家配送
                if (info.send_type.id == 2) {//自取
                    mPresenter.sendBroadcastToOrderChange("23");
                } else {
                    mPresenter.sendBroadcastToOrderChange("13");
                }
            } else {
                mPresenter.sendBroadcastToOrderChange("23");
            }
        }
        showToast(R.string.cancel_scuuess);
        info.step.id = 3;
        setTextToView();
    }

    @Override
    public void cancelOrderFailure() {
        info.step.id = 3;
        setTextToView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getShopOtherFeeSuccess(NewCountyTerrirotyRuleBean newCountyTerrirotyRuleBean) {
        mServiceCharge = newCountyTerrirotyRuleBean.getServiceCharge();
        setDataToView();//设置数据到fragment中
    }

    @Override
    public void shopConfirm() {
    }
}
