/*
 * Puts three routes for the "brand" group into the caller's map: two fragments and one activity.
 * Each has no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cymevel.brand.activity.BrandMyRewardActivity;
import com.cymevel.brand.fragment.ReleaseBrandGroupBuyingFragment;
import com.cymevel.brand.fragment.ShareBrandManageFragment;

import java.util.Map;

public class ARouter$$Group$$brand implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both fragment routes sit under an "/activity/" path yet are typed FRAGMENT. The second key
    // extends the first, but Map lookup compares whole strings, so the two never collide.
    atlas.put("/brand/activity/BrandReleaseGroupBuying_fragment", RouteMeta.build(RouteType.FRAGMENT, ReleaseBrandGroupBuyingFragment.class, "/brand/activity/brandreleasegroupbuying_fragment", "brand", null, -1, Integer.MIN_VALUE));
    atlas.put("/brand/activity/BrandReleaseGroupBuying_share_money_manage_fragment", RouteMeta.build(RouteType.FRAGMENT, ShareBrandManageFragment.class, "/brand/activity/brandreleasegroupbuying_share_money_manage_fragment", "brand", null, -1, Integer.MIN_VALUE));
    atlas.put("/brand/activity/MyReward", RouteMeta.build(RouteType.ACTIVITY, BrandMyRewardActivity.class, "/brand/activity/myreward", "brand", null, -1, Integer.MIN_VALUE));
  }
}
