/*
 * Looks up the four views MoneyAccountActivity uses by resource id, assigns them to its fields,
 * and clears them again in unbind. The one-argument constructor searches from the activity's
 * window decor view, so the content view must already be set. The two-argument form searches any
 * root view. An instance keeps its target until unbind, which may run only once.
 */
package cn.talrator.shop.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class MoneyAccountActivity_ViewBinding implements Unbinder {
  private MoneyAccountActivity target;

  @UiThread
  public MoneyAccountActivity_ViewBinding(MoneyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyAccountActivity_ViewBinding(MoneyAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view cannot be cast to the given class, and
    // the message names the quoted field. The layout and the field types must therefore stay in
    // step.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mImAddAccount = Utils.findRequiredViewAsType(source, R.id.im_add_account, "field 'mImAddAccount'", RelativeLayout.class);
    target.mRvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'mRvAccount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyAccountActivity target = this.target;
    // target also works as the bound flag, so a second unbind throws here because the first call
    // already set it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mImAddAccount = null;
    target.mRvAccount = null;
  }
}
