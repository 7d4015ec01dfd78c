/*
 * Holds the banner goods of a cloud shop, nested as _embedded.goodsList. Each entry pairs a goods
 * id with an icon string.
 */
package cn.talrator.sharemoney.moudle;

import java.util.List;

/**
 * 云店铺 banner 商品
 */
public class ShopBannerGoodsList {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean {

        /**
         * Null unless the bean was populated with a goodsList.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {

            private String goodsId;
            private String icon;

            public String getGoodsId() {
                return goodsId;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
