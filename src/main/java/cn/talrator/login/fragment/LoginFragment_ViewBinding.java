/*
 * Wires LoginFragment's views and clicks using ButterKnife's helpers. The constructor finds each
 * annotated view in the inflated layout, casts it to the field's type and stores it on the
 * fragment. It also gives the four views listed in @OnClick a debouncing listener that forwards to
 * onViewClicked. unbind reverses this, clearing the fragment's view fields and those listeners.
 * Field names and ids here must stay in step with the @BindView and @OnClick annotations on
 * LoginFragment.
 */
package cn.talrator.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.login.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private LoginFragment target;

  /**
   * This and the three fields below keep each clickable view so unbind can detach its listener
   * after the fragment's own fields are cleared.
   */
  private View view2131427603;

  private View view2131427613;

  private View view2131427972;

  private View view2131427975;

  /**
   * Must run on the main thread. Each findRequired call throws if the id is missing from source,
   * and its description string names the field in that error.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.mEdLoginTel = Utils.findRequiredViewAsType(source, R.id.ed_login_tel, "field 'mEdLoginTel'", EditText.class);
    // A view that also takes a click is found once, then cast, stored on the fragment, kept here,
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.ibtn_delete_phone, "field 'mIbtnDeletePhone' and method 'onViewClicked'");
    target.mIbtnDeletePhone = Utils.castView(view, R.id.ibtn_delete_phone, "field 'mIbtnDeletePhone'", ImageButton.class);
    view2131427603 = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one. It
    // passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdLoginPwd = Utils.findRequiredViewAsType(source, R.id.ed_login_pwd, "field 'mEdLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_now_login, "field 'mImNowLogin' and method 'onViewClicked'");
    target.mImNowLogin = Utils.castView(view, R.id.im_now_login, "field 'mImNowLogin'", TextView.class);
    view2131427613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_miss_password, "field 'mTxMissPassword' and method 'onViewClicked'");
    target.mTxMissPassword = Utils.castView(view, R.id.tx_miss_password, "field 'mTxMissPassword'", TextView.class);
    view2131427972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_set, "field 'mTxSet' and method 'onViewClicked'");
    target.mTxSet = Utils.castView(view, R.id.tx_set, "field 'mTxSet'", TextView.class);
    view2131427975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxUserReadme = Utils.findRequiredViewAsType(source, R.id.tx_user_readme, "field 'mTxUserReadme'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdLoginTel = null;
    target.mIbtnDeletePhone = null;
    target.mEdLoginPwd = null;
    target.mImNowLogin = null;
    target.mTxMissPassword = null;
    target.mTxSet = null;
    target.mTxUserReadme = null;
    target.mCheckBox = null;

    // Removing the listeners drops their reference to the fragment, which each one captured as
    // target.
    view2131427603.setOnClickListener(null);
    view2131427603 = null;
    view2131427613.setOnClickListener(null);
    view2131427613 = null;
    view2131427972.setOnClickListener(null);
    view2131427972 = null;
    view2131427975.setOnClickListener(null);
    view2131427975 = null;
  }
}
