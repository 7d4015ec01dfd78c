/*
 * Wraps a BuyListEmbedded under _embedded. It is Serializable, so that wrapped object must be
 * serializable too.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class BuyListBean implements Serializable{

    /**
     * Stays null until set_embedded is called, so callers must check for null before using it.
     */
    private BuyListEmbedded _embedded;

    public void set_embedded(BuyListEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public BuyListEmbedded get_embedded() {
        return _embedded;
    }
}
