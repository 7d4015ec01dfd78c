/*
 * Read-only statistics row for one goods SKU: the five fields have getters and no setters, so
 * nothing in this class changes them once they are filled.
 */
package cn.talrator.shop.model;

/**
 * One row of the best-selling goods statistics (sta/statistics goods).
 */
public class ShopTopGoodsBean {

    private String goods_name;
    private String sku_name;
    private String goods_icon;
    private double price;
    private int payNum;

    public String getGoods_name() {
        return goods_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public double getPrice() {
        return price;
    }

    public int getPayNum() {
        return payNum;
    }
}
