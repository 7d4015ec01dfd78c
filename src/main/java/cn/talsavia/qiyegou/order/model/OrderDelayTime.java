/*
 * Plain Serializable bean for one order delay-time record, with a getter and setter for each of
 * its ten fields. Being Serializable, it can travel through Java serialization, for example inside
 * an Intent or Bundle extra.
 */
package cn.talsavia.qiyegou.order.model;

import java.io.Serializable;

public class OrderDelayTime implements Serializable {
    /**
     * createTime, limitTime and updateTime are kept as raw strings; nothing here parses or checks
     * them.
     */
    private String createTime;
    /**
     * delayTime, deliveryTime and limitAmount are plain ints and default to 0 when never set or
     * absent from the source data.
     */
    private int delayTime;
    private int deliveryTime;
    private String id;
    private int limitAmount;
    private String limitTime;
    /**
     * status and type are ints whose meanings are not defined here; they are stored and returned
     * unchanged.
     */
    private int status;
    private int type;
    private String updateTime;
    /**
     * version is stored as given, and no method here compares or increments it.
     */
    private int version;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

}
