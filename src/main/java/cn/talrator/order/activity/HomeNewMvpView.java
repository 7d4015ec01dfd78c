/*
 * Declares what the home screen's presenter calls back with: fetched order details, and the shop's
 * business settings that determine which tabs to build.
 */
package cn.talrator.order.activity;

import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.order.model.OrderInfo;

import java.util.List;

public interface HomeNewMvpView extends MvpView {
    void  orderInfo(OrderInfo orderInfo);
    void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfessionSetting);
}
