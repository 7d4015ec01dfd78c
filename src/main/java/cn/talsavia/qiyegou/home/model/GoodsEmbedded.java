/*
 * Holds one GoodsCategory in a category field; LimitTimeGoods keeps an instance of this as its
 * _embedded value.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class GoodsEmbedded implements Serializable {
    private GoodsCategory category;

    public void setCategory(GoodsCategory category) {
        this.category = category;
    }

    public GoodsCategory getCategory() {
        return category;
    }
}
