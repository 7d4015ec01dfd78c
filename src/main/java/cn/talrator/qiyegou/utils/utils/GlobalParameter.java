/*
 * Shared constants: named strings such as event names and keys, payment type names, HAL field
 * names, a page size and small numbers.
 */
package cn.talrator.qiyegou.utils.utils;

public class GlobalParameter {
    /**
     * The literal text "null", as opposed to a null reference.
     */
    public static final String NULL = "null";
    public static final String POINT = ".";
    /**
     * Chinese text meaning "no returned information".
     */
    public static final String NOT_INFO = "无返回信息";

    public static final String QYG_PLATFORM_ID = "102";
    public static final String LOGO = "http://images.example/logo.jpg";
    public static final String QYG = "qyg";

    /**
     * Named strings like these serve as EventBus tags. GoodsAnimUtil posts with REFRESH_CART_NUM
     * as the tag, so a subscriber has to match that exact text.
     */
    public static final String GET_USER_INFO = "getShopInfo";
    public static final String REFRESH_MESSAGE = "refreshMessage";

    public static final String ORDER_MAIN = "refreshMain1";
    public static final String MAIN_REFRESH_SCROLL = "refreshMain2";

    public static final String GET_BANNER_PARAMETER = "getBannerParameter";

    public static final String ADDRESS = "address";
    public static final String GONE_STATE = "goneState";

    public static final String REFRESH_MAIN = "refreshMain";
    public static final String ORDER_REFRESH = "refreshOrderList";
    public static final String ORDER_REFRESH_STATE = "refreshOrderState";
    public static final String REFRESH_ORDER_INFO = "refreshOrderInfo";
    public static final String REFRESH_TAB = "refreshTab";

    /**
     * 刷新购物车数量
     */
    public static final String REFRESH_CART_NUM = "refreshCartNum";
    public static final String FINISH = "finish";
    public static final String REFRESH_TIME = "refreshTime";
    public static final String CART_REFRESH = "cartRefresh";
    public static final String CART_REFRESH_2 = "cartRefresh2";
    public static final String CART_REFRESH_3 = "cartRefresh3";
    public static final String CART_REFRESH_4 = "cartRefresh4";

    public static final String GET_CATEGORY_PARAMETER = "getCategoryParameter";
    public static final String GET_CATEGORY_JUMP_SHOP = "getCategoryJumpShop";

    public static final String CLEAR_FAILURE_GOODS = "failureGoods";
    /**
     * Payment type names as case-sensitive strings; the text, not the constant name, is the value.
     */
    public static final String PAY_TYPE_UNDERLINE = "UnderLinePay";
    public static final String PAY_TYPE_ONLINE = "OnLinePay";
    public static final String PAY_TYPE_DELIVERY = "PayOnDelivery";
    /**
     * 刷新排序
     */
    public static final String REFRESH_SORT = "RefreshSort";

    /**
     * hal数据字段
     */
    public static final String HAL_NEXT = "next";
    public static final String HAL_CONTENT = "content";

    /**
     * 每页显示条数 10
     */
    public static final int ROWS_LIST = 10;
    /**
     * Numbers named by their value. ROWS_LIST and TEN are both 10, but they are separate
     * constants.
     */
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int TEN = 10;
    public static final int ELEVEN = 11;
}
