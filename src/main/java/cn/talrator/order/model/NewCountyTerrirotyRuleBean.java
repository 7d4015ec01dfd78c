package cn.talrator.order.model;

import java.io.Serializable;

/**
 * The shop's extra fees from shp/shop-charges/shop-id; the order detail reads the delivery
 * service charge.
 */
public class NewCountyTerrirotyRuleBean implements Serializable {
    private double serviceCharge;

    public double getServiceCharge() {
        return serviceCharge;
    }
}
