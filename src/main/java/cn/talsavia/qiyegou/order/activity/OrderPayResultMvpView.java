/*
 * Callbacks that OrderPayResultActivity implements to receive company payment details, the child
 * order id and the delay message.
 */
package cn.talsavia.qiyegou.order.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.order.model.CompanyInfo;

/**
 * @des 订单支付MVP界面
 */

public interface OrderPayResultMvpView extends MvpView {
    /**
     * 查询订单公司支付信息
     *
     * @param companyInfo
     */
    void companyInfo(CompanyInfo companyInfo);

    void getChildOrderId(String orderId);

    void getOrderDelayTime(String status);
}
