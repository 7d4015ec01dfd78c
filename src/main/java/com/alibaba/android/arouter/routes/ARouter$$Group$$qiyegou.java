/*
 * Registers one PROVIDER route, "/qiyegou/JpushReceiver", bound to QYGJpushReceiver. The path is
 * stored in lowercase with group "qiyegou", so the class is obtained as a service object rather
 * than opened as a screen.
 */
package com.alibaba.android.arouter.routes;

import cn.talsavia.qiyegou.base.jpush.QYGJpushReceiver;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$qiyegou implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/qiyegou/JpushReceiver", RouteMeta.build(RouteType.PROVIDER, QYGJpushReceiver.class, "/qiyegou/jpushreceiver", "qiyegou", null, -1, Integer.MIN_VALUE));
  }
}
