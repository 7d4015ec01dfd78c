/*
 * An order detail presenter that reuses BaseOrderPresenter's loading and actions. It adds an
 * in-app broadcast announcing that order data changed, and loads the shop's extra fee rules for
 * the view.
 */
package cn.talrator.order.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.order.activity.OrderInfoMvpView;
import cn.talrator.order.model.NewCountyTerrirotyRuleBean;

public class OrderInfoPresenter extends BaseOrderPresenter<OrderInfoMvpView> {


    public OrderInfoPresenter() {
        super();
    }


    /**
     * Builds the same order_data_change broadcast as OrderHomePresenter, with source in the type
     * extra, and keeps it inside the app through LocalBroadcastManager.
     */
    public void sendBroadcastToOrderChange(String source) {
        Intent localIntent = new Intent();
        localIntent.setAction("order_data_change");
        localIntent.putExtra("type", source);
        LocalBroadcastManager.getInstance(mMvpView.getContext()).sendBroadcast(localIntent);
    }


    public void getShopOtherFee(String shopId) {
        // Uses the inherited mOrderApi, and the fee rules are handed to the view exactly as
        // received.
        mOrderApi.getShopOtherFee(shopId)
                .compose(this.applySchedulers(true))
                .subscribe(new BaseDefaultObserver<NewCountyTerrirotyRuleBean>() {
                    @Override
                    public void onHandleSuccess(NewCountyTerrirotyRuleBean data) {
                        mMvpView.getShopOtherFeeSuccess(data);
                    }


                    @Override
                    public void onHandleError(String message, boolean isServerError) {
                        // The override only calls super, so errors get the default handling and
                        // the view is not called.
                        super.onHandleError(message, isServerError);
                    }
                });

    }


}
