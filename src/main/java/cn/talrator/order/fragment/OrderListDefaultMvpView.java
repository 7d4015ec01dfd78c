/*
 * Result callbacks for an order-list request; the failure flag tells a network error apart from an
 * empty or failed result.
 */
package cn.talrator.order.fragment;

import cn.talrator.order.activity.BaseOrderMvpView;
import cn.talrator.order.model.OrderListModel;

import java.util.List;

public interface OrderListDefaultMvpView extends BaseOrderMvpView {

    /**
     * 订单列表请求失败
     */
    void orderListFailure(boolean isNetError);

    /**
     * 订单列表请求成功
     */
    void orderListSuccess(List<OrderListModel> list);
}
