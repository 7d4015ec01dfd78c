/*
 * Shows a county territory screen whose header follows the app bar's scroll, with a five-row table
 * of turnover ranges and platform service rates. init sizes the status-bar spacers and hooks the
 * scroll listener. It then asks the presenter for the platform fee grades, and for the shop's
 * other fees using the shop id from saved preferences. Answers arrive through the
 * CountyTerritoryView callbacks this activity implements. The back arrow closes the screen and the
 * order row opens the money in/out list through ARouter.
 */
package cn.talrator.shop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.PlatformServiceFeeGradeBean;
import cn.talrator.shop.presenter.CountyTerritoryPresenter;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.elvishew.xlog.XLog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

/**
 * The presenter comes from createPresenter and is reached through mPresenter; the annotated fields
 * below are filled by the ButterKnife binding, keyed by R2 ids.
 */
public class CountyTerritoryActivity extends BaseMVPActivity<CountyTerritoryView, CountyTerritoryPresenter> implements CountyTerritoryView {
    @BindView(R2.id.status_view)
    View mStatusView;
    @BindView(R2.id.status_view1)
    View mStatusView2;
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.tv_count_territory_add_time)
    TextView mTvCountTerritoryAddTime;
    @BindView(R2.id.tv_county_territory_mention_hint)
    TextView mTvCountyTerritoryMentionHint;
    @BindView(R2.id.fl_tatol_root)
    LinearLayout mFlTatolRoot;
    @BindView(R2.id.tv_income_one)
    TextView mTvIncomeOne;
    @BindView(R2.id.tv_rate_one)
    TextView mTvRateOne;
    @BindView(R2.id.tv_income_tow)
    TextView mTvIncomeTow;
    @BindView(R2.id.tv_rate_tow)
    TextView mTvRateTow;
    @BindView(R2.id.tv_income_three)
    TextView mTvIncomeThree;
    @BindView(R2.id.tv_rate_three)
    TextView mTvRateThree;
    @BindView(R2.id.tv_income_four)
    TextView mTvIncomeFour;
    @BindView(R2.id.tv_rate_four)
    TextView mTvRateFour;
    @BindView(R2.id.tv_income_five)
    TextView mTvIncomeFive;
    @BindView(R2.id.tv_rate_five)
    TextView mTvRateFive;
    @BindView(R2.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    /**
     * Its height is the scroll distance that the header ratio in the offset listener is measured
     * against.
     */
    @BindView(R2.id.view_empty)
    View mViewEmpty;

    @Override
    protected CountyTerritoryPresenter createPresenter() {
        return new CountyTerritoryPresenter();
    }


    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_county_territory;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        mPresenter.getPlatformInitFee();
        // The shop id is read from the account held in ShopPreferences at the moment init runs.
        mPresenter.getShopOtherFee(ShopPreferences.getPreferences().getAccount().shopId);
    }

    private void initView() {

        // Both status spacers get the same LayoutParams instance, sized to the system status bar,
        // so they push content down by the same amount.
        ViewGroup.LayoutParams mLp = mStatusView.getLayoutParams();
        mLp.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mStatusView.setLayoutParams(mLp);
        mStatusView2.setLayoutParams(mLp);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports 0 when fully expanded and a negative offset while
                // collapsing, so the ratio runs from 0 downward: an offset of -150 over a 300 px
                // empty view gives -0.5, and -450 gives -1.5. If the view has no height yet, float
                // division yields an infinite or NaN ratio instead of throwing.
                float percentage = (float) i / mViewEmpty.getHeight();
                XLog.d("test:" + percentage);
                setTopColor(percentage);
            }
        });
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    public void setTopColor(float percentage) {
        // A ratio beyond plus or minus one, such as -1.5, means the bar has scrolled past the
        // empty view's height; the method sets the header colors and returns.
        if (Math.abs(percentage) > 1) {
            mFlTatolRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            mTitleName.setTextColor(Color.parseColor("#000000"));
            mTitleBack.setImageResource(R.drawable.ic_back_black);
            return;
        }

        float AbsolutePercentage = Math.abs(percentage);
        // colorRef buckets the absolute ratio as below one (-1), exactly one (0) or above one (1);
        // a ratio of -0.5 gives -1.
        int colorRef = AbsolutePercentage < 1 ? -1 : AbsolutePercentage == 1 ? 0 : 1;
        switch (colorRef) {
            case -1:
                mFlTatolRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                mTitleName.setTextColor(Color.parseColor("#000000"));
                mTitleBack.setImageResource(R.drawable.ic_back_black);
                break;
            case 0:
                mFlTatolRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                mTitleName.setTextColor(Color.parseColor("#000000"));
                mTitleBack.setImageResource(R.drawable.ic_back_black);
                break;
            case 1:
                mFlTatolRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                mTitleName.setTextColor(Color.parseColor("#000000"));
                mTitleBack.setImageResource(R.drawable.ic_back_black);
                break;
        }
    }

    /**
     * The annotation takes R2 ids because ButterKnife needs constant ids in library modules, while
     * the body compares against the runtime R ids.
     */
    @OnClick({
            R2.id.title_back,
            R2.id.ll_show_order
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.ll_show_order) {
            // Opens the money in/out screen by its route path, passing dataType 1.
            RouterCommonUtils.getARouter("/ShopModule/activity/moneyInAndOutInfo")
                    .withInt("dataType", 1)
                    .navigation();
        }
    }

    /**
     * Fills the rows in list order, one grade per row. Row one shows the range end with an "and
     * below" suffix, rows two to four show begin---end, and row five shows the range begin with an
     * "and above" suffix. Each size check lets a shorter list fill only the leading rows; for
     * three grades, rows four and five keep their layout text. Entries after the fifth are
     * ignored. The list must not be null, since size() is called directly.
     */
    @Override
    public void getPlatformInitFeeSuccess(List<PlatformServiceFeeGradeBean> bean) {
        if (bean.size() > 0) {
            mTvIncomeOne.setText(String.valueOf(bean.get(0).getTurnoverRangeEnd()) + "以下");
            mTvRateOne.setText(String.valueOf(bean.get(0).getPlatformServiceRate()));
        }

        if (bean.size() > 1) {
            mTvIncomeTow.setText(String.valueOf(bean.get(1).getTurnoverRangeBegin()) + "---" + bean.get(1).getTurnoverRangeEnd());
            mTvRateTow.setText(String.valueOf(bean.get(1).getPlatformServiceRate()));
        }

        if (bean.size() > 2) {
            mTvIncomeThree.setText(String.valueOf(bean.get(2).getTurnoverRangeBegin()) + "---" + bean.get(2).getTurnoverRangeEnd());
            mTvRateThree.setText(String.valueOf(bean.get(2).getPlatformServiceRate()));
        }

        if (bean.size() > 3) {
            mTvIncomeFour.setText(String.valueOf(bean.get(3).getTurnoverRangeBegin()) + "---" + bean.get(3).getTurnoverRangeEnd());
            mTvRateFour.setText(String.valueOf(bean.get(3).getPlatformServiceRate()));
        }
        if (bean.size() > 4) {
            mTvIncomeFive.setText(String.valueOf(bean.get(4).getTurnoverRangeBegin()) + "以上");
            mTvRateFive.setText(String.valueOf(bean.get(4).getPlatformServiceRate()));
        }
    }

    @Override
    public void getShopOtherFeeSuccess(NewCountyTerrirotyRuleBean bean) {
    }
}
