/*
 * Submits shipment details for an order by sending the SEND action with the express company id,
 * its name and a remark, then shows a confirmation toast and calls sendSuccess on the view.
 */
package cn.talrator.order.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.order.activity.InputExpressInfoMvpView;
import cn.talrator.order.api.OrderApi;

public class InputExpressInfoPresenter extends BasePresenter<InputExpressInfoMvpView> {


    private OrderApi mApi = mManager.obtainRetrofitService(OrderApi.class);

    public void startSend(String orderId,String expressId,String expressName,String remark){
        // Failures fall to BaseDefaultObserver's default handling, so sendSuccess runs only after
        // a successful reply.
        mApi.disposeOrderNow3(orderId,"SEND",expressId,expressName,remark).compose(this.applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String data) {
                mMvpView.showToast("操作成功");
                mMvpView.sendSuccess();
            }


        });
    }
}
