/*
 * ButterKnife binding that fills InputExpressInfoActivity's seven view fields from a root view and
 * nulls them again in unbind. The one-argument constructor uses the activity window's decor view
 * as the root. Each findRequiredViewAsType call throws if its id is missing or the view has a
 * different class, so the layout must keep these ids and types. A binding can be cleared only
 * once.
 */
package cn.talrator.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.order.R;

public class InputExpressInfoActivity_ViewBinding implements Unbinder {
  private InputExpressInfoActivity target;

  @UiThread
  public InputExpressInfoActivity_ViewBinding(InputExpressInfoActivity target) {
    // Delegates with the decor view, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputExpressInfoActivity_ViewBinding(InputExpressInfoActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTvInputExpressNames = Utils.findRequiredViewAsType(source, R.id.tv_input_express_names, "field 'mTvInputExpressNames'", TextView.class);
    target.mRelInputExpressSelct = Utils.findRequiredViewAsType(source, R.id.rel_input_express_selct, "field 'mRelInputExpressSelct'", RelativeLayout.class);
    target.mEditExpressNumber = Utils.findRequiredViewAsType(source, R.id.edit_express_number, "field 'mEditExpressNumber'", EditText.class);
    target.mTvInputExpressOff = Utils.findRequiredViewAsType(source, R.id.tv_input_express_off, "field 'mTvInputExpressOff'", TextView.class);
    target.mTvInputExpressSure = Utils.findRequiredViewAsType(source, R.id.tv_input_express_sure, "field 'mTvInputExpressSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputExpressInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails on the null check instead of
    // running again.
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTvInputExpressNames = null;
    target.mRelInputExpressSelct = null;
    target.mEditExpressNumber = null;
    target.mTvInputExpressOff = null;
    target.mTvInputExpressSure = null;
  }
}
