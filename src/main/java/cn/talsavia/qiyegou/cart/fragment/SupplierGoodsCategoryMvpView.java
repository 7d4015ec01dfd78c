/*
 * Callbacks a presenter uses to give the view the factory list and the goods category list, or to
 * report that either load failed.
 */
package cn.talsavia.qiyegou.cart.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;

import java.util.List;

public interface SupplierGoodsCategoryMvpView extends MvpView {
    void getFactorySuccess(List<String> factory);

    void getGoodsCategorySuccess(List<GoodsCategoryNew> goodsCategorys);

    void getFactoryFailure();

    void getGoodsCategoryFailure();
}
