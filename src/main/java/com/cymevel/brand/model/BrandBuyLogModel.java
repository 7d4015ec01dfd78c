/*
 * Mirrors a paged list response. page.totalElements counts the records, and _embedded.content
 * holds them, each with headImg, wxNickName, intervalTime and the goods bought with their
 * quantities. Only expansion has a setter, and every other field is read through its getter.
 * Absent lists and strings stay null, and absent ints read as 0.
 */
package com.cymevel.brand.model;

import java.util.List;

/**
 * 拼团购买记录
 */
public class BrandBuyLogModel {

    private EmbeddedBean _embedded;
    private PageBean page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {

        private int totalElements;

        public int getTotalElements() {
            return totalElements;
        }
    }

    public static class EmbeddedBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            private String headImg;
            private String wxNickName;
            private String intervalTime;
            /**
             * The only writable field; it stays false until setExpansion is called.
             */
            private boolean expansion;
            private List<GoodsInfosBean> goodsInfos;

            public String getHeadImg() {
                return headImg;
            }

            public String getWxNickName() {
                return wxNickName;
            }

            public String getIntervalTime() {
                return intervalTime;
            }

            public boolean isExpansion() {
                return expansion;
            }

            public void setExpansion(boolean expansion) {
                this.expansion = expansion;
            }

            public List<GoodsInfosBean> getGoodsInfos() {
                return goodsInfos;
            }

            public static class GoodsInfosBean {

                private String goodsName;
                /**
                 * Quantity of this goods item within the record; 0 when absent.
                 */
                private int buyNum;

                public String getGoodsName() {
                    return goodsName;
                }

                public int getBuyNum() {
                    return buyNum;
                }
            }
        }
    }
}
