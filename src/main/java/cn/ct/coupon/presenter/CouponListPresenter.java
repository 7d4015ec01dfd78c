/*
 * Loads one page of a shop's coupons limited to a fixed set of statuses, and deletes a coupon by
 * id. Each successful response is forwarded to the coupon list view.
 */
package cn.ct.coupon.presenter;

import cn.ct.coupon.activity.CouponListMvpView;
import cn.ct.coupon.api.CouponApi;
import cn.ct.coupon.model.CouponListBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

public class CouponListPresenter extends BasePresenter<CouponListMvpView> {

    private CouponApi mApi = mManager.obtainRetrofitService(CouponApi.class);

    public void getCouponList(String shopId, int page, int pageSize, String appCode) {
        // The filter always carries status::0,2,4 between appCode and shopId, for example
        // appCode::A|status::0,2,4|shopId::7, so callers cannot choose the statuses.
        mApi.getCouponList(page, pageSize, "appCode::" + appCode + "|status::0,2,4|shopId::" + shopId).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<CouponListBean>() {
                    @Override
                    public void onHandleSuccess(CouponListBean couponListBean) {
                        mMvpView.setListData(couponListBean);
                    }
                });
    }

    public void deleteCoupon(String couponId) {
        // Long.parseLong runs before the request exists, so a null or non-numeric couponId throws
        // NumberFormatException here and nothing is sent. The String the server returns is passed
        // unchanged to deleteData.
        mApi.deleteCoupon(Long.parseLong(couponId))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        mMvpView.deleteData(s);
                    }
                });
    }
}
