/*
 * Keeps the string paths that callers hand to the app's router to open a screen, as public
 * compile-time String constants with no code that runs. Every value has three slash-separated
 * segments: a group such as LoginModule or solitaire, then activity or fragment, then a name. The
 * blank-line blocks and the comments above them mostly gather constants by group, though some shop
 * paths sit lower down among others. In the shown code, SetUpOKDialog passes
 * MODULE_SHOP_CHANGEPHONEACTIVITY to RouterCommonUtils.startNoParameterActivity.
 */
package cn.talrator.base.utils;

/**
 * Each field is a static final String set from a literal, so Java copies its value into every
 * class that reads it at compile time; changing a path here only reaches callers that are compiled
 * again.
 */
public class RouterIntentConstant {

    //login模块
    public static final String MODULE_LOGIN = "/LoginModule/activity/login";
    /**
     * Case inside a path is kept exactly as written and varies from path to path: login is lower
     * case above, Register upper case here, and Java string equality treats login and Login as
     * different.
     */
    public static final String MODULE_REGISTER = "/LoginModule/activity/Register";
    public static final String MODULE_REGISTER_CHECK = "/LoginModule/activity/RegisterCheck";
    public static final String MODULE_LOGIN_REGISTER_NEW ="/LoginModule/activity/registerNew";
    public static final String MODULE_LOGIN_REGISTER_NEW_FIRST ="/LoginModule/activity/registerNewFist";
    public static final String MODULE_LOGIN_AUDIT_PROGRESS = "/LoginModule/activity/auditProgres";

    /**
     * The field name itself mixes cases, so code must refer to it exactly as MODULE_choose_Leader;
     * its value is still a LoginModule path.
     */
    public static final String MODULE_choose_Leader = "/LoginModule/activity/chooseLead";
    public static final String MODULE_CITY_CHECK = "/LoginModule/activity/CityCheck";

    //shop  模块
    public static final String MODULE_SHOP_GOODS_MANAGE = "/ShopModule/activity/goodsManage";
    public static final String MODULE_SHOP_HOMEPAGEFRAGMENT = "/ShopModule/fragment/HomePageFragment";
    public static final String MODULE_SHOP_FRAGMENT_USER2 = "/ShopModule/fragment/userCentre2";
    public static final String MODULE_SHOP_FRAGMENT_USER3 = "/ShopModule/fragment/userCentre3";
    public static final String MODULE_SHOP_SETTING = "/ShopModule/activity/setting";
    public static final String MODULE_SHOP_PICK_UP = "/ShopModule/activity/pickUp";
    public static final String MODULE_SHOP_SHARE_QR = "/ShopModule/activity/shareQr";
    /**
     * The middle segment is only text in the string. This constant's name ends in FRAGMENT but its
     * path reads activity, as with message_Fragment and NotificationListFragment below, so read
     * the value rather than the name when matching a path.
     */
    public static final String MODULE_SHOP_CUSTOMER_SERVICE_FRAGMENT = "/ShopModule/activity/CustomerServiceFragment";
    public static final String MODULE_SHOP_DELIVERY_ORDER = "/ShopModule/activity/DeliveryOrderActivity";
    public static final String MODULE_SHOP_DELIVERY_LINE_LIST_MANGER = "/ShopModule/activity/DeliveryLineMangerActivity";
    public static final String MODULE_SHOP_DELIVERY_LINE_LIST = "/ShopModule/activity/DeliveryLineActivity";
    public static final String MODULE_SHOP_SSERVICE_FEE_INFO = "/ShopModule/activity/CountyTerritoryCostInfor";
    public static final String MODULE_SHOP_CREAT_DELIVERY_ORDER_DETAIL = "/ShopModule/activity/CreatDeliveryDetailsActivity";
    public static final String MODULE_SHOP_DELIVERY_ORDER_DETAIL = "/ShopModule/activity/DeliveryDetailsActivity";

    public static final String MODULE_PARTNER_INFO_ACTIVITY = "/ShopModule/activity/PartnerInfoActivity";
    /**
     * These two paths belong to the ModuleHome group even though they sit in the ShopModule block;
     * a path's group is its first segment, not its position in the class.
     */
    public static final String MODULE_HOME_MERGE_FRAGMENT = "/ModuleHome/fragment/Home_merge_fragment";
    public static final String MODULE_HOME_BANK_FRAGMENT = "/ModuleHome/fragment/bank_fragment";
    public static final String MODULE_SHOP_FRAGMENT_BLANK = "/ShopModule/fragment/blank";
    public static final String MODULE_SHOP_FRAGMENT_MESSAGE = "/ShopModule/activity/message_Fragment";
    public static final String MODULE_SHOP_CONNECT_WACHAT = "/ShopModule/activity/connectWechat";
    public static final String MODULE_SHOP_FRAGMENT_HOME_NEW = "/ShopModule/fragment/homeNew";
    public static final String MODULE_SHOP_FRAGMENT_HOME_NEW_FACTORY = "/ShopModule/fragment/homeNewFactory";
    public static final String MODULE_SHOP_NOTIFICATION_LIST_FRAGMENT = "/ShopModule/activity/NotificationListFragment";
    public static final String MODULE_SHOP_ACCOUNTSECURITY = "/ShopModule/activity/AccountSecurityActivity";
    /**
     * This is the route SetUpOKDialog opens when its change-phone text is tapped.
     */
    public static final String MODULE_SHOP_CHANGEPHONEACTIVITY = "/ShopModule/activity/changePhone";

