/*
 * Fills the activity's fourteen view fields by looking each id up under a root view, and sets all
 * of them back to null on `unbind`. The activity's layout must contain every id, because each
 * lookup is a required one. The binding keeps the activity in `target` until it is unbound. Once
 * unbound, any use of these fields in the activity sees null.
 */
package cn.talsavia.qiyegou.home.activity;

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

import cn.talsavia.qiyegou.home.R;

public class HistoryGoodsListActivity_ViewBinding implements Unbinder {
  private HistoryGoodsListActivity target;

  @UiThread
  public HistoryGoodsListActivity_ViewBinding(HistoryGoodsListActivity target) {
    // With no root given, the window's decor view is used, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryGoodsListActivity_ViewBinding(HistoryGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that the lookup helper can use when a view is missing
    // or of the wrong type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_sort_price, "field 'mTvSortPrice'", TextView.class);
    target.mTvSortSale = Utils.findRequiredViewAsType(source, R.id.tv_sort_sale, "field 'mTvSortSale'", TextView.class);
    // These headers are still required even though the activity hides their containers, and the
    // activity still sets icons on them.
    target.mTvSortCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_create_time, "field 'mTvSortCreateTime'", TextView.class);
    target.mTvSortUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_update_time, "field 'mTvSortUpdateTime'", TextView.class);
    target.mLlSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'mLlSort'", LinearLayout.class);
    target.mFlPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'mFlPrice'", FrameLayout.class);
    target.mFlSale = Utils.findRequiredViewAsType(source, R.id.fl_sale, "field 'mFlSale'", FrameLayout.class);
    target.mFlCreateTime = Utils.findRequiredViewAsType(source, R.id.fl_create_time, "field 'mFlCreateTime'", FrameLayout.class);
    target.mFlUpdateTime = Utils.findRequiredViewAsType(source, R.id.fl_update_time, "field 'mFlUpdateTime'", FrameLayout.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryGoodsListActivity target = this.target;
    // `target` is cleared before the fields, so calling `unbind` a second time throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.recyclerView = null;
    target.mPullRefreshLayout = null;
    target.mTvSortPrice = null;
    target.mTvSortSale = null;
    target.mTvSortCreateTime = null;
    target.mTvSortUpdateTime = null;
    target.mLlSort = null;
    target.mFlPrice = null;
    target.mFlSale = null;
    target.mFlCreateTime = null;
    target.mFlUpdateTime = null;
    target.mIvImage = null;
  }
}
