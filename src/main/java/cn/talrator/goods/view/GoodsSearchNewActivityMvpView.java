/*
 * Callbacks for a goods search screen: search results and confirmation of a saved goods status.
 */
package cn.talrator.goods.view;

import cn.talrator.goods.moudle.GoodsListInfo;
import cn.talrator.merchant.library.mvp.view.MvpView;

public interface GoodsSearchNewActivityMvpView extends MvpView {
    void getGoodsListSearchSuccess(GoodsListInfo info);
    void setGoodsStatusSave();
}
