/*
 * Loads the store business menu through a Retrofit service built by the presenter's manager and
 * passes its shop profession settings list to the attached view.
 */
package com.example.home.presenter;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import com.example.home.view.MergeHomeMvpView;

public class MergeHomePresenter extends BasePresenter<MergeHomeMvpView> {
    private BaseUserPermissApi mApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);

    /**
     * 获取全部数据
     */
    public void getStoreBusinessData() {
        mApi.getStoreBusinessData().compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<UserBuisessMenu>() {
            @Override
            public void onHandleSuccess(UserBuisessMenu t) {
                // The view hears nothing when the response, its embedded part or the settings list
                // is null, so it gets neither a failure call nor an empty-list call.
                if (t != null && t.get_embedded() != null && t.get_embedded().getShopProfessionSettings() != null) {
                    mMvpView.getBuiessDataSuccess(t.get_embedded().getShopProfessionSettings());
                }
            }
        });
    }

}
