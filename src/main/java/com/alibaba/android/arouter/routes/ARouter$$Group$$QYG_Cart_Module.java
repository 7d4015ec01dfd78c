/*
 * Registers the routes of the QYG_Cart_Module group into the caller's route map: two ACTIVITY
 * entries and one FRAGMENT entry, all in group qyg_cart_module with no parameter map, priority -1
 * and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.talsavia.qiyegou.cart.activity.CartActivity;
import cn.talsavia.qiyegou.cart.activity.SupplierActivity;
import cn.talsavia.qiyegou.cart.fragment.CartFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$QYG_Cart_Module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/QYG_Cart_Module/activity/cart", RouteMeta.build(RouteType.ACTIVITY, CartActivity.class, "/qyg_cart_module/activity/cart", "qyg_cart_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_Cart_Module/activity/supplier", RouteMeta.build(RouteType.ACTIVITY, SupplierActivity.class, "/qyg_cart_module/activity/supplier", "qyg_cart_module", null, -1, Integer.MIN_VALUE));
    // This fragment key and the cart activity key both end in cart; only the activity or fragment
    // segment tells them apart, which keeps this put from replacing the activity entry.
    atlas.put("/QYG_Cart_Module/fragment/cart", RouteMeta.build(RouteType.FRAGMENT, CartFragment.class, "/qyg_cart_module/fragment/cart", "qyg_cart_module", null, -1, Integer.MIN_VALUE));
  }
}
