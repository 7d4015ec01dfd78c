/*
 * Presenter that fetches a merchant's collection QR code and passes the code image to the view
 * only when the payload reports code "00" and carries data.
 */
package cn.talrator.allinpay.presenter;

import android.text.TextUtils;

import cn.talrator.allinpay.activity.QRCodetMvpView;
import cn.talrator.allinpay.api.AllPayApi;
import cn.talrator.allinpay.bean.PayCodeReust;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

public class QrCodePresenter extends BasePresenter<QRCodetMvpView> {
    private final AllPayApi mApi = mManager.obtainRetrofitService(AllPayApi.class);

    /*获取商家收款二维码*/
    public void getPayCode(String merchantNo) {
        mApi.getPayCode(merchantNo)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<PayCodeReust>() {
                    @Override
                    public void onHandleSuccess(PayCodeReust reust) {
                        // Any other outcome gets no view callback at all, including a null
                        // payload, another code such as "01", or null data, so the view keeps its
                        // previous state.
                        if (null != reust && !TextUtils.isEmpty(reust.getCode()) &&
                                "00".equals(reust.getCode())) {
                            if (reust.getData() != null) {
                                mMvpView.getPayCodeSucces(reust.getData().getCodeImg());

                            }
                        }
                    }

                });

    }
}
