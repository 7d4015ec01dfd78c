/*
 * Presenter that posts the onboarding form map as a JSON body and reports both success and failure
 * through the single view callback addPayDataSuccess.
 */
package cn.talrator.allinpay.presenter;

import cn.talrator.allinpay.activity.AllInPayInfoEditMvpView;
import cn.talrator.allinpay.api.AllPayApi;
import cn.talrator.base.utils.bean.PayReviewedBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import java.util.Map;

public class AllInPayInfoEditPresenter extends BasePresenter<AllInPayInfoEditMvpView> {
    private final AllPayApi mApi = mManager.obtainRetrofitService(AllPayApi.class);

    /*付款完善资料*/
    public void addPayData(Map<String, String> map) {
        mApi.addPayData(new JsonBody(map)).compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<PayReviewedBean>() {
                    @Override
                    public void onHandleSuccess(PayReviewedBean PayReviewedBean) {
                        mMvpView.addPayDataSuccess(PayReviewedBean, "成功");
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetWorkError) {
                        super.onHandleError(message, isNetWorkError);
                        // Failure reuses the success callback with a null bean and the server or
                        // network message, so the view must check for null to tell the two
                        // outcomes apart.
                        mMvpView.addPayDataSuccess(null, message);
                    }
                });
    }

}
