/*
 * Connects each annotated view field of OrderPayResultActivity to its view in the layout and later
 * clears those fields, as ButterKnife's Unbinder. The constructor looks up every id under one root
 * view and assigns each result straight into the activity's package-visible fields. unbind
 * releases those references once, after which the binding cannot be reused.
 */
package cn.talsavia.qiyegou.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.view.LineTextView;

public class OrderPayResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the binding as used up.
   */
  private OrderPayResultActivity target;

  @UiThread
  public OrderPayResultActivity_ViewBinding(OrderPayResultActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayResultActivity_ViewBinding(OrderPayResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the message
    // names the field. A layout mismatch therefore fails here rather than later as a null field.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mSubmitImage = Utils.findRequiredViewAsType(source, R.id.submit_image, "field 'mSubmitImage'", ImageView.class);
    target.mSubmitSuccessNote = Utils.findRequiredViewAsType(source, R.id.submit_success_note, "field 'mSubmitSuccessNote'", TextView.class);
    target.mSubmitSuccessDesc = Utils.findRequiredViewAsType(source, R.id.submit_success_desc, "field 'mSubmitSuccessDesc'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'mTvAccountNumber'", TextView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mButtonLookOrderinfo = Utils.findRequiredViewAsType(source, R.id.button_look_orderinfo, "field 'mButtonLookOrderinfo'", TextView.class);
    target.mButtonReturn = Utils.findRequiredViewAsType(source, R.id.button_return, "field 'mButtonReturn'", TextView.class);
    target.mLlCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'mLlCompanyInfo'", LinearLayout.class);
    // The LineTextView label fields are bound the same way as the plain views, with the custom
    // class as the expected type.
    target.mLtvCompany = Utils.findRequiredViewAsType(source, R.id.ltv_company, "field 'mLtvCompany'", LineTextView.class);
    target.mLtvAccountNumber = Utils.findRequiredViewAsType(source, R.id.ltv_account_number, "field 'mLtvAccountNumber'", LineTextView.class);
    target.mLtvBank = Utils.findRequiredViewAsType(source, R.id.ltv_bank, "field 'mLtvBank'", LineTextView.class);
    target.mLtvOrderId = Utils.findRequiredViewAsType(source, R.id.ltv_order_id, "field 'mLtvOrderId'", LineTextView.class);
    target.mLtvIntroduce = Utils.findRequiredViewAsType(source, R.id.ltv_introduce, "field 'mLtvIntroduce'", LineTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayResultActivity target = this.target;
    // A second call to unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled; the local copy is still used below.
    this.target = null;

    // Nulling every field drops the activity's references to the views; the activity must not use
    // these fields after this.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mSubmitImage = null;
    target.mSubmitSuccessNote = null;
    target.mSubmitSuccessDesc = null;
    target.mTvCompany = null;
    target.mTvAccountNumber = null;
    target.mTvBank = null;
    target.mTvOrderId = null;
    target.mTvIntroduce = null;
    target.mButtonLookOrderinfo = null;
    target.mButtonReturn = null;
    target.mLlCompanyInfo = null;
    target.mLtvCompany = null;
    target.mLtvAccountNumber = null;
    target.mLtvBank = null;
    target.mLtvOrderId = null;
    target.mLtvIntroduce = null;
  }
}
