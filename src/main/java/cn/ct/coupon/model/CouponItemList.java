/*
 * Holds one entry of a coupon's couponItemList as String fields, each with a plain getter and
 * setter. Entries are Serializable so that CouponContent, which holds a list of them, can be
 * serialized whole. Nothing here decides which groups of fields are filled for an entry, and every
 * field is null until set.
 */
package cn.ct.coupon.model;

import java.io.Serializable;

public class CouponItemList implements Serializable {

	private String id;
	private String userId;
	private String userName;
	/**
	 * shopId, shopName and shopLink form the shop group; goodsId, goodsName and goodsLink form the
	 * goods group; the goodsCategories fields plus parentCategoriesName form the category group.
	 */
	private String shopId;
	private String shopName;
	private String shopLink;
	private String goodsId;
	private String goodsName;
	private String goodsLink;
	private String goodsCategoriesId;
	private String goodsCategoriesName;
	private String goodsCategoriesLink;
	private String parentCategoriesName;
	/**
	 * icon is kept as a String and is not loaded or checked here.
	 */
	private String icon;
	private String realName;
	/**
	 * mobile, like every field, is a free String with no format check.
	 */
	private String mobile;

	/**
	 * Setters store the argument unchanged, null included.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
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

	public void setShopLink(String shopLink) {
		this.shopLink = shopLink;
	}

	public String getShopLink() {
		return shopLink;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsLink(String goodsLink) {
		this.goodsLink = goodsLink;
	}

	public String getGoodsLink() {
		return goodsLink;
	}

	public void setGoodsCategoriesId(String goodsCategoriesId) {
		this.goodsCategoriesId = goodsCategoriesId;
	}

	public String getGoodsCategoriesId() {
		return goodsCategoriesId;
	}

	public void setGoodsCategoriesName(String goodsCategoriesName) {
		this.goodsCategoriesName = goodsCategoriesName;
	}

	public String getGoodsCategoriesName() {
		return goodsCategoriesName;
	}

	public void setGoodsCategoriesLink(String goodsCategoriesLink) {
		this.goodsCategoriesLink = goodsCategoriesLink;
	}

	public String getGoodsCategoriesLink() {
		return goodsCategoriesLink;
	}

	public void setParentCategoriesName(String parentCategoriesName) {
		this.parentCategoriesName = parentCategoriesName;
	}

	public String getParentCategoriesName() {
		return parentCategoriesName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon() {
		return icon;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getRealName() {
		return realName;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}
}
