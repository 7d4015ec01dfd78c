/*
 * Holds one goods card as strings for its title, outline, images, prices and links, plus an int
 * coin flag. Callers set and read them without conversion.
 */
package cn.talsavia.qiyegou.home.model;

/**
 * A goods card of the mall home's modules; links is the goods detail address.
 */
public class MainGoods {

    private String title;
    private String outline;
    /**
     * images is one string rather than a list; nothing here splits it.
     */
    private String images;
    /**
     * Both prices are text, so discounts or comparisons need parsing by the caller.
     */
    private String price;
    private String discountPrice;
    /**
     * Defaults to 0 when not set.
     */
    private int isUsedCoin;
    private String links;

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

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }
}
