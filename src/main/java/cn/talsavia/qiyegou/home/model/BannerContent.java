/*
 * Holds one banner record as plain fields, each with its own getter and setter. No method reads,
 * checks or derives one field from another, so every value comes back exactly as it was given. The
 * class is Serializable, so an instance, or the list of them held by BannerEmbedded, can go
 * through Java serialization as a whole.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping any field changes that value, and data serialized before the change will
 * then fail to deserialize.
 */
public class BannerContent implements Serializable {


    /**
     * The id is stored as text rather than a number, so leading zeros or non-digit characters are
     * kept exactly as given.
     */
    private String id;
    /**
     * status, version, jumpModuleType, orders and open are primitive ints. An instance whose
     * setters were never called reports 0 for them instead of null, so callers cannot tell an
     * unset value from an explicit 0.
     */
    private int status;
    private int version;
    /**
     * createTime, updateTime, startTime and endTime are raw Strings. Nothing here parses or
     * validates them, so any date format checks or comparisons belong to the code that reads them.
     */
    private String createTime;
    private String updateTime;
    private String bannerType;
    private String jumpMode;
    /**
     * isPopout and login hold flags as text, not booleans. Any test on them must compare string
     * values and must allow for null when the field was never set.
     */
    private String isPopout;
    private String image;
    private String popoutImage;
    private String position;
    private String strrange;
    private String cityCode;
    private String type;
    private String lotteryActivityId;
    private String shopId;
    private String goodsId;
    private String goodsLink;
    private String login;
    private String platform;
    private String url;
    //模块跳转
    private String jumpTitle;
    /**
     * jumpModuleType is the only int in this group. jumpGoodsNumber, jumpModuleNumber and
     * jumpChannelId stay Strings, so numeric-looking values keep their text form.
     */
    private String jumpGoodsNumber;
    private String jumpModuleNumber;
    private String jumpChannelId;
    private int jumpModuleType;
    private String title;
    private int orders;
    private int open;
    /**
     * The five share fields are independent. Setting share does not fill or clear shareTitle,
     * shareDescribe, shareLink or shareImage.
     */
    private String share;
    private String shareTitle;
    private String shareDescribe;
    private String shareLink;
    private String shareImage;
    /**
     * startTime and endTime are never compared here, so an endTime earlier than startTime is
     * stored without any error.
     */
    private String startTime;
    private String endTime;
    private String platformId;
    private String platformInfo;


    /**
     * Each setter assigns its argument directly, with no null check, trimming or copying, so the
     * matching getter returns the same reference, including null or an empty string.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setJumpMode(String jumpMode) {
        this.jumpMode = jumpMode;
    }

    public String getJumpMode() {
        return jumpMode;
    }

    public void setIsPopout(String isPopout) {
        this.isPopout = isPopout;
    }

    public String getIsPopout() {
        return isPopout;
    }

    public void setPopoutImage(String popoutImage) {
        this.popoutImage = popoutImage;
    }

    public String getPopoutImage() {
        return popoutImage;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    public void setStrrange(String strrange) {
        this.strrange = strrange;
    }

    public String getStrrange() {
        return strrange;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setLotteryActivityId(String lotteryActivityId) {
        this.lotteryActivityId = lotteryActivityId;
    }

    public String getLotteryActivityId() {
        return lotteryActivityId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getLogin() {
        return login;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle;
    }

    public String getJumpTitle() {
        return jumpTitle;
    }

    public void setJumpGoodsNumber(String jumpGoodsNumber) {
        this.jumpGoodsNumber = jumpGoodsNumber;
    }

    public String getJumpGoodsNumber() {
        return jumpGoodsNumber;
    }

    public void setJumpModuleNumber(String jumpModuleNumber) {
        this.jumpModuleNumber = jumpModuleNumber;
    }

    public String getJumpModuleNumber() {
        return jumpModuleNumber;
    }

    public void setJumpChannelId(String jumpChannelId) {
        this.jumpChannelId = jumpChannelId;
    }

    public String getJumpChannelId() {
        return jumpChannelId;
    }

    public void setJumpModuleType(int jumpModuleType) {
        this.jumpModuleType = jumpModuleType;
    }

    public int getJumpModuleType() {
        return jumpModuleType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getOrders() {
        return orders;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getOpen() {
        return open;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShare() {
        return share;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformInfo(String platformInfo) {
        this.platformInfo = platformInfo;
    }

    public String getPlatformInfo() {
        return platformInfo;
    }

    /**
     * goodsId's accessors come last but work like all the others. goodsId and goodsLink are
     * separate fields, so setting one leaves the other unchanged.
     */
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
