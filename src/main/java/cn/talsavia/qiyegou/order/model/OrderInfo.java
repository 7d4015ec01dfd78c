/*
 * HAL resource for a placed order. It holds the parent order id, the total pay amount as a string,
 * company transfer details, and an embedded object carrying the sub-orders.
 */
package cn.talsavia.qiyegou.order.model;

import de.otto.edison.hal.HalRepresentation;

public class OrderInfo extends HalRepresentation {
    /**
     * 父级订单id
     */
    private String bigOrder;
    /**
     * 总支付金额
     */
    private String payAmount;
    /**
     * 公对公信息
     */
    private CompanyInfo publicTransferInfo;
    /**
     * 子订单业务
     */
    private OrderInfoEmbedded _embedded;

    public String getBigOrder () {
        return bigOrder;
    }

    public void setBigOrder (String bigOrder) {
        this.bigOrder = bigOrder;
    }

    public String getPayAmount () {
        return payAmount;
    }

    public void setPayAmount (String payAmount) {
        this.payAmount = payAmount;
    }

    public CompanyInfo getPublicTransferInfo () {
        return publicTransferInfo;
    }

    public void setPublicTransferInfo (CompanyInfo publicTransferInfo) {
        this.publicTransferInfo = publicTransferInfo;
    }

    /**
     * The accessor pair keeps the underscore so it matches the _embedded field name, which mirrors
     * the HAL embedded section key.
     */
    public OrderInfoEmbedded get_embedded () {
        return _embedded;
    }

    public void set_embedded (OrderInfoEmbedded _embedded) {
        this._embedded = _embedded;
    }

}
