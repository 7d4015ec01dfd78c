/*
 * SKU row held in GoodsInfoNew.goods_sku. Prices and the property ids are strings, and toString
 * gives the partial view printed when the parent logs.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;

public class GoodsSkuInfo implements Serializable{
    //属性
    public String key_name;
    //产品单价
    public String price;
    //产品成本单价
    public String limit_price;
    //商品sku
    public String sku;

    public String id;
    public String PropertyValuesId;
    public String skuPropertiesId;
    /**
     * Defaults to the string "0" rather than null, so a fresh instance always has a value here.
     */
    public String is_limitless = "0";
    public String spidStr;
    public int stockInfinite;
    public String icon;
    public String charges;
    public String costPrice;
    public String discountPrice;
    public String sku_key;

    /**
     * Prints key name, prices, is_limitless, sku, id and the two property ids. spidStr,
     * stockInfinite, icon, charges, costPrice, discountPrice and sku_key are left out.
     */
    @Override
    public String toString() {
        return "GoodsSkuInfo{" +
                "key_name='" + key_name + '\'' +
                ", price='" + price + '\'' +
                ", limit_price='" + limit_price + '\'' +
                ", is_limitless='" + is_limitless + '\'' +
                ", sku='" + sku + '\'' +
                ", id='" + id + '\'' +
                ", PropertyValuesId='" + PropertyValuesId + '\'' +
                ", skuPropertiesId='" + skuPropertiesId + '\'' +
                '}';
    }
}
