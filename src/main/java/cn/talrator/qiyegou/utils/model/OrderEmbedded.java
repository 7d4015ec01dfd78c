/*
 * Middle level of the order coupon response; it holds the list of coupon entries that
 * OrderSubmitCouponNew reaches through _embedded.
 */
package cn.talrator.qiyegou.utils.model;

import java.io.Serializable;
import java.util.List;

public class OrderEmbedded implements Serializable {

    private List<OrderCouponContent> content;

    public void setContent(List<OrderCouponContent> content) {
        this.content = content;
    }

    public List<OrderCouponContent> getContent() {
        return content;
    }
}
