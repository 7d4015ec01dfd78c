/*
 * Fetches pages of coupon receive records for one shop, optionally narrowed to a buyer, and passes
 * each successful page to the history view's setListData. Both methods call the same
 * getCouponReceiveList endpoint and differ only in the filter string, which joins key::value pairs
 * with a vertical bar.
 */
package cn.ct.coupon.presenter;

import cn.ct.coupon.activity.CouponHistoryMvpView;
import cn.ct.coupon.api.CouponApi;
import cn.ct.coupon.model.CouponHistoryBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

public class CouponHistoryPresenter extends BasePresenter<CouponHistoryMvpView> {

    private CouponApi mApi = mManager.obtainRetrofitService(CouponApi.class);

    public void getCouponHistoryList(String shopId, int page, int pageSize, String appCode) {
        // For appCode A and shopId 7 the filter is appCode::A|shopId::7. String concatenation
        // writes a null argument as the text null.
        mApi.getCouponReceiveList(page, pageSize, "appCode::" + appCode + "|shopId::" + shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<CouponHistoryBean>() {
                    @Override
                    public void onHandleSuccess(CouponHistoryBean couponHistoryBean) {
                        mMvpView.setListData(couponHistoryBean);
                    }
                });
    }

    public void searchCouponHistoryList(String shopId, int page, int pageSize, String appCode, String buyer) {
        // This is the same filter with buyer appended, for example appCode::A|shopId::7|buyer::B.
        // Search results reach the view through the same setListData as plain pages.
        mApi.getCouponReceiveList(page, pageSize, "appCode::" + appCode + "|shopId::" + shopId + "|buyer::" + buyer)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<CouponHistoryBean>() {
                    @Override
                    public void onHandleSuccess(CouponHistoryBean couponHistoryBean) {
                        mMvpView.setListData(couponHistoryBean);
                    }
                });
    }
}
