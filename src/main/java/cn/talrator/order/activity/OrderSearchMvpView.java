/*
 * Callbacks the presenter uses to deliver keyword search results, or a failure, to the search
 * screen.
 */
package cn.talrator.order.activity;

import cn.talrator.order.model.OrderListModel;

import java.util.List;

public interface OrderSearchMvpView extends BaseOrderMvpView{

    /**
     * 订单获取列表
     */
    void orderListSuccess(List<OrderListModel> orders);

    /**
     *  订单列表加载失败
     */
    void orderListFailure(boolean isCout);

}
