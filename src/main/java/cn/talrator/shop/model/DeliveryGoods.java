/*
 * A plain serializable goods line. Its count num is an int, while a pickup customer's num in
 * DeliveryPickUpPointModel is text.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

/**
 * One goods line of a delivery document: goods id, name and quantity.
 */
public class DeliveryGoods implements Serializable {

    private String goodsId;
    private String goodsName;
    private int num;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
