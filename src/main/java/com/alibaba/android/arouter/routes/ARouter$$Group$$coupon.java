/*
 * Registers one ACTIVITY route, "/coupon/activity/couponActivity", binding CouponActivity in group
 * "coupon". The stored path is the lowercased key, and no parameter types are given.
 */
package com.alibaba.android.arouter.routes;

import cn.ct.coupon.activity.CouponActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$coupon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/coupon/activity/couponActivity", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/coupon/activity/couponactivity", "coupon", null, -1, Integer.MIN_VALUE));
  }
}
