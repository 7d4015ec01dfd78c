/*
 * Callback that CouponHistoryActivity implements to receive one page of issue records.
 */
package cn.ct.coupon.activity;

import cn.ct.coupon.model.CouponHistoryBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

public interface CouponHistoryMvpView extends MvpView {
    void setListData(CouponHistoryBean bean);
}
