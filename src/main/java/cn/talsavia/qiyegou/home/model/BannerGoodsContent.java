/*
 * Holds one banner goods item: identity, text, icon, sales and stock counts, two prices and a list
 * of SKU entries, each reached through a plain getter and setter. Values are stored as given, with
 * no checks between fields, so stock and saleCount are never compared and either can be negative.
 * The class is Serializable, so the skuInfos list and its elements must also be serializable.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;
import java.util.List;

public class BannerGoodsContent implements Serializable {

    private String id;
    private int status;
    private String title;
    private String outline;
    private String icon;
    // 商品销量
    private int saleCount;
    //商品购买属性标识
    private int buyType;
    private String shopId;
    private String goodsTag;
    /**
     * costPrice and discountPrice are doubles, so a value like 0.1 is a binary approximation.
     * Round or format it before showing or adding up money amounts.
     */
    private double costPrice;
    // 商品库存
    private int stock;
    // 商品价格
    private double discountPrice;
    // 商品sku 列表
    private List<SkuInfos> skuInfos;


    /**
     * The id is text, so it keeps leading zeros and any non-digit characters.
     */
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

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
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

    /**
     * The list is stored by reference, so changes a caller makes to it afterwards also show up
     * through getSkuInfos.
     */
    public void setSkuInfos(List<SkuInfos> skuInfos) {
        this.skuInfos = skuInfos;
    }

    public List<SkuInfos> getSkuInfos() {
        return skuInfos;
    }
}
