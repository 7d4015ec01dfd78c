/*
 * Unwraps the _embedded object of the response that CouponApi.getCouponReceiveList returns; the
 * accessor names keep the leading underscore.
 */
package cn.ct.coupon.model;

import java.io.Serializable;

public class CouponHistoryBean implements Serializable {
    private EmbeddedContent _embedded;

    public EmbeddedContent get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedContent _embedded) {
        this._embedded = _embedded;
    }
}
