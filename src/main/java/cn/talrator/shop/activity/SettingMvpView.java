/*
 * Callbacks the settings presenter uses to report invite-code binding, system dictionary data and
 * a finished logout.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.SystemDict;

public interface SettingMvpView extends MvpView {
    public void bindSuccess(String brandName);
    public void bindError();
    public void setSystemDict(SystemDict data);
    public void exitSuccess();
}
