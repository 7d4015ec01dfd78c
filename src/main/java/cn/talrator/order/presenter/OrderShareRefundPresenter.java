package cn.talrator.order.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.order.activity.OrderShareRefundMvpView;
import cn.talrator.order.api.OrderApi;
import cn.talrator.order.model.OrderRefund;

import java.util.List;

/**
 * Presenter of the share-order refund screen: loads the refund request and sends the agree or
 * refuse answer.
 */
public class OrderShareRefundPresenter extends BasePresenter<OrderShareRefundMvpView> {
    private OrderApi mOrderApi;

    public OrderShareRefundPresenter() {
        mOrderApi = mManager.obtainRetrofitService(OrderApi.class);
    }

    /**
     * The screen shows the first refund record of the order.
     */
    public void getShareOrder(String orderId) {
        mOrderApi.getShareOrder(orderId).compose(applySchedulers(true)).
                subscribe(new BaseDefaultObserver<List<OrderRefund>>() {
                    @Override
                    public void onHandleSuccess(List<OrderRefund> data) {
                        if (data != null && data.size() > 0) {
                            mMvpView.getOrderRefund(data.get(0));
                        }
                    }
                });
    }

    /**
     * type "5" agrees with the full amount, "6" with the given amount, "7" refuses with a reason.
     */
    public void shareOrderRefund(String orderId, String type, String refundPrice, String refundDescribe) {
        mOrderApi.shareOrderRefund(orderId, type, refundPrice, refundDescribe).compose(applySchedulers(true)).
                subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String data) {
                        mMvpView.orderRefundOperationSuccess();
                    }
                });
    }
}
