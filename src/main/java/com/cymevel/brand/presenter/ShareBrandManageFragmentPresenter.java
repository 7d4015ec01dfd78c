/*
 * Fetches a shop's share-version flag and forwards it to the view as one boolean through
 * isShowNewOrOld, with failures reported separately through loadError.
 */
package com.cymevel.brand.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import com.cymevel.brand.api.BrandApi;
import com.cymevel.brand.fragment.ShareBrandManageFragmentMvpView;
import com.cymevel.brand.model.BrandShaerVersionBean;

public class ShareBrandManageFragmentPresenter extends BasePresenter<ShareBrandManageFragmentMvpView> {
    private BrandApi mApi;

    public ShareBrandManageFragmentPresenter() {
        mApi = mManager.obtainRetrofitService(BrandApi.class);
    }

    public void shopShareVersion(String shopId) {
        mApi.shopShareVersion(shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BrandShaerVersionBean>() {
                    @Override
                    public void onHandleSuccess(BrandShaerVersionBean data) {

                        // A null body is treated as false, so on success the view always receives
                        // a definite value.
                        if (null != data) {

                            mMvpView.isShowNewOrOld(data.isResult());
                        } else {
                            mMvpView.isShowNewOrOld(false);
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNet) {
                        // Errors never reach isShowNewOrOld: the view gets only loadError, and
                        // super.onHandleError is not called here, unlike in the other presenter's
                        // observers.
                        mMvpView.loadError();
                    }
                });
    }
}
