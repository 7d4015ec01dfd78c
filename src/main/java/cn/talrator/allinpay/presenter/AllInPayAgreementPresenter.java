/*
 * Presenter that queries a shop's onboarding status and records the user's signing of the
 * agreement, forwarding each success to the bound view. Both calls use the shared AllPayApi
 * Retrofit service with applySchedulers(false). Errors are left to BaseDefaultObserver's default
 * handling, so the view is only called back on success.
 */
package cn.talrator.allinpay.presenter;

import cn.talrator.allinpay.activity.AllInPayAgreementMvpView;
import cn.talrator.allinpay.api.AllPayApi;
import cn.talrator.allinpay.bean.YSTAgreementBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AllInPayAgreementPresenter extends BasePresenter<AllInPayAgreementMvpView> {
    /**
     * Subclass field initializers run after BasePresenter's constructor returns, so mManager must
     * already be set by then or this line throws NullPointerException.
     */
    private final AllPayApi mApi = mManager.obtainRetrofitService(AllPayApi.class);

    /*入网状态*/
    public void YSTAgreement(String shopId) {
        mApi.YSTAgreement(shopId).compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<YSTAgreementBean>() {
                    @Override
                    public void onHandleSuccess(YSTAgreementBean tYSTAgreementBean) {
                        mMvpView.getYSTAgreementSuccess(tYSTAgreementBean);

                    }


                });
    }

    /*用户签署协议*/
    public void sginPayXieyigreement(String shopId) {
        // The request body is a JSON object with the single key shopId.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);

        mApi.sginPayXieyigreement(new JsonBody(map)).compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String PayReviewedBean) {
                        // The returned string is ignored; every successful response reports signed
                        // as true.
                        mMvpView.singXiyiSuccess(true);
                    }
                });
    }


}
