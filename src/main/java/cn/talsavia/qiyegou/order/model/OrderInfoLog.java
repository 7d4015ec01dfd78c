/*
 * OrderInfoLog maps one delivery-track step from a HAL response. It holds the step's text and its
 * creation date, with the date kept as the string the server sent.
 */
package cn.talsavia.qiyegou.order.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * One step of an order's delivery track.
 */
public class OrderInfoLog extends HalRepresentation {

    private String info;
    private String createDate;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
