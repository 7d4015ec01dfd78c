/*
 * Callbacks from the phone-binding presenter: countdown ticks, countdown end, and bind success or
 * failure.
 */
package cn.talrator.allinpay.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface AllInPayBindPhoneMvpView extends MvpView {
    void countdownComplete();

    void countdownNext(String second);

    void bindPhoneSuccess();

    void bindPhoneError();
}
