/*
 * Goods record with a nested SKU list, image lists and pricing fields. All prices and most flags
 * are stored as strings. toString prints goods_sku through GoodsSkuInfo's own toString, so a log
 * line shows each SKU's key name, prices and ids. Only contentImage is created non-null; every
 * other reference field starts null.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfoNew implements Serializable{

    public String id;
    public String name;
    public String pid;//分类id
    public String code;
    public String limit_buy_nums;
    public String m_price;
    public String send_price;
    public String sku; // SKU
    public String is_limitless; // 是否不限制起送金额
    public String description; // 描述
    public String buy_type; // 0：普通商品1:限时购 2：限时秒杀 3满减商品
    public String shopCategoryId; // 店铺分类id
    public String shopCategoryName; // 店铺分类名称
    public String pid_name;// 分类名称
    public List<String> img_arr;
    /**
     * Declared as ArrayList rather than List, so whatever fills it must supply that concrete type.
     */
    public ArrayList<GoodsSkuInfo> goods_sku;
    public String goodsDetail;
    public String goodsVideo;
    public String buyPoint;
    public String icon; // 第一张主图
    //供货价
    public String price;
    /**
     * A String here, while GoodsSkuInfo.stockInfinite is an int.
     */
    public String stockInfinite;
    //入门款：0 ；热销款：1
    public String goodsTag;
    //开始时间
    public String limitedStartTime;
    //截止时间
    public String limitedStopTime;
    public String longMap;
    //零售价
    public String retailPrice;

    //预售信息  预售时间(startTime)  发货时间 (deliver_info)   预售价 (in_price)
    public String pre_sale_info;
    public String onLineType;

    public String saleStartTime;

    public String limitedNum;

    public String discountPrice;

    public int distributionType;
    public String commission;
    public String bonus;

    /**
     * Starts empty, so a newly built instance can add images without a null check.
     */
    public List<String> contentImage= new ArrayList<String>();

    /**
     * Leaves out goodsDetail, goodsVideo, retailPrice, discountPrice, contentImage and the time
     * fields. m_price and price print without quotes.
     */
    @Override
    public String toString() {
        return "GoodsInfoNew{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pid='" + pid + '\'' +
                ", code='" + code + '\'' +
                ", send_price='" + send_price + '\'' +
                ", limit_buy_nums='" + limit_buy_nums + '\'' +
                ", m_price=" + m_price +
                ", price=" + price +
                ", sku='" + sku + '\'' +
                ", is_limitless='" + is_limitless + '\'' +
                ", description='" + description + '\'' +
                ", buy_type='" + buy_type + '\'' +
                ", stockInfinite='" + stockInfinite + '\'' +
                ", shopCategoryId='" + shopCategoryId + '\'' +
                ", shopCategoryName='" + shopCategoryName + '\'' +
                ", pid_name='" + pid_name + '\'' +
                ", img_arr=" + img_arr +
                ", goods_sku=" + goods_sku +
                '}';
    }
}
