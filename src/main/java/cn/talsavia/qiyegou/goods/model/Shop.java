/*
 * Holds the fields of one shop record as a mutable JavaBean, where each private field has a plain
 * getter and setter with no validation, conversion or copying. The strings and the list start as
 * null and the two int fields as 0 until set. Implementing Serializable lets the object go through
 * Java serialization, which succeeds only if the assurance list and its elements are serializable
 * too.
 */
package cn.talsavia.qiyegou.goods.model;

import java.io.Serializable;
import java.util.List;

public class Shop implements Serializable {
	private String id;
	private String name;
	private String logo;
	private String shopTypeName;
	private String shopTypeId;
	private String sendType;
	/**
	 * goodsTotals and sendPriceTypeQyg are primitive ints, so an unset value reads as 0 rather
	 * than null and callers cannot tell "unset" from a real 0.
	 */
	private int goodsTotals;
	/**
	 * Keeps whatever list reference the setter received; neither setter nor getter copies it, so
	 * changes made to that list elsewhere are seen through this object.
	 */
	private List<AssuranceServices> assuranceServices;
	private int sendPriceTypeQyg;
	private String paymentTypeQyg;
	private String _links;
	private String sourceType;
	private String taxesDetails;
	private String district;
	private String platformId;
	private String mobile;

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

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLogo() {
		return logo;
	}

	public void setShopTypeName(String shopTypeName) {
		this.shopTypeName = shopTypeName;
	}

	public String getShopTypeName() {
		return shopTypeName;
	}

	public void setShopTypeId(String shopTypeId) {
		this.shopTypeId = shopTypeId;
	}

	public String getShopTypeId() {
		return shopTypeId;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	public String getSendType() {
		return sendType;
	}

	public void setGoodsTotals(int goodsTotals) {
		this.goodsTotals = goodsTotals;
	}

	public int getGoodsTotals() {
		return goodsTotals;
	}

	public void setAssuranceServices(
		List<AssuranceServices> assuranceServices) {
		this.assuranceServices = assuranceServices;
	}

	public List<AssuranceServices> getAssuranceServices() {
		return assuranceServices;
	}

	public void setSendPriceTypeQyg(int sendPriceTypeQyg) {
		this.sendPriceTypeQyg = sendPriceTypeQyg;
	}

	public int getSendPriceTypeQyg() {
		return sendPriceTypeQyg;
	}

	public void setPaymentTypeQyg(String paymentTypeQyg) {
		this.paymentTypeQyg = paymentTypeQyg;
	}

	public String getPaymentTypeQyg() {
		return paymentTypeQyg;
	}

	/**
	 * Unlike the other accessors, this pair keeps the field's leading underscore in its name, so
	 * tooling that derives property names from accessors sees _links; the parameter is named links
	 * without the underscore.
	 */
	public void set_links(String links) {
		this._links = links;
	}

	public String get_links() {
		return _links;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setTaxesDetails(String taxesDetails) {
		this.taxesDetails = taxesDetails;
	}

	public String getTaxesDetails() {
		return taxesDetails;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDistrict() {
		return district;
	}

	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}

	public String getPlatformId() {
		return platformId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}
}
