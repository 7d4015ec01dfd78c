/*
 * Holds the cart as serializable beans: a CartList has shops, each ShopInfosBean lists its
 * CartInfosBean lines, and lines that can no longer be bought sit apart in invalidGoods with the
 * same line type. Every field is reached through a plain getter and setter pair. Each nested class
 * is static and Serializable, so the whole tree can be written out as one object.
 */
package cn.talsavia.qiyegou.cart.model;

import java.io.Serializable;
import java.util.List;

/**
 * The cart (cat/carts): the valid lines grouped by shop, and the lines that can no longer be bought.
 */
public class CartList implements Serializable {
    /**
     * Null until set. getShopInfos returns this list itself, so changes made through it change the
     * cart.
     */
    private List<ShopInfosBean> shopInfos;
    /**
     * Uses the same line type as each shop's cartInfos, but these lines are not grouped under a
     * shop; each one still carries its own shopId.
     */
    private List<ShopInfosBean.CartInfosBean> invalidGoods;

    public List<ShopInfosBean> getShopInfos() {
        return shopInfos;
    }

    public void setShopInfos(List<ShopInfosBean> shopInfos) {
        this.shopInfos = shopInfos;
    }

    public List<ShopInfosBean.CartInfosBean> getInvalidGoods() {
        return invalidGoods;
    }

    /**
     * Keeps the list passed in as it is, without copying it.
     */
    public void setInvalidGoods(List<ShopInfosBean.CartInfosBean> invalidGoods) {
        this.invalidGoods = invalidGoods;
    }

    /**
     * A shop of the cart with its postage rules and its cart lines.
     */
    public static class ShopInfosBean implements Serializable {
        private String id;
        private String name;
        private String logo;
        /**
         * Kept as the raw int, and its getter and setter keep the underscore in their names.
         */
        private int business_status;
        /**
         * The three Qyg fields hold the shop's postage and payment settings as given: the send
         * price type as an int, and the payment type and postage as text that must be parsed
         * before any sum.
         */
        private int sendPriceTypeQyg;
        private String paymentTypeQyg;
        private String shopPostageQyg;
        /**
         * The shop's valid lines, null until set and returned without copying.
         */
        private List<CartInfosBean> cartInfos;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getBusiness_status() {
            return business_status;
        }

        public void setBusiness_status(int business_status) {
            this.business_status = business_status;
        }

        public int getSendPriceTypeQyg() {
            return sendPriceTypeQyg;
        }

        public void setSendPriceTypeQyg(int sendPriceTypeQyg) {
            this.sendPriceTypeQyg = sendPriceTypeQyg;
        }

        public String getPaymentTypeQyg() {
            return paymentTypeQyg;
        }

        public void setPaymentTypeQyg(String paymentTypeQyg) {
            this.paymentTypeQyg = paymentTypeQyg;
        }

        public String getShopPostageQyg() {
            return shopPostageQyg;
        }

        public void setShopPostageQyg(String shopPostageQyg) {
            this.shopPostageQyg = shopPostageQyg;
        }

        public List<CartInfosBean> getCartInfos() {
            return cartInfos;
        }

        public void setCartInfos(List<CartInfosBean> cartInfos) {
            this.cartInfos = cartInfos;
        }

        /**
         * One cart line: goods, chosen sku, quantity, prices (strings) and stock. goodsStatus 3 = on sale.
         */
        public static class CartInfosBean implements Serializable {
            /**
             * id and gsId are two separate text ids of the line.
             */
            private String id;
            private String gsId;
            private String goodsName;
            private String categoryId;
            /**
             * Prices are kept as strings; parse them, for example with BigDecimal, before adding
             * them, since a null or empty one cannot be parsed.
             */
            private String price;
            private String discountPrice;
            /**
             * reducePrice and coinDeductible are also amounts in text, so the same parsing applies
             * to them.
             */
            private String reducePrice;
            private String coinDeductible;
            private String icon;
            private String goodsImg;
            /**
             * Stays 0 until set, like every int field here.
             */
            private int goodsStatus;
            /**
             * The line's quantity is an int, like stockNum and minSaleNum, so the three can be
             * compared directly without parsing.
             */
            private int num;
            /**
             * shopId is text like the shop's id, so the two must be compared with equals, not ==.
             */
            private String shopId;
            /**
             * skuName and skuId name the chosen sku; spidStr is kept as text beside them.
             */
            private String spidStr;
            private String skuName;
            private String skuId;
            private int stockNum;
            private int minSaleNum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGsId() {
                return gsId;
            }

            public void setGsId(String gsId) {
                this.gsId = gsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getReducePrice() {
                return reducePrice;
            }

            public void setReducePrice(String reducePrice) {
                this.reducePrice = reducePrice;
            }

            public String getCoinDeductible() {
                return coinDeductible;
            }

            public void setCoinDeductible(String coinDeductible) {
                this.coinDeductible = coinDeductible;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            /**
             * Returns the raw status; only 3 is described as on sale, and other values pass
             * through unchanged.
             */
            public int getGoodsStatus() {
                return goodsStatus;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getSpidStr() {
                return spidStr;
            }

            public void setSpidStr(String spidStr) {
                this.spidStr = spidStr;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public int getStockNum() {
                return stockNum;
            }

            public void setStockNum(int stockNum) {
                this.stockNum = stockNum;
            }

            /**
             * Returns the minimum count as stored; nothing here checks num against it or against
             * stockNum.
             */
            public int getMinSaleNum() {
                return minSaleNum;
            }

            public void setMinSaleNum(int minSaleNum) {
                this.minSaleNum = minSaleNum;
            }
        }
    }
}
