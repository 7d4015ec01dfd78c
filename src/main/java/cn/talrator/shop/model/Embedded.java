/*
 * Serializable wrapper around a list of ShopBannerBinds. It is a separate type from the inner
 * Embedded class of LineModle, which holds erpLines instead.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

public class Embedded implements Serializable {

    private List<ShopBannerBinds> shopBannerBinds;

    public void setShopBannerBinds(List<ShopBannerBinds> shopBannerBinds) {
        this.shopBannerBinds = shopBannerBinds;
    }

    public List<ShopBannerBinds> getShopBannerBinds() {
        return shopBannerBinds;
    }



}
