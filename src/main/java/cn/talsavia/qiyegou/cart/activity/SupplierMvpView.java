/*
 * Callbacks through which the presenter's results reach SupplierActivity; each request started in
 * getSupplier() or by the favourite button has its own method.
 */
package cn.talsavia.qiyegou.cart.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.ShopInfo;
import cn.talrator.qiyegou.utils.model.ShopPostRule;
import cn.talsavia.qiyegou.cart.model.ShopBanner;

import java.util.List;

public interface SupplierMvpView extends MvpView {
    void shopInfo(ShopInfo info);
    void getSupplierInfoFailure();

    /**
     * Signals only success; the view flips its own flag.
     */
    void recordSuccess();

    void cartGoodsNum(int num);

    void getShopPostRule(List<ShopPostRule> list);

    void getShopBanner(List<ShopBanner> list);

    void isShopEnshrine(boolean shopEnshrine);

    void shopSalesNumber(int many);

    void getShopCoupon(List<Coupon> list);
}
