/*
 * Loads three kinds of delivery detail for DeliveryDetailsView: a shop's pickup-point record, the
 * lines of a distribution, and the self-goods list tied to a distribution. Each method is a
 * separate request with its own success callback. None overrides the error handler, so only
 * successes reach the view.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.DeliveryDetailsView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.DeliveryLine;
import cn.talrator.shop.model.DeliveryLineSelfGoods;
import cn.talrator.shop.model.DeliveryPickUpPointModel;

import java.util.List;

public class DeliveryDetailsPresenter extends BasePresenter<DeliveryDetailsView> {
    public ShopApi mShopApi = mManager.obtainRetrofitService(ShopApi.class);

    public void getDistributins(String shopId) {
        mShopApi.getSelfDatails(shopId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<List<DeliveryPickUpPointModel>>() {
            @Override
            public void onHandleSuccess(List<DeliveryPickUpPointModel> deliveryLines) {
                // Only the first pickup point is used. A null or empty list sends null, so the
                // view must accept null.
                if (deliveryLines != null && deliveryLines.size() > 0) {
                    mMvpView.getDistributinsSucess(deliveryLines.get(0));
                } else {
                    mMvpView.getDistributinsSucess(null);
                }
            }
        });
    }

    public void getDistributinLins(String distributionId) {
        mShopApi.getDistributinLins(distributionId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<DeliveryLine>() {
            @Override
            public void onHandleSuccess(DeliveryLine deliveryLine) {
                // The delivery line is forwarded as received, with no null check.
                mMvpView.getDistributinLinsSucess(deliveryLine);
            }
        });
    }

    public void getDistributinShops(String distributionId) {
        mShopApi.getDistributinShops(distributionId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<DeliveryLineSelfGoods>() {
            @Override
            public void onHandleSuccess(DeliveryLineSelfGoods selfGoods) {
                // The base success handler runs first. Then only the selfgoods list is passed on,
                // not the wrapper object.
                super.onHandleSuccess(selfGoods);
                mMvpView.ggetDistributinShopsSucess(selfGoods.getSelfgoodsList());
            }
        });
    }
}
