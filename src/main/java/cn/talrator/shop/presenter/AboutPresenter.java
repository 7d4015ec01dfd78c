/*
 * Asks the shop API for the phone record of a given shop and passes the resulting PhoneBean to the
 * view's queryPhoneResult. It shares its Retrofit service setup and its base observer pattern with
 * the other presenters in this package.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.AboutMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.PhoneBean;

public class AboutPresenter extends BasePresenter<AboutMvpView> {
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    public void queryPhone(String shopId) {
        mApi.queryPhone(shopId).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<PhoneBean>() {
            @Override
            public void onHandleSuccess(PhoneBean phone) {
                mMvpView.queryPhoneResult(phone);
            }
        });
    }

}
