/*
 * Plain data holder for one goods record with its shop, SKU, property, assurance-service and link
 * data, kept as public fields with no logic. Most values, prices and times included, are strings.
 * The exceptions are price, which is a double, and costPrice and the SKU charges, which are boxed
 * Doubles that stay null when absent. Nested static classes give the list and object members their
 * element shapes.
 */
package cn.talrator.goods.moudle;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsSqrsInfo  implements Serializable{

    public String code;
    public String commission;
    public String createTime;
    public String goodsDetail;
    public String goodsTag;
    public String icon;
    public String id;
    public String isIntegralGoods;
    //远景图
    public String longMap;
    public String outline;
    public String platformCharge;
    public String shopId;
    public String title;
    public String updateTime;
    /**
     * One entry per purchasable variant, each with its own price, stock and spidStr/spStr strings
     * alongside the goods-level price.
     */
    public List<SkuInfosBean> skuInfos;
    //商品详情
    public List<String> contentImage;
    //商品轮播图
    public List<String> image;
    //展示价格
    public double price;
    //别人分享获得的积分
    public String bonus;
    // current当前库存
    public String stock;
    public String shopCategoryId;
    public String categoryId;

    public String account;
    /**
     * Primitive int fields such as distributionType, limitedNum and buyType read as 0 when never
     * set, so a 0 cannot be told apart from an absent value.
     */
    public int distributionType;
    public String retailPrice;
    public int saleVirtualCount;
    public int saleChannel;
    public String buyPoint;
    public String currentTime;
    public String discountPrice;
    public int isShareGoods;
    public int limitedNum;
    public String limitedStartTime;
    public String limitedStoptTime;
    public String pickupPoint;
    public String onLineDate;
    public String onLineType;
    public String remarks;
    public String saleStartTime;
    public String source;
    public String supplier;
    public List<Property> skuProperties;
    //是否为区域店商品，0否，1是
    public String isRegionShopGoods;

    public ShopBean shop;

    //区域商品使用
    public String brand;
    public String brandIcon;
    public String color;
    /**
     * Boxed, so it can be null; unboxing it without a check throws NullPointerException.
     */
    public Double costPrice;
    //可售区域中文名
    public List<String> citycode;
    //1需登录2无限制
    public int buyType;
    public String goodsVideo;
    //0否1是
    public String isUsedRedPacket;
    public String assuranceServicesNames;
    public String assuranceServicesIds;

    public List<AssuranceServicesBeanX> assuranceServices;


    public static class Property {
        public ArrayList<PropertyValues> propertyValues;
        public String id;
        public String name;
        public String sort;
    }

    public static class PropertyValues {
        public String id;
        public String propertyValue;
    }
    public static class SkuInfosBean {

        //市场价
        public String costPrice;
        public String spStr;
        //会员价
        @Expose(serialize = false)
        public String discountPrice;
        public String icon;
        public String id;
        public double price;
        public String spidStr;
        public String stock;
        public String stockInfinite;
        public Double charges;
    }

    public static class ShopBean {

        /**
         * A plain string here, unlike the goods-level _links, which is a list of LinksBean.
         */
        public String _links;
        public int goodsTotals;
        public String id;
        public String logo;
        public String name;
        public String paymentTypeQyg;
        public int sendPriceTypeQyg;
        public String shopTypeId;
        public String shopTypeName;
        public List<AssuranceServicesBean> assuranceServices;

        public static class AssuranceServicesBean {

            public String id;
            public String name;
        }
    }

    public List<LinksBean> _links;
    /**
     * Same id and name shape as ShopBean.AssuranceServicesBean, but a separate type used for the
     * goods-level assuranceServices list.
     */
    public static class AssuranceServicesBeanX {

        public String id;
        public String name;
    }
    public static class LinksBean {

        public String deprecation;
        public String href;
        public String hreflang;
        public String media;
        public String rel;
        public boolean templated;
        public String title;
        public String type;
    }


}
