/*
 * Binds the settings screen's twelve annotated fields to their views and clears them on unbind.
 * The one-argument constructor searches from the window's decor view. The two-argument one accepts
 * any root view that holds all twelve ids. Each lookup is required, so a layout missing one of
 * these ids fails at bind time with an exception naming the field, not later with a null field.
 */
package cn.talsavia.qiyegou.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.user.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks the binding as cleared.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mImAboutUs = Utils.findRequiredViewAsType(source, R.id.im_about_us, "field 'mImAboutUs'", TextView.class);
    // The switches are cast to SwitchCompat, so the layout must use that class or a subclass for
    // these ids.
    target.mSwIsPush = Utils.findRequiredViewAsType(source, R.id.sw_is_push, "field 'mSwIsPush'", SwitchCompat.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.text_cache, "field 'mTvCache'", TextView.class);
    // Clickable rows are bound as LinearLayout or RelativeLayout containers, so the layout must
    // use those types for their ids.
    target.mImClearCache = Utils.findRequiredViewAsType(source, R.id.im_clear_cache, "field 'mImClearCache'", LinearLayout.class);
    target.mTextVersionInfo = Utils.findRequiredViewAsType(source, R.id.text_version_info, "field 'mTextVersionInfo'", TextView.class);
    target.mImVersion = Utils.findRequiredViewAsType(source, R.id.im_version, "field 'mImVersion'", LinearLayout.class);
    target.mImAfeedback = Utils.findRequiredViewAsType(source, R.id.im_afeedback, "field 'mImAfeedback'", TextView.class);
    target.mSwIsDebug = Utils.findRequiredViewAsType(source, R.id.sw_is_debug, "field 'mSwIsDebug'", SwitchCompat.class);
    target.mImStopDebug = Utils.findRequiredViewAsType(source, R.id.im_stop_debug, "field 'mImStopDebug'", RelativeLayout.class);
    target.mImUnlogin = Utils.findRequiredViewAsType(source, R.id.im_unlogin, "field 'mImUnlogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind: target is read and nulled before the fields, so a repeat
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mImAboutUs = null;
    target.mSwIsPush = null;
    target.mTvCache = null;
    target.mImClearCache = null;
    target.mTextVersionInfo = null;
    target.mImVersion = null;
    target.mImAfeedback = null;
    target.mSwIsDebug = null;
    target.mImStopDebug = null;
    target.mImUnlogin = null;
  }
}
