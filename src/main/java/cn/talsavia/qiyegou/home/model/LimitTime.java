/*
 * Serializable bundle of the shop ids, a time window, the current time and the list of sessions.
 * It carries data between screens and does no work of its own.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

/**
 * The flash-sale sessions handed to LimitTimeActivity, with the shop ids and the time window.
 */
public class LimitTime implements Serializable {

    /**
     * All shop ids share one string; nothing here splits it.
     */
    private String shopIds;
    private String startTime;
    private String endTime;
    /**
     * The current time is text like the window bounds, so comparing it with startTime and endTime
     * needs parsing first.
     */
    private String currentTime;
    /**
     * May be null; the getter hands back the stored list itself.
     */
    private java.util.List<LimitBuyContent> limitBuyContent;

    public String getShopIds() {
        return shopIds;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public java.util.List<LimitBuyContent> getLimitBuyContent() {
        return limitBuyContent;
    }

    public void setLimitBuyContent(java.util.List<LimitBuyContent> limitBuyContent) {
        this.limitBuyContent = limitBuyContent;
    }
}
