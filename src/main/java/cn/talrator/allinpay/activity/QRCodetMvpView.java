package cn.talrator.allinpay.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * Callbacks from QrCodePresenter back to the pay code screen.
 */
public interface QRCodetMvpView extends MvpView {
    void getPayCodeSucces(String codeImg);
}
