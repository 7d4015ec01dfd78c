package cn.ct.coupon.model;

import java.io.Serializable;

/**
 * Page of the gift (auto) coupon list (yhq/coupon-autos): its rows sit under "_embedded".
 */
public class CouponGiftListBean implements Serializable {
    private GiftEmbeddedBean _embedded;

    public GiftEmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(GiftEmbeddedBean _embedded) {
        this._embedded = _embedded;
    }
}
