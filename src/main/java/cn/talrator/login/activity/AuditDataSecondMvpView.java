/*
 * Declares the callbacks the presenter uses to drive the second application step: agreement URL,
 * signing result, submission success and prefill.
 */
package cn.talrator.login.activity;

import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.merchant.library.mvp.view.BaseUpLoadMvpView;

/**
 * @Description 类描述: 申请资料第二步MVP 视图
 */

public interface AuditDataSecondMvpView extends BaseUpLoadMvpView {
    void setWebVeiwUrl(String url);

    void shopSignAgreement(String phone);

    void submitSuccess();

    void showDataToView(CheckRegistModule module);
}
