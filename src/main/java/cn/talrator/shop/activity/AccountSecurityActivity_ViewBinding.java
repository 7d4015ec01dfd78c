/*
 * Binds the nine view fields of AccountSecurityActivity to views under a root view, and nulls them
 * on unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * does the lookups, each failing with an exception that names the field if the id is missing or
 * the view has the wrong type. unbind may run only once, and the target is cleared before the
 * fields, so a repeated call is rejected.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Needs the content view to be set already, since only the window's current hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    // Lookup order does not matter; each id is resolved independently from the same root.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.textViewLoginPass = Utils.findRequiredViewAsType(source, R.id.textView_login_pass, "field 'textViewLoginPass'", TextView.class);
    target.llLoginPass = Utils.findRequiredViewAsType(source, R.id.ll_login_pass, "field 'llLoginPass'", LinearLayout.class);
    target.textViewSetupPayPass = Utils.findRequiredViewAsType(source, R.id.textView_setup_pay_pass, "field 'textViewSetupPayPass'", TextView.class);
    target.llSetupPayPass = Utils.findRequiredViewAsType(source, R.id.ll_setup_pay_pass, "field 'llSetupPayPass'", LinearLayout.class);
    target.textViewForgetPayPass = Utils.findRequiredViewAsType(source, R.id.textView_forget_pay_pass, "field 'textViewForgetPayPass'", TextView.class);
    target.llForgetPayPass = Utils.findRequiredViewAsType(source, R.id.ll_forget_pay_pass, "field 'llForgetPayPass'", LinearLayout.class);
    target.llDeleteAccount = Utils.findRequiredViewAsType(source, R.id.ll_delete_account, "field 'llDeleteAccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Thrown on a second unbind, after target was cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.textViewLoginPass = null;
    target.llLoginPass = null;
    target.textViewSetupPayPass = null;
    target.llSetupPayPass = null;
    target.textViewForgetPayPass = null;
    target.llForgetPayPass = null;
    target.llDeleteAccount = null;
  }
}
