/*
 * A serializable delivery order holder with no logic of its own. Its counts and sort are kept as
 * text, and its batch list is a separate field set afterwards through setDeliveryLineModelList.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * A delivery order with its batches (filled on expand); sort is the hours shown since it was made.
 */
public class DeliveryOrderModel implements Serializable {

    /**
     * id and batchId are separate identifiers and each has its own setter.
     */
    private String id;
    private String batchId;
    private String createDate;
    private String modifiedDate;
    /**
     * shopName has no setter, so only deserialization fills it.
     */
    private String shopName;
    /**
     * The value is text, not a number, so it must be parsed before any arithmetic or numeric
     * ordering.
     */
    private String sort;
    private String totalSpecies;
    /**
     * Both totals are strings; summing or comparing them needs parsing first.
     */
    private String totalQuantity;
    private boolean confirmOrder;
    /**
     * This list stays null until a caller sets it, so readers must handle null as well as empty.
     */
    private List<DeliveryLineModel> deliveryLineModelList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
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

    public boolean isConfirmOrder() {
        return confirmOrder;
    }

    public void setConfirmOrder(boolean confirmOrder) {
        this.confirmOrder = confirmOrder;
    }

    public List<DeliveryLineModel> getDeliveryLineModelList() {
        return deliveryLineModelList;
    }

    public void setDeliveryLineModelList(List<DeliveryLineModel> deliveryLineModelList) {
        this.deliveryLineModelList = deliveryLineModelList;
    }
}
