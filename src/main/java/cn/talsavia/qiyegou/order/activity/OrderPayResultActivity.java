/*
 * Shows the outcome screen after an order is paid or submitted. The integer code from the
 * launching intent picks the title, note, description, colour, icon and return-button label. The
 * presenter is asked for the company payment details and the delay message, and these come back
 * through the view callbacks below. For negative codes the return button starts OrderPayActivity
 * before closing; for other codes it only closes. The order-detail button gets its click listener
 * only once the presenter reports a child order id. Every code except failure and cancel posts an
 * event under the tag refreshOrderList.
 */
package cn.talsavia.qiyegou.order.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.model.CompanyInfo;
import cn.talsavia.qiyegou.order.presenter.OrderPayResultPresenter;
import cn.talsavia.qiyegou.order.view.LineTextView;

import org.simple.eventbus.EventBus;

/**
 * @des 订单支付结果界面
 */

public class OrderPayResultActivity extends BaseQYGActivity<OrderPayResultMvpView, OrderPayResultPresenter> implements OrderPayResultMvpView {

    /**
     * Values compared against the intent extra "code". The negative ones (fail, cancel) are the
     * codes the return button treats as retryable, and any value not listed here falls into the
     * default branch of setPayResult.
     */
    public static final int PAY_SUCCEED = 1;    //支付成功
    public static final int PAY_FAIL = -1;    //支付失败
    public static final int PAY_CANCEL = -2;    //支付取消
    public static final int PAY_SUCCEED2 = 4;    //提交成功
    public static final int PAY_SUCCEED1 = 6;    //提交成功
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.submit_image)
    ImageView mSubmitImage;
    @BindView(R.id.submit_success_note)
    TextView mSubmitSuccessNote;
    @BindView(R.id.submit_success_desc)
    TextView mSubmitSuccessDesc;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_account_number)
    TextView mTvAccountNumber;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.button_look_orderinfo)
    TextView mButtonLookOrderinfo;
    @BindView(R.id.button_return)
    TextView mButtonReturn;
    @BindView(R.id.ll_company_info)
    LinearLayout mLlCompanyInfo;
    @BindView(R.id.ltv_company)
    LineTextView mLtvCompany;
    @BindView(R.id.ltv_account_number)
    LineTextView mLtvAccountNumber;
    @BindView(R.id.ltv_bank)
    LineTextView mLtvBank;
    @BindView(R.id.ltv_order_id)
    LineTextView mLtvOrderId;
    @BindView(R.id.ltv_introduce)
    LineTextView mLtvIntroduce;
    //公司支付信息结束
    private int resultCode;    //结果码
    /**
     * Order id and amount from the intent. Both are forwarded when the user retries payment, and
     * orderId is also sent with the company-info request.
     */
    private String orderId;
    private String money;
    /**
     * Child order id from the intent, used only for the delay-time request.
     */
    private String mChildOrderId;


    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_order_pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //获取ID
        resultCode = getIntent().getIntExtra("code", 0);
        orderId = getIntent().getStringExtra("orderId");
        mChildOrderId = getIntent().getStringExtra("childOrderId");
        money = getIntent().getStringExtra("money");
        // These labels are fixed text; the matching values are filled in later by companyInfo.
        mLtvCompany.setText("户名");
        mLtvAccountNumber.setText("账号");
        mLtvBank.setText("开户行");
        mLtvOrderId.setText("订单号");
        mLtvIntroduce.setText("说明");
        // Runs after the extras are read. A missing "code" extra gives 0, which takes the default
        // branch and is shown as a success.
        setPayResult(resultCode);
        mButtonReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fail (-1) or cancel (-2) reopens the payment screen with code 0 before closing.
                // Every other code just finishes this screen.
                if (resultCode < 0) {
                    Intent intent = new Intent(OrderPayResultActivity.this, OrderPayActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("money", money);
                    intent.putExtra("code", 0);
                    startActivity(intent);
                }
                finish();
            }
        });
        //返回
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both requests are sent after the views are set up; their replies arrive through
        // companyInfo and getOrderDelayTime.
        mPresenter.getCompanyInfo(orderId);
        mPresenter.requestOrderDelayTime(mChildOrderId);

    }

    @Override
    protected OrderPayResultPresenter createPresenter() {
        return new OrderPayResultPresenter();
    }

    private void setPayResult(int payResult) {
        // Holds title, note and description in that order. The default branch never fills
        // prompt[2], so null is passed to setText for the description.
        String[] prompt = new String[3];
        int imageResId = R.drawable.chenggong;
        // Success styling is the starting value; only the fail and cancel branches swap in the
        // price colour and the fail icon.
        int color = R.color.qyg_main_color;
        switch (payResult) {
            case PAY_FAIL:
                color = R.color.qyg_price;
                prompt[0] = getString(R.string.qyg_pay_fail_title);
                prompt[1] = getString(R.string.qyg_pay_fail_note);
                prompt[2] = getString(R.string.qyg_pay_fail_description);
                imageResId = R.drawable.fail;
                mButtonReturn.setText("重新付款");
                break;
            case PAY_CANCEL:
                color = R.color.qyg_price;
                prompt[0] = getString(R.string.qyg_pay_cancel_title);
                prompt[1] = getString(R.string.qyg_pay_cancel_note);
                prompt[2] = getString(R.string.qyg_pay_cancel_description);
                imageResId = R.drawable.fail;
                mButtonReturn.setText("重新付款");
                break;
            case PAY_SUCCEED:
                prompt[0] = getString(R.string.qyg_pay_ok_title);
                prompt[1] = getString(R.string.qyg_pay_ok_note);
                prompt[2] = getString(R.string.qyg_pay_ok_description);
                mButtonReturn.setText("返回");
                // Posts an empty-string payload under the tag refreshOrderList for subscribers on
                // that tag.
                EventBus.getDefault().post("", "refreshOrderList");
                break;
            case PAY_SUCCEED2:
                prompt[0] = "订单提交成功";
                prompt[1] = "提交成功";
                prompt[2] = getString(R.string.qyg_pay_ok_description1);
                mButtonReturn.setText("返回");
                EventBus.getDefault().post("", "refreshOrderList");
                break;
            case PAY_SUCCEED1:
                prompt[0] = "订单提交成功";
                prompt[1] = "提交成功";
                prompt[2] = "请您在下单后7天内完成支付，如果还未支付并到账，系统将自动取消订单。";
                mButtonReturn.setText("返回");
                EventBus.getDefault().post("", "refreshOrderList");
                break;
            // Covers 0, the value when the intent has no code, and any other unlisted code such as
            // 3 or 5.
            default://默认支付成功
                prompt[0] = getString(R.string.qyg_pay_ok_title);
                prompt[1] = getString(R.string.qyg_pay_ok_note);
                mButtonReturn.setText("返回");
                EventBus.getDefault().post("", "refreshOrderList");
                break;
        }
        mSubmitSuccessNote.setTextColor(ContextCompat.getColor(this, color));
        mTitleName.setText(prompt[0]);
        mSubmitSuccessNote.setText(prompt[1]);
        mSubmitSuccessDesc.setText(prompt[2]);
        mSubmitImage.setImageResource(imageResId);
    }

    @Override
    public void companyInfo(CompanyInfo companyInfo) {
        // A null response or an empty order code hides the whole company panel. Otherwise all five
        // fields are shown, even if some of them are empty.
        if (companyInfo == null || TextUtils.isEmpty(companyInfo.getOrder_code())) {
            mLlCompanyInfo.setVisibility(View.GONE);
            return;
        }
        mLlCompanyInfo.setVisibility(View.VISIBLE);
        mTvCompany.setText(companyInfo.getName());
        mTvAccountNumber.setText(companyInfo.getCode());
        mTvBank.setText(companyInfo.getBank());
        mTvOrderId.setText(companyInfo.getOrder_code());
        mTvIntroduce.setText(companyInfo.getIntroduce());
    }

    @Override
    public void getChildOrderId(String orderId) {
        // The button has no listener until this callback arrives, so taps before then do nothing.
        // The click handler uses the id passed here, not the orderId field.
        mButtonLookOrderinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到订单详情页面
                Intent intent = new Intent(OrderPayResultActivity.this, OrderInfoPurchaseActivity.class);
                // The detail screen receives the id under the key "id", and this screen closes so
                // that going back does not return to it.
                intent.putExtra("id", orderId);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void getOrderDelayTime(String message) {
        // The message is shown as the dialog title. Because setCancelable(false) is set, only the
        // button can close the dialog, and the empty click handler relies on the dialog's default
        // dismiss.
        new AlertDialog.Builder(this)
                .setTitle(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();

    }
}
