/*
 * Collects a courier company and tracking number for one order and passes them to the presenter
 * for submission. The order id comes from the launching intent. Tapping the courier row opens a
 * DialogExpressChoose, whose callback stores the courier code in exCode and shows the courier name
 * in the label. The confirm button reads that label and the number field, then calls startSend.
 * The sendSuccess callback closes the screen.
 */
package cn.talrator.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.order.model.ExpressInfo;
import cn.talrator.order.presenter.InputExpressInfoPresenter;
import cn.talrator.order.view.DialogExpressChoose;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/orderModule/activity/InputExpressInfoActivity")
public class InputExpressInfoActivity extends BaseMVPActivity<InputExpressInfoMvpView, InputExpressInfoPresenter> implements InputExpressInfoMvpView,View.OnClickListener {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.tv_input_express_names)
    TextView mTvInputExpressNames;
    @BindView(R2.id.rel_input_express_selct)
    RelativeLayout mRelInputExpressSelct;
    @BindView(R2.id.edit_express_number)
    EditText mEditExpressNumber;
    @BindView(R2.id.tv_input_express_off)
    TextView mTvInputExpressOff;
    @BindView(R2.id.tv_input_express_sure)
    TextView mTvInputExpressSure;

    private String expressName;//快递名字
    /**
     * Starts as "" rather than null, so startSend gets an empty code if the user confirms without
     * choosing a courier.
     */
    private String exCode = "";
    private String expressNum;//快递单号
    private String orderId;
    private String classify;//是单仓还是双仓

    @Override
    protected int setLayoutResID() {
        return R.layout.order_activity_inputexpress_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // getStringExtra yields null when the extra is absent, and orderId is passed to startSend
        // unchanged.
        orderId = intent.getStringExtra("id");
        classify = intent.getStringExtra("classify");
        initView();
        setListener();
    }

    @Override
    protected InputExpressInfoPresenter createPresenter() {
        return new InputExpressInfoPresenter();
    }

    public void initView(){
        mTitleName.setText(R.string.input_express_info);
    }

    private void setListener(){
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvInputExpressOff.setOnClickListener(this);
        mTvInputExpressSure.setOnClickListener(this);
        mRelInputExpressSelct.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_input_express_off) {
            finish();

        } else if (i == R.id.tv_input_express_sure) {
            // The name is taken from the label text, which the chooser callback sets, not from a
            // separate stored value.
            expressName = mTvInputExpressNames.getText().toString();
            expressNum = mEditExpressNumber.getText().toString();
            // Must run before startSend so that empty inputs reach the presenter as "".
            checkEditText();
            mPresenter.startSend(orderId, expressName, exCode, expressNum);

        } else if (i == R.id.rel_input_express_selct) {//选择快递公司
            // A new dialog is built on each tap; its listener is attached after show() but before
            // any choice can be made.
            final DialogExpressChoose dialogExpressChoose = new DialogExpressChoose(this);
            dialogExpressChoose.show();
            dialogExpressChoose.SetOnExpressChooseListener(new DialogExpressChoose.OnDialogExpressChooseListener() {
                @Override
                public void OnExpressChoose(ExpressInfo expressInfo) {
                    dialogExpressChoose.dismiss();
                    // exCode stays set until another courier is chosen, so it stays paired with
                    // the name shown in the label.
                    exCode = expressInfo.getExCode();
                    mTvInputExpressNames.setText(expressInfo.getName());
                }
            });

        }
    }

    /**
     * TextUtils.isEmpty is true for both null and zero-length text, and either case is replaced by
     * "".
     */
    public void checkEditText() {
        if (TextUtils.isEmpty(expressName))
            expressName = "";
        if (TextUtils.isEmpty(expressNum))
            expressNum = "";
    }

    @Override
    public void sendSuccess() {
        finish();
    }
}
