/*
 * Shows the outcome of a top-up or a withdrawal from intent extras keyed by the constants declared
 * here. init wires the back arrow and the finish label to close the screen, then fills the labels.
 * isTopUp selects one of two sets of texts. For a withdrawal, into_type decides which status hint
 * gets its text.
 */
package cn.talrator.shop.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.shop.R;

public class MoneyResultActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_operator)
    TextView mTitleOperator;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.account_name)
     TextView mAccountName;
    @BindView(R.id.text_account_name)
     TextView mTextAccountName;
    @BindView(R.id.text_money_number)
     TextView mTextMoneyNumber;
    @BindView(R.id.money_result_hint)
     TextView mMoneyResultHint;
    @BindView(R.id.money_result_hint2)
     TextView moneyResultHint2;  //受理中
    @BindView(R.id.money_result_hint3)
     TextView moneyResultHint3;  //提现成功


    /**
     * Extra keys that callers must use: money_number, account_info, account_name and into_type are
     * read as strings, and isTopUp as a boolean.
     */
    public static final String MONEY_NUMBER = "money_number";
    public static final String ACCOUNT_INFO = "account_info";
    public static final String ACCOUNT_NAME = "account_name";
    public static final String IS_TOP_UP = "isTopUp";
    public static final String INTO_TYPE = "into_type";

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_money_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        // Both the back arrow and the finish label only close the screen; no result is passed
        // back.
        mTitleOperator.setText(R.string.finish);
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing isTopUp extra defaults to false and shows the withdrawal texts. Missing string
        // extras arrive as null.
        setData(intent.getBooleanExtra(IS_TOP_UP, false), intent.getStringExtra(ACCOUNT_NAME), intent.getStringExtra(ACCOUNT_INFO), intent.getStringExtra(MONEY_NUMBER), intent.getStringExtra(INTO_TYPE));
    }

    private void setData(boolean isTopUp, String accountName, String accountInfo, String moneyNumber,String intoType) {
        if (isTopUp) {
            mTitleName.setText(R.string.topup_complete);
            mMoney.setText(R.string.topup_amount);
            mMoneyResultHint.setText(R.string.tupup_ok);
        } else {
            mTitleName.setText(R.string.withdrawal_to_complete);
            mMoney.setText("金额");
            mAccountName.setText("账号");
            mMoneyResultHint.setText(R.string.withdraw_ok);
            // Both status hints become visible for every withdrawal. An into_type of "1" fills the
            // second with the accepted text, "0" fills the third with the success text, and any
            // other value leaves both with their layout text.
            moneyResultHint2.setVisibility(View.VISIBLE);
            moneyResultHint3.setVisibility(View.VISIBLE);

            if ("1".equals(intoType)){
                moneyResultHint2.setText("受理中");
            }else if ("0".equals(intoType)){
                moneyResultHint3.setText("提现成功");
            }
        }
        // Account info and the amount are shown in both modes. The amount passes through the
        // element format string, so a missing amount is rendered as the text null.
        mTextAccountName.setText(accountInfo);
        mTextMoneyNumber.setText(getString(R.string.element, moneyNumber));
    }
}
