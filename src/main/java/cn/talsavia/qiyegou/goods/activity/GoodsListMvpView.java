/*
 * Calls from the presenter back into the goods list screen: one page of goods, and a successful
 * cart add.
 */
package cn.talsavia.qiyegou.goods.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.goods.model.GoodsListContent;

import java.util.List;

public interface GoodsListMvpView extends MvpView {
    void getGoodsList(List<GoodsListContent> goodsList);
    void operationCartSuccess();
}
