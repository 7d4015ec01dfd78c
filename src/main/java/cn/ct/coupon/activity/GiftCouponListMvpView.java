/*
 * View callbacks the gift coupon presenter uses to deliver a fetched list page and a deletion
 * result.
 */
package cn.ct.coupon.activity;

import cn.ct.coupon.model.CouponGiftListBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * 项目名称：coupon
 * 类的功能：礼品卡展示页面
 */
public interface GiftCouponListMvpView extends MvpView {
    void setListData(CouponGiftListBean listData);

    void deleteData(String result);
}
