/*
 * Full goods detail record, with shop, category, SKU and assurance-service data nested inside.
 * Price, cost price, commission and bonus are held as strings, so callers must parse them before
 * any arithmetic. SKU data comes in two lists: skuProperties holds each property with its possible
 * values, and skuInfos holds rows that each have their own price, stock and code. Every nested
 * type is Serializable, so the whole record can be written by Java serialization as long as the
 * Object-typed fields hold serializable values at runtime.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail implements Serializable {

    public String id;
    public List<String> image;
    public String commission;
    public List<SkuPropertiesBean> skuProperties;
    public String goodsDetail;
    public String title;
    public String goodsVideo;
    /**
     * Typed as Object, so whatever the deserializer builds is kept as is, and its runtime type
     * decides whether serializing this record succeeds. The same holds for account, supplier,
     * pickupPoint, onLineDate, remarks, color and brandCode.
     */
    public Object brand;
    public List<String> contentImage;
    public LinksBeanX _links;
    public EmbeddedBeanX _embedded;
    public int stock;
    public String icon;
    public String bonus;
    public String shopId;
    /**
     * Names and ids arrive as flat strings alongside the structured assuranceServices list.
     */
    public String assuranceServicesNames;
    public Object account;
    public String goodsTag;
    public Object supplier;
    public int saleCount;
    public String costPrice;
    public List<SkuInfosBean> skuInfos;
    public String shopCategoryName;
    public Object pickupPoint;
    public String updateTime;
    public String assuranceServicesIds;
    public List<AssuranceServicesBeanX> assuranceServices;
    public int consumeType;
    public String code;
    public int type;
    public Object onLineDate;
    public int sort;
    public String shopCategoryId;
    public Object remarks;
    public int version;
    public String sortDate;
    public String longMap;
    public int status;
    public String currentTime;
    public String price;
    public int distributionType;
    public ShopBean shop;

    public String buyPoint;
    public int buyType;
    /**
     * A list, so one goods record can carry several city codes.
     */
    public List<String> citycode;
    public Object color;
    public Object brandCode;
    public String saleStartTime;
    public String onLineType;
    public int limitedNum;
    public String limitedStartTime;
    public String limitedStopTime;
    public String integral;

    public int saleChannel;
    public String outline;
    public int source;
    public String createTime;



    public int isUsedRedPacket;

    public List<String> tags;
    public int copyFlag;

    /**
     * A named property together with the list of values it can take.
     */
    public static class SkuPropertiesBean implements Serializable {

        public String id;
        public Object status;
        public String createTime;
        public String updateTime;
        public int version;
        public String name;
        public int sort;
        public List<PropertyValuesBean> propertyValues;

        public static class PropertyValuesBean implements Serializable {

            public String id;
            public Object status;
            public String createTime;
            public String updateTime;
            public int version;
            public String propertyValue;
        }
    }

    /**
     * Hypermedia links, each holding only an href string.
     */
    public static class LinksBeanX implements Serializable {

        public ContentBean content;
        public SelfBeanX self;
        public ShopInfoBean shopInfo;

        public static class ContentBean implements Serializable {

            public String href;
        }

        public static class SelfBeanX implements Serializable {

            public String href;
        }

        public static class ShopInfoBean implements Serializable {

            public String href;
        }
    }

    public static class EmbeddedBeanX implements Serializable {

        public CategoryBean category;

        public static class CategoryBean implements Serializable {

            public String id;
            public String name;
            public String platformInfo;
            public EmbeddedBean _embedded;
            public LinksBean _links;

            public static class EmbeddedBean implements Serializable {
                /**
                 * Wildcard list: the element types are whatever the deserializer produced, and
                 * each element must be serializable for this record to serialize.
                 */
                public List<?> childCategory;
            }

            public static class LinksBean implements Serializable {

                public SelfBean self;
                public PlatformInfoBean platformInfo;

                public static class SelfBean implements Serializable {

                    public String href;
                }

                public static class PlatformInfoBean implements Serializable {

                    public String href;
                }
            }
        }
    }

    /**
     * Same fields as ShopBean.AssuranceServicesBean but a separate type, so instances cannot be
     * assigned across the two lists.
     */
    public static class AssuranceServicesBeanX implements Serializable {

        public String id;
        public String name;
    }

    /**
     * Each row carries its own price, discount price, cost price and stock. All of these except
     * stock are strings.
     */
    public static class SkuInfosBean implements Serializable {

        public String costPrice;
        public String code;
        public String icon;
        public String charges;
        public String discountPrice;
        public String spidStr;
        public String updateTime;
        public String id;
        public String spStr;
        public int version;
        public String createTime;
        public int stock;
        public String price;
        public int stockInfinite;
        public int catNum;
        public String status;
    }

    public static class ShopBean implements Serializable {

        public String id;
        public String name;
        public String logo;
        public int goodsTotals;
        /**
         * A plain String here, unlike the object-shaped _links fields elsewhere in this record.
         */
        public String _links;
        public String shopTypeId;
        public String shopTypeName;
        public Object paymentTypeQyg;
        public Object sendPriceTypeQyg;
        public List<AssuranceServicesBean> assuranceServices;

        public static class AssuranceServicesBean implements Serializable {

            public String id;
            public String name;
        }
    }
}
