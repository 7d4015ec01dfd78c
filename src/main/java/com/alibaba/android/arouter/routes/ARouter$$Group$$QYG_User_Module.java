/*
 * Fills the caller's route map with the seven routes of the QYG_User_Module group: six activities
 * and one fragment, all from the qiyegou user packages. Each entry pairs a mixed-case key with the
 * same path in lower case, group qyg_user_module, no parameter map, priority -1 and extra
 * Integer.MIN_VALUE. The key is the string callers look up, so a renamed key breaks every caller
 * that still uses the old one.
 */
package com.alibaba.android.arouter.routes;

import cn.talsavia.qiyegou.user.activity.AddressManageActivity;
import cn.talsavia.qiyegou.user.activity.CouponActivity;
import cn.talsavia.qiyegou.user.activity.MessageActivity;
import cn.talsavia.qiyegou.user.activity.RequestLocationActivity;
import cn.talsavia.qiyegou.user.activity.UserInfoActivity;
import cn.talsavia.qiyegou.user.activity.WebViewActivity;
import cn.talsavia.qiyegou.user.fragment.UserHomeFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$QYG_User_Module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/QYG_User_Module/activity/addressManage", RouteMeta.build(RouteType.ACTIVITY, AddressManageActivity.class, "/qyg_user_module/activity/addressmanage", "qyg_user_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_User_Module/activity/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/qyg_user_module/activity/coupon", "qyg_user_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_User_Module/activity/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/qyg_user_module/activity/message", "qyg_user_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_User_Module/activity/requestLocation", RouteMeta.build(RouteType.ACTIVITY, RequestLocationActivity.class, "/qyg_user_module/activity/requestlocation", "qyg_user_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/QYG_User_Module/activity/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/qyg_user_module/activity/userinfo", "qyg_user_module", null, -1, Integer.MIN_VALUE));
    // This WebViewActivity is the qiyegou user class, not the one routed by OtherModule; its key
    // differs from that route's key, and unlike that route it passes null for the parameter map.
    atlas.put("/QYG_User_Module/activity/webView", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/qyg_user_module/activity/webview", "qyg_user_module", null, -1, Integer.MIN_VALUE));
    // The fragment sits under fragment/user, a key that does not clash with any of the activity/
    // keys above.
    atlas.put("/QYG_User_Module/fragment/user", RouteMeta.build(RouteType.FRAGMENT, UserHomeFragment.class, "/qyg_user_module/fragment/user", "qyg_user_module", null, -1, Integer.MIN_VALUE));
  }
}
