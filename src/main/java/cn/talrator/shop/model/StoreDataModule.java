/*
 * Shop data for the store view: top-level contact, logo, delivery type and image list, plus
 * shop_extends carrying location, pricing, range, hours and business status. It has only public
 * fields and no behavior.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description:我的店铺数据返回实体
 */

public class StoreDataModule implements Serializable {

    public ShopExtendsBean shop_extends;
    public String is_compact;
    public String shop_logo;
    public String address;
    public String contact_tel;
    public int send_type;
    /**
     * The explicit 0 equals the int default, so the value is 0 whenever nothing else assigns it.
     */
    public int is_auto_receive_order=0;
    public List<String> img_arr;

    /**
     * Prices and range are doubles, while the business hours are strings such as "08:00", so they
     * must be parsed before any time arithmetic.
     */
    public static class ShopExtendsBean {
        /**
         * lon : 116.453748
         * lat : 40.003781
         * start_price : 1000
         * send_price : 500
         * free_send_price : 3000
         * service_range : 5
         * business_start_hours : 08:00
         * business_end_hours : 23:59
         * is_pickup_point : 1
         * welcome : 欢迎惠顾
         * business_status : 1
         */

        public double lon;
        public double lat;
        public double start_price;
        public double send_price;
        public double free_send_price;
        public double service_range;
        public String business_start_hours;
        public String business_end_hours;
        public int is_pickup_point;
        public String welcome;
        public int business_status;
    }
}