    //工单 模块
    public static final String MODULE_ORDER_HOME = "/orderModule/activity/home";
    /**
     * The order group's first segment begins in lower case, unlike LoginModule and ShopModule.
     */
    public static final String MODULE_ORDER_INPUTEXPRESSINFOACTIVITY = "/orderModule/activity/InputExpressInfoActivity";
    public static final String MODULE_ORDER_FRAGMENT_ORDER_HOME = "/orderModule/fragment/orderHome";
    public static final String MODULE_ORDER_FRAGMENT_ZHUANQIAN_HOME = "/orderModule/fragment/zhuanQianFragment";
    public static final String MODULE_ORDER_ORDER_INFO = "/orderModule/activity/orderInfo";

    //货币模块
    public static final String MODULE_CURRENCY_RELEVANCE_ACCOUNT = "/CurrencyModule/activity/relevanceAccount";
    public static final String MODULE_CURRENCY = "/CurrencyModule/activity/currency";

    //共享拼团 模块
    public static final String MODULE_SOLITAIRE_MYREWARD = "/solitaire/activity/MyReward";
    /**
     * Every solitaire path shares the prefix /solitaire/activity/, including the names ending in
     * _fragment, _html and _x5.
     */
    public static final String MODULE_SOLITAIRE_RELEASEGROUPBUYING = "/solitaire/activity/ReleaseGroupBuying";
    public static final String MODULE_SOLITAIRE_RELEASEGROUPBUYING_FRAGMENT = "/solitaire/activity/ReleaseGroupBuying_fragment";
    public static final String MODULE_SOLITAIRE_RELEASEGROUPBUYING_DETAILS = "/solitaire/activity/ReleaseGroupBuying_details";
    public static final String MODULE_SOLITAIRE_RELEASEGROUPBUYING_PREVIEW = "/solitaire/activity/ReleaseGroupBuying_Preview";
    public static final String MODULE_SOLITAIRE_RELEASEGROUPBUYING_LIST = "/solitaire/activity/ReleaseGroupBuying_List";
    public static final String MODULE_SOLITAIRE_RELEASEGROUPBUYING_NEW_LIST = "/solitaire/activity/ReleaseGroupBuyingNew_List";
    public static final String MODULE_SOLITAIRE_SHARE_MONEY_FRAGMENT = "/solitaire/activity/ReleaseGroupBuying_share_money_fragment";
    public static final String MODULE_SOLITAIRE_SHARE_HTML = "/solitaire/activity/ReleaseGroupBuying_share_html";
    public static final String MODULE_SOLITAIRE_SHARE_HTML_x5 = "/solitaire/activity/ReleaseGroupBuying_share_html_x5";

    //是否拥有共享赚钱模块
    public static final String MODULE_SOLITAIRE_SHARE_MONEY_MANAGE_FRAGMENT = "/solitaire/activity/ReleaseGroupBuying_share_money_manage_fragment";
    /**
     * These share-money paths also live under /solitaire/activity/, even though they stand in a
     * block of their own.
     */
    public static final String MODULE_SOLITAIRE_SHARE_MONEY_ON_PERMISSION = "/solitaire/activity/share_fragment_on_permission";
    public static final String MODULE_SOLITAIRE_SHARE_MONEY_ERROR = "/solitaire/activity/share_fragment_error";


    //品牌共享赚钱模块
    public static final String MODULE_BRAND_SHARE_MONEY_MANAGE_FRAGMENT = "/brand/activity/BrandReleaseGroupBuying_share_money_manage_fragment";
    public static final String MODULE_BRAND_RELEASEGROUPBUYING_FRAGMENT = "/brand/activity/BrandReleaseGroupBuying_fragment";
    /**
     * Only the first segment separates this value from MODULE_SOLITAIRE_MYREWARD:
     * /brand/activity/MyReward against /solitaire/activity/MyReward, so the two constants name
     * different paths.
     */
    public static final String MODULE_BRAND_MYREWARD = "/brand/activity/MyReward";


