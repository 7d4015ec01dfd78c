package cn.talrator.login.model;

import java.io.Serializable;
import java.util.List;

//补充资料后展示资料
public class StoreDataModule implements Serializable {
    public String address;  // 店铺地址
    /**
     * This flag is a String, unlike the int flags in ShopExtendsBean.
     */
    public String is_compact; // 是否便利店
    public String contact_tel; // 店铺电话
    public String shop_logo; // 店铺头像
    public List<String> img_arr; // 首页轮播图
    /**
     * Only the values 0 and 1 are given a meaning.
     */
    public int send_type;  // 配送方式  0 自提 1有配送
    public ShopExtendsBean shop_extends; // 附件属性

    public static class ShopExtendsBean {

        public int is_pickup_point;  //允许自提 1 -允许 0 -不允许
        public String welcome; //门店宣传
        public double lon;
        public double lat;
        public double start_price;//起送价
        public double free_send_price;//满赠价格
        /**
         * Hours are Strings here, unlike the ints in AuditDataSecondModule.
         */
        public String business_start_hours;
        public int business_status;//营业状态
        public double send_price;   //配送费
        public double service_range;//服务范围
        public String business_end_hours;
    }
}
