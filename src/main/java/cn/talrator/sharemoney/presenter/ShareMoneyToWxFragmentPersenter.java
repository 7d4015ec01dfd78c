/*
 * Binds the WeChat-share fragment view to BasePresenter and adds no requests of its own.
 */
package cn.talrator.sharemoney.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.sharemoney.fragment.ShareMoneyToWxFragmentMvpView;

public class ShareMoneyToWxFragmentPersenter extends BasePresenter<ShareMoneyToWxFragmentMvpView> {
}
