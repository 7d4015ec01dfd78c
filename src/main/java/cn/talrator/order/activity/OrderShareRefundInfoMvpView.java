/*
 * The view side of the refund-details screen; it receives the loaded refund records.
 */
package cn.talrator.order.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.order.model.OrderRefund;

import java.util.List;

public interface OrderShareRefundInfoMvpView extends MvpView {

    void getOrderRefund(List<OrderRefund> data);
}
