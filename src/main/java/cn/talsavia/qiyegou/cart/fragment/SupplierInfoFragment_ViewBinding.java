/*
 * Looks up the six TextViews of SupplierInfoFragment's layout and assigns them to its fields, then
 * clears them again in unbind so the fragment keeps no views once they are released.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.cart.R;

public class SupplierInfoFragment_ViewBinding implements Unbinder {
  private SupplierInfoFragment target;

  /**
   * Every id must exist as a TextView. A missing or mismatched one makes the lookup throw with the
   * field name in its message, so the layout and the fields must change together.
   */
  @UiThread
  public SupplierInfoFragment_ViewBinding(SupplierInfoFragment target, View source) {
    this.target = target;

    target.mTextSalesNumber = Utils.findRequiredViewAsType(source, R.id.text_sales_number, "field 'mTextSalesNumber'", TextView.class);
    target.mPriceStart = Utils.findRequiredViewAsType(source, R.id.price_start, "field 'mPriceStart'", TextView.class);
    target.mSendStyle = Utils.findRequiredViewAsType(source, R.id.send_style, "field 'mSendStyle'", TextView.class);
    target.mPriceSend = Utils.findRequiredViewAsType(source, R.id.price_send, "field 'mPriceSend'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mSupplierTel = Utils.findRequiredViewAsType(source, R.id.supplier_tel, "field 'mSupplierTel'", TextView.class);
  }

  /**
   * target is cleared first, so a repeated call reaches the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplierInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextSalesNumber = null;
    target.mPriceStart = null;
    target.mSendStyle = null;
    target.mPriceSend = null;
    target.mAddress = null;
    target.mSupplierTel = null;
  }
}
