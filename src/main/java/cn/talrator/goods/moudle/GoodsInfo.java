/*
 * Goods entry of the kind GoodsListInfo holds, plus selection flags for the list UI. Prices, stock
 * and the buy type arrive as strings, while status and is_active are ints. The nested sale info is
 * read from the goods_active key through Gson.
 */
package cn.talrator.goods.moudle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsInfo implements Serializable{
    public String goodsTag;
    public String buyPoint;
    public String id;
    public int status;
    public int is_active;
    public String name;
    public String pid;
    public String img;
    public String unit;
    public String code;

    public String stock;
    public String price;
    public String m_price;
    public String pre_sale_price;
    public String buy_type;
    public String active_price;
    public int copyFlag;
    /**
     * Gson fills this from the goods_active JSON key rather than from a key named saleInfo.
     */
    @SerializedName(value = "goods_active")
    public GoodsSaleInfo saleInfo;

    public int already;
    public boolean isShow = false;//商品列表选中标识，默认没选中
    public boolean isToPShow = false;
    public String commission;
    public String goodsShopSort;
    public int is_promotion;

    /**
     * Prints only a subset of the fields: stock, commission, goodsTag, copyFlag and the flags are
     * left out. saleInfo prints through Object.toString, because GoodsSaleInfo defines no toString
     * of its own.
     */
    @Override
    public String toString() {
        return "GoodsInfo{" +
                "id=" + id +
                ", status=" + status +
                ", is_active=" + is_active +
                ", name='" + name + '\'' +
                ", pid='" + pid + '\'' +
                ", img='" + img + '\'' +
                ", unit='" + unit + '\'' +
                ", code='" + code + '\'' +
                ", price='" + price + '\'' +
                ", m_price='" + m_price + '\'' +
                ", pre_sale_price='" + pre_sale_price + '\'' +
                ", buy_type='" + buy_type + '\'' +
                ", active_price='" + active_price + '\'' +
                ", saleInfo=" + saleInfo +
                ", is_promotion=" + is_promotion +
                '}';
    }
}
