/*
 * Holds a store's submitted profile as plain public fields: identity, owner, shop type, images,
 * address, location, status, hours, delivery settings and account fields. Two nested lists carry
 * assurance-service records and postage records. Field names mix snake_case and camelCase, and as
 * with any by-name mapping, renaming a field can stop it from being filled.
 */
package cn.talrator.login.model;

import java.io.Serializable;
import java.util.List;

//自动审核资料或拒绝资料后展示资料


public class AuditDataSecondModule implements Serializable {

    public int id;
    public int userId;
    public String inviteCode;
    public String name;
    public String shopkeeper;
    public String security_message;
    public String mobile;
    public String shopType;
    public String shopTypeId;
    public String shopTypeCode;
    public String shopTypeName;
    public String platformId;
    public String platform;
    public String mainBusiness;
    public String logo;
    public String regType;
    /**
     * One String, unlike the list of images in StoreDataModule, so any split into separate images
     * happens where it is read.
     */
    public String img_arr;
    public String corporation_cardImg;
    public String bus_licenseImg;
    public String address;
    public String province;
    public String province_code;
    public String city;
    public String city_code;
    public String district;
    public String county;
    /**
     * Latitude and longitude are ints here, while CheckRegistModule holds them as Strings and
     * StoreDataModule as doubles.
     */
    public int latitude;
    public int longitude;
    public int status;
    public String createTime;
    public String updateTime;
    public String reviewTime;
    public String contact_man;
    public String contact_tel;
    public int business_start_hours;
    public int business_end_hours;
    public int business_status;
    public int send_range;
    public String send_type;
    public String welcome;
    public int money;
    public int data_supplement_step;
    public String password;
    public String pay_password;
    public boolean isDeleted;
    public boolean is_pickup_point;
    /**
     * Both lists stay null unless filled, so code that reads them checks for null before
     * iterating.
     */
    public List<AssuranceServicesBean> assuranceServices;
    public List<PostageInfoesBean> postageInfoes;

    /**
     * One assurance-service entry. The comment below shows sample values for each field.
     */
    public static class AssuranceServicesBean {
        /**
         * id : 1003
         * name : 12312
         * status : 1
         * createTime : 2018-08-10 15:04:09
         * updateTime : 2018-08-10 15:04:09
         * isDeleted : false
         * version : 0
         */

        public int id;
        public String name;
        public int status;
        public String createTime;
        public String updateTime;
        public boolean isDeleted;
        public int version;
    }

    /**
     * One postage entry. The amounts are ints, and region is a String code as in the sample below.
     */
    public static class PostageInfoesBean {
        /**
         * id : 1016
         * postage : 0
         * freePostage : 0
         * start_price : 0
         * status : 1
         * createTime : 2018-08-30 00:10:56
         * updateTime : 2018-08-30 17:23:10
         * version : 2
         * region : 000
         */

        public int id;
        public int postage;
        public int freePostage;
        public int start_price;
        public int status;
        public String createTime;
        public String updateTime;
        public int version;
        public String region;
    }
}
