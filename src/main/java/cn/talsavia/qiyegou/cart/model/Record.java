/*
 * Serializable pair of a goods id and a platform id, the item sent when goods are put into
 * favourites. Both fields are plain strings with no validation.
 */
package cn.talsavia.qiyegou.cart.model;

import java.io.Serializable;

/**
 * A goods put into the favourites (fav/favorate-goods/batch).
 */
public class Record implements Serializable {
    private String goodsId;
    private String platformId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
