/*
 * Registers a single ACTIVITY route mapping "/moneyModule/activity/collectMoney" to
 * CollectMoneyActivity. It stores the lowercased path, group "moneymodule", no parameter types,
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.money.activity.CollectMoneyActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$moneyModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/moneyModule/activity/collectMoney", RouteMeta.build(RouteType.ACTIVITY, CollectMoneyActivity.class, "/moneymodule/activity/collectmoney", "moneymodule", null, -1, Integer.MIN_VALUE));
  }
}
