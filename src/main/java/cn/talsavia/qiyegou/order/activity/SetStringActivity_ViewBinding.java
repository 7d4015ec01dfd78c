/*
 * Binds the five annotated views of SetStringActivity, including the note EditText and its
 * counter, and releases them through ButterKnife's Unbinder.
 */
package cn.talsavia.qiyegou.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

public class SetStringActivity_ViewBinding implements Unbinder {
  private SetStringActivity target;

  @UiThread
  public SetStringActivity_ViewBinding(SetStringActivity target) {
    // The decor view serves as the search root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetStringActivity_ViewBinding(SetStringActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    // The lookup throws if text_welcomes is missing or is not an EditText, and the message names
    // the field.
    target.mTextWelcomes = Utils.findRequiredViewAsType(source, R.id.text_welcomes, "field 'mTextWelcomes'", EditText.class);
    target.mTextSpaceConstraints = Utils.findRequiredViewAsType(source, R.id.text_space_constraints, "field 'mTextSpaceConstraints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetStringActivity target = this.target;
    // A second call to unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mTextWelcomes = null;
    target.mTextSpaceConstraints = null;
  }
}
