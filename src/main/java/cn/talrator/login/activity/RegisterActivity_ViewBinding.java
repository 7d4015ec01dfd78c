/*
 * Butter Knife binding for RegisterActivity: the constructor looks up each annotated view in the
 * given root, casts it and assigns it to the activity's field. It also attaches debounced click
 * listeners that forward the back and get-code views to onViewClicked. unbind reverses this by
 * nulling the fields and detaching those listeners, and may run only once.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.login.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View titleBackView;

  private View txGetIdView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With only an activity, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'mEdtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_get_id, "field 'mTxGetId' and method 'onViewClicked'");
    target.mTxGetId = Utils.castView(view, R.id.tx_get_id, "field 'mTxGetId'", TextView.class);
    txGetIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPassword'", EditText.class);
    target.mEditInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'mEditInviteCode'", EditText.class);
    target.mImRegister = Utils.findRequiredViewAsType(source, R.id.im_register, "field 'mImRegister'", TextView.class);
    target.mTxReadme = Utils.findRequiredViewAsType(source, R.id.tx_readme, "field 'mTxReadme'", TextView.class);
    target.mLlPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'mLlPassword'", LinearLayout.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mInviteCodeHint = Utils.findRequiredViewAsType(source, R.id.invite_code_hint, "field 'mInviteCodeHint'", TextView.class);
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_manager_code, "field 'mEtInviteCode'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading the target into a local and nulling the field first makes any later unbind call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mEdtPhone = null;
    target.mEdtId = null;
    target.mTxGetId = null;
    target.mEdtPassword = null;
    target.mConfirmPassword = null;
    target.mEditInviteCode = null;
    target.mImRegister = null;
    target.mTxReadme = null;
    target.mLlPassword = null;
    target.mPbLoading = null;
    target.mInviteCodeHint = null;
    target.mEtInviteCode = null;
    target.mCheckBox = null;

    // Detaching the listeners stops them from holding the activity after unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txGetIdView.setOnClickListener(null);
    txGetIdView = null;
  }
}
