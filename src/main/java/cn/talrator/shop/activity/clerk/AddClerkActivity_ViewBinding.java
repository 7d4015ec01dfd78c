/*
 * Connects the fields of AddClerkActivity to views in its layout by id, and clears them again
 * later. The one-argument constructor uses the window's decor view as the root, so it needs the
 * content view to be set already. The two-argument constructor looks up each view under the root
 * it is given. unbind drops every reference and may be called only once.
 */
package cn.talrator.shop.activity.clerk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class AddClerkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that to detect a second call.
   */
  private AddClerkActivity target;

  @UiThread
  public AddClerkActivity_ViewBinding(AddClerkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClerkActivity_ViewBinding(AddClerkActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or of another type.
    // The layout must therefore contain all ten ids with matching widget classes.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'titleOperator'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.edLoginName = Utils.findRequiredViewAsType(source, R.id.ed_login_name, "field 'edLoginName'", EditText.class);
    target.edLoginTel = Utils.findRequiredViewAsType(source, R.id.ed_login_tel, "field 'edLoginTel'", EditText.class);
    target.edLoginPwd = Utils.findRequiredViewAsType(source, R.id.ed_login_pwd, "field 'edLoginPwd'", EditText.class);
    target.addClerkTitle = Utils.findRequiredViewAsType(source, R.id.add_clerk_title, "field 'addClerkTitle'", LinearLayout.class);
    target.merchantClerkQx = Utils.findRequiredViewAsType(source, R.id.merchant_clerk_qx, "field 'merchantClerkQx'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a repeated call throws
    // instead of clearing twice.
    AddClerkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be freed even while the activity object is still
    // referenced.
    target.titleBack = null;
    target.titleName = null;
    target.titleOperator = null;
    target.title = null;
    target.edLoginName = null;
    target.edLoginTel = null;
    target.edLoginPwd = null;
    target.addClerkTitle = null;
    target.merchantClerkQx = null;
    target.recyclerView = null;
  }
}
