/*
 * Holds one stock-keeping unit record as plain mutable state: nineteen private fields, each with
 * one getter and one setter that read or write it directly, with no checks or conversion. The
 * block comment lists the same names with a sample marker, string or 0, for each. Because the
 * class is Serializable and every field is a String or a primitive, an instance can be written and
 * read back with Java serialization.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class SkuInfos implements Serializable {

    /**
     * id : string
     * status : string
     * version : 0
     * createTime : string
     * updateTime : string
     * icon : string
     * coinDeductible : 0
     * price : 0
     * stock : 0
     * discountPrice : 0
     * spStr : string
     * code : string
     * charges : 0
     * spStrVal : string
     * spidStr : string
     * minSaleNum : 0
     * isShowPrice : 0
     * goodsInfoId : string
     * reducePrice : 0
     */

    private String id;
    private String status;
    private int version;
    /**
     * Both timestamps are kept as unparsed strings; nothing here checks their format, so any date
     * parsing happens in the code that reads them.
     */
    private String createTime;
    private String updateTime;
    private String icon;
    /**
     * Amounts are held as double while version, stock and the sale minimum are int; no setter
     * validates, so negative values or NaN are stored as given.
     */
    private double coinDeductible;
    private double price;
    /**
     * Primitive fields start at 0 rather than null, so an unset stock, price or minimum sale
     * number reads as 0 and can't be told apart from a real zero.
     */
    private int stock;
    private double discountPrice;
    /**
     * These three strings are stored whole; any splitting into separate values is left to the code
     * that reads them.
     */
    private String spStr;
    private String code;
    private double charges;
    private String spStrVal;
    private String spidStr;
    private int minSaleNum;
    /**
     * Kept as an int rather than a boolean, so callers compare it to a number; which value means
     * the price is shown is not decided in this class.
     */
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
