/*
 * Holds one activity entry for the home screen: display images, a jump type with its parameters, a
 * goods link, a shop link and a list of goods. Its members are plain getters and setters with no
 * logic, so each value comes back exactly as stored, and unset references read null. MainData
 * keeps a list of these in activityList.
 */
package cn.talsavia.qiyegou.home.model;

import java.util.List;

public class MainActivity {
    private String type;
    private String citycode;
    //图片链接
    private String titleImage;
    //图片链接
    private String image;
    //跳转类型
    private int jumpType;

    /**
     * urlTitle and jumpParameter are free strings; nothing in this class ties them to jumpType or
     * checks them against it.
     */
    private String urlTitle;

    private String jumpParameter;

    private String chunnelEntranceId;

    private String goodsParameterId;
    //商品链接
    private String goodsLink;

    private String shopLink;

    /**
     * jumpModuleType is a primitive int, so it reads 0 when never set, and that cannot be told
     * apart from an explicit 0.
     */
    private int jumpModuleType;


    /**
     * goodsList is kept by reference: setGoodsList stores the caller's list and getGoodsList hands
     * back that same list, so a change made through either is seen by both.
     */
    private List<MainGoods> goodsList;

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }

    public List<MainGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MainGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public int getJumpModuleType() {
        return jumpModuleType;
    }

    public void setJumpModuleType(int jumpModuleType) {
        this.jumpModuleType = jumpModuleType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }

    public String getJumpParameter() {
        return jumpParameter;
    }

    public void setJumpParameter(String jumpParameter) {
        this.jumpParameter = jumpParameter;
    }

    public String getChunnelEntranceId() {
        return chunnelEntranceId;
    }

    public void setChunnelEntranceId(String chunnelEntranceId) {
        this.chunnelEntranceId = chunnelEntranceId;
    }

    public String getGoodsParameterId() {
        return goodsParameterId;
    }

    public void setGoodsParameterId(String goodsParameterId) {
        this.goodsParameterId = goodsParameterId;
    }

    public String getShopLink() {
        return shopLink;
    }

    public void setShopLink(String shopLink) {
        this.shopLink = shopLink;
    }
}
