/*
 * Mutable shop record holding identity, audit dates, a version, naming and type, contact, a
 * validity flag, a line assignment and parent-shop references. Each value sits in a private field
 * behind a plain getter and setter. No accessor validates or converts, so values come back exactly
 * as stored, and unset fields read as null or zero. Unlike most sibling models it does not
 * implement Serializable.
 */
package cn.talrator.shop.model;

import java.util.Date;

public class ERPShop {

    private String id;
    private Date createDate;
    private Date modifiedDate;
    /**
     * Primitive int, so a record built without calling setVersion reads version 0 rather than
     * null.
     */
    private int version;
    private String shopId;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    private String pShopId;
    private String shopName;
    private String shopTypeCode;
    private String shopTypeName;
    private String shopMobile;
    private String shopHolder;
    /**
     * Int flag rather than boolean, and it reads 0 until set; the class itself gives no meaning to
     * any value.
     */
    private int isValid;
    private String lineId;
    private String lineName;
    private String businessShopId;
    /**
     * Kept apart from the String pShopId. setPShopId and getPShopId touch the String, while
     * setPshopId and getPshopId touch this long, so writing one never updates the other.
     */
    private long pshopId;

    public void setPShopId(String pShopId) {
        this.pShopId = pShopId;
    }

    public String getPShopId() {
        return pShopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopTypeCode(String shopTypeCode) {
        this.shopTypeCode = shopTypeCode;
    }

    public String getShopTypeCode() {
        return shopTypeCode;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setShopMobile(String shopMobile) {
        this.shopMobile = shopMobile;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public void setShopHolder(String shopHolder) {
        this.shopHolder = shopHolder;
    }

    public String getShopHolder() {
        return shopHolder;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineName() {
        return lineName;
    }

    public void setBusinessShopId(String businessShopId) {
        this.businessShopId = businessShopId;
    }

    public String getBusinessShopId() {
        return businessShopId;
    }

    public void setLineList(String lineList) {
        this.lineList = lineList;
    }

    public String getLineList() {
        return lineList;
    }

    /**
     * Declared after its accessors, which Java allows; field order has no effect on the
     * getLineList and setLineList pair.
     */
    private String lineList;

    public void setPshopId(long pshopId) {
        this.pshopId = pshopId;
    }

    public long getPshopId() {
        return pshopId;
    }


}
