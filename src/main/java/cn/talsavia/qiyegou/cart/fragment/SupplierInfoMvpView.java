/*
 * View contract for the supplier info presenter; it adds no callbacks of its own.
 */
package cn.talsavia.qiyegou.cart.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface SupplierInfoMvpView extends MvpView {
}
