/*
 * Loads one page of gift coupons and deletes a single gift coupon through the coupon API. The only
 * call to the view is in each success callback, which hands the result to mMvpView.
 */
package cn.ct.coupon.presenter;

import cn.ct.coupon.activity.GiftCouponListMvpView;
import cn.ct.coupon.api.CouponApi;
import cn.ct.coupon.model.CouponGiftListBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

public class CouponGiftListPresenter extends BasePresenter<GiftCouponListMvpView> {

    /**
     * Built once when the presenter is created, and shared by both requests.
     */
    private CouponApi mApi = mManager.obtainRetrofitService(CouponApi.class);

    public void getGiftCouponList(int page, int pageSize, String appCode) {
        mApi.getGiftCouponList(page, pageSize, appCode).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<CouponGiftListBean>() {
                    @Override
                    public void onHandleSuccess(CouponGiftListBean giftListBean) {
                        mMvpView.setListData(giftListBean);
                    }
                });
    }

    public void deleteGiftCoupon(String id) {
        // The id is parsed before any request is built. A null or non-numeric id therefore throws
        // NumberFormatException on the calling thread, and nothing is sent.
        mApi.deleteGiftCoupon(Long.parseLong(id)).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        mMvpView.deleteData(s);
                    }
                });
    }
}
