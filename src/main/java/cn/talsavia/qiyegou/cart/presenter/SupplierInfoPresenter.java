/*
 * Presenter for SupplierInfoMvpView that adds nothing to BaseQYGPresenter.
 */
package cn.talsavia.qiyegou.cart.presenter;

import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.cart.fragment.SupplierInfoMvpView;

public class SupplierInfoPresenter extends BaseQYGPresenter<SupplierInfoMvpView> {
}
