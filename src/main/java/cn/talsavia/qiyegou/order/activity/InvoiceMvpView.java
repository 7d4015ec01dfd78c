/*
 * Single callback delivering the stored qualification record; the screens treat null as no record
 * existing.
 */
package cn.talsavia.qiyegou.order.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;

public interface InvoiceMvpView extends MvpView {
    void invoiceAudit(InvoiceAudit invoiceAudit);
}
