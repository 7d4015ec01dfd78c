/*
 * Serializable partner shop profile covering identity, balances, status, contact, location, codes,
 * review data, images, share text and edison-hal links. Each value sits in a private field behind
 * a getter and setter that store and return it unchanged. The class also implements
 * IPickerViewData from the Android-PickerView library, so a list of these can feed a picker wheel
 * directly, with getPickerViewText supplying the shown label. Boolean flags use getIsX-style
 * getters. The List<String> corporationCardImg is reached through getString and setString rather
 * than through accessors named after it.
 */
package cn.talrator.shop.model;

import com.contrarywind.interfaces.IPickerViewData;

import de.otto.edison.hal.Links;

import java.io.Serializable;
import java.util.List;

public class PartnerContent implements Serializable, IPickerViewData {

    /**
     * The id is a String, so an id keeps its exact textual form, leading zeros included.
     */
    private String id;
    private String name;
    /**
     * money and offlineMoney are separate string balances; nothing here sums, parses or compares
     * them.
     */
    private String money;
    private String offlineMoney;
    /**
     * Int status code that reads 0 until set; the class attaches no meaning to any value.
     */
    private int status;
    private String shopkeeper;
    /**
     * Contact values are stored exactly as given, with no format check on the mobile number.
     */
    private String mobile;
    private String headImage;
    private String address;
    /**
     * Coordinates are primitive doubles, so a record whose position was never set reports 0.0, 0.0
     * rather than null, and a missing position looks like a real one at that point.
     */
    private double latitude;
    private double longitude;
    /**
     * Kept as text; nothing in this class parses it as a time or duration.
     */
    private String districtFreeTime;
    /**
     * These isX flags are read with getIsX getters, so a JavaBeans introspector reports properties
     * such as isDeleted, matching the field names a field-based mapper uses.
     */
    private boolean isDeleted;
    private boolean isPickupPoint;
    /**
     * Creation and update times are plain strings, as are reviewTime and currentSystemTime further
     * down; none is parsed here.
     */
    private String createTime;
    private String updateTime;
    private String inviteCode;
    private String shareTitleTagline;
    private String shareImageTagline;
    /**
     * Primitive int version that reads 0 until set.
     */
    private int version;

    private String platformId;
    private String userId;
    private String partnerCode;
    /**
     * ppartnerCode sits beside partnerCode as a separate code; setting one leaves the other
     * untouched.
     */
    private String ppartnerCode;
    private int offlinePayStatus;
    private String taxesDetails;
    /**
     * autoOrder and isCompact are primitives, so they read false until set.
     */
    private boolean autoOrder;
    private String districtCode;
    /**
     * Location fields mix naming styles (city_code, districtCode, countyCode, province_code). A
     * field-name JSON mapper matches on these exact names, so renaming one changes the key it
     * expects.
     */
    private String city_code;
    private String county;
    private String marketId;
    private boolean isCompact;
    private String partnerShopId;
    /**
     * Int count that reads 0 until set; no setter limits its range.
     */
    private int saleSumNum;
    private String shopTypeId;
    private String marketName;

    private String city;
    private String shopTypeCode;
    private String district;
    //   销售价格 类型 -1(供货商价格+成本+利润) 0(供货商价格+利润)1(线下销售不加成本与利润)2(上上签抽成)'
    private int sendPriceTypeQyg;
    /**
     * Int status, 0 until set, and not tied to the status field above.
     */
    private int business_status;
    private String shopTypeName;
    /**
     * 签字图片
     */
    private String corporation_cardImg;

    private String paymentTypeQyg;
    /**
     * List of edison-hal Links objects. The setter stores the caller's list reference and the
     * getter hands that same list back.
     */
    private List<Links> links;

    /**
     * Code kept alongside the county name field; the two are set independently and never checked
     * against each other.
     */
    private String countyCode;
    /**
     * 营业执照图片
     */
    private String busLicenseImg;
    /**
     * 合同或协议图片
     */
    private String imgArr;
    /**
     * 门牌号
     */
    private String houseNum;

    private String province;
    private String province_code;

    /**
     * Both are free strings with no parsing or validation here.
     */
    private String send_type;
    private String security_message;

    /**
     * pay_password and password are two separate string fields with their own accessors; neither
     * value is transformed on set or get.
     */
    private String pay_password;
    private String password;

    private String expandCommission; //广告收益
    private String contact_man; //受理人
    private String contact_tel; //联系人电话
    /**
     * Int step counter that reads 0 until set; the class places no bound on its range.
     */
    private int data_supplement_step; //资料补录步骤

    private String currentSystemTime; //当前系统时间
    /**
     * List form of the card images, separate from the single-string corporation_cardImg; its only
     * accessors are getString and setString.
     */
    private List<String> corporationCardImg;

    //商家类型  1 普通商家  2 供货商
    private int sourceType;
    private String logo;
    /**
     * Int count, 0 until set.
     */
    private int onlineGoodsCount;
    private String reviewTime;
    private String reviewUserName;
    /**
     * Link kept as a plain string with no format check.
     */
    private String weChatLink;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setOfflineMoney(String offlineMoney) {
        this.offlineMoney = offlineMoney;
    }

