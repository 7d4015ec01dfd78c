/*
 * Carries up to three goods entries flattened into one object: a base set of title, icon, discount
 * price and link, two more copies with 1 and 2 appended to each name, plus a count and a tag. Each
 * field has a direct getter and setter with no validation, and the class is Serializable. Because
 * the slots are separate fields rather than a list, code that loops over entries must read each
 * suffix by hand, and a slot never set holds null strings and a 0.0 price.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class TodayGoods implements Serializable {

    /**
     * title : string
     * icon : string
     * discountPrice : 0
     * link : string
     * title1 : string
     * icon1 : string
     * discountPrice1 : 0
     * link1 : string
     * title2 : string
     * icon2 : string
     * discountPrice2 : 0
     * link2 : string
     * count : 0
     * goodsTag : string
     */

    private String title;
    private String icon;
    private double discountPrice;
    private String link;
    /**
     * Second slot, same shape as the first; nothing requires it to be filled when the first is.
     */
    private String title1;
    private String icon1;
    private double discountPrice1;
    private String link1;
    /**
     * Third slot, suffix 2; it may stay empty while the others hold data.
     */
    private String title2;
    private String icon2;
    private double discountPrice2;
    private String link2;
    /**
     * An independent int; nothing here ties it to how many of the three slots hold data, so it may
     * differ from that number.
     */
    private int count;
    /**
     * Stored as a single string with no parsing; an unset tag is null.
     */
    private String goodsTag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getIcon1() {
        return icon1;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public double getDiscountPrice1() {
        return discountPrice1;
    }

    public void setDiscountPrice1(double discountPrice1) {
        this.discountPrice1 = discountPrice1;
    }

    public String getLink1() {
        return link1;
    }

    public void setLink1(String link1) {
        this.link1 = link1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public double getDiscountPrice2() {
        return discountPrice2;
    }

    public void setDiscountPrice2(double discountPrice2) {
        this.discountPrice2 = discountPrice2;
    }

    public String getLink2() {
        return link2;
    }

    public void setLink2(String link2) {
        this.link2 = link2;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }
}
