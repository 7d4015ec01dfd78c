package cn.talrator.order.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * MvpView contract implemented by InputExpressInfoActivity, which closes itself when sendSuccess
 * is called.
 */
public interface InputExpressInfoMvpView extends MvpView {
    void sendSuccess();
}
