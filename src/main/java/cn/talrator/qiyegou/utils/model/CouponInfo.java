package cn.talrator.qiyegou.utils.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * 优惠券详情: one entry of a coupon's embedded "couponItemList".
 */
public class CouponInfo extends HalRepresentation {
}
