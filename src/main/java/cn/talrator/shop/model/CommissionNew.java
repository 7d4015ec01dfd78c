/*
 * Paged commission response in three parts: _embedded with per-goods brokerage rows, _links with
 * first, last, next and self hrefs, and page counters.
 */
package cn.talrator.shop.model;

import java.util.List;

public class CommissionNew {

    public EmbeddedBean _embedded;
    public LinksBean _links;
    public PageBean page;

    /**
     * Four int counters that all read 0 when never filled.
     */
    public static class PageBean {

        public int size;
        public int totalElements;
        public int totalPages;
        public int number;
    }

    public static class LinksBean {

        /**
         * Each link class holds one href; any of the four stays null unless filled.
         */
        public FirstBean first;


        public LastBean last;
        public NextBean next;
        public SelfBean self;


        public static class LastBean {
            public String href;
        }

        public static class NextBean {
            public String href;
        }

        public static class SelfBean {
            public String href;
        }

        public static class FirstBean {
            public String href;
        }

    }

    public static class EmbeddedBean {
        /**
         * Each row keeps counts and amounts as strings, so totals across rows need parsing first.
         */
        public List<OrderBrokerageVoesBean> orderBrokerageVoes;

        public static class OrderBrokerageVoesBean {

            public String id;
            public String goodsId;
            public String goodsName;
            public String goodsImg;
            public String goodsCount;
            public String totalBrokerage;
            public String brokerage;
        }
    }
}
