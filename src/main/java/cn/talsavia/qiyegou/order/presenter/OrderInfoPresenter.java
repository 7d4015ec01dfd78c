/*
 * Drives the order-detail screen by sending one OrderApi request per public method, or starting a
 * local one-second timer, and reporting the outcome through a matching mMvpView callback. Every
 * request uses the shared mApi service built in the constructor and is consumed by a
 * BaseDefaultObserver subclass, so mMvpView must be attached before any method is called. The
 * countdown is registered with addDispose, unlike the network calls, which subscribe directly.
 */
package cn.talsavia.qiyegou.order.presenter;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.order.api.OrderApi;
import cn.talsavia.qiyegou.order.fragment.OrderInfoMvpView;
import cn.talsavia.qiyegou.order.model.CompanyInfo;
import cn.talsavia.qiyegou.order.model.Invoice;
import cn.talsavia.qiyegou.order.model.OrderVerify;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

/**
 * 订单详情
 */

public class OrderInfoPresenter extends BaseQYGPresenter<OrderInfoMvpView> {

    /**
     * Retrofit service for order endpoints, created once in the constructor and used by every
     * request method below.
     */
    private OrderApi mApi;

    public OrderInfoPresenter() {
        mApi = mManager.obtainRetrofitService(OrderApi.class);
    }

    /**
     * 修改订单状态
     */
    public void changeOrder(String orderId, int type, String reason) {
        // Maps the caller's int to a status string: 0 sends "DELIVERY", and any other value (1,
        // -1, 5) sends "PERSON_CANCEL".
        String status = "DELIVERY";
        if (type != 0) {
            status = "PERSON_CANCEL";
        }
        // Only success is overridden, so failures fall through to the base observer's default
        // handling and operationSuccess is never called.
        mApi.changeOrder(orderId, status, reason)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore ignore) {
                        mMvpView.operationSuccess();
                    }
                });
    }

    /**
     * 倒计时
     */
    public void startCountDown(final long time) {
        // A negative time starts nothing and the view gets no countdown callbacks, while zero
        // still produces one tick and a completion.
        if(time < 0) return;
        // The first tick fires at once on the main thread, then one per second, and take(time + 1)
        // stops after ticks 0 through time.
        addDispose(Observable.interval(0,1L, TimeUnit.SECONDS,AndroidSchedulers.mainThread())
                .take(time+1L)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Each tick value runs from 0 up to time, so the absolute difference
                        // counts down: with time = 3 the view receives 3, 2, 1, 0.
                        mMvpView.countdownNext(Math.abs(aLong-time));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMvpView.showToast("倒计时出现错误！");
                    }

                    @Override
                    public void onComplete() {
                        // Fires right after the tick that reported 0 remaining seconds.
                        mMvpView.countdownComplete();
                    }
                }));
    }

    /**
     * 获取申请好的发票信息
     * @param orderId 订单号
     */
    public void getInvoice(String orderId){
        mApi.getInvoice(orderId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<Invoice>() {
                    @Override
                    public void onHandleSuccess(Invoice invoice) {
                        mMvpView.getInvoice(invoice);
                    }

                    @Override
                    public void onHandleError(String message, boolean isAction) {
                        // A failed lookup is reported as a null invoice, so the view's getInvoice
                        // must accept null.
                        mMvpView.getInvoice(null);
                    }
                });
    }

    /**
     * 获取公司信息
     */
    public void getCompanyInfo(){
        mApi.getCompanyInfo()
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<CompanyInfo>() {
                    @Override
                    public void onHandleSuccess(CompanyInfo companyInfo) {
                        mMvpView.getCompanyInfo(companyInfo);
                    }
                });
    }

    /**
     * 取消订单-审批
     */
    public void cancelVerify(String orderId){
        // The first argument is the fixed string "102"; only the order id varies per call.
        mApi.cancelVerify("102",orderId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<OrderVerify>() {
                    @Override
                    public void onHandleSuccess(OrderVerify orderVerify) {
                        mMvpView.cancelVerifyResult(orderVerify);
                    }

                    // Failure is passed to the view as a null result, so cancelVerifyResult must
                    // treat null as a failed check.
                    @Override
                    public void onHandleError(String message, boolean isAction) {
                        //请过滤该事件
                        mMvpView.cancelVerifyResult(null);
                    }
                });
    }
}
