/*
 * Connects the activity's annotated view fields to the views in its layout and releases them
 * again. Construction looks up each of the five views by id and casts it. unbind() clears the
 * fields and may run only once.
 */
package cn.talsavia.qiyegou.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.user.R;

public class SetNumberTextActivity_ViewBinding implements Unbinder {
  private SetNumberTextActivity target;

  @UiThread
  public SetNumberTextActivity_ViewBinding(SetNumberTextActivity target) {
    // With no view given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNumberTextActivity_ViewBinding(SetNumberTextActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view has another type.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    target.mTextSetHint = Utils.findRequiredViewAsType(source, R.id.text_set_hint, "field 'mTextSetHint'", TextView.class);
    target.mTextSetContext = Utils.findRequiredViewAsType(source, R.id.text_set_context, "field 'mTextSetContext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNumberTextActivity target = this.target;
    // target is read and cleared before the fields, so a second unbind() finds null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mTextSetHint = null;
    target.mTextSetContext = null;
  }
}
