/*
 * Connects MoneyTopupActivity's six view fields to their views by id, and nulls them on unbind,
 * which may run only once.
 */
package cn.talrator.shop.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class MoneyTopupActivity_ViewBinding implements Unbinder {
  private MoneyTopupActivity target;

  @UiThread
  public MoneyTopupActivity_ViewBinding(MoneyTopupActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyTopupActivity_ViewBinding(MoneyTopupActivity target, View source) {
    this.target = target;

    // Required lookups: a missing view or a view of the wrong type fails, and the error names the
    // quoted field.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mImAccountType = Utils.findRequiredViewAsType(source, R.id.im_account_type, "field 'mImAccountType'", TextView.class);
    target.mEditMoneyNumber = Utils.findRequiredViewAsType(source, R.id.edit_money_number, "field 'mEditMoneyNumber'", EditText.class);
    target.mSubmitTopup = Utils.findRequiredViewAsType(source, R.id.submit_topup, "field 'mSubmitTopup'", TextView.class);
    // The mask field is a plain View, so this lookup needs no type check.
    target.mViewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'mViewTransparent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTopupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above.
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mImAccountType = null;
    target.mEditMoneyNumber = null;
    target.mSubmitTopup = null;
    target.mViewTransparent = null;
  }
}
