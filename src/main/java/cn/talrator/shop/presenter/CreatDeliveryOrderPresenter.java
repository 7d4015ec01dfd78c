/*
 * Creates a delivery order for a chosen time on the stored shop and tells CreatDeliveryView when
 * it succeeds.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.CreatDeliveryView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.DeliveryLine;

public class CreatDeliveryOrderPresenter extends BasePresenter<CreatDeliveryView> {
    public ShopApi mShopApi = mManager.obtainRetrofitService(ShopApi.class);

    //生成配送单
    public void creatDistributin(String distriTime) {
        // The shop id comes from the saved account at call time, not from the caller.
        String shopId = ShopPreferences.getPreferences().getAccount().shopId;
        mShopApi.creatDistributin(distriTime, shopId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<DeliveryLine>() {
            @Override
            public void onHandleSuccess(DeliveryLine deliveryLine) {
                // The returned DeliveryLine is discarded. The view gets a fixed success toast
                // followed by creatDistributinSuccess, and gets nothing on failure.
                mMvpView.showToast("操作成功");
                mMvpView.creatDistributinSuccess();
            }
        });
    }
}
