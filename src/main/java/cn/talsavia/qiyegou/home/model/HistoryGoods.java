/*
 * Flattens up to four goods into one row object. Each slot holds an id, title, icon, num and
 * discount price. The first slot's fields have no suffix and the others end in 1, 2 and 3. Nothing
 * here builds, validates or iterates the slots; they are set and read one field at a time.
 */
package cn.talsavia.qiyegou.home.model;

/**
 * One row of the recent-buys block on the mall home: up to four goods side by side.
 */
public class HistoryGoods {

    /**
     * Nothing in this class derives count from the slots or checks it against them.
     */
    private int count;
    /**
     * Slot 0. An unset slot has null strings and a price of 0.0, so a zero price cannot be told
     * apart from a missing goods.
     */
    private String goodsId;
    private String title;
    private String icon;
    /**
     * num is text while the price is a double, so they need different handling when shown.
     */
    private String num;
    /**
     * Prices are binary doubles, so a value such as 0.1 + 0.2 reads as 0.30000000000000004 and
     * needs rounding before display.
     */
    private double discountPrice;
    /**
     * Slot 1, laid out the same as slot 0.
     */
    private String goodsId1;
    private String title1;
    private String icon1;
    private String num1;
    private double discountPrice1;
    /**
     * Slot 2, laid out the same as slot 0.
     */
    private String goodsId2;
    private String title2;
    private String icon2;
    private String num2;
    private double discountPrice2;
    /**
     * Slot 3, the last one; a fifth goods has no place in this row.
     */
    private String goodsId3;
    private String title3;
    private String icon3;
    private String num3;
    private double discountPrice3;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getGoodsId1() {
        return goodsId1;
    }

    public void setGoodsId1(String goodsId1) {
        this.goodsId1 = goodsId1;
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

    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    public double getDiscountPrice1() {
        return discountPrice1;
    }

    public void setDiscountPrice1(double discountPrice1) {
        this.discountPrice1 = discountPrice1;
    }

    public String getGoodsId2() {
        return goodsId2;
    }

    public void setGoodsId2(String goodsId2) {
        this.goodsId2 = goodsId2;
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

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }

    public double getDiscountPrice2() {
        return discountPrice2;
    }

    public void setDiscountPrice2(double discountPrice2) {
        this.discountPrice2 = discountPrice2;
    }

    public String getGoodsId3() {
        return goodsId3;
    }

    public void setGoodsId3(String goodsId3) {
        this.goodsId3 = goodsId3;
    }

    public String getTitle3() {
        return title3;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public String getIcon3() {
        return icon3;
    }

    public void setIcon3(String icon3) {
        this.icon3 = icon3;
    }

    public String getNum3() {
        return num3;
    }

    public void setNum3(String num3) {
        this.num3 = num3;
    }

    /**
     * Reads the last slot's price, 0.0 if the slot was never filled.
     */
    public double getDiscountPrice3() {
        return discountPrice3;
    }

    public void setDiscountPrice3(double discountPrice3) {
        this.discountPrice3 = discountPrice3;
    }
}
