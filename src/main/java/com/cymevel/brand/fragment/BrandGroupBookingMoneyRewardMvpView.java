/*
 * Callbacks the presenter uses to give the reward fragment its orders with a next-page address,
 * its list of months, and its list of days in the open month.
 */
package com.cymevel.brand.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;

import com.cymevel.brand.model.GroupBookingMoneyOrder;
import com.cymevel.brand.model.GroupBookingMoneyTag;

import java.util.List;

public interface BrandGroupBookingMoneyRewardMvpView extends MvpView {
    //订单详情
    void shareMoneyList(List<GroupBookingMoneyOrder.EmbeddedBean.RewardOrderInfoDetailViewsBean> orders, String url);
    //月份
    void shareMoneyMonth(List<GroupBookingMoneyTag> data);
    //每天时间
    void shareMoneyDay(List<GroupBookingMoneyTag> data);
}
