/*
 * Callbacks through which the presenter delivers goods pages, or signals a failure, back to the
 * search screen.
 */
package cn.talsavia.qiyegou.cart.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.Goods;

import java.util.List;

public interface SupplierSearchMvpView extends MvpView{

    void getGoodsListSuccess(List<Goods> data, String next);

    void getGoodsListFailure();
    void getGoodsSuccess(CategoryGoodsBean data);

    void getGoodsFailure();


}
