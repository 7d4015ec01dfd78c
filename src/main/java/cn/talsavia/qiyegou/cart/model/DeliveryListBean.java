/*
 * Serializable data holder for one delivery entry of a shop. CartPresenter.getDeliveryList hands a
 * list of these to the cart view. Each field has a plain getter and setter with no checks or
 * conversions, so the object holds exactly what its parser or caller sets. Fields that are never
 * set keep Java defaults: null, 0 or false.
 */
package cn.talsavia.qiyegou.cart.model;

import java.io.Serializable;

public class DeliveryListBean implements Serializable {


    private String id;


    private String createDate;


    private String modifiedDate;


    private String name;


    private String shopId;


    /**
     * Kept as an int code; this class gives the values no meaning, and an absent value reads as 0.
     */
    private int status;


    private String tradEndTime;


    /**
     * Held as an int, unlike the other time field tradEndTime, which is text; an unset value reads
     * as 0.
     */
    private int sendTime;


    private String createUser;


    private int sort;


    /**
     * Read through getConfirmOrder rather than an is-prefixed getter; it is false until set.
     */
    private boolean confirmOrder;

    private String shopName; //配送商家名称

    /**
     * Both totals are kept as text, so callers must parse them before doing arithmetic and handle
     * null when they were never set.
     */
    private String totalSpecies;//总种类
    private String totalQuantity;//总数量


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }


    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }


    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }


    public void setTradEndTime(String tradEndTime) {
        this.tradEndTime = tradEndTime;
    }

    public String getTradEndTime() {
        return tradEndTime;
    }


    public void setSendTime(int sendTime) {
        this.sendTime = sendTime;
    }

    public int getSendTime() {
        return sendTime;
    }


    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }


    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }


    public void setConfirmOrder(boolean confirmOrder) {
        this.confirmOrder = confirmOrder;
    }

    public boolean getConfirmOrder() {
        return confirmOrder;
    }


    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTotalSpecies() {
        return totalSpecies;
    }

    public void setTotalSpecies(String totalSpecies) {
        this.totalSpecies = totalSpecies;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
