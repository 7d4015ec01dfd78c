/*
 * Serializable wrapper whose single _embedded field holds a NewGoodsEmbedded, which in turn
 * carries the list of NewGoodsContent goods.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class NewGoodsBean implements Serializable {

    private NewGoodsEmbedded _embedded;

    public void set_embedded(NewGoodsEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public NewGoodsEmbedded get_embedded() {
        return _embedded;
    }
}
