/*
 * Adds four routes for the sharemoneyModule group: two activities under "/activity/" and two
 * fragments under "/fragment/". Each is stored with the lowercased path, group "sharemoneymodule",
 * no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.sharemoney.activity.ShareMoneyGoodsDetileActivity;
import cn.talrator.sharemoney.activity.ShareMoneyRewardActivity;
import cn.talrator.sharemoney.fragment.ShareMoneyGoodListFragment;
import cn.talrator.sharemoney.fragment.ShareMoneyHomeNewFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$sharemoneyModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The activity keys reuse the full class name as their last segment, and the stored path is
    // that key lowercased, for example "/sharemoneymodule/activity/sharemoneygoodsdetileactivity".
    atlas.put("/sharemoneyModule/activity/ShareMoneyGoodsDetileActivity", RouteMeta.build(RouteType.ACTIVITY, ShareMoneyGoodsDetileActivity.class, "/sharemoneymodule/activity/sharemoneygoodsdetileactivity", "sharemoneymodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/sharemoneyModule/activity/ShareMoneyRewardActivity", RouteMeta.build(RouteType.ACTIVITY, ShareMoneyRewardActivity.class, "/sharemoneymodule/activity/sharemoneyrewardactivity", "sharemoneymodule", null, -1, Integer.MIN_VALUE));
    // "ShareMoneyGoodList" binds ShareMoneyGoodListFragment, and "ShareMoneyHomeFragement_new"
    // binds ShareMoneyHomeNewFragment. Both keys must be used with the exact spelling and case
    // shown.
    atlas.put("/sharemoneyModule/fragment/ShareMoneyGoodList", RouteMeta.build(RouteType.FRAGMENT, ShareMoneyGoodListFragment.class, "/sharemoneymodule/fragment/sharemoneygoodlist", "sharemoneymodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new", RouteMeta.build(RouteType.FRAGMENT, ShareMoneyHomeNewFragment.class, "/sharemoneymodule/fragment/sharemoneyhomefragement_new", "sharemoneymodule", null, -1, Integer.MIN_VALUE));
  }
}
