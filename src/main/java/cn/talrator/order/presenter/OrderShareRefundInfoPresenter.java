/*
 * Fetches the refund records of one shared order by its share id and hands the list to the view.
 * Its own OrderApi comes from mManager in the constructor, and BaseDefaultObserver decides what
 * reaches onHandleSuccess, the only callback overridden here.
 */
package cn.talrator.order.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.order.activity.OrderShareRefundInfoMvpView;
import cn.talrator.order.api.OrderApi;
import cn.talrator.order.model.OrderRefund;

import java.util.List;

public class OrderShareRefundInfoPresenter extends BasePresenter<OrderShareRefundInfoMvpView> {
    private OrderApi mOrderApi;

    public OrderShareRefundInfoPresenter() {
        mOrderApi = mManager.obtainRetrofitService(OrderApi.class);
    }

    public void getShareOrder(String shareId) {
        mOrderApi.getShareOrder(shareId).compose(applySchedulers(true)).
                subscribe(new BaseDefaultObserver<List<OrderRefund>>() {
                    @Override
                    public void onHandleSuccess(List<OrderRefund> data) {
                        mMvpView.getOrderRefund(data);
                    }
                });
    }
}
