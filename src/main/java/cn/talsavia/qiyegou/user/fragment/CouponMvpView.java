/*
 * Callbacks through which the coupon presenter reports a loaded page or a failed request.
 */
package cn.talsavia.qiyegou.user.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.user.model.AllCouponBean;

/**
 * 优惠劵列表
 */
public interface CouponMvpView extends MvpView{
    void getCouponListSuccess(AllCouponBean allCouponBean);

    void getListFailure();
}
