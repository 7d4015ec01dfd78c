/*
 * Connects the licence data screen's views to the activity's fields and sends taps on title_back,
 * im_reset and im_submit to onViewClicked. unbind undoes each of these steps, and it may run only
 * once per binding.
 */
package cn.talrator.allinpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.allinpay.R;

/**
 * Binds the licence data screen. title_back, im_reset and im_submit all go to onViewClicked, which
 * tells them apart by view id.
 */
public class AllInPayInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings were already released, and a second unbind
   * then throws IllegalStateException.
   */
  private AllInPayInfoEditActivity target;

  /**
   * Held only so unbind can take the click listener off the title_back view.
   */
  private View view2131428770;

  /**
   * Held so unbind can take the click listener off the im_reset view.
   */
  private View view2131428807;

  /**
   * Held so unbind can take the click listener off the im_submit view.
   */
  private View view2131428808;

  @UiThread
  public AllInPayInfoEditActivity_ViewBinding(AllInPayInfoEditActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllInPayInfoEditActivity_ViewBinding(final AllInPayInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text when the id is absent, and castView fails
    // on a type mismatch, so every bound view must exist in the layout with the declared type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131428770 = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after one it has just
    // accepted, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound by findRequiredViewAsType, which finds the view and
    // checks its type in one step.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mEditCreditCode = Utils.findRequiredViewAsType(source, R.id.edit_credit_code, "field 'mEditCreditCode'", EditText.class);
    target.mEditShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mEditShopName'", EditText.class);
    target.mEditStoreUsername = Utils.findRequiredViewAsType(source, R.id.edit_store_username, "field 'mEditStoreUsername'", EditText.class);
    target.mEditStoreCardId = Utils.findRequiredViewAsType(source, R.id.edit_store_card_id, "field 'mEditStoreCardId'", EditText.class);
    target.mEditStorePhone = Utils.findRequiredViewAsType(source, R.id.edit_store_phone, "field 'mEditStorePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_reset, "field 'mImReset' and method 'onViewClicked'");
    target.mImReset = Utils.castView(view, R.id.im_reset, "field 'mImReset'", TextView.class);
    view2131428807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_submit, "field 'mImSubmit' and method 'onViewClicked'");
    target.mImSubmit = Utils.castView(view, R.id.im_submit, "field 'mImSubmit'", TextView.class);
    view2131428808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllInPayInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above instead of nulling fields again.
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mEditCreditCode = null;
    target.mEditShopName = null;
    target.mEditStoreUsername = null;
    target.mEditStoreCardId = null;
    target.mEditStorePhone = null;
    target.mImReset = null;
    target.mImSubmit = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which keep a
    // reference to the activity.
    view2131428770.setOnClickListener(null);
    view2131428770 = null;
    view2131428807.setOnClickListener(null);
    view2131428807 = null;
    view2131428808.setOnClickListener(null);
    view2131428808 = null;
  }
}
