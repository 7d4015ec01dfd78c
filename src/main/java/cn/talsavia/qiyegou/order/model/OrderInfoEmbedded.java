package cn.talsavia.qiyegou.order.model;

import java.util.List;

/**
 * The sub-orders a submitted order was split into.
 */
public class OrderInfoEmbedded {

    private List<Order> orderInfoList;

    public List<Order> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<Order> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }
}
