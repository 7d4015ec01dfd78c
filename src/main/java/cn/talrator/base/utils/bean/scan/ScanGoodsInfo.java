/*
 * Holds one goods item with its prices, stock, images, category, sale and purchase limits, and SKU
 * data. Every field except costPrice is private and has only a getter. That makes costPrice the
 * only value a caller can assign. Prices and times are strings, and the category comes nested as
 * _embedded.category.
 */
package cn.talrator.base.utils.bean.scan;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item as the scan and goods-edit calls return it: bankId "999999" means the shop has it already, "0" that
 * the code is unknown, else it is in the goods bank. costPrice is the cost, discountPrice the set price.
 */
public class ScanGoodsInfo implements Serializable {
    /**
     * Public and without a getter, unlike every other field; callers read and write it directly.
     */
    public String costPrice;
    private String id;
    /**
     * Being a String, checks against "999999" or "0" need equals rather than ==.
     */
    private String bankId;
    private String title;
    /**
     * A primitive int, so it reads 0 rather than null when never set; the same holds for buyType,
     * distributionType and limitedNum.
     */
    private int stock;
    private String commission;
    private String goodsTag;
    /**
     * Prices are kept as text, so any sum or comparison must parse them first and must handle a
     * null before parsing.
     */
    private String discountPrice;
    private String price;
    private String salePriceShow;
    /**
     * image and contentImage are separate lists of strings, and either one is null when nothing
     * fills it.
     */
    private List<String> image;
    private List<String> contentImage;
    private String onLineType;
    private String shopCategoryId;
    private String shopCategoryName;
    private String saleStartTime;
    private String code;
    private int buyType;
    private int distributionType;
    private int limitedNum;
    private String outline;
    private String goodsDetail;
    private String limitedStartTime;
    private String limitedStopTime;
    private String bonus;
    private String goodsVideo;
    private String buyPoint;
    private String longMap;
    /**
     * SKU rows and properties reuse GoodsDetail's nested types, so they have the same shape as
     * that class's SKU data.
     */
    private List<GoodsDetail.SkuInfosBean> skuInfos;
    private List<GoodsDetail.SkuPropertiesBean> skuProperties;
    /**
     * Holds only the category. get_embedded() can be null, so check it before calling
     * getCategory().
     */
    private EmbeddedBean _embedded;

    public String getId() {
        return id;
    }

    public String getBankId() {
        return bankId;
    }

    public String getTitle() {
        return title;
    }

    public int getStock() {
        return stock;
    }

    public String getCommission() {
        return commission;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSalePriceShow() {
        return salePriceShow;
    }

    public List<String> getImage() {
        return image;
    }

    public List<String> getContentImage() {
        return contentImage;
    }

    public String getOnLineType() {
        return onLineType;
    }

    public String getShopCategoryId() {
        return shopCategoryId;
    }

    public String getShopCategoryName() {
        return shopCategoryName;
    }

    public String getSaleStartTime() {
        return saleStartTime;
    }

    public String getCode() {
        return code;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public int getLimitedNum() {
        return limitedNum;
    }

    public String getOutline() {
        return outline;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public String getLimitedStartTime() {
        return limitedStartTime;
    }

    public String getLimitedStopTime() {
        return limitedStopTime;
    }

    public String getBonus() {
        return bonus;
    }

    public String getGoodsVideo() {
        return goodsVideo;
    }

    public String getBuyPoint() {
        return buyPoint;
    }

    public String getLongMap() {
        return longMap;
    }

    public List<GoodsDetail.SkuInfosBean> getSkuInfos() {
        return skuInfos;
    }

    public List<GoodsDetail.SkuPropertiesBean> getSkuProperties() {
        return skuProperties;
    }

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean implements Serializable {
        private CategoryBean category;

        public CategoryBean getCategory() {
            return category;
        }
    }

    /**
     * A static nested class, so it can be built without an enclosing ScanGoodsInfo.
     */
    public static class CategoryBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
