/*
 * The callbacks AddClerkActivity implements: one after a clerk is created, and one delivering the
 * shop settings that decide which permission rows appear.
 */
package cn.talrator.shop.activity.clerk;

import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

public interface AddClerkMvpView extends MvpView {

    void addClerkSuccess();

    void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfessionSettings);
}
