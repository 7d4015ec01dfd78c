/*
 * Callbacks through which the shop-list presenter hands its view a page of shops or a failure.
 */
package cn.talsavia.qiyegou.home.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.home.model.ShopItem;

import java.util.List;

public interface ShopListMvpView  extends MvpView {

    /**
     * nextPage is the following page's link; an empty value means no more pages.
     */
    void getShopListSuccess(List<ShopItem> data, String nextPage);

    void getShopListFailure();
}
