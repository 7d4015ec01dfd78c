/*
 * Carries one SKU's data as a mutable bean whose private fields have plain getters and setters
 * that store and return values unchanged. Unlike Shop it does not implement Serializable. Times
 * are kept as unparsed strings, money amounts as doubles except reducePrice, and counts and flags
 * as ints that read 0 until set.
 */
package cn.talsavia.qiyegou.goods.model;

public class SkuInfos {

	private String id;
	private String status;
	private int version;
	/**
	 * Both timestamps stay as raw strings; nothing here parses or orders them, so any comparison
	 * must convert them first.
	 */
	private String createTime;
	private String updateTime;
	private String icon;
	private double coinDeductible;
	/**
	 * Prices use double, so adding amounts such as 0.1 and 0.2 gives 0.30000000000000004; round or
	 * convert before showing or comparing totals.
	 */
	private double price;
	private int stock;
	private double discountPrice;
	private String spStr;
	private String code;
	private double charges;
	private String spStrVal;
	private String spidStr;
	private int minSaleNum;
	/**
	 * Held as an int rather than a boolean, so the setter accepts any value and whatever meaning
	 * it has is decided by callers.
	 */
	private int isShowPrice;
	private String goodsInfoId;
	/**
	 * Unlike the double price fields this is an int, so a fractional amount cannot be stored here.
	 */
	private int reducePrice;

	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}

	public void setVersion(int version) {
		this.version = version;
	}
	public int getVersion() {
		return version;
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

	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getIcon() {
		return icon;
	}

	public void setCoinDeductible(double coinDeductible) {
		this.coinDeductible = coinDeductible;
	}
	public double getCoinDeductible() {
		return coinDeductible;
	}

	public void setPrice(double price) {
		this.price = price;
	}
	public double getPrice() {
		return price;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}
	public int getStock() {
		return stock;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}
	public double getDiscountPrice() {
		return discountPrice;
	}

	public void setSpStr(String spStr) {
		this.spStr = spStr;
	}
	public String getSpStr() {
		return spStr;
	}

	public void setCode(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}

	public void setCharges(double charges) {
		this.charges = charges;
	}
	public double getCharges() {
		return charges;
	}

	public void setSpStrVal(String spStrVal) {
		this.spStrVal = spStrVal;
	}
	public String getSpStrVal() {
		return spStrVal;
	}

	public void setSpidStr(String spidStr) {
		this.spidStr = spidStr;
	}
	public String getSpidStr() {
		return spidStr;
	}

	public void setMinSaleNum(int minSaleNum) {
		this.minSaleNum = minSaleNum;
	}
	public int getMinSaleNum() {
		return minSaleNum;
	}

	public void setIsShowPrice(int isShowPrice) {
		this.isShowPrice = isShowPrice;
	}

	public int getIsShowPrice() {
		return isShowPrice;
	}

	public void setGoodsInfoId(String goodsInfoId) {
		this.goodsInfoId = goodsInfoId;
	}
	public String getGoodsInfoId() {
		return goodsInfoId;
	}

	public void setReducePrice(int reducePrice) {
		this.reducePrice = reducePrice;
	}
	public int getReducePrice() {
		return reducePrice;
	}

}
