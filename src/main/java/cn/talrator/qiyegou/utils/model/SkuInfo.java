/*
 * Holds one SKU's price, stock, cart count and spec-id data for display and ordering. Prices are
 * strings, and the discount, coin-deductible and reduce amounts start as "0" rather than null.
 * conversion() splits spidStr into the public sp array and derives valueId and valueId1 from it,
 * so spidStr has to be set before that call.
 */
package cn.talrator.qiyegou.utils.model;

public class SkuInfo {
    public String valueId;
    public String valueId1;
    private String id;
    private String price;
    private String discountPrice = "0";//活动价
    private String coinDeductible = "0";
    /**
     * icon图片地址
     */
    private String icon;
    /**
     * 当前选中的规格商品库存数量
     */
    private int stock;
    /**
     * 购物车数量
     */
    private int num;
    private String spStr;

    private int minSaleNum;//最小起售数量

    private int isShowPrice;       //1 - 展示价格  2-不展示价格

    /**
     * spidStr 规格id字符串
     */
    private String spidStr;
    /**
     * spStrVal sku列表展示中的 sp str
     */
    private String spStrVal;
    /**
     * sp spidStr 按 | 拆分后的结果
     */
    public String[] sp;
    /**
     * Starts as "0", like discountPrice and coinDeductible, so readers get a number string even
     * when the value was never set.
     */
    private String reducePrice = "0";

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getSpStrVal() {
        return spStrVal;
    }

    public void setSpStrVal(String spStrVal) {
        this.spStrVal = spStrVal;
    }

    public int getNum() {
        return  num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCoinDeductible() {
        return coinDeductible;
    }

    public void setCoinDeductible(String coinDeductible) {
        this.coinDeductible = coinDeductible;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSpStr() {
        return spStr;
    }

    public void setSpStr(String spStr) {
        this.spStr = spStr;
    }

    public String getSpidStr() {
        // Returns "" for both null and the literal text "null". conversion() reads the field
        // directly and does not get this substitution.
        return spidStr != null && !"null".equals(spidStr) ? spidStr : "";
    }
    public void setSpidStr(String spidStr) {
        this.spidStr = spidStr;
    }

    public int getMinSaleNum() {
        return minSaleNum;
    }

    public void setMinSaleNum(int minSaleNum) {
        this.minSaleNum = minSaleNum;
    }

    public int getIsShowPrice() {
        return isShowPrice;
    }

    public void setIsShowPrice(int isShowPrice) {
        this.isShowPrice = isShowPrice;
    }

    /**
     * Chooses value ids by how many pipe-separated parts spidStr has, and overwrites both valueId
     * and valueId1 on every call.
     */
    public void conversion() {
        // The pipe is escaped because String.split takes a regular expression, and an unescaped
        // "|" would split between every character.
        sp = spidStr.split("\\|");
        // With two parts the second one is used, so "a|b" gives valueId "b" and valueId1 "".
        if (sp.length == 2) {
            valueId = sp[1];
            valueId1 = "";

        } else if (sp.length == 1) {
            // With one part the text after the first dash is used, so "7-12" gives valueId "12".
            valueId = spidStr.split("-")[1];
        valueId1 = "";
        } else {
            // With three or more parts the second and fourth are used, so "1|2|3|4" gives valueId
            // "2" and valueId1 "4".
            valueId = sp[1];
            valueId1 = sp[3];
        }
    }
}
