/*
 * Fills InvoiceAuditActivity's annotated view fields by looking up each id in a source view, and
 * clears them all again in unbind. The one-argument constructor uses the window's decor view as
 * the source, so the activity's layout must already be set. findRequiredViewAsType throws when an
 * id is missing or its view has a different type, so the layout must contain all thirteen views.
 */
package cn.talsavia.qiyegou.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

public class InvoiceAuditActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
     */
    private InvoiceAuditActivity target;

    @UiThread
    public InvoiceAuditActivity_ViewBinding(InvoiceAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceAuditActivity_ViewBinding(InvoiceAuditActivity target, View source) {
        this.target = target;

        // The lookup order does not matter, since each field is set independently from its own id;
        // the strings only label error messages.
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mEtRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'mEtRegisterAddress'", EditText.class);
        target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
        target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
        target.mEtBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'mEtBankAccount'", EditText.class);
        target.mTvInvoiceHint = Utils.findRequiredViewAsType(source, R.id.tv_invoice_hint, "field 'mTvInvoiceHint'", TextView.class);
        target.mTvInvoiceUpdate = Utils.findRequiredViewAsType(source, R.id.tv_invoice_update, "field 'mTvInvoiceUpdate'", TextView.class);
        target.mTvInvoiceDelete = Utils.findRequiredViewAsType(source, R.id.tv_invoice_delete, "field 'mTvInvoiceDelete'", TextView.class);
        target.mLlInvoiceOperate = Utils.findRequiredViewAsType(source, R.id.ll_invoice_operate, "field 'mLlInvoiceOperate'", LinearLayout.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is cleared before the views are released, so any later unbind call finds null
        // and throws instead of running twice.
        InvoiceAuditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the old view tree after
        // unbinding.
        target.mTitleBack = null;
        target.mTitleName = null;
        target.mEtCompanyName = null;
        target.mEtCode = null;
        target.mEtRegisterAddress = null;
        target.mEtRegisterPhone = null;
        target.mEtBank = null;
        target.mEtBankAccount = null;
        target.mTvInvoiceHint = null;
        target.mTvInvoiceUpdate = null;
        target.mTvInvoiceDelete = null;
        target.mLlInvoiceOperate = null;
        target.mTvSubmit = null;
    }
}
