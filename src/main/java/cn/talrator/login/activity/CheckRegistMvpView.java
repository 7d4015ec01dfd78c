/*
 * Callbacks through which CheckRegistActivity receives the agreement URL, the audit result text,
 * the application data and the business scope name.
 */
package cn.talrator.login.activity;

import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * 入驻申请信息查看页面
 */
public interface CheckRegistMvpView extends MvpView {
    void setWebVeiwUrl(String jsonStr);

    void auditResult(String bean);
    void auditData(CheckRegistModule checkRegistModule);
    void getCategoriesName(String name);


}
