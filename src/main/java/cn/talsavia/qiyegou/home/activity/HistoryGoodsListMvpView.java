/*
 * Callbacks the buy-history presenter uses to deliver a loaded result body or report that loading
 * failed.
 */
package cn.talsavia.qiyegou.home.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.home.model.BuyListBean;

public interface HistoryGoodsListMvpView extends MvpView {

    void getBuyHistoryListSuccess(BuyListBean body);

    void getBuyHistoryListFailure();

}