    public String getOfflineMoney() {
        return offlineMoney;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setShopkeeper(String shopkeeper) {
        this.shopkeeper = shopkeeper;
    }

    public String getShopkeeper() {
        return shopkeeper;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setDistrictFreeTime(String districtFreeTime) {
        this.districtFreeTime = districtFreeTime;
    }

    public String getDistrictFreeTime() {
        return districtFreeTime;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Returns the primitive, so the result is never null; a flag that was never set reads false.
     */
    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsPickupPoint(boolean isPickupPoint) {
        this.isPickupPoint = isPickupPoint;
    }

    public boolean getIsPickupPoint() {
        return isPickupPoint;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setShareTitleTagline(String shareTitleTagline) {
        this.shareTitleTagline = shareTitleTagline;
    }

    public String getShareTitleTagline() {
        return shareTitleTagline;
    }

    public void setShareImageTagline(String shareImageTagline) {
        this.shareImageTagline = shareImageTagline;
    }

    public String getShareImageTagline() {
        return shareImageTagline;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPpartnerCode(String ppartnerCode) {
        this.ppartnerCode = ppartnerCode;
    }

    public String getPpartnerCode() {
        return ppartnerCode;
    }

    public void setOfflinePayStatus(int offlinePayStatus) {
        this.offlinePayStatus = offlinePayStatus;
    }

    public int getOfflinePayStatus() {
        return offlinePayStatus;
    }

    public void setTaxesDetails(String taxesDetails) {
        this.taxesDetails = taxesDetails;
    }

    public String getTaxesDetails() {
        return taxesDetails;
    }

    public void setAutoOrder(boolean autoOrder) {
        this.autoOrder = autoOrder;
    }

    /**
     * Uses the get prefix on a boolean; bean introspection still reports the property as
     * autoOrder.
     */
    public boolean getAutoOrder() {
        return autoOrder;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty() {
        return county;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setIsCompact(boolean isCompact) {
        this.isCompact = isCompact;
    }

    public boolean getIsCompact() {
        return isCompact;
    }

    public void setPartnerShopId(String partnerShopId) {
        this.partnerShopId = partnerShopId;
    }

    public String getPartnerShopId() {
        return partnerShopId;
    }

    public void setSaleSumNum(int saleSumNum) {
        this.saleSumNum = saleSumNum;
    }

    public int getSaleSumNum() {
        return saleSumNum;
    }

    public void setShopTypeId(String shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public String getShopTypeId() {
        return shopTypeId;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setShopTypeCode(String shopTypeCode) {
        this.shopTypeCode = shopTypeCode;
    }

    public String getShopTypeCode() {
        return shopTypeCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }

    public void setBusiness_status(int business_status) {
        this.business_status = business_status;
    }

    public int getBusiness_status() {
        return business_status;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setSendPriceTypeQyg(int sendPriceTypeQyg) {
        this.sendPriceTypeQyg = sendPriceTypeQyg;
    }

    public int getSendPriceTypeQyg() {
        return sendPriceTypeQyg;
    }

    public void setCorporation_cardImg(String corporation_cardImg) {
        this.corporation_cardImg = corporation_cardImg;
    }

    public String getCorporation_cardImg() {
        return corporation_cardImg;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setPaymentTypeQyg(String paymentTypeQyg) {
        this.paymentTypeQyg = paymentTypeQyg;
    }

    public String getPaymentTypeQyg() {
        return paymentTypeQyg;
    }

    public void setLinks(List<Links> links) {
        this.links = links;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show through in this object.
     */
    public List<Links> getLinks() {
        return links;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setBusLicenseImg(String busLicenseImg) {
        this.busLicenseImg = busLicenseImg;
    }

    public String getBusLicenseImg() {
        return busLicenseImg;
    }

    public void setImgArr(String imgArr) {
        this.imgArr = imgArr;
    }

    public String getImgArr() {
        return imgArr;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSecurity_message(String security_message) {
        this.security_message = security_message;
    }

    public String getSecurity_message() {
        return security_message;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setExpandCommission(String expandCommission) {
        this.expandCommission = expandCommission;
    }

    public String getExpandCommission() {
        return expandCommission;
    }


    public void setContact_man(String contact_man) {
        this.contact_man = contact_man;
    }

    public String getContact_man() {
        return contact_man;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    /**
     * Accepts any int, negatives included.
     */
    public void setData_supplement_step(int data_supplement_step) {
        this.data_supplement_step = data_supplement_step;
    }

    public int getData_supplement_step() {
        return data_supplement_step;
    }

    public void setCurrentSystemTime(String currentSystemTime) {
        this.currentSystemTime = currentSystemTime;
    }

    public String getCurrentSystemTime() {
        return currentSystemTime;
    }


    /**
     * Returns the same list object held in corporationCardImg, not a copy. Bean tools see this
     * pair as a property named string.
     */
    public List<String> getString() {
        return corporationCardImg;
    }

    /**
     * Stores the caller's list by reference into corporationCardImg; passing null clears it.
     */
    public void setString(List<String> corporationCardImg) {
        this.corporationCardImg = corporationCardImg;
    }


    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setOnlineGoodsCount(int onlineGoodsCount) {
        this.onlineGoodsCount = onlineGoodsCount;
    }

    public int getOnlineGoodsCount() {
        return onlineGoodsCount;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewUserName(String reviewUserName) {
        this.reviewUserName = reviewUserName;
    }

    public String getReviewUserName() {
        return reviewUserName;
    }

    public void setWeChatLink(String weChatLink) {
        this.weChatLink = weChatLink;
    }

    public String getWeChatLink() {
        return weChatLink;
    }

    /**
     * This is the label the picker shows for the entry. It returns null when name was never set,
     * and the picker receives that null as it is.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
