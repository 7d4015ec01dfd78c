/*
 * Connects MoneyResultActivity's ten view fields to the views in its layout by id, and clears them
 * again. Either constructor looks each view up under the given root and assigns it straight into
 * the activity's field. Later, unbind nulls those same ten fields, and it may run only once.
 */
package cn.talrator.shop.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class MoneyResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private MoneyResultActivity target;

  @UiThread
  public MoneyResultActivity_ViewBinding(MoneyResultActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyResultActivity_ViewBinding(MoneyResultActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, fails here, and the quoted
    // field name is what the error reports.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    target.mMoneyResultHint = Utils.findRequiredViewAsType(source, R.id.money_result_hint, "field 'mMoneyResultHint'", TextView.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mAccountName'", TextView.class);
    target.mTextAccountName = Utils.findRequiredViewAsType(source, R.id.text_account_name, "field 'mTextAccountName'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mTextMoneyNumber = Utils.findRequiredViewAsType(source, R.id.text_money_number, "field 'mTextMoneyNumber'", TextView.class);
    target.moneyResultHint2 = Utils.findRequiredViewAsType(source, R.id.money_result_hint2, "field 'moneyResultHint2'", TextView.class);
    target.moneyResultHint3 = Utils.findRequiredViewAsType(source, R.id.money_result_hint3, "field 'moneyResultHint3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a second call hits the check above
    // instead of nulling the fields twice.
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mMoneyResultHint = null;
    target.mAccountName = null;
    target.mTextAccountName = null;
    target.mMoney = null;
    target.mTextMoneyNumber = null;
    target.moneyResultHint2 = null;
    target.moneyResultHint3 = null;
  }
}
