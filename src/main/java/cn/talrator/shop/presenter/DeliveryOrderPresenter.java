/*
 * Fetches the delivery order counts for the DeliveryOrderView with one ShopApi request and passes
 * the returned list straight to getDistributinsStatusSuccess.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.DeliveryOrderView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.DeliveryOrderNumber;

import java.util.List;

public class DeliveryOrderPresenter extends BasePresenter<DeliveryOrderView> {

    public ShopApi mShopApi;

    public DeliveryOrderPresenter() {
        mShopApi = mManager.obtainRetrofitService(ShopApi.class);
    }

    /**
     * 获取配送订单数量
     */
    public void getDistributinsStatus() {
        mShopApi.getDistributinsStatus()
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<List<DeliveryOrderNumber>>() {
                    @Override
                    public void onHandleSuccess(List<DeliveryOrderNumber> numbers) {
                        // Only success is overridden, so on failure the view gets no callback
                        // beyond whatever BaseDefaultObserver does by itself.
                        mMvpView.getDistributinsStatusSuccess(numbers);
                    }
                });
    }

}
