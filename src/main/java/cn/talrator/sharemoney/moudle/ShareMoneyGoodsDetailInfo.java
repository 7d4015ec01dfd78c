/*
 * Carries the full record of one shareable goods item as public fields, with nested types for
 * SKUs, SKU properties, the shop, the category, assurance services and link objects. Every class
 * here implements Serializable, which lets ShareMoneyToWxFragment carry an instance in its
 * arguments bundle. Fields typed Object or List<?> still serialize only if the values they hold at
 * run time are serializable. Prices are kept as strings, and the fragment checks them with
 * TextUtils.isEmpty before printing them after a currency sign.
 */
package cn.talrator.sharemoney.moudle;

import java.io.Serializable;
import java.util.List;

/**
 * 分享商品详情调用的接口类
 */

public class ShareMoneyGoodsDetailInfo implements Serializable{

    public Object account;
    public int buyType;
    public double commission;
    public String id;
    public int consumeType;
    public int limitedNum;
    public int status;
    /**
     * Together with price, this decides the fragment's price lines. An empty discountPrice with a
     * non-empty price makes price the main figure.
     */
    public String discountPrice;
    public int sort;
    public Object supplier;
    public String shopCategoryId;
    public String shopCategoryName;
    public String shopId;
    public Object limitedStartTime;
    public int saleCount;
    public String updateTime;
    public String createTime;
    public ShareMoneyGoodsDetailInfo.LinksBeanX _links;
    public String outline;
    public String saleChannel;
    /**
     * Shown as the goods name in the share layout.
     */
    public String title;
    public String currentTime;
    public String assuranceServicesNames;
    public String saleStartTime;
    public ShopBean shop;
    public int isUsedRedPacket;
    public String content;
    public String merchantBonus;
    public String icon;
    public double partnerDeliveryFee;

    public String goodsVideo;   //视频播放地址
    public Object pickupPoint;
    public String smallProgram; //小程序路径
    /**
     * Joined without separators into the fragment's description line. A null or empty list hides
     * that line.
     */
    public List<String> tags;

    /**
     * ShareMoneyToWxFragment reads the entry at its index argument, so that index must be below
     * this list's size.
     */
    public List<String> image;  //商品展示图
    public List<String> contentImage;   //商品详情
    public List<ShareMoneyGoodsDetailInfo.SkuInfosBean> skuInfos;    //商品规格

    public List<ShareMoneyGoodsDetailInfo.SkuPropertiesBean> skuProperties; // 商品规格详情

    public Object limitedStopTime;
    public int source;
    public Object remarks;
    public Object onLineDate;
    public String integral;
    public Object color;
    public Object brandCode;
    public Object brand;
    public String goodsUrlSale;

    public int onLineType;
    public int version;
    public int type;
    public String goodsDetail;
    public String code;
    public ShareMoneyGoodsDetailInfo.EmbeddedBeanX _embedded;
    public List<String> citycode;
    public List<ShareMoneyGoodsDetailInfo.AssuranceServicesBeanX> assuranceServices;
    /**
     * Printed struck through under discountPrice when both are present.
     */
    public String price;
    public String sortDate;
    public int distributionType;
    /**
     * stock is an int here, while SkuInfosBean.stock is a String.
     */
    public int stock;

    /**
     * Per-SKU prices and stock. The prices are strings like the parent's, while stockInfinite and
     * catNum are ints here but Strings in ShareMoneyGoodsInfo's SkuInfosBean.
     */
    public static class SkuInfosBean implements Serializable {
        public String discountPrice;
        public int stockInfinite;
        public String charges;
        public String price;
        public String code;
        public String stock;
        public String id;
        public int catNum;
        public String createTime;
        public String spidStr;
        public String updateTime;
        public String spStr;
        public String status;
        public int version;
    }


    /**
     * One named property with its values in propertyValues; each value carries its own id, status
     * and version.
     */
    public static class SkuPropertiesBean implements Serializable {

        public String createTime;
        public String id;
        public String name;
        public int sort;
        public Object status;
        public String updateTime;
        public int version;
        public List<PropertyValuesBean> propertyValues;

        public static class PropertyValuesBean implements Serializable {

            public String createTime;
            public String id;
            public String propertyValue;
            public Object status;
            public String updateTime;
            public int version;
        }
    }


    /**
     * Shop summary held inside the goods record. Unlike the top-level _links, its _links is a
     * plain String, not a link object.
     */
    public static class ShopBean implements Serializable  {

        public int goodsTotals;
        public String shopTypeName;
        public String id;
        public String name;
        public String logo;
        public String shopTypeId;
        public Object paymentTypeQyg;
        public Object sendPriceTypeQyg;
        public String _links;
        public List<ShopBean.AssuranceServicesBean> assuranceServices;

        public static class AssuranceServicesBean implements Serializable {

            public String id;
            public String name;
        }
    }

    /**
     * Wraps the goods category. category._links holds platformInfo and self href objects, and
     * _embedded.childCategory is an untyped list.
     */
    public static class EmbeddedBeanX implements Serializable {
        public ShareMoneyGoodsDetailInfo.EmbeddedBeanX.CategoryBean category;

        public static class CategoryBean implements Serializable {
            public String platformInfo;
            public String id;
            public ShareMoneyGoodsDetailInfo.EmbeddedBeanX.CategoryBean.LinksBean _links;
            public ShareMoneyGoodsDetailInfo.EmbeddedBeanX.CategoryBean.EmbeddedBean _embedded;
            public String name;

            public static class LinksBean implements Serializable {
                public ShareMoneyGoodsDetailInfo.EmbeddedBeanX.CategoryBean.LinksBean.PlatformInfoBean platformInfo;
                public ShareMoneyGoodsDetailInfo.EmbeddedBeanX.CategoryBean.LinksBean.SelfBean self;

                public static class PlatformInfoBean implements Serializable {

                    public String href;
                }

                public static class SelfBean implements Serializable {

                    public String href;
                }
            }

            public static class EmbeddedBean implements Serializable {
                public List<?> childCategory;
            }
        }
    }

    public static class AssuranceServicesBeanX implements Serializable {

        public String id;
        public String name;
    }

    /**
     * Link objects for this goods item, self, content and shopInfo, each holding only an href
     * string.
     */
    public static class LinksBeanX implements Serializable {

        public ShareMoneyGoodsDetailInfo.LinksBeanX.SelfBeanX self;
        public ShareMoneyGoodsDetailInfo.LinksBeanX.ContentBean content;
        public ShareMoneyGoodsDetailInfo.LinksBeanX.ShopInfoBean shopInfo;

        public static class SelfBeanX implements Serializable {

            public String href;
        }

        public static class ContentBean implements Serializable {

            public String href;
        }

        public static class ShopInfoBean implements Serializable {

            public String href;
        }
    }
}
