/*
 * Outer wrapper whose _embedded holds a LimitEmbedded, so reaching the goods takes
 * get_embedded().getContent(), and each step may be null.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class LimitTimeBean implements Serializable {
    private LimitEmbedded _embedded;

    public LimitEmbedded get_embedded() {
        return _embedded;
    }

    public void set_embedded(LimitEmbedded _embedded) {
        this._embedded = _embedded;
    }
}
