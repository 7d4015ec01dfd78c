/*
 * Serializable pair of an embedded coupon list and its page details for one response; both start
 * null and are stored by reference without checks.
 */
package cn.talsavia.qiyegou.user.model;

import java.io.Serializable;

public class AllCouponBean implements Serializable {

    private AllCouponEmbedded _embedded;
    private AllCouponPage page;

    public void set_embedded(AllCouponEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public AllCouponEmbedded get_embedded() {
        return _embedded;
    }

    public AllCouponPage getPage() {
        return page;
    }

    public void setPage(AllCouponPage page) {
        this.page = page;
    }


}
