/*
 * Fills the caller's route map with the eight activity routes of the LoginModule group, each
 * pointing at one of the imported login activity classes. Every entry has the same shape: ACTIVITY
 * type, the target class, the key's path in lower case, group loginmodule, no parameter map,
 * priority -1 and extra Integer.MIN_VALUE. loadInto only adds entries and reads nothing from the
 * map, so the order of the puts does not matter.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.login.activity.AuditProgressActivity;
import cn.talrator.login.activity.CheckAddressActivity;
import cn.talrator.login.activity.LeaderChooseListActivity;
import cn.talrator.login.activity.LoginActivity;
import cn.talrator.login.activity.RegisterActivity;
import cn.talrator.login.activity.RegisterCheckActivity;
import cn.talrator.login.activity.RegisterNewActivity;
import cn.talrator.login.activity.RegisterNewFistActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$LoginModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the case written here, such as CityCheck, while the path stored in the
    // RouteMeta is citycheck, so the two strings differ only in letter case.
    atlas.put("/LoginModule/activity/CityCheck", RouteMeta.build(RouteType.ACTIVITY, CheckAddressActivity.class, "/loginmodule/activity/citycheck", "loginmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/LoginModule/activity/Register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/loginmodule/activity/register", "loginmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/LoginModule/activity/RegisterCheck", RouteMeta.build(RouteType.ACTIVITY, RegisterCheckActivity.class, "/loginmodule/activity/registercheck", "loginmodule", null, -1, Integer.MIN_VALUE));
    // The route segment is auditProgres in both the key and the stored path, so it does not spell
    // out the target class name AuditProgressActivity.
    atlas.put("/LoginModule/activity/auditProgres", RouteMeta.build(RouteType.ACTIVITY, AuditProgressActivity.class, "/loginmodule/activity/auditprogres", "loginmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/LoginModule/activity/chooseLead", RouteMeta.build(RouteType.ACTIVITY, LeaderChooseListActivity.class, "/loginmodule/activity/chooselead", "loginmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/LoginModule/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/loginmodule/activity/login", "loginmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/LoginModule/activity/registerNew", RouteMeta.build(RouteType.ACTIVITY, RegisterNewActivity.class, "/loginmodule/activity/registernew", "loginmodule", null, -1, Integer.MIN_VALUE));
    // Map.put replaces any earlier value under an equal key, so every key here must stay distinct
    // from the others in the map, or the later put would hide the earlier route.
    atlas.put("/LoginModule/activity/registerNewFist", RouteMeta.build(RouteType.ACTIVITY, RegisterNewFistActivity.class, "/loginmodule/activity/registernewfist", "loginmodule", null, -1, Integer.MIN_VALUE));
  }
}
