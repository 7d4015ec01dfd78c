/*
 * Callbacks through which the reward presenter delivers a reward page or a monthly reward page,
 * along with the request's load-more flag.
 */
package com.cymevel.brand.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;

import com.cymevel.brand.model.BrandGetRewardBean;
import com.cymevel.brand.model.BrandGetRewardMonthBean;

/**
 * 奖励引导
 */

public interface BrandMyRewardFragmentMvpView extends MvpView {

    void getRewardSuccess(BrandGetRewardBean bean, int isLoadMore);
    void getRewardMonthSuccess(BrandGetRewardMonthBean brandGetRewardMonthBean,int isLoadMore);
}
