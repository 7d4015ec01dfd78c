/*
 * Serializable record of one SKU, with status, version, create and update times, and the
 * goods-info id it belongs to. Unlike SkuInfo, the price, discount, coin-deductible, charges and
 * reduce amounts are doubles that default to 0.0. Stock, minimum sale count and the show-price
 * flag are ints that default to 0. Times stay strings and are not parsed here.
 */
package cn.talrator.qiyegou.utils.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it and breaks reading data serialized before the change.
 */
public class SkuInfos implements Serializable {

    private String id;
    private String status;
    /**
     * Plain int that is 0 until set, and nothing in this class checks or increments it.
     */
    private int version;
    /**
     * Kept as the raw string, so the format is whatever the producer supplied.
     */
    private String createTime;
    private String updateTime;
    private String icon;
    private double coinDeductible;
    /**
     * Doubles hold binary approximations of decimal amounts, so sums of these values can carry
     * small rounding errors.
     */
    private double price;
    private int stock;
    private double discountPrice;
    private String spStr;
    private String code;
    private double charges;
    private String spStrVal;
    private String spidStr;
    private int minSaleNum;
    private int isShowPrice;
    private String goodsInfoId;

    private double reducePrice;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setCoinDeductible(double coinDeductible) {
        this.coinDeductible = coinDeductible;
    }

    public double getCoinDeductible() {
        return coinDeductible;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStock() {
        return stock;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setSpStr(String spStr) {
        this.spStr = spStr;
    }

    public String getSpStr() {
        return spStr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCharges(double charges) {
        this.charges = charges;
    }

    public double getCharges() {
        return charges;
    }

    public void setSpStrVal(String spStrVal) {
        this.spStrVal = spStrVal;
    }

    public String getSpStrVal() {
        return spStrVal;
    }

    public void setSpidStr(String spidStr) {
        this.spidStr = spidStr;
    }

    /**
     * Returns the stored value as is, so it can be null or the text "null". SkuInfo's getter maps
     * both of those to "".
     */
    public String getSpidStr() {
        return spidStr;
    }

    public void setMinSaleNum(int minSaleNum) {
        this.minSaleNum = minSaleNum;
    }

    public int getMinSaleNum() {
        return minSaleNum;
    }

    public void setIsShowPrice(int isShowPrice) {
        this.isShowPrice = isShowPrice;
    }

    public int getIsShowPrice() {
        return isShowPrice;
    }


    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    /**
     * Links this SKU to its goods record; it is set and read only through these accessors.
     */
    public String getGoodsInfoId() {
        return goodsInfoId;
    }

    public void setReducePrice(double reducePrice) {
        this.reducePrice = reducePrice;
    }

    public double getReducePrice() {
        return reducePrice;
    }
}
