/*
 * Holds a home module's settings as strings plus a goods count. Nothing here checks or combines
 * the values.
 */
package cn.talsavia.qiyegou.home.model;

/**
 * A home module's setting (chn/...): title, half title, goods tag, sort condition and how many goods it shows.
 */
public class ModuleContent {

    private String title;
    private String halfTitle;
    private String image;
    private String goodsTag;
    /**
     * The sort condition is an opaque string passed on as stored.
     */
    private String sortCondition;
    /**
     * Defaults to 0 when not set, so an unset count reads as showing no goods.
     */
    private int number;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHalfTitle() {
        return halfTitle;
    }

    public void setHalfTitle(String halfTitle) {
        this.halfTitle = halfTitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getSortCondition() {
        return sortCondition;
    }

    public void setSortCondition(String sortCondition) {
        this.sortCondition = sortCondition;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
