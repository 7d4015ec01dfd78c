/*
 * Wraps one WxUserInfo object behind a getter and setter. The object is stored and returned as
 * given and is null until set.
 */
package cn.talrator.shop.model;

public class WxUserInfoModel {

    private WxUserInfo wxUserInfo;

    public WxUserInfo getWxUserInfo() {
        return wxUserInfo;
    }

    public void setWxUserInfo(WxUserInfo wxUserInfo) {
        this.wxUserInfo = wxUserInfo;
    }


}
