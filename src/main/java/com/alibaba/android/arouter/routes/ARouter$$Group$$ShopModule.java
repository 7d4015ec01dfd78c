/*
 * Fills the route table for the ShopModule group. loadInto takes the map the router owns and puts
 * one RouteMeta per path, binding each path to an activity or fragment class. Each entry also
 * carries its route type, a lowercased copy of the path, the group name "shopmodule", an optional
 * parameter-type map, priority -1 and extra Integer.MIN_VALUE. The class keeps no state, so every
 * call writes the same 34 keys, and a repeated call replaces them with new RouteMeta objects of
 * the same content. Under the IRouteGroup contract the router needs loadInto to have run before it
 * can resolve a path in this group.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.shop.activity.AccountSecurityActivity;
import cn.talrator.shop.activity.ChangePhoneActivity;
import cn.talrator.shop.activity.CountyTerritoryCostInforActivity;
import cn.talrator.shop.activity.CreatDeliveryActivity;
import cn.talrator.shop.activity.DeliveryDetailsActivity;
import cn.talrator.shop.activity.DeliveryLineActivity;
import cn.talrator.shop.activity.DeliveryLineMangerActivity;
import cn.talrator.shop.activity.DeliveryOrderActivity;
import cn.talrator.shop.activity.EarningsActivity;
import cn.talrator.shop.activity.GoodsManageActivity;
import cn.talrator.shop.activity.LocationActivity;
import cn.talrator.shop.activity.MessageActivity;
import cn.talrator.shop.activity.OrderManageActivity;
import cn.talrator.shop.activity.PartnerInfoActivity;
import cn.talrator.shop.activity.PickUpActivity;
import cn.talrator.shop.activity.ProfitStatisticsActivity;
import cn.talrator.shop.activity.SetStoreDataActivity;
import cn.talrator.shop.activity.SettingActivity;
import cn.talrator.shop.activity.ShareQrActivity;
import cn.talrator.shop.activity.StoreBaseSetActivity;
import cn.talrator.shop.activity.account.EarnestMoneyActivity;
import cn.talrator.shop.activity.account.MoneyInAndOutInfoActivity;
import cn.talrator.shop.activity.account.MoneyWithdrawRootActivity;
import cn.talrator.shop.fragment.CustomerServiceFragment;
import cn.talrator.shop.fragment.HomeFactoryFragment;
import cn.talrator.shop.fragment.HomePageFragment;
import cn.talrator.shop.fragment.HomeShopFragment;
import cn.talrator.shop.fragment.MessageFragment;
import cn.talrator.shop.fragment.NotificationListFragment;
import cn.talrator.shop.fragment.StoreBaseSetFragment;
import cn.talrator.shop.fragment.StoreBusinessSetFragment;
import cn.talrator.shop.fragment.UserCentreFragment2;
import cn.talrator.shop.fragment.UserCentreFragment3;
import cn.talrator.shop.fragment.blankFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Implements IRouteGroup with no fields and only the implicit no-argument constructor, so any
 * instance yields exactly the same entries.
 */
