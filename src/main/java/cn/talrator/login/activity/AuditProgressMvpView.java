/*
 * View contract through which AuditProgressActivity receives the list of audit progress steps to
 * display.
 */
package cn.talrator.login.activity;

import cn.talrator.login.model.RegistProgressLogModule;
import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

/**
 * 申请返回页面
 */
public interface AuditProgressMvpView extends MvpView {
    void auditStep(List<RegistProgressLogModule> list);
}
