/*
 * Carries the home page's look: colour strings and image values for the top bar, status bar,
 * headline, central area, goods cells, menu and borders, plus an isOpen switch. Most colour
 * getters return a built-in default when the stored value is null or empty, tested with
 * TextUtils.isEmpty. The image getters and getIsOpen return the stored value as is. Setters store
 * values without checks, so an empty string set by a caller still yields the default on read.
 */
package cn.talsavia.qiyegou.home.model;

import android.text.TextUtils;

public class MainStyle {
    public String getTopBgImage() {
        return topBgImage;
    }

    public void setTopBgImage(String topBgImage) {
        this.topBgImage = topBgImage;
    }

    public String getLimitBuyImage() {
        return limitBuyImage;
    }

    public void setLimitBuyImage(String limitBuyImage) {
        this.limitBuyImage = limitBuyImage;
    }

    public String getYearGoodsImage() {
        return yearGoodsImage;
    }

    public void setYearGoodsImage(String yearGoodsImage) {
        this.yearGoodsImage = yearGoodsImage;
    }

    //顶部背景颜色
    private String topBgColor;
    //搜索内容颜色
    private String topSearchColor;
    //字体颜色
    private String topFontColor;
    //搜索图片
    private String searchImage;
    //定位图片
    private String topLocationImage;
    //扫描图片
    private String richScanImage;
    //背景图片
    private String topBgImage;
    //限时抢购图片
    private String limitBuyImage;

    private String yearGoodsImage;
    /**
     * 是否启用本页面独特的个性化
     */
    private int isOpen;
    /**
     * 状态栏背景颜色
     */
    private String statusBgColor;
    /**
     * 头条背景图
     */
    private String headlineImage;
    /**
     * 中间背景颜色
     */
    private String centralBgColor;
    /**
     * 中间背景图
     */
    private String centralBgImage;
    /**
     * 商品背景颜色
     */
    private String goodsBgColor;
    /**
     * 商品介绍颜色
     */
    private String goodsIntroduceColor;
    /**
     * 商品价格字体颜色
     */
    private String goodsPriceColor;
    /**
     * 商品标题颜色
     */
    private String goodsTitleColor;
    /**
     * 头条字体颜色
     */
    private String headlineFontColor;
    /**
     * 头条Tags字体颜色
     */
    private String headlineTagsColor;
    /**
     * 入口字体颜色
     */
    private String menuFontColor;
    /**
     * 边框颜色
     */
    private String borderColor;

    public String getHeadlineImage() {
        return headlineImage;
    }

    public void setHeadlineImage(String headlineImage) {
        this.headlineImage = headlineImage;
    }

    public String getCentralBgColor() {
        // Returns white #ffffff when centralBgColor is null or empty; for example, after
        // setCentralBgColor("") this gives #ffffff, while setCentralBgColor("#123456") gives
        // #123456 back.
        return TextUtils.isEmpty(centralBgColor) ? "#ffffff" : centralBgColor;
    }

    public void setCentralBgColor(String centralBgColor) {
        this.centralBgColor = centralBgColor;
    }

    public String getCentralBgImage() {
        return centralBgImage;
    }

    public void setCentralBgImage(String centralBgImage) {
        this.centralBgImage = centralBgImage;
    }

    public String getGoodsBgColor() {
        // This default has eight hex digits; in #AARRGGBB form its leading 00 is the alpha byte,
        // so the fallback goods background is fully transparent rather than white.
        return TextUtils.isEmpty(goodsBgColor) ? "#00ffffff" : goodsBgColor;
    }

    public void setGoodsBgColor(String goodsBgColor) {
        this.goodsBgColor = goodsBgColor;
    }

    public String getGoodsIntroduceColor() {
        return TextUtils.isEmpty(goodsIntroduceColor) ? "#6e7580" : goodsIntroduceColor;
    }

