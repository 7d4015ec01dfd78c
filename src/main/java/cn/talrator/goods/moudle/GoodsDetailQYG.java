/*
 * Goods detail record in a second shape, overlapping GoodsDetail but with different field types
 * and extra stock, coin and activity fields. Nested SKU properties reuse
 * GoodsSqrsInfo.PropertyValues for their values. One AssuranceServices type serves both the goods
 * and its shop. Most prices stay strings, though the SKU-level coinDeductible and reducePrice are
 * doubles. All nested classes are Serializable, so the record can be passed whole through Java
 * serialization.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailQYG implements Serializable {

    public String id;
    public String shopId;
    public String shopCategoryId;
    public String icon;
    public String goodsDetail;
    public String title;
    public String outline;
    public String goodsVideo;
    public int status;
    public int distributionType;
    public String shopCategoryName;
    public String commission;
    /**
     * A String here, while GoodsDetail keeps account as Object.
     */
    public String account;
    public String saleStartTime;
    public int copyFlag;
    public String discountPrice;
    public String content;
    public String assuranceServicesIds;
    public String assuranceServicesNames;
    public List<AssuranceServices> assuranceServices;
    public String goodsTag;
    public int salesDay;
    public String longMap;
    public int isDeleted;
    public int goodsSort;
    public int upDownType;
    public String goodsServices;
    public int version;
    public int saleChannel;
    public int isUsedCoin;
    public int isRegionShopGoods;
    public int limitedNum;
    public String limitedStartTime;
    public String limitedStopTime;
    public String buyPoint;
    public String onLineDate;
    public String onLineType;
    public int goodsShopSort;
    public EmbeddedCategory _embedded;
    public List<SkuProperties> skuProperties;
    public List<SkuInfos> skuInfos;
    public int buyType;
    public int stock;
    public int saleCount;
    public String retailPrice;
    public boolean timeBugFlag;
    public String costPrice;
    // 消费券减免抵扣
    public String coinDeductible;
    //1-启用，0-禁用
    public  int isShowStock;
    public int shopType;
    /**
     * City codes come as a list, with cityName as a single string alongside.
     */
    public List<String>citycode;
    public String cityName;
    public String code;
    public List<String> image;
    public List<String> contentImage;
    public String createTime;
    public String updateTime;
    public String currentTime;
    public String shelfTime;
    //商家
    public  Shop shop;

    public String goodsCategoryId;
    public String saleVirtualCount;
    public String totalSalesCount;
    public String limitedActivityId;

    public static class SkuProperties implements Serializable{

        public String id;
        public String status;
        public String createTime;
        public String updateTime;
        public int version;
        public String name;
        public int sort;
        /**
         * The value type comes from GoodsSqrsInfo and is shared rather than nested here.
         */
        public List<GoodsSqrsInfo.PropertyValues> propertyValues;

    }

    /**
     * One priced stock row. minSaleNum and isShowPrice are ints, and prices stay strings except
     * for the two double fields at the end.
     */
    public static class SkuInfos implements Serializable{

        public String id;
        public String status;
        public String createTime;
        public String updateTime;
        public int version;
        public String goodsInfoId;
        public String spStr;
        public int minSaleNum;
        public String spidStr;
        public String discountPrice;
        public String price;
        public int stock;
        public int stockInfinite;
        public String code;
        public String icon;
        public String charges;
        public int isShowPrice;
        public String spStrVal;
        public double coinDeductible;
        public double reducePrice;
    }

    public static class AssuranceServices implements Serializable{

        public String id;
        public String name;

    }

    /**
     * Keeps only the category's id, name and platformInfo, without the links and child list that
     * GoodsDetail reads.
     */
    public static class EmbeddedCategory implements Serializable {
        public Category category;

        public static class Category implements Serializable{
            public String id;
            public String name;
            public String platformInfo;
        }

    }

    public static class Shop implements Serializable{

        public String id;
        public String name;
        public String district;
        public String logo;
        public int goodsTotals;
        public String _links;
        public String shopTypeId;
        public String shopTypeName;
        public String taxesDetails;
        public String mobile;
        public String sendType;
        public String platformId;
        public String sourceType;
        public String paymentTypeQyg;
        /**
         * An int here, while GoodsDetail.ShopBean declares the same name as Object.
         */
        public int sendPriceTypeQyg;
        /**
         * Reuses the outer AssuranceServices class, so shop-level and goods-level entries share
         * one type.
         */
        public List<AssuranceServices> assuranceServices;

    }
}
