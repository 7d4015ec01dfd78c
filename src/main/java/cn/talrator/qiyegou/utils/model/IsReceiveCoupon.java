/*
 * Carries one received flag; its getter is named isIsReceive, after the field.
 */
package cn.talrator.qiyegou.utils.model;

public class IsReceiveCoupon {
    private boolean isReceive;

    public boolean isIsReceive() {
        return isReceive;
    }

    public void setIsReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }
}
