/*
 * Holds one product record as plain public fields whose nesting follows a JSON payload. Scalar
 * goods data sits at the top level, the owning shop is in ShopBean, and a category sits under the
 * _embedded wrapper. Hypermedia href strings sit under _links, and sellable variants are kept as
 * SKU and SKU-property lists. No field has logic or validation, so unfilled references stay null
 * and int fields read 0. Prices, commission, bonus and integral are strings, so any arithmetic
 * needs parsing by the caller.
 */
package cn.talrator.base.utils.bean.scan;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail implements Serializable{

    public ShopBean shop;

    public String code;
    public String shopId;
    public int type;

    public String shopCategoryId;
    public String shopCategoryName;
    /**
     * Fields typed Object, like this one, accept whatever value shape is assigned, so readers must
     * check the runtime type before casting.
     */
    public Object onLineDate;
    public String outline;
    public int stock;

    public String goodsDetail;
    public String commission;
    public Object remarks;
    public int saleCount;
    public int buyType;
    public int consumeType;
    public Object brandCode;
    public String limitedStartTime;
    public String limitedStopTime;
    public int limitedNum;
    public int source;
    public int version;
    public String updateTime;
    public String buyPoint;
    public int saleChannel;
    public Object color;
    public int status;
    public String assuranceServicesIds;
    public String assuranceServicesNames;
    public String currentTime;
    public String integral;
    public int isUsedRedPacket;
    public String longMap;
    public List<AssuranceServicesBeanX> assuranceServices;
    /**
     * The category is reached through _embedded.category. _links holds only href strings for self,
     * shopInfo and content.
     */
    public EmbeddedBeanX _embedded;
    public LinksBeanX _links;
    public String id;
    public String title;
    public Object pickupPoint;
    public String bonus;
    public String goodsVideo;
    public Object brand;
    public String saleStartTime;
    public List<String> image;
    public Object account;
    public int distributionType;
    public int sort;
    public String sortDate;
    public Object supplier;
    public String createTime;
    public String icon;
    public String price;
    /**
     * skuInfos lists priced, stocked variants, and skuProperties lists named properties, each with
     * its own value list. No field in this class holds an object reference from one list to the
     * other.
     */
    public List<SkuInfosBean> skuInfos;
    public List<SkuPropertiesBean> skuProperties;
    public String onLineType;
    public List<String> contentImage;
    public List<String> citycode;
    public List<String> tags;

    public static class ShopBean implements Serializable{

        public String id;
        public String name;
        public String logo;
        public int goodsTotals;
        public String shopTypeId;
        public String shopTypeName;
        public Object paymentTypeQyg;
        public Object sendPriceTypeQyg;
        /**
         * Unlike the structured _links of the outer object, the shop's _links is a plain String,
         * so it carries no parsed href fields.
         */
        public String _links;
        public List<AssuranceServicesBean> assuranceServices;

        /**
         * Has the same id and name pair as AssuranceServicesBeanX but is a separate type, so
         * values of one cannot go into a list of the other.
         */
        public static class AssuranceServicesBean {

            public String id;
            public String name;
        }
    }


    public static class LinksBeanX {

        public SelfBeanX self;
        public ShopInfoBean shopInfo;
        public ContentBean content;

        public static class SelfBeanX {

            public String href;
        }

        public static class ShopInfoBean {

            public String href;
        }

        public static class ContentBean {

            public String href;
        }
    }

    public static class EmbeddedBeanX {

        public CategoryBean category;

        public static class CategoryBean {

            public String id;
            public String name;
            public String platformInfo;
            public LinksBean _links;
            public EmbeddedBean _embedded;

            public static class LinksBean {

                public PlatformInfoBean platformInfo;
                public SelfBean self;

                public static class PlatformInfoBean {

                    public String href;
                }

                public static class SelfBean {

                    public String href;
                }
            }

            public static class EmbeddedBean {
                /**
                 * The element type is left open, so children arrive as plain objects that the
                 * reader must cast.
                 */
                public List<?> childCategory;
            }
        }
    }


    public static class AssuranceServicesBeanX {

        public String id;
        public String name;
    }


    public static class SkuInfosBean implements Serializable{

        public String id;
        public String code;
        public int catNum;
        public int stock;
        public String charges;
        public String updateTime;
        public String createTime;
        /**
         * status is a String here, an int on the goods and an Object on properties, so the three
         * cannot be compared directly.
         */
        public String status;
        public String icon;
        public int version;
        public int stockInfinite;
        public String spidStr;
        public String spStr;
        /**
         * price and discountPrice are strings. Comparing or summing them requires parsing first,
         * and the caller must handle empty or null values.
         */
        public String price;
        public String discountPrice;
    }


    public static class SkuPropertiesBean implements Serializable{

        public String id;
        public String name;
        public String updateTime;
        public String createTime;
        public Object status;
        public int sort;
        public int version;
        public List<PropertyValuesBean> propertyValues;

        public static class PropertyValuesBean implements Serializable{

            public String id;
            public String propertyValue;
            public String updateTime;
            public String createTime;
            public Object status;
            public int version;
        }
    }
}
