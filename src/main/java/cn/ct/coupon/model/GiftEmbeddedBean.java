/*
 * Holds the content list of GiftCouponContent records, the items GiftCouponAdapter binds; the list
 * is null until set and is returned as stored.
 */
package cn.ct.coupon.model;

import java.io.Serializable;
import java.util.List;

public class GiftEmbeddedBean implements Serializable {

    private List<GiftCouponContent> content;

    public List<GiftCouponContent> getContent() {
        return content;
    }

    public void setContent(List<GiftCouponContent> content) {
        this.content = content;
    }
}
