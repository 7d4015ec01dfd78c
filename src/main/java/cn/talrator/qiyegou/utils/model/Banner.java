/*
 * Mutable bean with a getter and a setter for each field and no logic of its own. Nothing here
 * checks jumpMode against the link fields that are set, so any of them may be null whatever the
 * mode.
 */
package cn.talrator.qiyegou.utils.model;

/**
 * 轮播图. jumpMode: 1 custom link, 2 goods, 3 module/shop link, 4 shop home page.
 */
public class Banner {

    private String image;
    /**
     * An int, so a missing value reads as 0, which matches none of the listed modes.
     */
    private int jumpMode;
    private String jumpTitle;
    private String url;
    private String goodsLink;
    /**
     * Also an int that defaults to 0 when unset, so 0 cannot be told apart from absent.
     */
    private int jumpModuleType;
    /**
     * The remaining jump fields are strings and stay null unless set.
     */
    private String jumpModuleNumber;
    private String jumpChannelId;
    private String jumpGoodsNumber;
    private String shopId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getJumpMode() {
        return jumpMode;
    }

    public void setJumpMode(int jumpMode) {
        this.jumpMode = jumpMode;
    }

    public String getJumpTitle() {
        return jumpTitle;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }

    public int getJumpModuleType() {
        return jumpModuleType;
    }

    public void setJumpModuleType(int jumpModuleType) {
        this.jumpModuleType = jumpModuleType;
    }

    public String getJumpModuleNumber() {
        return jumpModuleNumber;
    }

    public void setJumpModuleNumber(String jumpModuleNumber) {
        this.jumpModuleNumber = jumpModuleNumber;
    }

    public String getJumpChannelId() {
        return jumpChannelId;
    }

    public void setJumpChannelId(String jumpChannelId) {
        this.jumpChannelId = jumpChannelId;
    }

    public String getJumpGoodsNumber() {
        return jumpGoodsNumber;
    }

    public void setJumpGoodsNumber(String jumpGoodsNumber) {
        this.jumpGoodsNumber = jumpGoodsNumber;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
