/*
 * Declares the one callback, with no arguments, that a view gets after a distribution is created.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface CreatDeliveryView extends MvpView {
    void creatDistributinSuccess();
}
