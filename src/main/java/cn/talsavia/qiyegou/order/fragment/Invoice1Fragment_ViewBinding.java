/*
 * Connects an Invoice1Fragment to the views inside a given root view and later releases them. The
 * constructor looks up each view by its resource id and stores it in a matching field of the
 * fragment. unbind() then sets those fields back to null. unbind() may run only once per binding.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

public class Invoice1Fragment_ViewBinding implements Unbinder {
  private Invoice1Fragment target;

  @UiThread
  public Invoice1Fragment_ViewBinding(Invoice1Fragment target, View source) {
    // The fragment is kept here so that unbind() knows which fields to clear; a null value marks
    // the binding as already released.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout missing any of these twelve views fails here, at bind time; the
    // quoted field name only labels that error.
    target.mRbInvoiceType1 = Utils.findRequiredViewAsType(source, R.id.rb_invoice_type_1, "field 'mRbInvoiceType1'", RadioButton.class);
    target.mRbInvoiceType2 = Utils.findRequiredViewAsType(source, R.id.rb_invoice_type_2, "field 'mRbInvoiceType2'", RadioButton.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtInvoiceName = Utils.findRequiredViewAsType(source, R.id.et_invoice_name, "field 'mEtInvoiceName'", EditText.class);
    target.mEtInvoicePhone = Utils.findRequiredViewAsType(source, R.id.et_invoice_phone, "field 'mEtInvoicePhone'", EditText.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mEtInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.et_invoice_email, "field 'mEtInvoiceEmail'", EditText.class);
    target.mLlEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'mLlEmail'", LinearLayout.class);
    target.mRbInvoiceType3 = Utils.findRequiredViewAsType(source, R.id.rb_invoice_type_3, "field 'mRbInvoiceType3'", RadioButton.class);
    target.mRbInvoiceType4 = Utils.findRequiredViewAsType(source, R.id.rb_invoice_type_4, "field 'mRbInvoiceType4'", RadioButton.class);
    target.mRbInvoiceType5 = Utils.findRequiredViewAsType(source, R.id.rb_invoice_type_5, "field 'mRbInvoiceType5'", RadioButton.class);
    target.mRbInvoiceType6 = Utils.findRequiredViewAsType(source, R.id.rb_invoice_type_6, "field 'mRbInvoiceType6'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Invoice1Fragment target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding itself stops pointing at the
    // fragment even though the fields are released afterwards.
    this.target = null;

    // Nulling each field drops the fragment's hold on its views, so a fragment that outlives its
    // view does not keep the old view tree reachable.
    target.mRbInvoiceType1 = null;
    target.mRbInvoiceType2 = null;
    target.mEtCompanyName = null;
    target.mEtInvoiceName = null;
    target.mEtInvoicePhone = null;
    target.mLlPhone = null;
    target.mEtInvoiceEmail = null;
    target.mLlEmail = null;
    target.mRbInvoiceType3 = null;
    target.mRbInvoiceType4 = null;
    target.mRbInvoiceType5 = null;
    target.mRbInvoiceType6 = null;
  }
}
