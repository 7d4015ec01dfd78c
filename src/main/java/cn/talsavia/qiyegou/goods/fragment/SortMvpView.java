/*
 * Receives the loaded SecondSort; SortFragment implements it by rebuilding its grid from that
 * data.
 */
package cn.talsavia.qiyegou.goods.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.goods.model.SecondSort;

public interface SortMvpView extends MvpView {
    void getSortList(SecondSort sortList);
}
