/*
 * Declares the callbacks a presenter calls on the view: a success and failure pair for the
 * category list, and another pair for the goods data. The failure methods carry no details.
 */
package cn.talsavia.qiyegou.home.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;

import java.util.List;

public interface SecondCategoryMvpView extends MvpView {

    void getGoodsCategorySuccess(List<GoodsCategoryNew> categoryNew);

    void getGoodsCategoryFailure();

    void getGoodsSuccess(CategoryGoodsBean goodsBean);

    void getGoodsFailure();


}
