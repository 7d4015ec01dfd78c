/*
 * Adds the two fragment routes of the ModuleHome group to the caller's route map. Each is a
 * FRAGMENT-type RouteMeta for an imported fragment class, with the key's path in lower case, group
 * modulehome, no parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.home.fragment.BlankFragment;
import com.example.home.fragment.MergeHomeFragment;

import java.util.Map;

public class ARouter$$Group$$ModuleHome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ModuleHome/fragment/Home_merge_fragment", RouteMeta.build(RouteType.FRAGMENT, MergeHomeFragment.class, "/modulehome/fragment/home_merge_fragment", "modulehome", null, -1, Integer.MIN_VALUE));
    atlas.put("/ModuleHome/fragment/bank_fragment", RouteMeta.build(RouteType.FRAGMENT, BlankFragment.class, "/modulehome/fragment/bank_fragment", "modulehome", null, -1, Integer.MIN_VALUE));
  }
}
