package cn.talrator.base.utils;

/**
 * The role ids a clerk account can hold (as the server lists them in the account's roles), with
 * their names. SQR_SHOP_ID is the shop owner, who may do everything.
 */
public enum UserClerkPermiss {
    ORDERS_PERMISSION_ID("1", "订单管理"),
    GOODS_PERMISSION_ID("2", "商品管理"),
    CLERK_PERMISSION_ID("3", "营销管理"),
    STORE_PERMISSION_ID("4", "店铺管理"),
    MONEY_PERMISSION_ID("5", "提现"),
    SQR_SHOP_ID("6", "店主"),
    MONEYLOGS_PERMISSION_ID("7", "查看流水"),
    PASSWORD_PERMISSION_ID("8", "支付密码管理"),
    EXPRESS_ID("9", "配送");

    private final String id;
    private final String name;

    UserClerkPermiss(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
