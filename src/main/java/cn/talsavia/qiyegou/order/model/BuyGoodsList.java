/*
 * BuyGoodsList carries one previously bought goods line as a HAL resource, filled by the mapper
 * through the setters. It holds the goods and SKU ids with the id of the shop they belong to, the
 * display names and image, prices kept as strings, and buyNum as a count.
 */
package cn.talsavia.qiyegou.order.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * A goods the shop has bought before, with how often (the frequently bought list).
 */
public class BuyGoodsList extends HalRepresentation {

    private String goodsId;
    /**
     * The SKU id picks one variant of the goods; goodsId alone does not.
     */
    private String skuId;
    private String shopId;
    private String goodsName;
    private String skuName;
    private String goodsImg;
    /**
     * Prices are kept as strings as received, so any arithmetic on them has to parse them first.
     */
    private String price;
    private String discountPrice;
    /**
     * buyNum is a primitive int, so a field missing from the response leaves it at 0 rather than
     * null.
     */
    private int buyNum;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
}
