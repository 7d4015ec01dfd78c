/*
 * Handles leaving the app from the settings screen. logout first unregisters the push id stored
 * under "JPushRId" for this shop, then calls exit whether that step succeeds or fails. exit sends
 * the access token to the logout endpoint and calls exitSuccess on the view in both outcomes, so
 * the view always hears back once that request ends. toBindCode and getRangeList have empty
 * bodies.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.shop.activity.SettingMvpView;
import cn.talrator.shop.api.ShopApi;

public class SettingPresenter extends BasePresenter<SettingMvpView> {

    private ShopApi mApi;

    public SettingPresenter() {
        mApi = mManager.obtainRetrofitService(ShopApi.class);
    }

    public void toBindCode(String code) {

    }


    public void getRangeList() {

    }

    public void logout() {
        String id = ShopPreferences.getPreferences().getString("JPushRId");
        toSubscribe(mApi.quitPush(id, "shop", ShopPreferences.getPreferences().getAccount().shopId), new BaseDisposableObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                //成功退出推送
                exit();
            }

            @Override
            public void onHandleError(String message, boolean isNetwork) {
                exit();
            }
        });

    }

    public void exit() {
        // The token comes from the library's Preferences, not from ShopPreferences, which supplies
        // the push id and shop id.
        mApi.logout(Preferences.getPreferences().getAccessToken()).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore ignore) {
                mMvpView.exitSuccess();
            }

            @Override
            public void onHandleError(String message, boolean isNetwork) {
                mMvpView.exitSuccess();
            }
        });
    }


}
