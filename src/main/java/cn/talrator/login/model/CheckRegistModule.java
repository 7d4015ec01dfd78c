/*
 * Holds a shop's registration-check reply as public fields. Both img_arr and imgArr are present,
 * and latitude, longitude and money are Strings here, unlike the numeric types in the other store
 * models.
 */
package cn.talrator.login.model;

import java.io.Serializable;

public class CheckRegistModule implements Serializable{
    public String id;
    public String logo;
    public String name;
    public String shopkeeper;
    public String headImage;
    public String shopTypeName;
    public String shopTypeCode;
    public String mainBusinessId;
    public String img_arr;
    public String imgArr;
    public String address;
    public String busLicenseImg;
    public String corporation_cardImg;
    public String city;
    public String latitude;
    public String longitude;
    public int status;
    public String houseNum;
    public String contact_man;
    public String contact_tel;
    public String money;
    public String updateTime;
    public String partnerCode;
    public boolean isPickupPoint;
    public boolean isCompact;

}
