package cn.talrator.shop.model;

/**
 * WeChat pay parameters for a top-up order (shop2/shop__recharge_wechat).
 */
public class WechatPayModel {

    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String noncestr;
        public String timestamp;
        public String prepayid;
        public String sign;
    }
}
