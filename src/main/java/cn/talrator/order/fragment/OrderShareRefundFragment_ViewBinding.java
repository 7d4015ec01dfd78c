/*
 * Binds the five form views of OrderShareRefundFragment to views found under the given root view:
 * the reason and amount fields, the two checkboxes and the access section. unbind sets every one
 * of these fields back to null and can run only once. A second call throws IllegalStateException,
 * because target is cleared during the first call.
 */
package cn.talrator.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.order.R;

public class OrderShareRefundFragment_ViewBinding implements Unbinder {
  private OrderShareRefundFragment target;

  @UiThread
  public OrderShareRefundFragment_ViewBinding(OrderShareRefundFragment target, View source) {
    this.target = target;

    // Each lookup goes through findRequiredViewAsType, so a layout without one of these ids fails
    // at bind time.
    target.mEtRefundRefuse = Utils.findRequiredViewAsType(source, R.id.et_refund_refuse, "field 'mEtRefundRefuse'", EditText.class);
    target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    target.mEtRefundPrice = Utils.findRequiredViewAsType(source, R.id.et_refund_price, "field 'mEtRefundPrice'", EditText.class);
    target.mCbPart = Utils.findRequiredViewAsType(source, R.id.cb_part, "field 'mCbPart'", CheckBox.class);
    target.mLlAccess = Utils.findRequiredViewAsType(source, R.id.ll_access, "field 'mLlAccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShareRefundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRefundRefuse = null;
    target.mCbAll = null;
    target.mEtRefundPrice = null;
    target.mCbPart = null;
    target.mLlAccess = null;
  }
}
