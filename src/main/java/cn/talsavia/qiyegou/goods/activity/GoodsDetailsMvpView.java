/*
 * Callbacks through which results for the goods details screen reach its MvpView: the loaded
 * details, coupons, shop goods, activity info, attributes and counts, plus success and failure
 * signals.
 */
package cn.talsavia.qiyegou.goods.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.model.GoodsSizeNew;
import cn.talrator.qiyegou.utils.model.ShopPostRule;
import cn.talsavia.qiyegou.goods.model.GoodsAct;
import cn.talsavia.qiyegou.goods.model.GoodsDetailsNew;

import java.util.List;

public interface GoodsDetailsMvpView extends MvpView {

    void getGoodsDetails(GoodsDetailsNew body);

    void getGoodsCoupon(List<Coupon> body);

    void getShopList(List<Goods> body);

    /**
     * Receives the rule list together with order_total_amount as a String, so the view must parse
     * it before any numeric use.
     */
    void getShopPostRule(List<ShopPostRule> rule, String order_total_amount);

    void goodsAct(GoodsAct body);

    void cartGoodsNum(int goods_quantity);

    void getShopUserId(String shopUserId);

    void getFactorySuccess(List<String> factories);

    void getFactoryFailure();

    void isGoodsEnshrine(boolean test);

    void operationCartSuccess();

    void getGoodsDetailsFail(String message);

    void recordSuccess();

    void getGoodsAttr(GoodsSizeNew body);
}
