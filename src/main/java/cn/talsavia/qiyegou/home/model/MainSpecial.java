/*
 * Holds one item of the home page's special carousel: a name and image URL, plus the jump targets
 * an item can carry. These are a channel id, goods link, shop link, a URL with its title, a module
 * id and type, and a goods id. Every member is a plain accessor pair with no checks, so several
 * targets may be set at once and this class prefers none. MainData keeps a list of these as
 * specialSiftList.
 */
package cn.talsavia.qiyegou.home.model;

/**
 * 主页特色轮播封装
 */
public class MainSpecial {

    /**
     * 频道id
     */
    private String jumpChannelId;

    /**
     * 商品链接
     */
    private String goodsLink;

    /**
     * 特色轮播名称
     */
    private String specialName;

    private String specialImageUrl;
    /**
     * jumpType is an int that reads 0 when never set; nothing in this class checks it against
     * which jump fields are filled.
     */
    private int jumpType;
    private String jumpTitle;
    /**
     * jumpURL and jumpTitle are separate strings; setting one leaves the other untouched.
     */
    private String jumpURL;
    private String jumpModuleId;
    private String jumpGoodsId;
    private String shopLink;

    /**
     * jumpModuleType pairs with jumpModuleId, but neither setter updates the other.
     */
    private int jumpModuleType;

    public String getJumpChannelId() {
        return jumpChannelId;
    }

    public void setJumpChannelId(String jumpChannelId) {
        this.jumpChannelId = jumpChannelId;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getSpecialImageUrl() {
        return specialImageUrl;
    }

    public void setSpecialImageUrl(String specialImageUrl) {
        this.specialImageUrl = specialImageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpTitle() {
        return jumpTitle;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle;
    }

    public String getJumpURL() {
        return jumpURL;
    }

    public void setJumpURL(String jumpURL) {
        this.jumpURL = jumpURL;
    }

    public String getJumpModuleId() {
        return jumpModuleId;
    }

    public void setJumpModuleId(String jumpModuleId) {
        this.jumpModuleId = jumpModuleId;
    }

    public int getJumpModuleType() {
        return jumpModuleType;
    }

    public void setJumpModuleType(int jumpModuleType) {
        this.jumpModuleType = jumpModuleType;
    }

    public String getJumpGoodsId() {
        return jumpGoodsId;
    }

    public void setJumpGoodsId(String jumpGoodsId) {
        this.jumpGoodsId = jumpGoodsId;
    }

    public String getShopLink() {
        return shopLink;
    }

    public void setShopLink(String shopLink) {
        this.shopLink = shopLink;
    }
}
