/*
 * Loads data for the payment-result screen using the shared mApi service. getCompanyInfo requests
 * the order info, reads its HAL "orderInfoList" entries, and only when there is at least one child
 * order passes the public transfer details and the first child's order id to the view.
 * requestOrderDelayTime passes the automatic-cancel delay string to the view.
 */
package cn.talsavia.qiyegou.order.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.order.activity.OrderPayResultMvpView;
import cn.talsavia.qiyegou.order.api.OrderApi;
import cn.talsavia.qiyegou.order.model.Order;
import cn.talsavia.qiyegou.order.model.OrderInfo;

import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

/**
 * 支付结果
 */

public class OrderPayResultPresenter extends BaseQYGPresenter<OrderPayResultMvpView> {

    /**
     * Order endpoints, created in the constructor and shared by both methods.
     */
    private OrderApi mApi;

    public OrderPayResultPresenter() {
        mApi = mManager.obtainRetrofitService(OrderApi.class);
    }


    /**
     * 获取订单信息
     */
    public void getCompanyInfo(String orderId){
        // Despite its name this requests the order info for orderId, not a separate company
        // record.
        mApi.getOrderInfo(orderId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<OrderInfo>() {
                    @Override
                    public void onHandleSuccess(OrderInfo orderInfo) {
                        try {
                            // The embedded list is read as Order objects; parse exceptions are
                            // caught below and only printed.
                            List<Order> orderList = HalUtils.getHalList(orderInfo, "orderInfoList", Order.class);
                            // With an empty or null list the view receives neither callback, so
                            // the transfer details and child id stay unset.
                            if(orderList!=null && orderList.size()>0){
                                mMvpView.companyInfo(orderInfo.getPublicTransferInfo());
                                // Only the first child order's id is passed on, even when the
                                // order has several children.
                                mMvpView.getChildOrderId(orderList.get(0).getOrderId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 获取定时取消的订单总共时间
     * @param orderId
     */
    public void requestOrderDelayTime(String orderId) {
        // Errors are ignored, so on failure the view never receives getOrderDelayTime.
        mApi.requestOrderDelayTime(orderId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {

                    @Override
                    public void onHandleSuccess(String delayTime) {
                        mMvpView.getOrderDelayTime(delayTime);
                    }

                    @Override
                    public void onHandleError(String message, boolean isAction) {
                    }
                });
    }
}
