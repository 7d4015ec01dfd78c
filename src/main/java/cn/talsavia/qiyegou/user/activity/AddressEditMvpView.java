/*
 * View contract of the address edit screen; operationSuccess closes it.
 */
package cn.talsavia.qiyegou.user.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface AddressEditMvpView extends MvpView {
    void operationSuccess();
}
