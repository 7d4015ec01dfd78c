/*
 * View contract for the welcome screen; WelcomeActivity's complete() finishes it.
 */
package cn.talrator.other.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface WelcomeMvpView extends MvpView {

    void complete();
}
