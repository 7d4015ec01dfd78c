/*
 * Requests one page of coupons filtered by status and forwards it to the view only when the page
 * holds at least one entry. Four cases all end in getListFailure: a null bean, a missing embedded
 * block, a null or empty content list, and a request error. As a result, the view cannot tell an
 * empty page from a failed one.
 */
package cn.talsavia.qiyegou.user.presenter;

import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.user.api.UserApi;
import cn.talsavia.qiyegou.user.fragment.CouponMvpView;
import cn.talsavia.qiyegou.user.model.AllCouponBean;

public class CouponPresenter extends BaseQYGPresenter<CouponMvpView> {
    private CoreApi mApi;
    private UserApi mUserApi;

    public CouponPresenter() {
        mApi = mManager.obtainRetrofitService(CoreApi.class);
        mUserApi = mManager.obtainRetrofitService(UserApi.class);
    }

    public void getAllCoupon(String status, int page, int pageSize) {
        // The first argument is a fixed "102", while status, page and pageSize are passed through
        // unchanged.
        mUserApi.getAllCoupon("102", status, page, pageSize).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<AllCouponBean>() {
            @Override
            public void onHandleSuccess(AllCouponBean bean) {
                if (bean != null && bean.get_embedded() != null &&
                        bean.get_embedded().getContent() != null && bean.get_embedded().getContent().size() > 0) {
                    mMvpView.getCouponListSuccess(bean);
                } else {
                    mMvpView.getListFailure();
                }
            }

            @Override
            public void onHandleError(String errorMessage, boolean resubscribe) {
                mMvpView.getListFailure();
            }
        });
    }

    public void getRecordGoodsList(String merchantId) {
    }
}
