/*
 * Represents one page of the shareable goods list: page holds paging counters, _links the self
 * link, and _embedded.content the goods entries. Each ContentBeanX is a lighter goods record than
 * ShareMoneyGoodsDetailInfo, with tags as a single goodsTag string plus commission and bonus
 * amounts as doubles. The top class, EmbeddedBeanXX, ContentBeanX, and ContentBeanX's
 * EmbeddedBeanX and CategoryBean implement Serializable. All other nested types, including the
 * page, link, SKU and property types, do not.
 */
package cn.talrator.sharemoney.moudle;

import java.io.Serializable;
import java.util.List;

/**
 * 调用可分享商品列表的数据类
 */

public class ShareMoneyGoodsInfo implements Serializable{

    public ShareMoneyGoodsInfo.PageBean page;
    public ShareMoneyGoodsInfo.LinksBeanXX _links;
    public ShareMoneyGoodsInfo.EmbeddedBeanXX _embedded;

    /**
     * Four paging integers. Nothing here checks them against each other or against the size of
     * content.
     */
    public static class PageBean {

        public int totalPages;
        public int size;
        public int number;
        public int totalElements;
    }

    public static class LinksBeanXX {

        public ShareMoneyGoodsInfo.LinksBeanXX.SelfBeanXX self;

        public static class SelfBeanXX {

            public String href;
        }
    }

    public static class EmbeddedBeanXX implements Serializable {
        /**
         * The goods entries of this page; the list may be shorter than the page size.
         */
        public List<ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX> content;

        public static class ContentBeanX implements Serializable {
            public String shopId;
            public List<ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuInfosBean> skuInfos;
            /**
             * Resolves to ContentBeanX's own nested SkuPropertiesBean, a type distinct from
             * ShareMoneyGoodsDetailInfo.SkuPropertiesBean.
             */
            public List<SkuPropertiesBean> skuProperties;
            /**
             * stock is a String here but an int in ShareMoneyGoodsDetailInfo.
             */
            public String stock;
            public ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.LinksBeanX _links;
            public ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.EmbeddedBeanX _embedded;
            public String discountPrice;
            public String price;
            /**
             * A single string, unlike the tags list of the detail model, so callers must split it
             * themselves if they need separate tags.
             */
            public String goodsTag; //商品标签集合
            public String saleCount;
            public String icon;
            public String id;
            public String title;
            public int buyType;
            public double commission;    //分享赚
            /**
             * Both amounts are doubles, so any rounding for display is left to the caller.
             */
            public double bonus;    //分享可赚金额
            public static class EmbeddedBeanX implements Serializable {
                public ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.EmbeddedBeanX.CategoryBean category;

                public static class CategoryBean implements Serializable  {
                    public String platformInfo;
                    public String id;
                    public ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.EmbeddedBeanX.CategoryBean.LinksBean _links;
                    public ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.EmbeddedBeanX.CategoryBean.EmbeddedBean _embedded;
                    public String name;
                    /**
                     * This category adds shopType and platformId to the fields of the detail
                     * model's category.
                     */
                    public String shopType;
                    public String platformId;

                    public static class LinksBean {
                        public ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.EmbeddedBeanX.CategoryBean.LinksBean.PlatformInfoBean platformInfo;
                        public ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.EmbeddedBeanX.CategoryBean.LinksBean.SelfBean self;

                        public static class PlatformInfoBean {

                            public String href;
                        }

                        public static class SelfBean {

                            public String href;
                        }
                    }

                    public static class EmbeddedBean {
                        public List<?> childCategory;
                    }
                }
            }

            /**
             * sort and status are Strings here, whereas the detail model types them as int and
             * Object.
             */
            public static class SkuPropertiesBean {

                public String createTime;
                public String id;
                public String name;
                public String sort;
                public String status;
                public String updateTime;
                public int version;
                public List<ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean.PropertyValuesBean> propertyValues;

                public static class PropertyValuesBean {

                    public String createTime;
                    public String id;
                    public String propertyValue;
                    public String status;
                    public String updateTime;
                    public int version;
                }
            }

            /**
             * Every field except version is a String here, including stockInfinite and catNum,
             * which are ints in the detail model.
             */
            public static class SkuInfosBean {

                public String discountPrice;
                public String stockInfinite;
                public String charges;
                public String price;
                public String code;
                public String stock;
                public String id;
                public String catNum;
                public String spidStr;
                public String updateTime;
                public String createTime;
                public String spStr;
                public String status;
                public int version;
            }

            /**
             * Link objects self, content and shopInfo, each holding only an href string.
             */
            public static class LinksBeanX {

                public ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.LinksBeanX.SelfBeanX self;
                public ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.LinksBeanX.ContentBean content;
                public ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.LinksBeanX.ShopInfoBean shopInfo;

                public static class SelfBeanX {

                    public String href;
                }

                public static class ContentBean {

                    public String href;
                }

                public static class ShopInfoBean {

                    public String href;
                }
            }
        }
    }
}
