/*
 * Holds one banner entry as a HAL resource. Extending HalRepresentation gives it the links and
 * embedded items handled by the edison-hal library, alongside five private fields with plain
 * getters and setters. jumpMode is an int that reads 0 until set, and the string fields read null.
 */
package cn.talsavia.qiyegou.goods.model;

import de.otto.edison.hal.HalRepresentation;

public class TimeLimitBanner extends HalRepresentation {

    private String bannerImage;

    private String bannerTitle;

    private String goodsLink;

    private int jumpMode;

    private String jumpUrl;

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public int getJumpMode() {
        return jumpMode;
    }

    public void setJumpMode(int jumpMode) {
        this.jumpMode = jumpMode;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }
}
