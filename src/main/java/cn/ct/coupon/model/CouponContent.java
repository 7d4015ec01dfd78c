/*
 * Holds one coupon record as private fields, each with a getter and setter and no logic of its
 * own; getters return whatever was last set, and unset fields keep the Java defaults of null, 0 or
 * false. The class is Serializable, and its nested couponItemList holds CouponItemList objects,
 * which are Serializable too, so the whole record can go through Java serialization. EmbeddedBean
 * keeps a list of these records.
 */
package cn.ct.coupon.model;

import java.io.Serializable;
import java.util.List;

/**
 * Every accessor is a plain read or write of one field, with no validation or conversion.
 */
public class CouponContent implements Serializable {

	private String id;
	private String appCode;
	private int platformOrMerchant;
	/**
	 * couponLimit, couponType and status are ints whose codes are not interpreted anywhere in this
	 * class.
	 */
	private int couponLimit;
	private String singleLimitNum;
	private String shopId;
	private String shopName;
	private String surplus;
	private String couponName;
	private int couponType;
	/**
	 * couponAmount, surplus, singleLimitNum and minIntegral are Strings, while couponDiscount and
	 * minFullAmount are doubles, so any arithmetic on the String ones needs parsing first.
	 */
	private String couponAmount;
	private double couponDiscount;
	private String termLimitTime;
	private String useStartDate;
	private String useEndDate;
	/**
	 * minFullAmount is a double here, whereas GiftCouponContent stores it as an int.
	 */
	private double minFullAmount;
	private int giveNumber;
	private int receiveSum;
	private String image;
	/**
	 * Dates and times such as createDate, useStartDate and useEndDate are kept as Strings, so any
	 * parsing or formatting is left to the code that reads them.
	 */
	private String createDate;
	private String updateTime;
	private String operatId;
	/**
	 * The boolean flags use getIsX and setIsX accessors instead of the isX form, so tools that
	 * derive property names from accessors see names such as isNewUser.
	 */
	private boolean isNewUser;
	private boolean isLinkGet;
	private boolean isCouponCenter;
	private boolean isOverlay;
	private boolean isIntegral;
	private String minIntegral;
	private int status;
	/**
	 * Null until setCouponItemList is called; the getter returns the stored list itself, so
	 * changes made through it change this record.
	 */
	private List<CouponItemList> couponItemList;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setPlatformOrMerchant(int platformOrMerchant) {
		this.platformOrMerchant = platformOrMerchant;
	}

	public int getPlatformOrMerchant() {
		return platformOrMerchant;
	}

	public void setCouponLimit(int couponLimit) {
		this.couponLimit = couponLimit;
	}

	public int getCouponLimit() {
		return couponLimit;
	}

	public void setSingleLimitNum(String singleLimitNum) {
		this.singleLimitNum = singleLimitNum;
	}

	public String getSingleLimitNum() {
		return singleLimitNum;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopName() {
		return shopName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponType(int couponType) {
		this.couponType = couponType;
	}

	public int getCouponType() {
		return couponType;
	}

	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}

	public String getCouponAmount() {
		return couponAmount;
	}

	public void setCouponDiscount(double couponDiscount) {
		this.couponDiscount = couponDiscount;
	}

	public double getCouponDiscount() {
		return couponDiscount;
	}

	public void setTermLimitTime(String termLimitTime) {
		this.termLimitTime = termLimitTime;
	}

	public String getTermLimitTime() {
		return termLimitTime;
	}

	public void setUseStartDate(String useStartDate) {
		this.useStartDate = useStartDate;
	}

	public String getUseStartDate() {
		return useStartDate;
	}

	public void setUseEndDate(String useEndDate) {
		this.useEndDate = useEndDate;
	}

	public String getUseEndDate() {
		return useEndDate;
	}

	public void setMinFullAmount(double minFullAmount) {
		this.minFullAmount = minFullAmount;
	}

	public double getMinFullAmount() {
		return minFullAmount;
	}

	public void setGiveNumber(int giveNumber) {
		this.giveNumber = giveNumber;
	}

	public int getGiveNumber() {
		return giveNumber;
	}

	public void setReceiveSum(int receiveSum) {
		this.receiveSum = receiveSum;
	}

	public int getReceiveSum() {
		return receiveSum;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setOperatId(String operatId) {
		this.operatId = operatId;
	}

	public String getOperatId() {
		return operatId;
	}

	public void setIsNewUser(boolean isNewUser) {
		this.isNewUser = isNewUser;
	}

	public boolean getIsNewUser() {
		return isNewUser;
	}

	public void setIsLinkGet(boolean isLinkGet) {
		this.isLinkGet = isLinkGet;
	}

	public boolean getIsLinkGet() {
		return isLinkGet;
	}

	public void setIsCouponCenter(boolean isCouponCenter) {
		this.isCouponCenter = isCouponCenter;
	}

	public boolean getIsCouponCenter() {
		return isCouponCenter;
	}

	public void setIsOverlay(boolean isOverlay) {
		this.isOverlay = isOverlay;
	}

	public boolean getIsOverlay() {
		return isOverlay;
	}

	public void setIsIntegral(boolean isIntegral) {
		this.isIntegral = isIntegral;
	}

	public boolean getIsIntegral() {
		return isIntegral;
	}

	public void setMinIntegral(String minIntegral) {
		this.minIntegral = minIntegral;
	}

	public String getMinIntegral() {
		return minIntegral;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public String getSurplus() {
		return surplus;
	}

	/**
	 * Stores the given list reference without copying it, so the caller and this record share one
	 * list.
	 */
	public void setCouponItemList(List<CouponItemList> couponItemList) {
		this.couponItemList = couponItemList;
	}

	public List<CouponItemList> getCouponItemList() {
		return couponItemList;
	}
}
