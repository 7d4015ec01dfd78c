/*
 * Binds recyclerView and mPullRefreshLayout of LimitGoodsListFragment to ids recyclerView1 and
 * pull_to_refresh. It throws if either view is missing or has the wrong type, nulls both fields on
 * unbind, and throws IllegalStateException on a second unbind.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.home.R;

public class LimitGoodsListFragment_ViewBinding implements Unbinder {
  private LimitGoodsListFragment target;

  @UiThread
  public LimitGoodsListFragment_ViewBinding(LimitGoodsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitGoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPullRefreshLayout = null;
  }
}
