/*
 * Holds one shop's postage rule as a HAL resource, so it can carry links and embedded items next
 * to its fields. The amounts and range bounds are kept as strings, and any numeric parsing is left
 * to callers.
 */
package cn.talrator.qiyegou.utils.model;

import de.otto.edison.hal.HalRepresentation;

public class ShopPostRule extends HalRepresentation {
    private String freePostage;
    private String max;
    private String min;

    private String postage;
    /**
     * 配送价规则计价范围
     */
    private String sendPriceScale;


    public String getFreePostage() {
        return freePostage;
    }

    public void setFreePostage(String freePostage) {
        this.freePostage = freePostage;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getSendPriceScale() {
        return sendPriceScale;
    }

    public void setSendPriceScale(String sendPriceScale) {
        this.sendPriceScale = sendPriceScale;
    }

    public int getSendPriceType() {
        return sendPriceType;
    }

    public void setSendPriceType(int sendPriceType) {
        this.sendPriceType = sendPriceType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * These two codes are ints, unlike the other fields, so they read 0 rather than null when
     * never set.
     */
    private int sendPriceType;
    private int type;


}
