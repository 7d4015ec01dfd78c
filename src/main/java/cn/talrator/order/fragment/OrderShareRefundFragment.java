/*
 * Holds a refund form. The "flag" argument chooses the layout: 1 shows the access section with the
 * amount and hides the reason field, and any other value does the reverse. The two checkboxes act
 * as a pair where only one is checked. The getters return the raw text and show a toast when it is
 * empty.
 */
package cn.talrator.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.utils.app.ToastUtils;

public class OrderShareRefundFragment extends BaseFragment{
    @BindView(R2.id.et_refund_refuse)
    EditText mEtRefundRefuse;
    @BindView(R2.id.cb_all)
    CheckBox mCbAll;
    @BindView(R2.id.et_refund_price)
    EditText mEtRefundPrice;
    @BindView(R2.id.cb_part)
    CheckBox mCbPart;
    @BindView(R2.id.ll_access)
    LinearLayout mLlAccess;

    /**
     * The position is stored as "flag", and init reads it back with a default of 1.
     */
    public static OrderShareRefundFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("flag",position);
        OrderShareRefundFragment fragment = new OrderShareRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int setView() {
        return R.layout.order_fragment_share_refund;
    }

    @Override
    protected void init() {
        // With no "flag" argument the default of 1 applies, so the access section is shown.
        if(getArguments().getInt("flag", 1)==1){
            mEtRefundRefuse.setVisibility(View.GONE);
            mLlAccess.setVisibility(View.VISIBLE);
        }else {
            mEtRefundRefuse.setVisibility(View.VISIBLE);
            mLlAccess.setVisibility(View.GONE);
        }
        mCbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click sets both boxes, so a tap on the checked box keeps it checked instead
                // of toggling it off.
                mCbAll.setChecked(true);
                mCbPart.setChecked(false);
            }
        });
        mCbPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbAll.setChecked(false);
                mCbPart.setChecked(true);
            }
        });
    }
    //退款方式
    public boolean getRefundWay(){
        // Returns true while mCbAll is checked and false after mCbPart is clicked.
        return mCbAll.isChecked();
    }

    //退款金额
    public String getRefundPrice(){
        String price = mEtRefundPrice.getText().toString();
        // An empty field shows a toast but still returns the empty string, so the caller must
        // check the value itself.
        if(TextUtils.isEmpty(price)){
            ToastUtils.makeTextShort("拒绝金额不能为空");
        }
        return price;
    }
    //退款理由
    public String getRefundRefuseInfo(){
        String info = mEtRefundRefuse.getText().toString();
        // As with the amount, an empty reason shows a toast and returns the empty string.
        if(TextUtils.isEmpty(info)){
            ToastUtils.makeTextShort("拒绝退款理由不能为空");
        }
        return info;
    }


}
