/*
 * Richer shop record that adds _embedded and _links objects to the profile fields, following the
 * HAL convention. _embedded holds assurance services and postage rules, and the _links beans wrap
 * only href strings pointing to self, platform, shop type and main business. Values such as id,
 * money and platformId are strings here, so any numeric use needs parsing. All members are public
 * fields with no logic.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description:我的店铺数据返回实体
 */

public class StoreDataModuleNew implements Serializable {

    public EmbeddedBean _embedded;
    public String id;
    public String name;
    public String shopTypeCode;
    public String shopTypeName;
    public String welcome;
    public String shopkeeper;
    public String mobile;
    public String address;
    public String province;
    public String province_code;
    public String city;
    public String city_code;
    public String county;
    public String district;
    public double longitude;
    public double latitude;
    public String bus_licenseImg;
    public String corporation_cardImg;
    public String security_message;
    public int status;
    /**
     * money and offlineMoney are strings, so sums or comparisons need parsing and a plan for null
     * or malformed text.
     */
    public String money;
    public String offlineMoney;
    public int offline_pay_status;
    public String updateTime;
    public String createTime;
    public String password;
    public String logo;
    public String platformId;
    public String contact_man;
    public String contact_tel;
    public String inviteCode;
    /**
     * Two start/end pairs sit side by side, hours and times, and the code sets no rule for which
     * pair gets filled.
     */
    public String businessStartHours;
    public String businessEndHours;
    public String businessStartTime;
    public String businessEndTime;
    public int business_status;
    public boolean isCompact;
    public boolean isPickupPoint;
    public double send_range;
    public String send_type;
    public int data_supplement_step;
    public String img_arr;
    public String currentSystemTime;
    public int shopTypeId;
    public boolean autoOrder;
    /**
     * regType is declared as Object, so its runtime type follows the deserializer. With Gson, a
     * JSON number arrives as Double and a string arrives as String.
     */
    public Object regType;
    public int sourceType;
    public String pay_password;
    public boolean isDeleted;
    public LinksBeanX _links;
    public String shareTitleTagline;
    public String shareImageTagline;
    public String marketName;
    public String marketMobile;
    public String marketId;
    public String mainBusinessId;
    public String partnerCode;
    public String ppartnerCode;
    public static class EmbeddedBean {
        /**
         * assuranceServices is List<?>, so its elements have no declared type and must be
         * inspected or cast before use.
         */
        public List<?> assuranceServices;
        public List<PostageInfoesBean> postageInfoes;

        public static class PostageInfoesBean {
            public int freePostage;
            public int postage;
            public int status;
            public String createTime;
            /**
             * start_price and id are strings here, while postage and freePostage are ints.
             */
            public String start_price;
            public String updateTime;
            public String id;
            public String region;
            public LinksBean _links;

            public static class LinksBean {
                public SelfBean self;

                public static class SelfBean {
                    public String href;
                }
            }
        }
    }

    /**
     * Link set for the shop record: each nested bean wraps one href string, and any link absent
     * from the data stays null.
     */
    public static class LinksBeanX {
        public SelfBeanX self;
        public PlatformBean platform;
        public ShopTypeBean shopType;
        public MainBusinessBean mainBusiness;

        public static class MainBusinessBean {
            public String href;
        }
        public static class SelfBeanX {
            public String href;
        }

        public static class PlatformBean {
            public String href;
        }

        public static class ShopTypeBean {
            public String href;
        }
    }

}