    public void setGoodsIntroduceColor(String goodsIntroduceColor) {
        this.goodsIntroduceColor = goodsIntroduceColor;
    }

    public String getGoodsPriceColor() {
        return TextUtils.isEmpty(goodsPriceColor) ? "#F92B20" : goodsPriceColor;
    }

    public void setGoodsPriceColor(String goodsPriceColor) {
        this.goodsPriceColor = goodsPriceColor;
    }

    public String getGoodsTitleColor() {
        // goodsTitleColor and headlineFontColor share the same fallback, #404040, so leaving both
        // unset gives them matching text colours.
        return TextUtils.isEmpty(goodsTitleColor) ? "#404040" : goodsTitleColor;
    }

    public void setGoodsTitleColor(String goodsTitleColor) {
        this.goodsTitleColor = goodsTitleColor;
    }

    public String getHeadlineFontColor() {
        return TextUtils.isEmpty(headlineFontColor) ? "#404040" : headlineFontColor;
    }

    public void setHeadlineFontColor(String headlineFontColor) {
        this.headlineFontColor = headlineFontColor;
    }

    public String getHeadlineTagsColor() {
        // headlineTagsColor falls back to #F22626, the same default that getTopBgColor uses.
        return TextUtils.isEmpty(headlineTagsColor) ? "#F22626" : headlineTagsColor;
    }

    public void setHeadlineTagsColor(String headlineTagsColor) {
        this.headlineTagsColor = headlineTagsColor;
    }

    public String getMenuFontColor() {
        return TextUtils.isEmpty(menuFontColor) ? "#737373" : menuFontColor;
    }

    public void setMenuFontColor(String menuFontColor) {
        this.menuFontColor = menuFontColor;
    }

    public int getIsOpen() {
        // getIsOpen returns the raw int with no default, and an unset value reads 0. No other
        // getter here consults it, so the colour fallbacks apply whether or not it is set.
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getStatusBgColor() {
        // The setter for statusBgColor sits further down; this getter returns #ffffff whenever the
        // field is null or empty.
        return TextUtils.isEmpty(statusBgColor) ? "#ffffff" : statusBgColor;
    }

    public String getTopBgColor() {
        return TextUtils.isEmpty(topBgColor) ? "#F22626" : topBgColor;
    }

    public void setTopBgColor(String topBgColor) {
        this.topBgColor = topBgColor;
    }

    public String getTopSearchColor() {
        // The fallback #ddffffff has eight hex digits, so in #AARRGGBB form it is white with alpha
        // dd, partly transparent, unlike the plain white fallbacks elsewhere.
        return TextUtils.isEmpty(topSearchColor) ? "#ddffffff" : topSearchColor;
    }

    public void setTopSearchColor(String topSearchColor) {
        this.topSearchColor = topSearchColor;
    }

    public String getTopFontColor() {
        return TextUtils.isEmpty(topFontColor) ? "#ffffff" : topFontColor;
    }

    public void setTopFontColor(String topFontColor) {
        this.topFontColor = topFontColor;
    }

    public String getSearchImage() {
        // searchImage, topLocationImage and richScanImage are image values with no default, so
        // callers must handle null or empty values themselves.
        return searchImage;
    }

    public void setSearchImage(String searchImage) {
        this.searchImage = searchImage;
    }

    public String getTopLocationImage() {
        return topLocationImage;
    }

    public void setTopLocationImage(String topLocationImage) {
        this.topLocationImage = topLocationImage;
    }

    public String getRichScanImage() {
        return richScanImage;
    }

    public void setRichScanImage(String richScanImage) {
        this.richScanImage = richScanImage;
    }

    public void setStatusBgColor(String statusBgColor) {
        this.statusBgColor = statusBgColor;
    }

    public String getBorderColor() {
        // Returns #f2f2f2 when borderColor is null or empty, so this getter always gives a
        // non-empty string.
        return TextUtils.isEmpty(borderColor) ? "#f2f2f2" : borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }
}