public class ARouter$$Group$$ShopModule implements IRouteGroup {
  /**
   * Adds 34 distinct keys: 23 ACTIVITY routes and 11 FRAGMENT routes. Map.put replaces an existing
   * entry with the same key, so a key already present in the map would be overwritten, not
   * duplicated.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case "/ShopModule/..." spelling, while the path and group stored
    // inside the RouteMeta are lowercased ("/shopmodule/activity/accountsecurityactivity",
    // "shopmodule"). A Map lookup matches only the exact key string, so callers must use the
    // casing shown here.
    atlas.put("/ShopModule/activity/AccountSecurityActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/shopmodule/activity/accountsecurityactivity", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/CountyTerritoryCostInfor", RouteMeta.build(RouteType.ACTIVITY, CountyTerritoryCostInforActivity.class, "/shopmodule/activity/countyterritorycostinfor", "shopmodule", null, -1, Integer.MIN_VALUE));
    // The key names DeliveryDetails but binds CreatDeliveryActivity. DeliveryDetailsActivity has
    // its own key two lines below, so editing either entry does not affect the other route.
    atlas.put("/ShopModule/activity/CreatDeliveryDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CreatDeliveryActivity.class, "/shopmodule/activity/creatdeliverydetailsactivity", "shopmodule", null, -1, Integer.MIN_VALUE));
    // Registered as FRAGMENT even though its path sits under "/activity/". The RouteType, not the
    // path segment, decides that navigation yields a fragment instance instead of starting an
    // activity; the same holds for the other FRAGMENT entries with "/activity/" paths.
    atlas.put("/ShopModule/activity/CustomerServiceFragment", RouteMeta.build(RouteType.FRAGMENT, CustomerServiceFragment.class, "/shopmodule/activity/customerservicefragment", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/DeliveryDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, DeliveryDetailsActivity.class, "/shopmodule/activity/deliverydetailsactivity", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/DeliveryLineActivity", RouteMeta.build(RouteType.ACTIVITY, DeliveryLineActivity.class, "/shopmodule/activity/deliverylineactivity", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/DeliveryLineMangerActivity", RouteMeta.build(RouteType.ACTIVITY, DeliveryLineMangerActivity.class, "/shopmodule/activity/deliverylinemangeractivity", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/DeliveryOrderActivity", RouteMeta.build(RouteType.ACTIVITY, DeliveryOrderActivity.class, "/shopmodule/activity/deliveryorderactivity", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/MoneyWithdrawRootActivity", RouteMeta.build(RouteType.ACTIVITY, MoneyWithdrawRootActivity.class, "/shopmodule/activity/moneywithdrawrootactivity", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/NotificationListFragment", RouteMeta.build(RouteType.FRAGMENT, NotificationListFragment.class, "/shopmodule/activity/notificationlistfragment", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/PartnerInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PartnerInfoActivity.class, "/shopmodule/activity/partnerinfoactivity", "shopmodule", null, -1, Integer.MIN_VALUE));
    // Keys from here on start their last segment with a lowercase word, and the stored path is
    // still the fully lowercased key. The order of these put calls has no effect on the result
    // because every key differs.
    atlas.put("/ShopModule/activity/changePhone", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/shopmodule/activity/changephone", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/earnestMoney", RouteMeta.build(RouteType.ACTIVITY, EarnestMoneyActivity.class, "/shopmodule/activity/earnestmoney", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/earnings", RouteMeta.build(RouteType.ACTIVITY, EarningsActivity.class, "/shopmodule/activity/earnings", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/goodsManage", RouteMeta.build(RouteType.ACTIVITY, GoodsManageActivity.class, "/shopmodule/activity/goodsmanage", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/location", RouteMeta.build(RouteType.ACTIVITY, LocationActivity.class, "/shopmodule/activity/location", "shopmodule", null, -1, Integer.MIN_VALUE));
    // "message" and "message_Fragment" on the next line are separate whole-string keys, binding
    // MessageActivity and MessageFragment. A lookup for one never returns the other.
    atlas.put("/ShopModule/activity/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/shopmodule/activity/message", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/message_Fragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/shopmodule/activity/message_fragment", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/moneyInAndOutInfo", RouteMeta.build(RouteType.ACTIVITY, MoneyInAndOutInfoActivity.class, "/shopmodule/activity/moneyinandoutinfo", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/orderManage", RouteMeta.build(RouteType.ACTIVITY, OrderManageActivity.class, "/shopmodule/activity/ordermanage", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/pickUp", RouteMeta.build(RouteType.ACTIVITY, PickUpActivity.class, "/shopmodule/activity/pickup", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/profitStatistics", RouteMeta.build(RouteType.ACTIVITY, ProfitStatisticsActivity.class, "/shopmodule/activity/profitstatistics", "shopmodule", null, -1, Integer.MIN_VALUE));
    // setStoreData and the three setStoreData_ keys that follow bind four different classes: two
    // activities and two fragments.
    atlas.put("/ShopModule/activity/setStoreData", RouteMeta.build(RouteType.ACTIVITY, SetStoreDataActivity.class, "/shopmodule/activity/setstoredata", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/setStoreData_Busiess_fragment", RouteMeta.build(RouteType.FRAGMENT, StoreBusinessSetFragment.class, "/shopmodule/activity/setstoredata_busiess_fragment", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/setStoreData_activity", RouteMeta.build(RouteType.ACTIVITY, StoreBaseSetActivity.class, "/shopmodule/activity/setstoredata_activity", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/setStoreData_base_fragment", RouteMeta.build(RouteType.FRAGMENT, StoreBaseSetFragment.class, "/shopmodule/activity/setstoredata_base_fragment", "shopmodule", null, -1, Integer.MIN_VALUE));
    // The only entry here with a non-null parameter-type map. It is an anonymous HashMap subclass
    // whose instance initializer puts "from" with type code 8, and it is built anew on each
    // loadInto call. The router uses this map to convert a "from" value taken from a navigation
    // URI into a typed extra for SettingActivity.
    atlas.put("/ShopModule/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/shopmodule/activity/setting", "shopmodule", new java.util.HashMap<String, Integer>(){{put("from", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/activity/shareQr", RouteMeta.build(RouteType.ACTIVITY, ShareQrActivity.class, "/shopmodule/activity/shareqr", "shopmodule", null, -1, Integer.MIN_VALUE));
    // Every key under "/fragment/", from here to the end of the method, is a FRAGMENT route.
    atlas.put("/ShopModule/fragment/HomePageFragment", RouteMeta.build(RouteType.FRAGMENT, HomePageFragment.class, "/shopmodule/fragment/homepagefragment", "shopmodule", null, -1, Integer.MIN_VALUE));
    // The class name blankFragment begins lowercase and is used as it stands; the key
    // "/ShopModule/fragment/blank" is what selects it.
    atlas.put("/ShopModule/fragment/blank", RouteMeta.build(RouteType.FRAGMENT, blankFragment.class, "/shopmodule/fragment/blank", "shopmodule", null, -1, Integer.MIN_VALUE));
    // homeNew and homeNewFactory are distinct keys, binding HomeShopFragment and
    // HomeFactoryFragment; the first is not matched as a prefix of the second.
    atlas.put("/ShopModule/fragment/homeNew", RouteMeta.build(RouteType.FRAGMENT, HomeShopFragment.class, "/shopmodule/fragment/homenew", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/fragment/homeNewFactory", RouteMeta.build(RouteType.FRAGMENT, HomeFactoryFragment.class, "/shopmodule/fragment/homenewfactory", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/fragment/userCentre2", RouteMeta.build(RouteType.FRAGMENT, UserCentreFragment2.class, "/shopmodule/fragment/usercentre2", "shopmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ShopModule/fragment/userCentre3", RouteMeta.build(RouteType.FRAGMENT, UserCentreFragment3.class, "/shopmodule/fragment/usercentre3", "shopmodule", null, -1, Integer.MIN_VALUE));
  }
}
