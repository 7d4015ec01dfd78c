/*
 * Connects each view field of GoodsListActivity to the view with the matching id inside a source
 * view, and clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source, so the layout must already be set. Binding and unbinding
 * cover the same 13 fields, so a new bound field in the activity has to be added to both.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.goods.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed to the field's class; the quoted text names the activity
    // field being filled.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_sort_price, "field 'mTvSortPrice'", TextView.class);
    target.mTvSortSale = Utils.findRequiredViewAsType(source, R.id.tv_sort_sale, "field 'mTvSortSale'", TextView.class);
    target.mTvSortCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_create_time, "field 'mTvSortCreateTime'", TextView.class);
    target.mTvSortUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_update_time, "field 'mTvSortUpdateTime'", TextView.class);
    target.mFlPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'mFlPrice'", FrameLayout.class);
    target.mFlSale = Utils.findRequiredViewAsType(source, R.id.fl_sale, "field 'mFlSale'", FrameLayout.class);
    target.mFlCreateTime = Utils.findRequiredViewAsType(source, R.id.fl_create_time, "field 'mFlCreateTime'", FrameLayout.class);
    target.mFlUpdateTime = Utils.findRequiredViewAsType(source, R.id.fl_update_time, "field 'mFlUpdateTime'", FrameLayout.class);
    target.mLlSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'mLlSort'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before its fields are nulled, so a second unbind throws
    // instead of running again.
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.recyclerView = null;
    target.mPullRefreshLayout = null;
    target.mTvSortPrice = null;
    target.mTvSortSale = null;
    target.mTvSortCreateTime = null;
    target.mTvSortUpdateTime = null;
    target.mFlPrice = null;
    target.mFlSale = null;
    target.mFlCreateTime = null;
    target.mFlUpdateTime = null;
    target.mLlSort = null;
    target.mTvTitle = null;
  }
}
