/*
 * Data for one goods entry, found as an element of GoodsListEmbedded's content: identity and text,
 * prices, stock and sales counts, the owning shop, SKU data, an embedded category and its links.
 * Every member is a plain field accessor with no checks or conversions. Because the class is
 * Serializable, Java serialization of an instance succeeds only if every non-null field value is
 * itself serializable, including the Shop, SkuProperties and SkuInfos objects.
 */
package cn.talsavia.qiyegou.goods.model;

import java.io.Serializable;
import java.util.List;

public class GoodsListContent implements Serializable{
    private String id;
    private String title;
    private String outline;
    private String icon;
    /**
     * citycode is a list, so one entry can carry several codes.
     */
    private List<String> citycode;
    private int saleCount;
    private int buyType;
    private Shop shop;
    /**
     * Prices are held as doubles, so fractional amounts are kept exactly as they were set.
     */
    private double costPrice;
    private int stock;
    private double discountPrice;
    private List<SkuProperties> skuProperties;
    private List<SkuInfos> skuInfos;
    private ContentLinks _links;

    /**
     * goodsTag, shopId and isSell sit among the accessors but are ordinary fields of this entry.
     * isSell is an int, not a boolean.
     */
    private String goodsTag;

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    private int isSell;

    public int getIsSell() {
        return isSell;
    }

    public void setIsSell(int isSell) {
        this.isSell = isSell;
    }

    /**
     * The embedded category wrapper. Nothing here sets a default, so it stays null until
     * set_embedded is called.
     */
    private GoodsListContentEmbedded _embedded;

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return this.id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return this.title;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }
    public String getOutline() {
        return this.outline;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getIcon() {
        return this.icon;
    }

    public void setCitycode(List<String> citycode) {
        this.citycode = citycode;
    }
    public List<String> getCitycode() {
        return this.citycode;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }
    public int getSaleCount() {
        return this.saleCount;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }
    public int getBuyType() {
        return this.buyType;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }
    public Shop getShop() {
        return this.shop;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }
    public double getCostPrice() {
        return this.costPrice;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
    public int getStock() {
        return this.stock;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }
    public double getDiscountPrice() {
        return this.discountPrice;
    }

    public void setSkuProperties(List<SkuProperties> skuProperties) {
        this.skuProperties = skuProperties;
    }
    public List<SkuProperties> getSkuProperties() {
        return this.skuProperties;
    }

    public void setSkuInfos(List<SkuInfos> skuInfos) {
        this.skuInfos = skuInfos;
    }
    public List<SkuInfos> getSkuInfos() {
        return this.skuInfos;
    }

    public void set_embedded(GoodsListContentEmbedded _embedded) {
        this._embedded = _embedded;
    }
    public GoodsListContentEmbedded get_embedded() {
        return this._embedded;
    }

    public void set_links(ContentLinks _links) {
        this._links = _links;
    }
    public ContentLinks get_links() {
        return this._links;
    }
}
