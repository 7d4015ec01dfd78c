/*
 * Connects an Invoice2Fragment to its five views by resource id, and unbind() later sets those
 * fields back to null. Any view that is missing or of the wrong type makes the constructor throw,
 * and unbind() may run only once.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

public class Invoice2Fragment_ViewBinding implements Unbinder {
  private Invoice2Fragment target;

  @UiThread
  public Invoice2Fragment_ViewBinding(Invoice2Fragment target, View source) {
    this.target = target;

    target.mTvInvoiceAudit = Utils.findRequiredViewAsType(source, R.id.tv_invoice_audit, "field 'mTvInvoiceAudit'", TextView.class);
    target.mEtInvoiceName = Utils.findRequiredViewAsType(source, R.id.et_invoice_name, "field 'mEtInvoiceName'", EditText.class);
    target.mEtInvoicePhone = Utils.findRequiredViewAsType(source, R.id.et_invoice_phone, "field 'mEtInvoicePhone'", EditText.class);
    // The view with id et_invoice_region is bound as a TextView, so any subclass of it in the
    // layout is accepted.
    target.mTvInvoiceRegion = Utils.findRequiredViewAsType(source, R.id.et_invoice_region, "field 'mTvInvoiceRegion'", TextView.class);
    target.mEtInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.et_invoice_address, "field 'mEtInvoiceAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Invoice2Fragment target = this.target;
    // A second unbind() call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInvoiceAudit = null;
    target.mEtInvoiceName = null;
    target.mEtInvoicePhone = null;
    target.mTvInvoiceRegion = null;
    target.mEtInvoiceAddress = null;
  }
}
