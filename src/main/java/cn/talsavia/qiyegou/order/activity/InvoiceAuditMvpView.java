/*
 * Adds submitSuccess, on which the audit screen closes itself, to the record callback.
 */
package cn.talsavia.qiyegou.order.activity;

public interface InvoiceAuditMvpView extends InvoiceMvpView {
    void submitSuccess();
}
