/*
 * Deserialized page of goods-bank entries, laid out with HAL-style _embedded, _links and page
 * sections. The entries sit in _embedded.goodsBanks, each with its own self link. The page section
 * carries size, number and count totals. Every nested class is Serializable too, which Java
 * serialization needs for the whole tree to be written.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;
import java.util.List;

public class GoodBankInfo implements Serializable {

    public EmbeddedBean _embedded;
    public LinksBeanX _links;
    public PageBean page;
    /**
     * goodsBanks may be null or empty, since nothing here supplies a default list.
     */
    public static class EmbeddedBean implements Serializable {
        public List<GoodsBanksBean> goodsBanks;

        public static class GoodsBanksBean implements Serializable {

            public String id;
            public String code;
            public int status;
            public String name;
            public String spell;
            /**
             * The price is a double here, while most other goods models in this package keep
             * prices as strings.
             */
            public double price;
            public String image;
            public int categoryId;
            public String unit;
            public int hasShopGoods;
            public String createTime;
            public String updateTime;
            public int version;
            public LinksBean _links;

            public static class LinksBean implements Serializable {

                public SelfBean self;

                public static class SelfBean implements Serializable {

                    public String href;
                }
            }
        }
    }

    public static class LinksBeanX implements Serializable {

        public SelfBeanX self;


        public static class SelfBeanX implements Serializable {

            public String href;
        }
    }

    public static class PageBean implements Serializable {

        public int size;
        public int totalElements;
        public int totalPages;
        public int number;


    }
}
