/*
 * Read-only snapshot of one running group buy: its id, its start and end times as strings, and its
 * counts of buyers and viewers.
 */
package com.cymevel.brand.model;

/**
 * 正在进行的拼团
 */
public class BrandGroupBuyingBean {

    private String id;
    private String startTime;
    private String endTime;
    /**
     * As ints, these counts read 0 when never filled.
     */
    private int buyUserNum;
    private int viewUserNum;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getBuyUserNum() {
        return buyUserNum;
    }

    public int getViewUserNum() {
        return viewUserNum;
    }
}
