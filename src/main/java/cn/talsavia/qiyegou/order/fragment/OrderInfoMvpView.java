/*
 * Callbacks a presenter uses to push order-detail results to its view: the cancel-verification
 * outcome, countdown ticks and completion, operation success, and the loaded invoice and company
 * info.
 */
package cn.talsavia.qiyegou.order.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.order.model.CompanyInfo;
import cn.talsavia.qiyegou.order.model.Invoice;
import cn.talsavia.qiyegou.order.model.OrderVerify;

public interface OrderInfoMvpView extends MvpView {
    void cancelVerifyResult(OrderVerify info);
    void countdownNext(long time);
    void countdownComplete();
    void operationSuccess();
    void getInvoice(Invoice info);
    void getCompanyInfo(CompanyInfo info);
}
