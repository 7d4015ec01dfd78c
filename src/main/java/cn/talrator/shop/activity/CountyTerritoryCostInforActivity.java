/*
 * Shows the details of one money in/out entry passed in as JSON. init parses the "data" intent
 * extra into a MoneyInOutNewModel.ListBean. setData writes the entry's signed amount, action, time
 * and note into the bound text views. The back arrow closes the screen.
 */
package cn.talrator.shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.model.MoneyInOutNewModel;
import cn.talrator.shop.presenter.CountyTerritoryInforPresenter;
import cn.talrator.utils.app.GsonUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ShopModule/activity/CountyTerritoryCostInfor")
public class CountyTerritoryCostInforActivity extends BaseMVPActivity<MvpView, CountyTerritoryInforPresenter> implements MvpView {

    @BindView(R2.id.tv_service_fee)
    TextView mTvServiceFee;
    @BindView(R2.id.tv_service_fee_type)
    TextView mTvServiceFeeType;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.tv_add_time)
    TextView mTvAddTime;
    @BindView(R2.id.tv_note)
    TextView mTvNote;

    @Override
    protected CountyTerritoryInforPresenter createPresenter() {
        return new CountyTerritoryInforPresenter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_county_territory_cost_infor;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The caller must put the entry as a JSON string under the "data" extra.
        setData(GsonUtil.fromJson(getIntent().getStringExtra("data"), MoneyInOutNewModel.ListBean.class));
    }

    @Override
    protected int statusBarColor() {
        return R.color.transparent;
    }

    @OnClick({
            R2.id.title_back
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            finish();

        }
    }

    private void setData(MoneyInOutNewModel.ListBean bean) {
        // The checks short-circuit, so parseFloat only sees a non-empty value other than the
        // literal "null"; a non-numeric value there throws NumberFormatException. For in_price "0"
        // the screen shows "-" plus out_price, such as "-12.5"; for "30" it shows "+30".
        if (TextUtils.isEmpty(bean.in_price) || bean.in_price.equals("null") || Float.parseFloat(bean.in_price) == 0) {
            mTvServiceFee.setText("-" + bean.out_price);
        } else {
            mTvServiceFee.setText("+" + bean.in_price);
        }
        // act fills both the fee type line and the type line.
        mTvServiceFeeType.setText(bean.act);
        mTvType.setText(bean.act);
        mTvAddTime.setText(bean.add_time);
        mTvNote.setText(bean.note);
    }
}
