/*
 * View callback through which the profile request delivers the fetched UserInfo.
 */
package cn.talsavia.qiyegou.user.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.user.model.UserInfo;

public interface UserInfoMvpView extends MvpView {
    void getShopInfo(UserInfo userInfo);
}
