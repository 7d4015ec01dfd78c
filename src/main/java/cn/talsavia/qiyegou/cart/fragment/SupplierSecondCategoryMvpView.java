/*
 * Callbacks from the second-category presenter: category list and goods page results, their
 * failures, and a notice that an add-to-cart request succeeded.
 */
package cn.talsavia.qiyegou.cart.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;

import java.util.List;

public interface SupplierSecondCategoryMvpView extends MvpView {

    void getGoodsCategorySuccess(List<GoodsCategoryNew> categorys);

    void getGoodsSuccess(CategoryGoodsBean categoryGoodsBean);

    void getGoodsCategoryFailure();

    void getGoodsFailure();

    void operationCartSuccess();
}
