/*
 * Serializable data holder for one goods item of a supplier: identity, display text and image,
 * sale and stock counts, two prices, its SKU list and a links object. The accessors only store and
 * return fields, with no validation. Numeric fields default to 0 and object fields to null when
 * not set.
 */
package cn.talsavia.qiyegou.cart.model;

import cn.talrator.qiyegou.utils.model.LinksBean;
import cn.talrator.qiyegou.utils.model.SkuInfos;

import java.io.Serializable;
import java.util.List;

public class SupplierNewGoodsContent implements Serializable {


    private String id;
    private int status;
    private String title;
    private String icon;
    private int saleCount;
    private int buyType;
    private String shopId;
    private String goodsTag;
    /**
     * Both prices are double, so values such as 0.1 are held as binary approximations, and
     * formatting or summing them for display may need rounding.
     */
    private double costPrice;
    private int stock;
    private double discountPrice;
    /**
     * The setter stores the given list reference itself, so later changes to that list are seen
     * through getSkuInfos.
     */
    private List<SkuInfos> skuInfos;
    /**
     * Its accessors are named get_links and set_links, keeping the underscore so that a bean
     * property derived from them is also named _links.
     */
    private LinksBean _links;
    private String outline;
    /**
     * Held as an int code, not a boolean; this class gives no meaning to its values.
     */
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


    public void setSkuInfos(List<SkuInfos> skuInfos) {
        this.skuInfos = skuInfos;
    }

    public List<SkuInfos> getSkuInfos() {
        return skuInfos;
    }


    public LinksBean get_links() {
        return _links;
    }

    public void set_links(LinksBean _links) {
        this._links = _links;
    }

    public String getOutline() {
        return outline;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public int getIsSell() {
        return isSell;
    }

    public void setIsSell(int isSell) {
        this.isSell = isSell;
    }
}
