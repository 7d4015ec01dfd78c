/*
 * Links a fragment to its views by id. The constructor looks up the hint text and the status strip
 * in the source view and stores them on the target fragment. unbind then nulls those fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.example.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.home.R;

/**
 * Binds the placeholder page's hint text and status-bar strip.
 */
public class BlankFragment_ViewBinding implements Unbinder {
  private BlankFragment target;

  @UiThread
  public BlankFragment_ViewBinding(BlankFragment target, View source) {
    this.target = target;

    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mViewStute = Utils.findRequiredView(source, R.id.view_stute, "field 'mViewStute'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mViewStute = null;
  }
}
