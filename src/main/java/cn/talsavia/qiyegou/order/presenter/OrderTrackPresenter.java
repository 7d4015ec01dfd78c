/*
 * Fetches the log entries for one order number and passes them to the order-tracking view only
 * when the list holds at least one entry.
 */
package cn.talsavia.qiyegou.order.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.order.api.OrderApi;
import cn.talsavia.qiyegou.order.fragment.OrderTrackMvpView;
import cn.talsavia.qiyegou.order.model.OrderInfoLog;

import java.util.List;

/**
 * 订单跟踪详情
 */

public class OrderTrackPresenter extends BaseQYGPresenter<OrderTrackMvpView> {
    private OrderApi mApi = mManager.obtainRetrofitService(OrderApi.class);

    public void getOrderInfoLog(String orderNo) {
        mApi.getOrderInfoLog(orderNo).compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<List<OrderInfoLog>>() {
                    @Override
                    public void onHandleSuccess(List<OrderInfoLog> model) {
                        // A null or empty list calls nothing on the view, and errors also fall to
                        // the observer's default handling, so the view must not wait for this
                        // callback.
                        if (model != null && model.size() > 0) {
                            mMvpView.getOrderInfoLog(model);
                        }
                    }
                });
    }
}
