/*
 * Plain Serializable data for one goods entry in a category listing, with each field reached
 * through a getter and setter pair and no other logic. Serializing an instance also serializes its
 * shop, its skuInfos list and its _links object, so those types have to be serializable as well.
 */
package cn.talrator.qiyegou.utils.model;

import java.io.Serializable;
import java.util.List;

public class CategoryGoodsContent implements Serializable {

    private String id;
    /**
     * Numeric fields default to 0 when never set, so a missing value reads as 0, not null.
     */
    private int status;
    private String title;
    private String outline;
    private String icon;
    private int saleCount;
    private int onLineType;
    private int distributionType;
    private int buyType;
    private CategoryShop shop;
    private String account;
    private int salesDay;
    private String goodsTag;
    /**
     * Prices are doubles here, while ItemGoods keeps its prices as strings.
     */
    private double costPrice;
    private int stock;
    private double discountPrice;
    /**
     * The setter stores the given list itself, so later changes to that list show through
     * getSkuInfos.
     */
    private List<SkuInfos> skuInfos;
    private LinksBean _links;
    private int isSell;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public String getOutline() {
        return outline;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setOnLineType(int onLineType) {
        this.onLineType = onLineType;
    }

    public int getOnLineType() {
        return onLineType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setShop(CategoryShop shop) {
        this.shop = shop;
    }

    public CategoryShop getShop() {
        return shop;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setSalesDay(int salesDay) {
        this.salesDay = salesDay;
    }

    public int getSalesDay() {
        return salesDay;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public double getCostPrice() {
        return costPrice;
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

    public void setSkuInfos(List<SkuInfos> skuInfos) {
        this.skuInfos = skuInfos;
    }

    public List<SkuInfos> getSkuInfos() {
        return skuInfos;
    }

    public void set_links(LinksBean _links) {
        this._links = _links;
    }

    public LinksBean get_links() {
        return _links;
    }

    public int getIsSell() {
        return isSell;
    }

    public void setIsSell(int isSell) {
        this.isSell = isSell;
    }
}
