/*
 * Holds the content list of CouponContent records from an embedded list payload; the list is null
 * until set and is returned without copying.
 */
package cn.ct.coupon.model;

import java.io.Serializable;
import java.util.List;

public class EmbeddedBean implements Serializable {

	private List<CouponContent> content;

	public void setContent(List<CouponContent> content) {
		this.content = content;
	}

	public List<CouponContent> getContent() {
		return content;
	}

}
