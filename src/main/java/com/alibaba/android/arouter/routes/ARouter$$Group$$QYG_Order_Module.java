/*
 * Registers the routes of the QYG_Order_Module group into the caller's route map: three activities
 * under activity/ and two fragments under fragment/. Every entry has the key's path in lower case,
 * group qyg_order_module, no parameter map, priority -1 and extra Integer.MIN_VALUE, and the
 * RouteType must match the kind of class in the entry.
 */
package com.alibaba.android.arouter.routes;

import cn.talsavia.qiyegou.order.activity.InvoiceAuditActivity;
import cn.talsavia.qiyegou.order.activity.OrderInfoPurchaseActivity;
import cn.talsavia.qiyegou.order.activity.OrderSubmitNewActivity;
import cn.talsavia.qiyegou.order.fragment.BuyListFragment;
import cn.talsavia.qiyegou.order.fragment.PurchaseOrderFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$QYG_Order_Module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/QYG_Order_Module/activity/invoiceAudit", RouteMeta.build(RouteType.ACTIVITY, InvoiceAuditActivity.class, "/qyg_order_module/activity/invoiceaudit", "qyg_order_module", null, -1, Integer.MIN_VALUE));
    // The key segment orderInfo maps to OrderInfoPurchaseActivity, whose name does not appear in
    // the route.
    atlas.put("/QYG_Order_Module/activity/orderInfo", RouteMeta.build(RouteType.ACTIVITY, OrderInfoPurchaseActivity.class, "/qyg_order_module/activity/orderinfo", "qyg_order_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_Order_Module/activity/orderSubmitNew", RouteMeta.build(RouteType.ACTIVITY, OrderSubmitNewActivity.class, "/qyg_order_module/activity/ordersubmitnew", "qyg_order_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_Order_Module/fragment/buyList", RouteMeta.build(RouteType.FRAGMENT, BuyListFragment.class, "/qyg_order_module/fragment/buylist", "qyg_order_module", null, -1, Integer.MIN_VALUE));
    // The fragment key order maps to PurchaseOrderFragment; it stays distinct from
    // activity/orderInfo because the keys differ in both segments.
    atlas.put("/QYG_Order_Module/fragment/order", RouteMeta.build(RouteType.FRAGMENT, PurchaseOrderFragment.class, "/qyg_order_module/fragment/order", "qyg_order_module", null, -1, Integer.MIN_VALUE));
  }
}