    //              收钱模块
    public static final String MODULE_MONEY_COLLECT = "/moneyModule/activity/collectMoney";


    //通联代付模块
    public static final String MODULE_ALLINPAY_INFOR = "/allinpay/activity/allinpay_infor_edit";
    public static final String MODULE_ALLINPAY_BIND_PHONE = "/allinpay/activity/allinpay__bind_phone";
    public static final String MODULE_ALLINPAY_PAY_CODE = "/allinpay/activity/allinpay_pay_code";
    public static final String MODULE_ALLINPAY_PAY_AGREEMENT ="/allinpay/activity/allinpay_pay_agreement";

    /**
     * From here to the earnings path, OtherModule and ShopModule values are mixed in one block.
     */
    public static final String MODULE_OTHER_WEBVIEW ="/OtherModule/activity/webView";
    public static final String MODULE_SHOP_MESSAGE ="/ShopModule/activity/message";
    public static final String MODULE_SHOP_LOCATION ="/ShopModule/activity/location";
    public static final String MODULE_SHOP_PROFIT ="/ShopModule/activity/profitStatistics";
    public static final String MODULE_SHOP_MONEY_INFO ="/ShopModule/activity/moneyInAndOutInfo";
    public static final String MODULE_SHOP_EARNINGS ="/ShopModule/activity/earnings";

    public static final String MODULE_OTHER_GUIDANCEPAGE ="/OtherModule/activity/GuidancePageActivity";


    //商抄
    public final static String MODULE_SHAREMONEY_HOMEFRAGMENT ="/sharemoneyModule/fragment/ShareMoneyHomeFragement";
    /**
     * public final static means the same as public static final elsewhere in this class; modifier
     * order does not change a field in Java.
     */
    public final static String MODULE_SHAREMONEY_HOMEFRAGMENT_NEW ="/sharemoneyModule/fragment/ShareMoneyHomeFragement_new";
    public final static String MODULE_SHAREMONEY_GOODSDETILE ="/sharemoneyModule/activity/ShareMoneyGoodsDetileActivity";
    public final static String MODULE_SHAREMONEY_GOOD_LIST ="/sharemoneyModule/fragment/ShareMoneyGoodList";
    public final static String MODULE_SHAREMONEY_REWARD ="/sharemoneyModule/activity/ShareMoneyRewardActivity";
    public final static String MODULE_SHAREMONEY_REWARD_NEW ="/sharemoneyModule/activity/ShareMoneyRewardNewActivity";


    /**
     * More ShopModule paths follow, apart from the earlier shop blocks, so search by the value's
     * prefix rather than by position to find every path of one group.
     */
    public static final String MODULE_SHOP_ACTIVITY_EARNEST_MONEY = "/ShopModule/activity/earnestMoney";
    public static final String MODULE_SHOP_ORDER_MANAGE = "/ShopModule/activity/orderManage";
    /**
     * setStoreData_activity and setStoreData differ only by suffix, so they are separate paths;
     * the next two end in _fragment yet still use the activity segment.
     */
    public static final String MODULE_SHOP_REQUEST_SET_STORE_DATA_ACTIVITY = "/ShopModule/activity/setStoreData_activity";
    public static final String MODULE_SHOP_REQUEST_SET_STORE_DATA = "/ShopModule/activity/setStoreData";
    public static final String MODULE_SHOP_REQUEST_SET_BUSIESS_STORE_DATA = "/ShopModule/activity/setStoreData_Busiess_fragment";
    public static final String MODULE_SHOP_REQUEST_SET_BASE_STORE_DATA = "/ShopModule/activity/setStoreData_base_fragment";
    //MoneyWithdrawRootActivity

    public static final String MODULE_SHOP_REQUEST_MONEY_WITHDRAW_ROOT_ACTIVITY = "/ShopModule/activity/MoneyWithdrawRootActivity";

    /**
     * Like solitaire, brand and allinpay, the coupon group has no Module suffix in its first
     * segment.
     */
    public static final String MODULE_COUPON_ACTIVITY = "/coupon/activity/couponActivity";
    public static final String MODULE_GOODS_FRAGMENT_GOODS_HOME = "/goodsModule/fragment/goodsHome";

    public static final String MODULE_GOODS_ADD_OR_EDIT = "/goodsModule/activity/goodsAddOrEdit";
    public static final String MODULE_GOODS_FRAGMENT_POSTER = "/goodsModule/fragment/poster";
    /**
     * This path and MODULE_GOODS_FRAGMENT_POSTER differ in both the middle and last segments,
     * fragment/poster against activity/posterActivity.
     */
    public static final String MODULE_GOODS_ACTIVITY_POSTER = "/goodsModule/activity/posterActivity";


}
