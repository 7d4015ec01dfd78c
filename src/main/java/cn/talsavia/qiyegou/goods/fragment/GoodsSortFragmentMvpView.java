/*
 * Callbacks GoodsSortFragmentPresenter uses to deliver a page of category goods with its next-page
 * URL, or to report a failure.
 */
package cn.talsavia.qiyegou.goods.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.Goods;

import java.util.List;

public interface GoodsSortFragmentMvpView extends MvpView {
    void getGoodsListSuccess(List<Goods> resultList, String nextUrl);
    void getGoodsListFailure();
}
