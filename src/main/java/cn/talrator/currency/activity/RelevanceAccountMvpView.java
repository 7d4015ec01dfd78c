package cn.talrator.currency.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * Callback of RelevanceAccountPresenter: the account is linked.
 */
public interface RelevanceAccountMvpView extends MvpView {
    void bindSuccess();
}
