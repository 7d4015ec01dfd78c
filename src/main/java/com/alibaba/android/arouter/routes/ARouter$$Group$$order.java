/*
 * Registers one PROVIDER route, "/order/application", bound to OrderMyApplication in group
 * "order". A PROVIDER route is obtained as a service object rather than opened as a screen.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.order.OrderMyApplication;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/application", RouteMeta.build(RouteType.PROVIDER, OrderMyApplication.class, "/order/application", "order", null, -1, Integer.MIN_VALUE));
  }
}
