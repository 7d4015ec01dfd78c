/*
 * Loads, creates and updates a single invoice through the OrderApi inherited from
 * InvoicePresenter. Insert and update both pass the invoice returned by the server to
 * operationInvoiceSuccess, so the view handles the two outcomes the same way. getInvoice reports a
 * failed load as a null invoice.
 */
package cn.talsavia.qiyegou.order.presenter;

import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talsavia.qiyegou.order.activity.InvoiceSubmitMvpView;
import cn.talsavia.qiyegou.order.model.Invoice;

public class InvoiceSubmitPresenter extends InvoicePresenter<InvoiceSubmitMvpView> {

    public void getInvoice(String id){
        mApi.getInvoice(id)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Invoice>() {
                    @Override
                    public void onHandleSuccess (Invoice invoice) {
                        mMvpView.getInvoice(invoice);

                    }

                    @Override
                    public void onHandleError (String errorEvent, boolean isSystemError) {
                        mMvpView.getInvoice(null);

                    }
                });
    }

    public void insertInvoice(Invoice mInvoice) {
        // Only success is overridden; on failure operationInvoiceSuccess is not called and the
        // base observer's error handling applies.
        mApi.insertInvoice(new JsonBody(mInvoice))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Invoice>() {
                    @Override
                    public void onHandleSuccess (Invoice invoice) {
                        mMvpView.operationInvoiceSuccess(invoice);
                    }

                });
    }

    /**
     * Update reports the server's returned invoice, not the argument passed in, so the view sees
     * any fields the server changed.
     */
    public void updateInvoice (Invoice mInvoice) {
        mApi.updateInvoice(new JsonBody(mInvoice))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Invoice>() {
                    @Override
                    public void onHandleSuccess (Invoice invoice) {
                        mMvpView.operationInvoiceSuccess(invoice);
                    }

                });
    }
}
