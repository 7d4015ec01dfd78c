/*
 * Holds one shop's record as public fields: identity, address and coordinates, business hours,
 * contact data, status flags and share taglines, plus nested link objects and postage rules. Only
 * the top class implements Serializable; LinksBeanX, EmbeddedBean and their nested types do not.
 * Field names mix camelCase and snake_case, so any name-based mapping must match each one exactly
 * as written.
 */
package cn.talrator.sharemoney.moudle;

import java.io.Serializable;
import java.util.List;

public class StoreDataModuleNew implements Serializable {


    public int status;
    public String welcome;
    public String address;
    public String updateTime;
    public String userId;
    public String password;
    public String businessStartHours;
    public int business_status;
    public String city_code;
    /**
     * latitude and longitude are doubles, while the address parts such as province, city and
     * district are strings.
     */
    public double latitude;
    public String createTime;
    public LinksBeanX _links;
    public String send_type;
    public int sourceType;
    public String partnerShopId;
    public String img_arr;
    public String mobile;
    public int data_supplement_step;
    public EmbeddedBean _embedded;
    public String pay_password;
    /**
     * money is a String rather than a number, so any arithmetic on it needs parsing first.
     */
    public String money;
    public String name;
    public String shopTypeCode;
    public String district;
    public double send_range;
    public double longitude;
    public String bus_licenseImg;
    public int offline_pay_status;
    public String businessEndHours;
    public String province;
    public String shopTypeName;
    public int shopTypeId;
    public String security_message;
    public String id;
    public String shopId;
    /**
     * autoOrder, isPickupPoint, isDeleted and isCompact are primitive booleans, so they default to
     * false when not set.
     */
    public boolean autoOrder;
    public String logo;
    public boolean isPickupPoint;
    public String corporation_cardImg;
    public String inviteCode;
    public boolean isDeleted;
    public boolean isCompact;
    public String shareImageTagline;
    public String shareTitleTagline;
    public String city;
    public Object regType;
    public String contact_tel;
    public String shopkeeper;
    public String contact_man;
    public int platformId;
    public String reviewTime;
    public String county;
    public String province_code;

    /**
     * Four link objects, self, platform, mainBusiness and shopType, each holding only an href
     * string.
     */
    public static class LinksBeanX {

        public SelfBeanX self;
        public PlatformBean platform;
        public MainBusinessBean mainBusiness;
        public ShopTypeBean shopType;

        public static class SelfBeanX {

            public String href;
        }

        public static class PlatformBean {

            public String href;
        }

        public static class MainBusinessBean {

            public String href;
        }

        public static class ShopTypeBean {

            public String href;
        }
    }

    /**
     * assuranceServices is an untyped list, and postageInfoes holds the postage rules.
     */
    public static class EmbeddedBean {
        public List<?> assuranceServices;
        public List<PostageInfoesBean> postageInfoes;

        /**
         * One postage rule: a region string with int start_price, postage and freePostage values,
         * plus its own id, status and link.
         */
        public static class PostageInfoesBean {

            public String createTime;
            public String region;
            public int start_price;
            public int postage;
            public int freePostage;
            public int id;
            public LinksBean _links;
            public String updateTime;
            public int status;

            public static class LinksBean {

                public SelfBean self;

                public static class SelfBean {

                    public String href;
                }
            }
        }
    }
}
