/*
 * View contract for the order home screen, adding nothing to the permission view.
 */
package cn.talrator.order.fragment;

import cn.talrator.base.utils.MvpView.BaseUserPermissMvpView;

public interface OrderHomeMvpView extends BaseUserPermissMvpView {
}
