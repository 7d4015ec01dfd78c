/*
 * Registers the two activity routes of the CurrencyModule group into the route map handed to
 * loadInto, one RouteMeta per key. Each entry pairs a mixed-case key with the same path in lower
 * case, group currencymodule, no parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.currency.activity.CurrencyActivity;
import cn.talrator.currency.activity.RelevanceAccountActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$CurrencyModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/CurrencyModule/activity/currency", RouteMeta.build(RouteType.ACTIVITY, CurrencyActivity.class, "/currencymodule/activity/currency", "currencymodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/CurrencyModule/activity/relevanceAccount", RouteMeta.build(RouteType.ACTIVITY, RelevanceAccountActivity.class, "/currencymodule/activity/relevanceaccount", "currencymodule", null, -1, Integer.MIN_VALUE));
  }
}
