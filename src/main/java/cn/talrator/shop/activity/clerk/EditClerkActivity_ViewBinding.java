/*
 * Connects EditClerkActivity's view fields to the views in its layout and clears them again. Each
 * constructor looks up every annotated field's view by id in a root view and casts it to the
 * field's type; a missing view or a wrong type makes the lookup fail and names the field. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls all eleven
 * fields so the activity no longer holds views.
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

public class EditClerkActivity_ViewBinding implements Unbinder {
  private EditClerkActivity target;

  @UiThread
  public EditClerkActivity_ViewBinding(EditClerkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditClerkActivity_ViewBinding(EditClerkActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'titleOperator'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.merchantClerkShopName = Utils.findRequiredViewAsType(source, R.id.merchant_clerk_shop_name, "field 'merchantClerkShopName'", TextView.class);
    target.merchantClerkUserName = Utils.findRequiredViewAsType(source, R.id.merchant_clerk_user_name, "field 'merchantClerkUserName'", EditText.class);
    target.merchantClerkAccount = Utils.findRequiredViewAsType(source, R.id.merchant_clerk_account, "field 'merchantClerkAccount'", TextView.class);
    target.merchantClerkPassword = Utils.findRequiredViewAsType(source, R.id.merchant_clerk_password, "field 'merchantClerkPassword'", EditText.class);
    target.addClerkTitle = Utils.findRequiredViewAsType(source, R.id.add_clerk_title, "field 'addClerkTitle'", LinearLayout.class);
    target.merchantClerkQx = Utils.findRequiredViewAsType(source, R.id.merchant_clerk_qx, "field 'merchantClerkQx'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of silently running again.
    EditClerkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleOperator = null;
    target.title = null;
    target.merchantClerkShopName = null;
    target.merchantClerkUserName = null;
    target.merchantClerkAccount = null;
    target.merchantClerkPassword = null;
    target.addClerkTitle = null;
    target.merchantClerkQx = null;
    target.recyclerView = null;
  }
}
