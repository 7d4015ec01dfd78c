/*
 * Holds a shop's full profile as public fields, with nested classes for its link hrefs and its
 * embedded postage entries. Every class is Serializable, so the whole tree can travel as one
 * object. Fields are read and written directly, with no accessors or checks.
 */
package cn.talrator.base.utils.bean;

import java.io.Serializable;
import java.util.List;

public class StoreDataModuleNew implements Serializable {

    public String mobile;
    public String platformId;
    public String pay_password;
    public double send_range;
    public String password;
    public String inviteCode;
    public int sourceType;
    public String shopTypeName;
    public String id;
    public String welcome;
    public String img_arr;
    public String province;
    public String shopTypeCode;
    public String bus_licenseImg;
    public String security_message;
    /**
     * Declared as Object, so Java serialization of the bean succeeds only if the object stored
     * here is itself serializable; the elements of assuranceServices carry the same condition.
     */
    public Object regType;
    public boolean autoOrder;
    public boolean isDeleted;
    public String city;
    public double longitude;
    public String address;
    public String name;
    public int business_end_hours;
    public int business_status;
    public int status;
    public String corporation_cardImg;
    /**
     * city_code and cityCode, like is_pickup_point and isPickupPoint, are separate fields, and
     * setting one leaves the other unchanged.
     */
    public String city_code;
    public String county;
    public double latitude;
    public String province_code;
    public String send_type;
    public String district;
    public LinksBeanX _links;
    public EmbeddedBean _embedded;
    public String userId;
    public boolean isCompact;
    public boolean is_pickup_point;
    public String contact_man;
    public String reviewTime;
    public int business_start_hours;
    public String mainBusinessId;
    public String shopkeeper;
    public String updateTime;
    public String money;
    public String createTime;
    public String contact_tel;
    /**
     * Takes the same values as the DataSupplementStep constants, from 0 NoRegist through 4
     * RegisterFromKuaidi.
     */
    public int data_supplement_step;  //注册的信息补充 0-申请认证  1-等待人工审核   2-人工审核失败  3-人工审核成功 4--快递点并入
    public String cityCode;
    public String shopTypeId;  // 店铺类型ID
    public boolean isPickupPoint;//是否快递点
    public String logo; //店铺logo
    public int offline_pay_status; // 是否开通线下交易功能
    /**
     * Each of the four links holds only an href string. These nested class names are scoped here
     * and are distinct from same-named classes in other beans.
     */
    public static class LinksBeanX implements Serializable {

        public MainBusinessBean mainBusiness;
        public SelfBeanX self;
        public ShopTypeBean shopType;
        public PlatformBean platform;

        public static class MainBusinessBean implements Serializable {

            public String href;
        }

        public static class SelfBeanX implements Serializable {

            public String href;
        }

        public static class ShopTypeBean implements Serializable {

            public String href;
        }

        public static class PlatformBean implements Serializable {

            public String href;
        }
    }

    public static class EmbeddedBean implements Serializable {
        public List<?> assuranceServices;
        public List<PostageInfoesBean> postageInfoes;

        /**
         * postage and freePostage are ints while start_price is a string, so comparing a price
         * with them needs a conversion first.
         */
        public static class PostageInfoesBean implements Serializable {

            public String region;
            public String updateTime;
            public int postage;
            public int freePostage;
            public String id;
            public int status;
            public LinksBean _links;
            public String createTime;
            public String start_price;

            public static class LinksBean implements Serializable {

                public SelfBean self;

                public static class SelfBean implements Serializable {

                    public String href;
                }
            }
        }
    }
}
