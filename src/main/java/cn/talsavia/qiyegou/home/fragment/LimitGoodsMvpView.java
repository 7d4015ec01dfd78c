/*
 * Callbacks that deliver one page of flash-sale goods to LimitGoodsListFragment, or report that
 * the request failed.
 */
package cn.talsavia.qiyegou.home.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.home.model.LimitTimeBean;

public interface LimitGoodsMvpView extends MvpView{
    void getLimitTimeGoodsSuccess(LimitTimeBean result);

    void getLimitTimeGoodsFailure();

}
