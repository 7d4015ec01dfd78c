/*
 * Declares the callbacks a presenter uses to report order handling results, such as cancellation
 * outcomes, fetched order details and completion, back to a view.
 */
package cn.talrator.order.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.order.model.OrderInfo;

public interface BaseOrderMvpView extends MvpView{
    void  disposeOrderNow(String message);
    void  shopConfirm();
    void  cancelOrderSuccess();
    void  cancelOrderFailure();
    void  orderInfo(OrderInfo orderInfo);
    void  completeSend();
    void  completeOrder();
}
