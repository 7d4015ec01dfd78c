/*
 * Serializable container for the category embedded in a goods entry, kept as GoodsListContent's
 * _embedded.
 */
package cn.talsavia.qiyegou.goods.model;

import java.io.Serializable;

public class GoodsListContentEmbedded implements Serializable{
    private EmbeddedCategory category;

    public EmbeddedCategory getCategory() {
        return category;
    }

    public void setCategory(EmbeddedCategory category) {
        this.category = category;
    }
}
