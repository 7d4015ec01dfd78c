/*
 * Holds three link objects, for self, content and shop info, behind plain getters and setters.
 * Each stays null until its setter is called, and setters store the given reference as is.
 */
package cn.talrator.base.utils.bean.scan;

import java.io.Serializable;

public class LinksInfo implements Serializable {

    private Self self;
    private Content content;
    private ShopInfo shopInfo;

    public void setSelf(Self self) {
        this.self = self;
    }

    public Self getSelf() {
        return self;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }
}
