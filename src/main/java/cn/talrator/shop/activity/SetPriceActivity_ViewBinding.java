/*
 * Binds the five title-bar and input views of a SetPriceActivity by id from a root view and clears
 * them on unbind. Construction must happen before the activity uses these fields, and unbind may
 * run only once.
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

public class SetPriceActivity_ViewBinding implements Unbinder {
  private SetPriceActivity target;

  @UiThread
  public SetPriceActivity_ViewBinding(SetPriceActivity target) {
    // The decor view is the root of the whole window, so lookups cover the entire layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPriceActivity_ViewBinding(SetPriceActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws an exception whose message names the quoted
    // field.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    target.mTextSetHint = Utils.findRequiredViewAsType(source, R.id.text_set_hint, "field 'mTextSetHint'", TextView.class);
    target.mTextSetContext = Utils.findRequiredViewAsType(source, R.id.text_set_context, "field 'mTextSetContext'", EditText.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    SetPriceActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mTextSetHint = null;
    target.mTextSetContext = null;
  }
}
