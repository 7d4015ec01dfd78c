/*
 * Callback through which the presenter hands the loaded shop profession settings list to the view.
 */
package com.example.home.view;

import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

public interface MergeHomeMvpView extends MvpView {
    void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> list);
}
