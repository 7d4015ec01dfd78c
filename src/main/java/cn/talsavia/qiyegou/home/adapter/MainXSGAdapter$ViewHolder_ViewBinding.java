/*
 * Links the five fields of a MainXSGAdapter.ViewHolder to views found by id: the countdown, hint,
 * banner image, name and inner goods list. Unbinding nulls each of them and the holder reference,
 * so a second unbind throws IllegalStateException.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import cn.talsavia.qiyegou.home.R;

public class MainXSGAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainXSGAdapter.ViewHolder target;

  @UiThread
  public MainXSGAdapter$ViewHolder_ViewBinding(MainXSGAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception naming "mCv" if the layout has no cv view or if that view
    // is not a CountdownView.
    target.mCv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'mCv'", CountdownView.class);
    target.mTvXsgHint = Utils.findRequiredViewAsType(source, R.id.tv_xsg_hint, "field 'mTvXsgHint'", TextView.class);
    target.mIvXsgImg = Utils.findRequiredViewAsType(source, R.id.iv_xsg_img, "field 'mIvXsgImg'", ImageView.class);
    target.mTvXsgName = Utils.findRequiredViewAsType(source, R.id.tv_xsg_name, "field 'mTvXsgName'", TextView.class);
    target.mRvXsg = Utils.findRequiredViewAsType(source, R.id.rv_xsg, "field 'mRvXsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainXSGAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCv = null;
    target.mTvXsgHint = null;
    target.mIvXsgImg = null;
    target.mTvXsgName = null;
    target.mRvXsg = null;
  }
}
