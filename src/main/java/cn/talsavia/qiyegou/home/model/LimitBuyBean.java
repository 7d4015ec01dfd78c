/*
 * Wraps a LimitBuyEmbedded as _embedded, which in turn holds the LimitBuyContent list; null until
 * set.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class LimitBuyBean implements Serializable {
    private LimitBuyEmbedded _embedded;

    public void set_embedded(LimitBuyEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public LimitBuyEmbedded get_embedded() {
        return _embedded;
    }
}
