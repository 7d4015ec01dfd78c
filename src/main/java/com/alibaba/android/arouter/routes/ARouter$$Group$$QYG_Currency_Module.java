/*
 * Adds the single QYG_Currency_Module activity route. Its CurrencyActivity comes from the qiyegou
 * currency package, not the same-named class routed by CurrencyModule, and its key differs from
 * that route's key, so the two do not collide.
 */
package com.alibaba.android.arouter.routes;

import cn.talsavia.qiyegou.currency.activity.CurrencyActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$QYG_Currency_Module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/QYG_Currency_Module/activity/currency", RouteMeta.build(RouteType.ACTIVITY, CurrencyActivity.class, "/qyg_currency_module/activity/currency", "qyg_currency_module", null, -1, Integer.MIN_VALUE));
  }
}
