/*
 * Callbacks a presenter uses to give a batch goods-adding screen its goods types, goods-bank
 * search results per category, and notice of a finished goods-bank insert.
 */
package cn.talrator.goods.view;

import cn.talrator.goods.moudle.GoodsInfoSearch;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.merchant.library.mvp.view.BaseUpLoadMvpView;

import java.util.List;

public interface AddGoodsBatchNewActivityMvpView extends BaseUpLoadMvpView {
    void setGoodsBank(int categoryId, List<GoodsInfoSearch> list);
    void submitInsertGoodsBank();
    void setGoodsTypes(List<GoodsTypes> list);
}
