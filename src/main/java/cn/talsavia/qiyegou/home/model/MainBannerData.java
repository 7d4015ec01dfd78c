/*
 * Wraps one BannerEmbedded under the _embedded field, with a plain getter and setter and
 * Serializable support.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class MainBannerData implements Serializable {

    private BannerEmbedded _embedded;

    public void set_embedded(BannerEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public BannerEmbedded get_embedded() {
        return _embedded;
    }

}
