package cn.talsavia.qiyegou.user.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * Description: 设置接口
 *
 */

public interface SettingMvpView extends MvpView {

    /**
     * 退出成功
     */
    void exitSuccess();
}
