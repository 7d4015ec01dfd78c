/*
 * Binds five views of RegisterNewActivity by id from the source view into its fields, sets up no
 * listeners, and nulls those fields again in unbind.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.login.R;

public class RegisterNewActivity_ViewBinding implements Unbinder {
  private RegisterNewActivity target;

  @UiThread
  public RegisterNewActivity_ViewBinding(RegisterNewActivity target) {
    // The decor view as root lets every id be found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNewActivity_ViewBinding(RegisterNewActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class, so a finished
    // constructor leaves all five fields set.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mListviewRegist = Utils.findRequiredViewAsType(source, R.id.listview_regist, "field 'mListviewRegist'", ListView.class);
    target.mImRegister = Utils.findRequiredViewAsType(source, R.id.im_register, "field 'mImRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNewActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mListviewRegist = null;
    target.mImRegister = null;
  }
}
