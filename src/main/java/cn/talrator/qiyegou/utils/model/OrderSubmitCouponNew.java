/*
 * Outer holder of the order coupon response; its _embedded field carries the coupon list.
 */
package cn.talrator.qiyegou.utils.model;

import java.io.Serializable;

public class OrderSubmitCouponNew implements Serializable {

    private OrderEmbedded _embedded;

    public void set_embedded(OrderEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public OrderEmbedded get_embedded() {
        return _embedded;
    }
}
