/*
 * Gathers several lists and values into one holder with no logic: a BannerEmbedded,
 * LimitBuyContent, LimitTimeGoods and NewGoodsContent lists, a shopIds String, a name, a content
 * text and an image. Each field is null until set, and getters return exactly what was stored.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Fields here carry an m prefix that the accessor names drop, so getBannerEmbedded reads
 * mBannerEmbedded and setNewName writes mNewName; shopIds and image have no prefix.
 */
public class HotModuleBean implements Serializable {

    private BannerEmbedded mBannerEmbedded;
    /**
     * The list setters store the given reference without copying, so later changes to a caller's
     * list show through the getter.
     */
    private List<LimitBuyContent> mLimitBuyContent;
    private List<LimitTimeGoods> mLimitTimeGoods;
    private List<NewGoodsContent> mNewGoodsContents;
    private String shopIds;
    private String mNewName;
    private String mNewContent;
    private String image;

    public BannerEmbedded getBannerEmbedded() {
        return mBannerEmbedded;
    }

    public void setBannerEmbedded(BannerEmbedded bannerEmbedded) {
        mBannerEmbedded = bannerEmbedded;
    }

    public List<LimitBuyContent> getLimitBuyContent() {
        return mLimitBuyContent;
    }

    public void setLimitBuyContent(List<LimitBuyContent> limitBuyContent) {
        mLimitBuyContent = limitBuyContent;
    }

    public List<LimitTimeGoods> getLimitTimeGoods() {
        return mLimitTimeGoods;
    }

    public void setLimitTimeGoods(List<LimitTimeGoods> limitTimeGoods) {
        mLimitTimeGoods = limitTimeGoods;
    }

    public List<NewGoodsContent> getNewGoodsContents() {
        return mNewGoodsContents;
    }

    public void setNewGoodsContents(List<NewGoodsContent> newGoodsContents) {
        mNewGoodsContents = newGoodsContents;
    }

    public String getShopIds() {
        return shopIds;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    public String getNewName() {
        return mNewName;
    }

    public void setNewName(String newName) {
        mNewName = newName;
    }

    public String getNewContent() {
        return mNewContent;
    }

    public void setNewContent(String newContent) {
        mNewContent = newContent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
