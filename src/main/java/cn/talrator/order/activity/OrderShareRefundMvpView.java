/*
 * The view side of the approve/refuse screen; it receives the loaded refund and the success
 * callback.
 */
package cn.talrator.order.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.order.model.OrderRefund;

public interface OrderShareRefundMvpView extends MvpView {

    void getOrderRefund(OrderRefund data);
    void orderRefundOperationSuccess();
}
