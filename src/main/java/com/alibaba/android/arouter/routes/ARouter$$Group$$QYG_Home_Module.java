/*
 * Adds the two fragment routes of the QYG_Home_Module group to the caller's route map. Each is a
 * FRAGMENT-type RouteMeta for an imported fragment class, with the key's path in lower case, group
 * qyg_home_module, no parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.talsavia.qiyegou.home.fragment.GoodsCategoryFragment;
import cn.talsavia.qiyegou.home.fragment.MarketHomeFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$QYG_Home_Module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/QYG_Home_Module/fragment/category", RouteMeta.build(RouteType.FRAGMENT, GoodsCategoryFragment.class, "/qyg_home_module/fragment/category", "qyg_home_module", null, -1, Integer.MIN_VALUE));
    // The key segment home maps to MarketHomeFragment, a name that differs from the route.
    atlas.put("/QYG_Home_Module/fragment/home", RouteMeta.build(RouteType.FRAGMENT, MarketHomeFragment.class, "/qyg_home_module/fragment/home", "qyg_home_module", null, -1, Integer.MIN_VALUE));
  }
}
