/*
 * Looks up a partner shop by invite code and reports it through one view callback,
 * getPartnerShopInforFormCodeSuccess. A found shop is passed as is. A null response and a failed
 * request are both passed as null, so the view cannot tell them apart.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.bean.PartnerShopBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.fragment.PartnerShopInfoFragmentMvpView;

public class PartnerShopInfoPresenter extends BasePresenter<PartnerShopInfoFragmentMvpView> {
    private BaseUserPermissApi mApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);

    public void getPartnerShopInforFormCode(String inviteCode) {
        mApi.checkPartnerCode(inviteCode)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<PartnerShopBean>() {
                    @Override
                    public void onHandleSuccess(PartnerShopBean response) {
                        if (response != null) {
                            mMvpView.getPartnerShopInforFormCodeSuccess(response);
                        } else {
                            mMvpView.getPartnerShopInforFormCodeSuccess(null);

                        }
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        // The inherited error handling runs first, then the view is told there is
                        // no shop.
                        super.onHandleError(message, isNetError);
                        mMvpView.getPartnerShopInforFormCodeSuccess(null);

                    }
                });
    }

    public void getStoreBusinessData(boolean b) {
    }
}
