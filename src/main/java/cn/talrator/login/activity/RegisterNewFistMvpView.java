/*
 * View callbacks the first registration screen implements: stored data, accepted shop name,
 * submission, login and category data, plus the inherited upload callbacks.
 */
package cn.talrator.login.activity;

import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.model.RegistFirstModule;
import cn.talrator.merchant.library.mvp.view.BaseUpLoadMvpView;

public interface RegisterNewFistMvpView extends BaseUpLoadMvpView {

    void storeData(CheckRegistModule module);
    /**检查店铺名称*/
    void shopNameAdopt();

    void submitSuccess();

    void loginSuccess();

    void shopCategoryData(RegistFirstModule registFirstModule);
}
