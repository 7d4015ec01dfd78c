/*
 * OrderGoods holds one goods line of an order as a HAL resource filled by the mapper. It carries
 * the goods and SKU ids, the name and image for display, the count, and the price, discount and
 * reduction with their currency, all prices as strings.
 */
package cn.talsavia.qiyegou.order.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * One goods line of a purchase order.
 */
public class OrderGoods extends HalRepresentation {

    private String goodsId;
    private String skuId;
    private String goodsName;
    private String skuName;
    private String goodsImg;
    /**
     * goodsCount is an int, so a missing count reads as 0, and any total worked out from it is 0
     * as well.
     */
    private int goodsCount;
    private String price;
    /**
     * discountPrice and reducePrice are separate values. Nothing here derives either one from
     * price, so each must come from the response.
     */
    private String discountPrice;
    private String reducePrice;
    /**
     * currency travels with each line, so two lines can carry different values.
     */
    private String currency;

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

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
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

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
