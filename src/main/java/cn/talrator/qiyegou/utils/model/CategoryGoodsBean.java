/*
 * Outer holder of a category goods response; its _embedded field carries the content list, and it
 * implements Serializable.
 */
package cn.talrator.qiyegou.utils.model;

import java.io.Serializable;

public class CategoryGoodsBean implements Serializable {

    private CategoryGoodsEmbedded _embedded;

    public void set_embedded(CategoryGoodsEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public CategoryGoodsEmbedded get_embedded() {
        return _embedded;
    }
}
