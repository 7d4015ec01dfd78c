/*
 * Single callback through which a presenter delivers an order's tracking log entries to its view.
 */
package cn.talsavia.qiyegou.order.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.order.model.OrderInfoLog;

import java.util.List;

public interface OrderTrackMvpView extends MvpView {
    void getOrderInfoLog(List<OrderInfoLog> result);

}
