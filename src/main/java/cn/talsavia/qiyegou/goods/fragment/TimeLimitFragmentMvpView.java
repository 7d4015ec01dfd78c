/*
 * Result callbacks for the time-limited goods request: one delivers the loaded TimeList, the other
 * reports failure without details.
 */
package cn.talsavia.qiyegou.goods.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.goods.model.TimeList;

public interface TimeLimitFragmentMvpView extends MvpView {
    void getTimeLimitListSuccess(TimeList list);

    void getTimeLimitListFailure();
}
