/*
 * Connects the mRvAd field of MainAdAdapter.ViewHolder to its view. The constructor looks up rv_ad
 * in the source view and assigns it. unbind clears both the field and the held target, and throws
 * if it is called a second time.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.home.R;

public class MainAdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainAdAdapter.ViewHolder target;

  @UiThread
  public MainAdAdapter$ViewHolder_ViewBinding(MainAdAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the view is missing or has another type.
    target.mRvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'mRvAd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAd = null;
  }
}
