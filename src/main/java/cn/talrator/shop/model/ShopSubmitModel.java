/*
 * Serializable holder for a shop's registration and profile data, exposing every value as a public
 * field with no logic. Field names mix camelCase and snake_case, and none carries @SerializedName,
 * so any name-based JSON mapping depends on these exact spellings. Two nested lists hold assurance
 * service entries and postage rules.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商铺提交数据
 */
public class ShopSubmitModel implements Serializable {

    public String name;
    public String shopType;
    public String shopTypeCode;
    public String shopTypeName;
    public int shopTypeId;
    public String mainBusiness;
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
    /**
     * Coordinates are plain doubles, so a shop with no location set reads as 0.0, 0.0 and not as
     * null.
     */
    public double longitude;
    public double latitude;
    public String bus_licenseImg;
    public String corporation_cardImg;
    public String security_message;
    public int status;
    public int money;
    public int offline_pay_status;
    public String updateTime;
    public String createTime;
    public String password;
    public String logo;
    public String platform;
    public int platformId;
    public String contact_man;
    public String contact_tel;
    public String inviteCode;
    public int business_start_hours;
    public int business_end_hours;
    public boolean isCompact;
    public boolean is_pickup_point;
    public double send_range;
    public String send_type;
    public int data_supplement_step;
    public int id;
    public String reviewTime;
    public boolean isDeleted;
    public int regType;
    public String pay_password;
    public boolean autoOrder;
    public String img_arr;
    public int business_status;
    /**
     * Both lists stay null until assigned, so check them for null before iterating.
     */
    public List<AssuranceServicesBean> assuranceServices;
    public List<PostageInfoesBean> postageInfoes;

    /**
     * One assurance service entry, with an id, a name, a status, timestamps held as strings and a
     * version number.
     */
    public static class AssuranceServicesBean {
        /**
         * id : 0
         * name : 假一赔十
         * isDeleted : Y
         * status : 1
         * updateTime : 2018-06-13T03:34:26.452Z
         * createTime : 2018-06-13T03:34:26.452Z
         * version : 0
         */

        public int id;
        public String name;
        public boolean isDeleted;
        public int status;
        public String updateTime;
        public String createTime;
        public int version;


    }
    /**
     * One postage rule for a region: postage, freePostage and start_price are ints, and the
     * timestamps are kept as strings.
     */
    public static class PostageInfoesBean {

        public int id;
        public int postage;
        public int freePostage;
        public int start_price;
        public String region;
        public int status;
        public String updateTime;
        public String createTime;
        public int version;


    }
}
