/*
 * Binds five views of a SetWelcomesActivity into its fields and clears them again on unbind. The
 * one-argument constructor passes the window's decor view to the two-argument one as the lookup
 * root.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class SetWelcomesActivity_ViewBinding implements Unbinder {
  private SetWelcomesActivity target;

  @UiThread
  public SetWelcomesActivity_ViewBinding(SetWelcomesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws if an id is missing from the
   * source or its view has another class. The quoted field name is only used in that error
   * message.
   */
  @UiThread
  public SetWelcomesActivity_ViewBinding(SetWelcomesActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    target.mTextWelcomes = Utils.findRequiredViewAsType(source, R.id.text_welcomes, "field 'mTextWelcomes'", EditText.class);
    target.mTextSpaceConstraints = Utils.findRequiredViewAsType(source, R.id.text_space_constraints, "field 'mTextSpaceConstraints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable and this.target is nulled before the fields are
    // cleared. A second unbind therefore finds null and throws instead of clearing twice.
    SetWelcomesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mTextWelcomes = null;
    target.mTextSpaceConstraints = null;
  }
}
