/*
 * Callbacks through which the coupon presenter returns shop and goods coupon lists, a load
 * failure, or a successful receive.
 */
package cn.talrator.qiyegou.utils.view;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.Coupon;

import java.util.List;

public interface CouponDialogMvpView extends MvpView {

    void getGoodsCoupon(List<Coupon> shopCoupons, List<Coupon> coupons);

    void getGoodsCouponFail();

    void receiveCouponSuccess();
}
