/*
 * Pays an order by WeChat, Alipay, shop balance, or by asking a WeChat friend to pay. The order
 * id, child order id and amount text come from the intent. At setup the presenter is asked for the
 * shop balance and the friend-pay info, and on every resume for the order's delay text. Radio
 * clicks set payType, and the pay button branches on it. WeChat and Alipay go through the
 * presenter, which calls back wechatPay or aliPay to run the SDK. SDK success and paySuccess open
 * OrderPayResultActivity in its success form, while SDK errors open its PAY_FAIL form.
 */
package cn.talsavia.qiyegou.order.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.model.WechatFriendPayInfo;
import cn.talsavia.qiyegou.order.presenter.OrderPayPresenter;
import cn.talsavia.qiyegou.order.view.PayDialog;

import com.weilu.pay.annotation.WXPay;
import com.weilu.pay.api.RxAliPay;
import com.weilu.pay.api.RxWxPay;
import com.weilu.pay.api.ali.PayResult;
import com.weilu.pay.api.wx.WxPayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

/**
 * 订单支付
 */
@WXPay("cn.talsavia.replenish")
public class OrderPayActivity extends BaseQYGActivity<OrderPayMvpView, OrderPayPresenter> implements OrderPayMvpView {
    @Override protected int setLayoutResID() {
        return R.layout.qyg_activity_order_pay;
    }

    /**
     * 订单id
     */
    String id = "0";
    @BindView(R.id.title_back) ImageView mTitleBack;
    @BindView(R.id.title_name) TextView mTitleName;
    @BindView(R.id.button_pay) Button mButtonPay;
    @BindView(R.id.money) TextView mMoney;
    /**
     * 微信支付
     */
    @BindView(R.id.button_wechat_pay) RadioButton mButtonWechatPay;
    /**
     * 支付宝支付
     */
    @BindView(R.id.button_alipay) RadioButton mButtonAlipay;
    /**
     * 余额支付
     */
    @BindView(R.id.button_merchant_pay) RadioButton mButtonMerchantPay;
    /**
     * 微信好友
     */
    @BindView(R.id.button_wechat_friend_pay) RadioButton mButtonWechatFriendPay;
    /**
     * Starts at WeChat. Each radio listener overwrites it, and the pay button's click handler
     * reads it.
     */
    int payType = 1;//1：微信  2：支付宝 7:余额支付  8:微信好友
    /**
     * 子订单ID
     */
    private String mChildrenOrderId;
    private PayDialog payDialog;
    /**
     * Amount text from the intent. getShopMoney skips its first character before parsing, so
     * "¥12.50" is compared as 12.50.
     */
    String money;
    /**
     * Null until getShareInfo is called; a friend-pay click before then passes null to sharePay.
     */
    private WechatFriendPayInfo info;
    @BindView(R.id.tv_coin_hint) TextView mTvCoinHint;
    @BindView(R.id.tv_merchant_pay) TextView mTvMerchantPay;
    @BindView(R.id.iv_merchant) ImageView mIvMerchant;
    @BindView(R.id.rl_wechat_friend) RelativeLayout mRlWechatFriend;
    /**
     * Keeps the delay dialog to at most one showing per activity instance, even though onResume
     * requests the delay text every time.
     */
    private boolean mHadShow;

    @Override
    protected void init(Bundle savedInstanceState) {
        init();
        initView();
        setListener();
    }

    private void init() {
        id = getIntent().getStringExtra("orderId");
        mChildrenOrderId = getIntent().getStringExtra("childrenOrderId");
        money = getIntent().getStringExtra("money");
    }

    private void initView() {
        mTitleName.setText(R.string.qyg_pay_online);
        mMoney.setText(money);
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        // Both requests run once per activity creation; the answers arrive in getShopMoney and
        // getShareInfo.
        mPresenter.getShopMoney();
        mPresenter.wechatFriendPay(id);
    }

