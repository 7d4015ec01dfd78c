/*
 * Serializable HAL goods record. The id, texts, string prices, stock, sale count and coin flag
 * each have a getter and a setter, while link is a public field read and written directly.
 */
package cn.talrator.qiyegou.utils.model;

import de.otto.edison.hal.HalRepresentation;
import java.io.Serializable;

/**
 * A goods of the mall as the goods lists embed it (HAL). Prices are strings; isUsedCoin 1 = merchant coin may pay part. link, when set, is the detail url to open instead of the self link.
 */
public class Goods extends HalRepresentation implements Serializable {
    private String id;
    private String title;
    private String outline;
    private String icon;
    /**
     * Both prices are strings, so sorting or summing them requires parsing first.
     */
    private String costPrice;
    private String discountPrice;
    /**
     * The int counts default to 0 when unset, the same as a real zero.
     */
    private int stock;
    private int saleCount;
    /**
     * Test against 1; an unset flag reads as 0.
     */
    private int isUsedCoin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public int getIsUsedCoin() {
        return isUsedCoin;
    }

    public void setIsUsedCoin(int isUsedCoin) {
        this.isUsedCoin = isUsedCoin;
    }

    /**
     * A public field with no getter or setter, unlike every other field of the class.
     */
    public String link;
}
