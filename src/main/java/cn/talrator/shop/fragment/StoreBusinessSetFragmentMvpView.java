/*
 * Callback through which the business-settings presenter returns the business menu data, along
 * with whether the data answers a refresh.
 */
package cn.talrator.shop.fragment;

import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * 营业设置MVP接口
 */

public interface StoreBusinessSetFragmentMvpView extends MvpView {







    void getBuiessDataSuccess(UserBuisessMenu bean,boolean isRefresh);




}
