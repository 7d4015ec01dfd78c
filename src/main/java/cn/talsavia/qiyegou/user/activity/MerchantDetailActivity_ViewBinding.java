/*
 * Assigns MerchantDetailActivity's four bound views, the back icon, the balance text, the list and
 * the refresh layout, and clears them on unbind. The one-argument constructor searches the
 * window's decor view. Each lookup throws, naming the quoted field, if the id is missing or the
 * view has the wrong type. No click listeners are bound here.
 */
package cn.talsavia.qiyegou.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.utils.view.RiseNumberTextView;
import cn.talsavia.qiyegou.user.R;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
  private MerchantDetailActivity target;

  @UiThread
  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mRntprice = Utils.findRequiredViewAsType(source, R.id.rnt_price, "field 'mRntprice'", RiseNumberTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantDetailActivity target = this.target;
    // Unbinding works once: the target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mRntprice = null;
    target.recyclerView = null;
    target.mPullRefreshLayout = null;
  }
}
