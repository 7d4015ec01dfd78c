/*
 * Fetches the coupons usable on an order and the category ids of a shop, passing the results to
 * OrderCouponDialogMvpView. The OrderApi service is obtained in the constructor. Empty or missing
 * data is reported as null, and only a system error on the coupon request has its own failure
 * callback.
 */
package cn.talsavia.qiyegou.order.presenter;

import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.OrderCoupon;
import cn.talrator.qiyegou.utils.model.OrderCouponNew;
import cn.talrator.qiyegou.utils.model.OrderSubmitCouponNew;
import cn.talsavia.qiyegou.order.api.OrderApi;
import cn.talsavia.qiyegou.order.view.OrderCouponDialogMvpView;

import java.util.List;

public class OrderCouponDialogPresenter extends BaseQYGPresenter<OrderCouponDialogMvpView> {

    private OrderApi mOrderApi;

    public OrderCouponDialogPresenter() {
        mOrderApi = mManager.obtainRetrofitService(OrderApi.class);
    }

    public void getOrderCoupon (OrderCouponNew mCoupon) {
        // Posts the coupon request object as a JSON body together with platform "102".
        mOrderApi.getOrderCoupon("102", new JsonBody(mCoupon))
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<OrderSubmitCouponNew>() {
                    @Override
                    public void onHandleSuccess (OrderSubmitCouponNew orderSubmitCouponNew) {
                        // A missing _embedded section or a null content list is reported as null,
                        // so the view gets one "no coupons" signal.
                        if (orderSubmitCouponNew.get_embedded()==null||
                                orderSubmitCouponNew.get_embedded().getContent()==null) {
                            mMvpView.getGoodsCoupon(null);
                        }else {
                            mMvpView.getGoodsCoupon(orderSubmitCouponNew.get_embedded().getContent());
                        }
                    }

                    @Override
                    public void onHandleError (String errorEvent, boolean isSystemError) {
                        // System errors call getGoodsCouponFail, while other errors are treated as
                        // having no coupons and call getGoodsCoupon(null).
                        if (isSystemError) {
                            mMvpView.getGoodsCouponFail();
                        } else {
                            mMvpView.getGoodsCoupon(null);
                        }
                    }

                });
    }



    /**
     * The list argument is ignored; the view always receives null, meaning no platform coupons.
     */
    public void getOrderPlatformCoupon(List<OrderCoupon> list){
        mMvpView.getGoodsCoupon(null);
    }


    public void getCategoryIds(String shopId){
        mOrderApi.getCategoryIds(shopId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<List<String>>() {
                    @Override
                    public void onHandleSuccess (List<String> strings) {
                        // The id list is passed through unchanged, and a null list reaches the
                        // view as null.
                        if (strings == null) {
                            mMvpView.getCategoryIds(null);
                        } else {
                            mMvpView.getCategoryIds(strings);
                        }
                    }

                    @Override
                    public void onHandleError (String errorEvent, boolean isSystemError) {
                        // Both error kinds report null, so the view cannot tell a failed request
                        // from a shop with no category ids.
                        if (isSystemError) {
                            mMvpView.getCategoryIds(null);
                        } else {
                            mMvpView.getCategoryIds(null);
                        }
                    }
                });
    }
}
