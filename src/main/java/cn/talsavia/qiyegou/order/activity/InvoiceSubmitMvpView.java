/*
 * Adds callbacks for the loaded invoice and for a finished insert or update.
 */
package cn.talsavia.qiyegou.order.activity;

import cn.talsavia.qiyegou.order.model.Invoice;

public interface InvoiceSubmitMvpView extends InvoiceMvpView {
    void getInvoice(Invoice invoice);

    void operationInvoiceSuccess(Invoice invoice);
}
