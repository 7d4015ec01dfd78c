/*
 * Shows a coin balance and three received amounts fetched through the presenter, and routes taps
 * to a detail list, an account-linking form or a purchasing home screen. init runs initView, which
 * reads uid and switches the express row between a link prompt and an amount. It then runs
 * setListener, and last initData, which asks the presenter to fetch the figures that come back
 * through getCurrency. The uid field is shared between initView and the express row's click
 * handler. Both treat an empty uid or the literal string "null" as no linked account.
 */
package cn.talrator.currency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.currency.R;
import cn.talrator.currency.R2;
import cn.talrator.currency.model.GetCurrency;
import cn.talrator.currency.presenter.CurrencyPresenter;
import cn.talrator.currency.view.SqbRuleDialog;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.utils.view.RiseNumberTextView;
import cn.talsavia.qiyegou.home.activity.CityListActivity;
import cn.talsavia.qiyegou.main.activity.MainActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registers this screen with ARouter under this path, so other modules can open it by path instead
 * of by class.
 */
@Route(path = "/CurrencyModule/activity/currency")
public class CurrencyActivity extends BaseMVPActivity<CurrencyMvpView, CurrencyPresenter> implements CurrencyMvpView {
    /**
     * The annotated fields are filled by CurrencyActivity_ViewBinding using the matching R ids,
     * and are null again after its unbind runs.
     */
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_guize)
    ImageView mTitleGuize;
    /**
     * Receives the surplus total from getCurrency without the empty or "0" filtering applied to
     * the other amounts.
     */
    @BindView(R2.id.tv_sqb_sqb)
    RiseNumberTextView mTvSqbSqb;
    @BindView(R2.id.tv_sqb_caigou)
    TextView mTvSqbCaigou;
    @BindView(R2.id.iv_sqb_you)
    ImageView mIvSqbYou;
    @BindView(R2.id.tv_aqb_money)
    TextView mTvAqbMoney;
    @BindView(R2.id.tv_aqb_tobind)
    TextView mTvAqbTobind;
    @BindView(R2.id.rl_sqb_sqkd)
    RelativeLayout mRlSqbSqkd;
    @BindView(R2.id.tv_off_money)
    TextView mTvOffMoney;
    @BindView(R2.id.rl_sqb_xxsk)
    RelativeLayout mRlSqbXxsk;
    @BindView(R2.id.tv_activity_money)
    TextView mTvActivityMoney;
    @BindView(R2.id.rl_sqb_hd)
    RelativeLayout mRlSqbHd;
    @BindView(R2.id.tv_sqb_xfjl)
    TextView mTvSqbXfjl;
    /**
     * Built once in initView and reused for every tap on the rule icon.
     */
    private SqbRuleDialog sqbRuleDialog;
    /**
     * Read only once, in initView, so linking an account elsewhere does not update this value
     * while the activity instance lives.
     */
    String uid;

    @Override
    protected int setLayoutResID() {
        return R.layout.currency_activity_currency;
    }

    /**
     * initView must run before any click can be handled, because the listeners read sqbRuleDialog
     * and uid. The fetch goes last.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setListener();
        initData();

    }

    @Override
    protected CurrencyPresenter createPresenter() {
        return new CurrencyPresenter();
    }

    private void initView() {
        sqbRuleDialog = new SqbRuleDialog(this);
        // Both an empty value and the text "null" count as unlinked. In that case the link prompt
        // is shown and the express amount is hidden.
        uid = mPresenter.getUid();
        if (TextUtils.isEmpty(uid) || uid.equals("null")) {
            mTvAqbTobind.setVisibility(View.VISIBLE);
            mTvAqbMoney.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift
            // between the two states.
            mIvSqbYou.setVisibility(View.INVISIBLE);
        } else {
            mTvAqbTobind.setVisibility(View.GONE);
            mTvAqbMoney.setVisibility(View.VISIBLE);
            mIvSqbYou.setVisibility(View.VISIBLE);

        }
    }

    private void setListener() {
        //退回
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //社群币规则详情
        mTitleGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sqbRuleDialog.show();
            }
        });
        //社群市采购
        mTvSqbCaigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Four preference writes happen before navigation: type "qyg", merchant role true,
                // open time false, and the shop id copied from the stored account.
                Intent intent = new Intent();
                ShopPreferences.getPreferences().setThreeInOneType("qyg");
                QYGPreferences.getPreferences().setMerchantRole(true);
                QYGPreferences.getPreferences().setOpenTime(false);
                QYGPreferences.getPreferences().setShopId(
                        ShopPreferences.getPreferences().getAccount().shopId);
                // When the stored city equals "全国", the city list screen opens with extra
                // flag=true instead of MainActivity.
                if ("全国".equals(QYGPreferences.getPreferences().getCity())) {
                    intent.setClass(CurrencyActivity.this, CityListActivity.class);
                    intent.putExtra("flag", true);
                } else {
                    intent.setClass(CurrencyActivity.this, MainActivity.class);
                }
                startActivity(intent);
            }
        });
        //快递获赠明细，未关联账号时去关联
        mRlSqbSqkd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the express row checks the link state. The offline, activity and
                // consumption rows always open details.
                if (TextUtils.isEmpty(uid) || uid.equals("null")) {
                    toBind();
                } else {
                    returnDetail("1");
                }
            }
        });
        //线下收款获赠明细
        mRlSqbXxsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnDetail("2");
            }
        });
        //活动获赠明细
        mRlSqbHd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnDetail("3");
            }
        });
        //社区币消费记录
        mTvSqbXfjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnDetail("4");
            }
        });
        //立即关联
        mTvAqbTobind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBind();
            }
        });

    }

    /**
     * Starts the fetch only. The figures are applied later, when the presenter calls getCurrency.
     */
    private void initData() {

        mPresenter.getCurrency();

    }

    /**
     * Passes a type code through the "type" extra. CurrencyDetailActivity uses it to choose its
     * title and header: "1" express, "2" offline, "3" activity, "4" consumption.
     */
    private void returnDetail(String type) {
        Intent intent = new Intent(this, CurrencyDetailActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * Uses plain startActivity, so the result code that RelevanceAccountActivity sets on success
     * is not delivered back here.
     */
    private void toBind() {
        startActivity(new Intent(CurrencyActivity.this, RelevanceAccountActivity.class));

    }

    /**
     * A null response leaves every view unchanged. An amount that is empty or exactly "0" keeps
     * whatever text the layout already shows. For example, express "0" with offline "12" updates
     * only the offline view.
     */
    @Override
    public void getCurrency(GetCurrency getCurrency) {
        if (null != getCurrency) {
            mTvSqbSqb.setText(getCurrency.getSurplusTotal());
            String express = getCurrency.getExpressReceive();
            String line = getCurrency.getOffLinePayReceive();
            String act = getCurrency.getActivityReceive();
            if (!TextUtils.isEmpty(express) && !express.equals("0")) {
                mTvAqbMoney.setText(express);
            }
            if (!TextUtils.isEmpty(line) && !line.equals("0")) {
                mTvOffMoney.setText(line);
            }

            if (!TextUtils.isEmpty(act) && !act.equals("0")) {
                mTvActivityMoney.setText(act);
            }
        }

    }
}
