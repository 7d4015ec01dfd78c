/*
 * Adds the two activity routes of the OtherModule group to the caller's route map, both in group
 * othermodule with priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.other.activity.GuidancePageActivity;
import cn.talrator.other.activity.WebViewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$OtherModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/OtherModule/activity/GuidancePageActivity", RouteMeta.build(RouteType.ACTIVITY, GuidancePageActivity.class, "/othermodule/activity/guidancepageactivity", "othermodule", null, -1, Integer.MIN_VALUE));
    // Unlike every other route in these groups, webView carries a parameter map, an anonymous
    // HashMap subclass filled in its instance initializer, that gives showBackView, title and url
    // an integer type code each; title and url share 8 while showBackView has 0.
    atlas.put("/OtherModule/activity/webView", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/othermodule/activity/webview", "othermodule", new HashMap<String, Integer>() {{put("showBackView", 0); put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
