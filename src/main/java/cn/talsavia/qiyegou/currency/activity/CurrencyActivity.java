/*
 * Shows the user's currency balance as an animated number and sends taps to a detail list. Each
 * time the screen resumes, the presenter is asked for the balance and answers through getCurrency,
 * which animates the number over one second. Taps on the four entry views open
 * CurrencyDetailActivity with a "type" extra from 1 to 4, which that screen uses to pick its title
 * and its query; the hint icon opens a dialog and the back icon closes the screen.
 */
package cn.talsavia.qiyegou.currency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.utils.ViewUtils;
import cn.talrator.utils.view.RiseNumberTextView;
import cn.talsavia.qiyegou.currency.R;
import cn.talsavia.qiyegou.currency.R2;
import cn.talsavia.qiyegou.currency.presenter.CurrencyPresenter;
import cn.talsavia.qiyegou.currency.view.DialogCurrencyHint;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The ARouter path lets other modules open this screen by path without a compile-time reference to
 * the class.
 */
@Route(path = "/QYG_Currency_Module/activity/currency")
public class CurrencyActivity extends BaseQYGActivity<CurrencyMvpView, CurrencyPresenter> implements CurrencyMvpView {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_operator)
    ImageView mTitleOperator;
    @BindView(R2.id.tv_currency_price)
    RiseNumberTextView mTvCurrencyPrice;
    @BindView(R2.id.im_user_currency_price)
    TextView mTvCurrency;
    @BindView(R2.id.tv_get_express)
    TextView mTvGetExpress;
    @BindView(R2.id.tv_get_offline)
    TextView mTvGetOffline;
    @BindView(R2.id.tv_get_activity)
    TextView mTvGetActivity;
    @BindView(R2.id.tv_record)
    TextView mTvRecord;

    @Override
    protected int statusBarColor() {
        return R.color.qyg_currency_color;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_currency;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The typeface is set once in init, before any balance arrives, so the first animation
        // already uses it.
        mTvCurrencyPrice.setTypeface(ViewUtils.getTypeface(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs in onResume rather than init, so the balance is reloaded every time the
        // user comes back from a detail screen or the dialog.
        mPresenter.getCurrency();
    }

    @Override
    protected CurrencyPresenter createPresenter() {
        return new CurrencyPresenter();
    }


    @OnClick({R2.id.title_back, R2.id.title_operator, R2.id.tv_get_express, R2.id.tv_get_offline, R2.id.tv_get_activity, R2.id.tv_record})
    public void onViewClicked(View view) {
        int i = view.getId();
        // An if-else chain on R.id is used because resource ids in a library module are not
        // compile-time constants and cannot be switch labels.
        if (i == R.id.title_back) {
            finish();
        } else if (i == R.id.title_operator) {
            new DialogCurrencyHint(this).show();
        } else if (i == R.id.tv_get_express) {
            toCurrencyDetail(1);
        } else if (i == R.id.tv_get_offline) {
            toCurrencyDetail(2);
        } else if (i == R.id.tv_get_activity) {
            toCurrencyDetail(3);
        } else if (i == R.id.tv_record) {
            toCurrencyDetail(4);
        }
    }

    // type: 1 express, 2 offline, 3 activity, 4 record
    private void toCurrencyDetail(int type) {
        Intent intent = new Intent(this, CurrencyDetailActivity.class);
        // The key "type" must match the key CurrencyDetailActivity reads; that screen falls back
        // to 0 when the extra is missing.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void getCurrency(Float currency) {
        // The target value and the duration are both set before start, so the count runs up to the
        // new balance over 1000 ms.
        mTvCurrencyPrice.withNumber(currency);
        mTvCurrencyPrice.setDuration(1000);
        mTvCurrencyPrice.start();
    }
}
