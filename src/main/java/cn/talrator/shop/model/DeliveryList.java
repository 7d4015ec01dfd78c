/*
 * Wraps one page's list of delivery orders; nothing else from the page is kept.
 */
package cn.talrator.shop.model;

import java.util.List;

/**
 * One page of delivery orders (elt/distributions).
 */
public class DeliveryList {

    private List<DeliveryOrderModel> content;

    public List<DeliveryOrderModel> getContent() {
        return content;
    }

    public void setContent(List<DeliveryOrderModel> content) {
        this.content = content;
    }
}
