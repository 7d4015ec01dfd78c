/*
 * Registers four activity routes in the "allinpay" group. loadInto puts one RouteMeta per key into
 * the caller's map, each with no parameter types, priority -1 and extra Integer.MIN_VALUE. Every
 * key here is already lowercase, so each key equals the path stored inside its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.allinpay.activity.AllInPayAgreementActivity;
import cn.talrator.allinpay.activity.AllInPayBindPhoneActivity;
import cn.talrator.allinpay.activity.AllInPayInfoEditActivity;
import cn.talrator.allinpay.activity.QRCodePayActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$allinpay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key contains a double underscore before "bind". Lookup is by exact string, so a path
    // with a single underscore would not match.
    atlas.put("/allinpay/activity/allinpay__bind_phone", RouteMeta.build(RouteType.ACTIVITY, AllInPayBindPhoneActivity.class, "/allinpay/activity/allinpay__bind_phone", "allinpay", null, -1, Integer.MIN_VALUE));
    atlas.put("/allinpay/activity/allinpay_infor_edit", RouteMeta.build(RouteType.ACTIVITY, AllInPayInfoEditActivity.class, "/allinpay/activity/allinpay_infor_edit", "allinpay", null, -1, Integer.MIN_VALUE));
    atlas.put("/allinpay/activity/allinpay_pay_agreement", RouteMeta.build(RouteType.ACTIVITY, AllInPayAgreementActivity.class, "/allinpay/activity/allinpay_pay_agreement", "allinpay", null, -1, Integer.MIN_VALUE));
    atlas.put("/allinpay/activity/allinpay_pay_code", RouteMeta.build(RouteType.ACTIVITY, QRCodePayActivity.class, "/allinpay/activity/allinpay_pay_code", "allinpay", null, -1, Integer.MIN_VALUE));
  }
}
