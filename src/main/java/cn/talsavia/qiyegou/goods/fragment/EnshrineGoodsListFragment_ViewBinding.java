/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout from the inflated view and clears them
 * on unbind. The constructor throws if either id is missing or of the wrong type, and the message
 * names the field. unbind may run once only; a second call throws IllegalStateException.
 */
package cn.talsavia.qiyegou.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.goods.R;

public class EnshrineGoodsListFragment_ViewBinding implements Unbinder {
  private EnshrineGoodsListFragment target;

  @UiThread
  public EnshrineGoodsListFragment_ViewBinding(EnshrineGoodsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnshrineGoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.recyclerView = null;
    target.mPullRefreshLayout = null;
  }
}
