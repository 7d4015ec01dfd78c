/*
 * Puts five routes for the orderModule group into the caller's map: three activities keyed under
 * "/activity/" and two fragments under "/fragment/". All have no parameter types, priority -1 and
 * extra Integer.MIN_VALUE. The stored path and group are lowercased forms of the key.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.order.activity.HomeNewActivity;
import cn.talrator.order.activity.InputExpressInfoActivity;
import cn.talrator.order.activity.OrderInfoActivity2;
import cn.talrator.order.fragment.OrderHomeFragment;
import cn.talrator.order.fragment.WebViewFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$orderModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/orderModule/activity/InputExpressInfoActivity", RouteMeta.build(RouteType.ACTIVITY, InputExpressInfoActivity.class, "/ordermodule/activity/inputexpressinfoactivity", "ordermodule", null, -1, Integer.MIN_VALUE));
    // "/orderModule/activity/home" binds HomeNewActivity, and the orderInfo key on the next line
    // binds OrderInfoActivity2.
    atlas.put("/orderModule/activity/home", RouteMeta.build(RouteType.ACTIVITY, HomeNewActivity.class, "/ordermodule/activity/home", "ordermodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/orderModule/activity/orderInfo", RouteMeta.build(RouteType.ACTIVITY, OrderInfoActivity2.class, "/ordermodule/activity/orderinfo", "ordermodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/orderModule/fragment/orderHome", RouteMeta.build(RouteType.FRAGMENT, OrderHomeFragment.class, "/ordermodule/fragment/orderhome", "ordermodule", null, -1, Integer.MIN_VALUE));
    // The key zhuanQianFragment binds WebViewFragment. A lookup built from the class name would
    // not find this route; only this key does.
    atlas.put("/orderModule/fragment/zhuanQianFragment", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/ordermodule/fragment/zhuanqianfragment", "ordermodule", null, -1, Integer.MIN_VALUE));
  }
}
