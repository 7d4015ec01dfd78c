/*
 * Callbacks the batch-add presenter uses to deliver search results, or null on failure, and to
 * report a successful insert.
 */
package cn.talrator.goods.activity.activity;

import cn.talrator.goods.moudle.GoodsInfoSearch;
import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

public interface AddGoodsBatchActivityMvpView extends MvpView {

    void setGoodsBank(List<GoodsInfoSearch> goodsBankInfo);

    void submitInsertGoodsBank();
}
