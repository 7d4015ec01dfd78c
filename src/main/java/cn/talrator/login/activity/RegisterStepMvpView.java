/*
 * View callbacks for registration results, a finished submit and invitation-code data, added on
 * top of the upload callbacks.
 */
package cn.talrator.login.activity;

import cn.talrator.merchant.library.mvp.view.BaseUpLoadMvpView;

public interface RegisterStepMvpView extends BaseUpLoadMvpView {
    void submitSuccess();
    void getInvitationCodeFormSuccess(String data);
}