    private void setListener() {
        mButtonPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payType == 7) {
                    // The password dialog is built once and reused. Its listener submits the
                    // entered password as a type-7 order payment.
                    if (payDialog == null) {
                        payDialog = new PayDialog(OrderPayActivity.this);
                        payDialog.setOnInputCompleteListener(new PayDialog.OnInputCompleteListener() {
                            @Override
                            public void inputComplete(String password) {
                                mPresenter.payOrder(id, 7, password);
                            }
                        });
                    }
                    // Stops a second tap from showing the dialog again while it is already open.
                    if (!payDialog.isShowing()) {
                        payDialog.show();
                    }
                } else if (payType == 8) {
                    mPresenter.sharePay(info);
                } else {
                    // WeChat (1) or Alipay (2): no password is needed, and the presenter answers
                    // through wechatPay or aliPay.
                    mPresenter.payOrder(id, payType, "");
                }
            }
        });
        mButtonWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
                // Every button's checked state is set explicitly, so exactly one of the four stays
                // checked after each click.
                mButtonWechatPay.setChecked(true);
                mButtonAlipay.setChecked(false);
                mButtonMerchantPay.setChecked(false);
                mButtonWechatFriendPay.setChecked(false);
                // Restores the normal label that the friend-pay option replaces.
                mButtonPay.setText(R.string.qyg_go_pay);
            }
        });
        mButtonAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
                mButtonWechatPay.setChecked(false);
                mButtonAlipay.setChecked(true);
                mButtonMerchantPay.setChecked(false);
                mButtonWechatFriendPay.setChecked(false);
                mButtonPay.setText(R.string.qyg_go_pay);
            }
        });
        mButtonMerchantPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 7;
                mButtonWechatPay.setChecked(false);
                mButtonAlipay.setChecked(false);
                mButtonMerchantPay.setChecked(true);
                mButtonWechatFriendPay.setChecked(false);
                mButtonPay.setText(R.string.qyg_go_pay);
            }
        });
        mButtonWechatFriendPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 8;
                mButtonWechatPay.setChecked(false);
                mButtonAlipay.setChecked(false);
                mButtonMerchantPay.setChecked(false);
                mButtonWechatFriendPay.setChecked(true);
                mButtonPay.setText("发送好友代付");
            }
        });
    }

    /**
     * 进入成功订单界面
     */
    private void toOrderOkPage() {
        Intent intent = new Intent(OrderPayActivity.this, OrderPayResultActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("childOrderId", mChildrenOrderId);
        // Passes on the "code" extra this screen was started with, using 0 when it is absent.
        intent.putExtra("code", getIntent().getIntExtra("code", 0));
        startActivity(intent);
        finish();
    }

    /**
     * 进入失败订单界面
     */
    private void toOrderNoPage() {
        // Failure is marked with PAY_FAIL and carries the amount text, but no child order id.
        Intent intent = new Intent(OrderPayActivity.this, OrderPayResultActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("code", OrderPayResultActivity.PAY_FAIL);
        intent.putExtra("money", money);
        startActivity(intent);
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the shared WeChat pay instance when this screen goes away.
        RxWxPay.getInstance().onDestroy();
    }

    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter();
    }

    @Override public void wechatPay(RxWxPay.WXPayBean bean) {
        // The subscription is registered with the presenter. A result goes to the success page, an
        // error goes to the failure page, and completion does nothing.
        RxWxPay.getInstance().withWxPayBean(bean).requestPay()
                .subscribe(new Observer<WxPayResult>() {
                    @Override public void onSubscribe(Disposable d) {
                        mPresenter.addDispose(d);
                        showToast(R.string.qyg_start_wechat);
                    }

                    @Override public void onNext(WxPayResult wxPayResult) {
                        toOrderOkPage();
                    }

                    @Override public void onError(Throwable e) {
                        toOrderNoPage();
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    @Override public void aliPay(String payInfo) {
        new RxAliPay().with(this, payInfo).requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override public void onSubscribe(Disposable d) {

                        // Registered with the presenter like the WeChat subscription. Unlike
                        // WeChat, no toast is shown here.
                        mPresenter.addDispose(d);
                    }

                    @Override public void onNext(PayResult wxPayResult) {
                        toOrderOkPage();
                    }

                    @Override public void onError(Throwable e) {
                        toOrderNoPage();
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    @Override public void paySuccess() {
        // The dialog exists only after a balance payment was tried, hence the null check.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        // Posts an empty payload tagged "getShopInfo" before leaving, presumably so other screens
        // can reload shop data after this payment.
        EventBus.getDefault().post("", "getShopInfo");
        toOrderOkPage();
    }

    @Override public void payFailure() {
        // The screen stays open and only the entered password is cleared, so the user can type it
        // again in the same dialog.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.clearPassword();
        }
    }

    @Override public void getShareInfo(WechatFriendPayInfo info) {
        this.info = info;
    }

    @Override public void getShopMoney(String money) {

        // For example, a balance of "10" against "¥12.50" gives 10 < 12.5, so balance pay is
        // hidden and greyed out. When the amount text is empty, the else branch keeps balance pay
        // enabled.
        if (!TextUtils.isEmpty(this.money) &&
                TextFormat.toFloat(money) < TextFormat.toFloat(this.money.substring(1))) {
            mButtonMerchantPay.setEnabled(false);
            mButtonMerchantPay.setVisibility(View.GONE);
            mTvCoinHint.setVisibility(View.VISIBLE);
            mTvMerchantPay.setTextColor(Color.parseColor("#a3a3a3"));
            mIvMerchant.setImageResource(R.drawable.merchant_120);
        } else {
            mButtonMerchantPay.setEnabled(true);
            mButtonMerchantPay.setVisibility(View.VISIBLE);
            mTvCoinHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override public void getOrderDelayTime(String str) {
        if (!mHadShow) {
            // Not cancellable, and the OK handler is empty, so the dialog only informs the user.
            new AlertDialog.Builder(this).setTitle(str)
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).create().show();
            mHadShow = true;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, but mHadShow limits the dialog to one showing.
        mPresenter.requestOrderDelayTime(mChildrenOrderId);
    }
}
