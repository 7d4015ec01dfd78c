/*
 * Callbacks that CouponActivity implements for one page of coupons and a finished deletion.
 */
package cn.ct.coupon.activity;

import cn.ct.coupon.model.CouponListBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

public interface CouponListMvpView extends MvpView {


    void setListData(CouponListBean bean);

    void deleteData(String data);

}
