/*
 * Fills the caller's route map with the eight activity routes of the QYG_Goods_Module group, each
 * pointing at a class from the qiyegou goods activity package. Every entry uses ACTIVITY type, the
 * key's path in lower case, group qyg_goods_module, no parameter map, priority -1 and extra
 * Integer.MIN_VALUE. The key is the string callers look up, and several keys do not match their
 * class names, so the mapping here is the only place that ties a route name to its screen.
 */
package com.alibaba.android.arouter.routes;

import cn.talsavia.qiyegou.goods.activity.AllSortActivity;
import cn.talsavia.qiyegou.goods.activity.EnshrineActivity;
import cn.talsavia.qiyegou.goods.activity.EventActivityNew;
import cn.talsavia.qiyegou.goods.activity.GoodsDetailsActivity;
import cn.talsavia.qiyegou.goods.activity.GoodsListActivity;
import cn.talsavia.qiyegou.goods.activity.GoodsSortActivity;
import cn.talsavia.qiyegou.goods.activity.SearchActivity;
import cn.talsavia.qiyegou.goods.activity.TimeLimitActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$QYG_Goods_Module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/QYG_Goods_Module/activity/allSort", RouteMeta.build(RouteType.ACTIVITY, AllSortActivity.class, "/qyg_goods_module/activity/allsort", "qyg_goods_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_Goods_Module/activity/enshrine", RouteMeta.build(RouteType.ACTIVITY, EnshrineActivity.class, "/qyg_goods_module/activity/enshrine", "qyg_goods_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_Goods_Module/activity/goodsDetails", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailsActivity.class, "/qyg_goods_module/activity/goodsdetails", "qyg_goods_module", null, -1, Integer.MIN_VALUE));
    // The route name goodsEvent maps to EventActivityNew, so callers use goodsEvent and not a name
    // taken from the class.
    atlas.put("/QYG_Goods_Module/activity/goodsEvent", RouteMeta.build(RouteType.ACTIVITY, EventActivityNew.class, "/qyg_goods_module/activity/goodsevent", "qyg_goods_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_Goods_Module/activity/goodsList", RouteMeta.build(RouteType.ACTIVITY, GoodsListActivity.class, "/qyg_goods_module/activity/goodslist", "qyg_goods_module", null, -1, Integer.MIN_VALUE));
    // goodsSearch maps to the class SearchActivity, whose name lacks the goods prefix used in the
    // key.
    atlas.put("/QYG_Goods_Module/activity/goodsSearch", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/qyg_goods_module/activity/goodssearch", "qyg_goods_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_Goods_Module/activity/goodsSort", RouteMeta.build(RouteType.ACTIVITY, GoodsSortActivity.class, "/qyg_goods_module/activity/goodssort", "qyg_goods_module", null, -1, Integer.MIN_VALUE));
    // As in the other entries, the stored path timelimit is the key's last segment in lower case,
    // while the key itself keeps timeLimit.
    atlas.put("/QYG_Goods_Module/activity/timeLimit", RouteMeta.build(RouteType.ACTIVITY, TimeLimitActivity.class, "/qyg_goods_module/activity/timelimit", "qyg_goods_module", null, -1, Integer.MIN_VALUE));
  }
}
