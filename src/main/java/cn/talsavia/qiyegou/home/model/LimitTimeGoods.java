/*
 * A mutable data holder for one goods entry with title, icon, sales and stock counts, a buy type,
 * shop and activity ids, two prices, a SKU list, a progress value, an embedded GoodsEmbedded and a
 * _links value. All methods only get or set their own field; nothing relates stock to saleCount or
 * compares the prices. It is the element type of LimitEmbedded's content list and of
 * HotModuleBean's limit-time list.
 */
package cn.talsavia.qiyegou.home.model;

import cn.talrator.qiyegou.utils.model.LinksBean;

import java.io.Serializable;
import java.util.List;

public class LimitTimeGoods implements Serializable {
    private String    id;
    private int       status;
    private String    title;
    private String    icon;
    private int       saleCount;
    /**
     * The int default of 0 coincides with the first code, so a bean whose buyType was never set
     * reads as that type.
     */
    private int       buyType;       // 0抢购，1,团购
    private String    shopId;
    private String    goodsTag;
    /**
     * costPrice and discountPrice are independent doubles defaulting to 0.0; no setter checks that
     * one is below the other.
     */
    private double costPrice;    //  成本价，原价(折扣前价格)
    private String outline;
    private String limitedActivityId;
    /**
     * stock and saleCount are unrelated ints here; selling does not decrement stock inside this
     * class.
     */
    private int       stock;
    private double discountPrice;   // 折扣价        设置限时特价或团购商品折扣前的价格(抢购原价，前端去显示) eg: 抢购原价：1000000元
    /**
     * Stored by reference without copying, and null until set, so callers iterating it must handle
     * null.
     */
    private List<SkuInfos> skuInfos;

    // 进度条
    private int progressBar;

    private LinksBean _links;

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

    public void setLimitedActivityId(String limitedActivityId) {
        this.limitedActivityId = limitedActivityId;
    }

    public String getLimitedActivityId() {
        return limitedActivityId;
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

    /**
     * Declared among the methods but still an ordinary instance field, null until set_embedded is
     * called.
     */
    private GoodsEmbedded _embedded;

    public void set_embedded(GoodsEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public GoodsEmbedded get_embedded() {
        return _embedded;
    }

    public int getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(int progressBar) {
        this.progressBar = progressBar;
    }

    public String getOutline() {
        return outline;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public LinksBean get_links() {
        return _links;
    }

    public void set_links(LinksBean _links) {
        this._links = _links;
    }
}
