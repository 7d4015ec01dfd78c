/*
 * Callbacks the presenter uses to deliver the frequently bought list, report that it failed,
 * confirm a cart add, and pass the recommended goods.
 */
package cn.talsavia.qiyegou.order.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.NewGoodsList;
import cn.talsavia.qiyegou.order.model.BuyGoodsList;

import java.util.List;

/**
 * Desc 常够清单
 */
public interface BuyListMvpView extends MvpView {
    void getBuyGoodsList(List<BuyGoodsList> list);
    void operationCartSuccess();
    void buyListFailure();
    void getRecommendGoods(List<NewGoodsList.BottomCategoryGoodsListBean> list);
}
