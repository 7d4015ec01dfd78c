/*
 * Holds the content list of CouponHistoryContent records inside CouponHistoryBean; the list is
 * null until set and is returned as stored.
 */
package cn.ct.coupon.model;

import java.io.Serializable;
import java.util.List;

public class EmbeddedContent implements Serializable {

    private List<CouponHistoryContent> content;

    public List<CouponHistoryContent> getContent() {
        return content;
    }

    public void setContent(List<CouponHistoryContent> content) {
        this.content = content;
    }
}
