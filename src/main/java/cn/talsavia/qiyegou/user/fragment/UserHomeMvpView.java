/*
 * Callbacks a presenter uses to give the user home screen its shop info and shop balance, passed
 * as text.
 */
package cn.talsavia.qiyegou.user.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.user.model.UserInfo;

public interface UserHomeMvpView extends MvpView {
    /**
     * 店铺信息
     *
     * @param userInfo
     */
    void getShopInfo(UserInfo userInfo);

    /**
     * 店铺余额
     *
     * @param money
     */
    void getShopMoney(String money);
}
