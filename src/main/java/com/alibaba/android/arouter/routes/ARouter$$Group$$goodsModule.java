/*
 * Adds four routes for the goodsModule group to the caller's map: two activities and two
 * fragments. All have no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.goods.activity.AddOrEditGoodsNewActivity;
import cn.talrator.goods.activity.PosterRootActivity;
import cn.talrator.goods.fragment.GoodsHomeNewFragment;
import cn.talrator.goods.fragment.GoodsPosterFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$goodsModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key spells "goodsModule" with a capital M, whereas the group and path stored in the
    // RouteMeta use lowercase "goodsmodule". Callers must pass the key's exact casing.
    atlas.put("/goodsModule/activity/goodsAddOrEdit", RouteMeta.build(RouteType.ACTIVITY, AddOrEditGoodsNewActivity.class, "/goodsmodule/activity/goodsaddoredit", "goodsmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/goodsModule/activity/posterActivity", RouteMeta.build(RouteType.ACTIVITY, PosterRootActivity.class, "/goodsmodule/activity/posteractivity", "goodsmodule", null, -1, Integer.MIN_VALUE));
    // "/fragment/goodsHome" binds GoodsHomeNewFragment, and "/fragment/poster" binds
    // GoodsPosterFragment. The poster fragment route is separate from the PosterRootActivity route
    // above.
    atlas.put("/goodsModule/fragment/goodsHome", RouteMeta.build(RouteType.FRAGMENT, GoodsHomeNewFragment.class, "/goodsmodule/fragment/goodshome", "goodsmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/goodsModule/fragment/poster", RouteMeta.build(RouteType.FRAGMENT, GoodsPosterFragment.class, "/goodsmodule/fragment/poster", "goodsmodule", null, -1, Integer.MIN_VALUE));
  }
}
