/*
 * Outer wrapper of a goods list. Its _embedded holds GoodsListEmbedded, whose content is the list
 * of GoodsListContent entries.
 */
package cn.talsavia.qiyegou.goods.model;

public class GoodsListBean {
    private GoodsListEmbedded _embedded;

    public GoodsListEmbedded get_embedded() {
        return _embedded;
    }

    public void set_embedded(GoodsListEmbedded _embedded) {
        this._embedded = _embedded;
    }
}
