/*
 * Links ForgetPasswordActivity's annotated fields to views found under a root view and routes
 * clicks on the back, code and submit views to its onViewClicked. Each required lookup throws if
 * the id is absent or the view has another type, and the quoted field text names the culprit in
 * the message. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind may run only once, and afterwards the activity's view fields are null.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.login.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131427924;

  private View view2131427970;

  private View view2131427610;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With only the activity given, the lookups search its window's decor view, which covers the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131427924 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
    // posted re-enable step, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'mEdtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_get_id, "field 'mTxGetId' and method 'onViewClicked'");
    target.mTxGetId = Utils.castView(view, R.id.tx_get_id, "field 'mTxGetId'", TextView.class);
    view2131427970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_forget_pwd, "field 'mImForgetPwd' and method 'onViewClicked'");
    target.mImForgetPwd = Utils.castView(view, R.id.im_forget_pwd, "field 'mImForgetPwd'", TextView.class);
    view2131427610 = view;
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
    ForgetPasswordActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mEdtPhone = null;
    target.mEdtId = null;
    target.mTxGetId = null;
    target.mEdtPassword = null;
    target.mConfirmPassword = null;
    target.mImForgetPwd = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    view2131427924.setOnClickListener(null);
    view2131427924 = null;
    view2131427970.setOnClickListener(null);
    view2131427970 = null;
    view2131427610.setOnClickListener(null);
    view2131427610 = null;
  }
}
