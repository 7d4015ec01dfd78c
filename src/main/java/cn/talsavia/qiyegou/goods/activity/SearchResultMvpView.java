/*
 * Callbacks the presenter uses to return search results to the screen: goods list pages with a
 * next page URL, or goods info as a CategoryGoodsBean, each with a failure case.
 */
package cn.talsavia.qiyegou.goods.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.Goods;

import java.util.List;

public interface SearchResultMvpView extends MvpView {
    /**
     * 获取商品列表成功
     */
    void getGoodsListSuccess(List<Goods> list, String nextPageUrl);

    /**
     * 获取商品列表失败
     */
    void getGoodsListFailure();

    /**
     * 获取商品信息失败
     */
    void getGoodsFailure();

    /**
     * 获取商品信息成功
     */
    void getGoodsSuccess(CategoryGoodsBean categoryDetailBean);
}
