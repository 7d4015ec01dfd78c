/*
 * Plain data holder for a list of goods entries, each a bean of text fields plus one int, read and
 * written only through getters and setters with no checks or conversion.
 */
package cn.talrator.qiyegou.utils.model;

import java.util.List;

/**
 * The goods of a bottom category (chn/chunnel-bottom-category/other).
 */
public class NewGoodsList {

    /**
     * Stays null until setBottomCategoryGoodsList is called; the getter hands back the same list
     * object that was set, so changes made to it show through this holder.
     */
    private List<BottomCategoryGoodsListBean> bottomCategoryGoodsList;

    public List<BottomCategoryGoodsListBean> getBottomCategoryGoodsList() {
        return bottomCategoryGoodsList;
    }

    public void setBottomCategoryGoodsList(List<BottomCategoryGoodsListBean> bottomCategoryGoodsList) {
        this.bottomCategoryGoodsList = bottomCategoryGoodsList;
    }

    /**
     * Static nested, so it can be created without an outer NewGoodsList instance.
     */
    public static class BottomCategoryGoodsListBean {

        private String title;
        private String outline;
        private String images;
        /**
         * Prices are kept as strings, so any arithmetic or comparison needs the caller to parse
         * them first.
         */
        private String price;
        private String discountPrice;
        /**
         * Unlike the string fields, which start as null, this int starts at 0 until set.
         */
        private int isUsedCoin;
        private String goodsLink;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOutline() {
            return outline;
        }

        public void setOutline(String outline) {
            this.outline = outline;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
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

        public int getIsUsedCoin() {
            return isUsedCoin;
        }

        public void setIsUsedCoin(int isUsedCoin) {
            this.isUsedCoin = isUsedCoin;
        }

        public String getGoodsLink() {
            return goodsLink;
        }

        public void setGoodsLink(String goodsLink) {
            this.goodsLink = goodsLink;
        }
    }
}
