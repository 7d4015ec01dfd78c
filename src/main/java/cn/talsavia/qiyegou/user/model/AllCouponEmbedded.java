/*
 * Carries the list of AllCouponContent items for AllCouponBean; the list starts null and is kept
 * as given.
 */
package cn.talsavia.qiyegou.user.model;

import java.io.Serializable;
import java.util.List;

public class AllCouponEmbedded implements Serializable {

    private List<AllCouponContent> content;

    public void setContent(List<AllCouponContent> content) {
        this.content = content;
    }

    public List<AllCouponContent> getContent() {
        return content;
    }

}
