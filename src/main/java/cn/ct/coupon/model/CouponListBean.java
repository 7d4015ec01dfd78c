package cn.ct.coupon.model;

import java.io.Serializable;

/**
 * Page of the coupon list (yhq/coupon-info): its rows sit under "_embedded".
 */
public class CouponListBean implements Serializable {
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }
}
