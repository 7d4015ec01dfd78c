/*
 * Loads a shop's fee rule and the platform's initial fee grades as two independent requests. Each
 * request forwards its parsed result to CountyTerritoryView. The two calls share no state and may
 * be issued in any order.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.CountyTerritoryView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.PlatformServiceFeeGradeBean;

import java.util.List;

public class CountyTerritoryPresenter extends BasePresenter<CountyTerritoryView> {
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    public void getShopOtherFee(String shopId) {
        mApi.getShopOtherFee(shopId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<NewCountyTerrirotyRuleBean>() {
            @Override
            public void onHandleSuccess(NewCountyTerrirotyRuleBean newCountyTerrirotyRuleBean) {
                // The bean is forwarded without a null check.
                mMvpView.getShopOtherFeeSuccess(newCountyTerrirotyRuleBean);
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                // This only delegates to the base handler, so the view gets no failure callback
                // for the shop fee request.
                super.onHandleError(msg, isNetworkError);
            }
        });
    }

    public void getPlatformInitFee() {
        mApi.getPlatformInitFee().compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<List<PlatformServiceFeeGradeBean>>() {
            @Override
            public void onHandleSuccess(List<PlatformServiceFeeGradeBean> platformServiceFeeGradeBeen) {
                // The list reaches the view as received, with no filtering or empty check.
                mMvpView.getPlatformInitFeeSuccess(platformServiceFeeGradeBeen);
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                // As with the shop fee request, failure is left entirely to the base handler.
                super.onHandleError(msg, isNetworkError);
            }
        });
    }


}
