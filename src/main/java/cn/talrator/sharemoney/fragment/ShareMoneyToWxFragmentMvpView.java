/*
 * Adds one callback, goToShare, to the MvpView contract.
 */
package cn.talrator.sharemoney.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface ShareMoneyToWxFragmentMvpView extends MvpView{
    /**
     * 去分享
     */
    void goToShare();
}
