/*
 * Lists the callbacks the supplier-content presenter uses to report back: the shop's category
 * list, two sets of goods-list results, a new-category notice and a successful add to cart.
 */
package cn.talsavia.qiyegou.cart.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talsavia.qiyegou.cart.model.GoodsCategory;

import java.util.List;

public interface SupplierContextMvpView extends MvpView {
    void getGoodsCategoryList(List<GoodsCategory> list);//查询店铺分类列表

    void getGoodsListSuccess(List<Goods> list,String url);//查询店铺商品列表 成功
    void getGoodsListFailure();//查询店铺商品列表 失败

    void getNewGoodsCategoryList();

    void operationCartSuccess();//加入购物车成功

    void getGoodsSuccess(CategoryGoodsBean bean);
    void getGoodsFailure();
}
