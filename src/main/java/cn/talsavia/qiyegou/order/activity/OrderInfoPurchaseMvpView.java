/*
 * Callback through which the presenter delivers a loaded order.
 */
package cn.talsavia.qiyegou.order.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.order.model.Order;

public interface OrderInfoPurchaseMvpView extends MvpView {
    void getOrderInfo(Order order);
}
