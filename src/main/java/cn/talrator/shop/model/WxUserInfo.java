package cn.talrator.shop.model;

/**
 * The WeChat user bound to the shop (lgn/wechatInfo): open id, nickname and avatar.
 */
public class WxUserInfo {

    private String openId;
    private String nickname;
    private String headImgUrl;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
