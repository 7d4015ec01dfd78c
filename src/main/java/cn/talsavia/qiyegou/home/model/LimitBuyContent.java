/*
 * Serializable record of one flash-sale session: id, sketch, type and start and end times. All of
 * them are set and read as given.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

/**
 * One flash-sale session (chn/store-limit-buy/home-page). showTimeTpye 2 = running, else upcoming.
 */
public class LimitBuyContent implements Serializable {

    private String id;
    private String sketch;
    private int showTimeTpye;
    /**
     * Start and end times are kept as unparsed strings; any comparison with the current time needs
     * parsing by the caller.
     */
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSketch() {
        return sketch;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public int getShowTimeTpye() {
        return showTimeTpye;
    }

    /**
     * Any int is accepted; nothing here limits it to the values the type comment names.
     */
    public void setShowTimeTpye(int showTimeTpye) {
        this.showTimeTpye = showTimeTpye;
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
}
