/*
 * A mutable data holder for one category or entry record with a city code, shop and platform ids,
 * name, url, images, display and jump settings, sort order, version and time fields. Every method
 * only gets or sets its own field, with no parsing, defaulting or validation. Int flags read 0 and
 * String fields read null until they are set.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the set or types of fields changes the JVM-derived
 * one and breaks reading previously serialized instances.
 */
public class CategoryContent implements Serializable {
    private String id;
    private String cityCode;
    private String type;
    private String shopId;
    private String platformId;
    private String name;
    private String url;
    private String topImage;
    /**
     * isShowProgram, jumpTemplateType, status, version, isOpen, sqrThree and holidays are ints
     * defaulting to 0, so an unset flag reads the same as an explicit 0.
     */
    private int isShowProgram;
    private int jumpTemplateType;
    private String parameters;
    private int status;
    private int version;
    /**
     * The id and name of the shown goods category are independent fields; nothing keeps them
     * consistent with each other.
     */
    private String showGoodsCategoryId;
    private String showGoodsCategoryName;
    private String image;
    private String pingName;
    private int isOpen;
    /**
     * Defaults to 0, so entries that never had a sort value set all tie at 0 if a caller orders by
     * it.
     */
    private int sort;
    private int sqrThree;
    private int holidays;
    /**
     * createTime and updateTime are Strings with no format check; they are returned exactly as
     * set.
     */
    private String createTime;
    private String updateTime;
    private String platformInfo;
    /**
     * goodsCategoryIds and shopIds each hold several ids in one String, separate from the single
     * shopId above; this class never splits them, so any separator handling falls to the reader.
     */
    private String goodsCategoryIds;
    private String shopIds;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setHolidays(int holidays) {
        this.holidays = holidays;
    }

    public int getHolidays() {
        return holidays;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsShowProgram(int isShowProgram) {
        this.isShowProgram = isShowProgram;
    }

    public int getIsShowProgram() {
        return isShowProgram;
    }

    public void setJumpTemplateType(int jumpTemplateType) {
        this.jumpTemplateType = jumpTemplateType;
    }

    public int getJumpTemplateType() {
        return jumpTemplateType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getParameters() {
        return parameters;
    }

    public void setPingName(String pingName) {
        this.pingName = pingName;
    }

    public String getPingName() {
        return pingName;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformInfo(String platformInfo) {
        this.platformInfo = platformInfo;
    }

    public String getPlatformInfo() {
        return platformInfo;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShowGoodsCategoryId(String showGoodsCategoryId) {
        this.showGoodsCategoryId = showGoodsCategoryId;
    }

    public String getShowGoodsCategoryId() {
        return showGoodsCategoryId;
    }

    public void setShowGoodsCategoryName(String showGoodsCategoryName) {
        this.showGoodsCategoryName = showGoodsCategoryName;
    }

    public String getShowGoodsCategoryName() {
        return showGoodsCategoryName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setSqrThree(int sqrThree) {
        this.sqrThree = sqrThree;
    }

    public int getSqrThree() {
        return sqrThree;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public String getGoodsCategoryIds() {
        return goodsCategoryIds;
    }

    public void setGoodsCategoryIds(String goodsCategoryIds) {
        this.goodsCategoryIds = goodsCategoryIds;
    }

    public String getShopIds() {
        return shopIds;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }
}
