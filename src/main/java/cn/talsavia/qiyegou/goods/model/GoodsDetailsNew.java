/*
 * Holds one goods record in plain fields with matching getters and setters, and adds no logic of
 * its own. Prices and the coin amount are strings, while counts are ints. Shop, the spec lists and
 * the embedded category are other model objects, returned exactly as stored.
 */
package cn.talsavia.qiyegou.goods.model;

import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.model.SkuProperty;
import java.io.Serializable;
import java.util.List;

/**
 * A goods of the mall as its detail page reads it (plain JSON): title, pictures, prices (strings), stock, shop, specs, and the category it is embedded with. isUsedCoin 1 = merchant coin may pay part.
 */
public class GoodsDetailsNew implements Serializable {
    private String id;
    private String title;
    private String outline;
    private String icon;
    private List<String> images;
    private String content;
    /**
     * The three prices are text, so any sum or comparison needs the caller to parse them first;
     * each is null when not set.
     */
    private String costPrice;
    private String discountPrice;
    private String retailPrice;
    /**
     * stock, saleCount and isUsedCoin default to 0, so an unset value reads the same as a real
     * zero.
     */
    private int stock;
    private int saleCount;
    private int isUsedCoin;
    /**
     * The deductible coin amount is also text and is not checked against isUsedCoin here.
     */
    private String coinDeductible;
    private Shop shop;
    /**
     * Both spec lists may be null; the getters return the stored list itself, so changes made
     * through them change this object.
     */
    private List<SkuInfo> skuInfos;
    private List<SkuProperty> skuProperty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOutline() {
        return outline;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public int getIsUsedCoin() {
        return isUsedCoin;
    }

    public void setIsUsedCoin(int isUsedCoin) {
        this.isUsedCoin = isUsedCoin;
    }

    public String getCoinDeductible() {
        return coinDeductible;
    }

    public void setCoinDeductible(String coinDeductible) {
        this.coinDeductible = coinDeductible;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public List<SkuInfo> getSkuInfos() {
        return skuInfos;
    }

    public void setSkuInfos(List<SkuInfo> skuInfos) {
        this.skuInfos = skuInfos;
    }

    public List<SkuProperty> getSkuProperty() {
        return skuProperty;
    }

    public void setSkuProperty(List<SkuProperty> skuProperty) {
        this.skuProperty = skuProperty;
    }

    /**
     * The field carries a leading underscore while its accessors are getEmbedded and setEmbedded,
     * so a bean-style property view calls it embedded.
     */
    private GoodsListContentEmbedded _embedded;

    public GoodsListContentEmbedded getEmbedded() {
        return _embedded;
    }

    public void setEmbedded(GoodsListContentEmbedded embedded) {
        this._embedded = embedded;
    }
}
