/*
 * Holds the shop's coin summary, which CurrencyPresenter passes to its view: the remaining total
 * and the amounts received through express, offline payment and activities. All four values are
 * strings with plain getters and setters.
 */
package cn.talrator.currency.model;

import java.io.Serializable;

/**
 * Coin summary: the balance and what came from express, offline payment and activities.
 */
public class GetCurrency implements Serializable {
    /**
     * Kept as text like the other three; nothing in this class parses them or relates the total to
     * the amounts received.
     */
    private String surplusTotal;
    private String expressReceive;
    private String offLinePayReceive;
    private String activityReceive;

    public String getSurplusTotal() {
        return surplusTotal;
    }

    public void setSurplusTotal(String surplusTotal) {
        this.surplusTotal = surplusTotal;
    }

    public String getExpressReceive() {
        return expressReceive;
    }

    public void setExpressReceive(String expressReceive) {
        this.expressReceive = expressReceive;
    }

    public String getOffLinePayReceive() {
        return offLinePayReceive;
    }

    public void setOffLinePayReceive(String offLinePayReceive) {
        this.offLinePayReceive = offLinePayReceive;
    }

    public String getActivityReceive() {
        return activityReceive;
    }

    public void setActivityReceive(String activityReceive) {
        this.activityReceive = activityReceive;
    }
}
