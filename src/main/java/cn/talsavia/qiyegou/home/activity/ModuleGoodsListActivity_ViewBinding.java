/*
 * Fills fourteen view fields of a ModuleGoodsListActivity from a view tree and clears them again
 * when the screen is torn down. The constructors look up each id under a root view and cast it to
 * the field's type. The lookup fails for any view that is missing, so the layout must contain
 * every one of these ids. unbind nulls the same fields and may run only once per binding.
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

public class ModuleGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private ModuleGoodsListActivity target;

    @UiThread
    public ModuleGoodsListActivity_ViewBinding(ModuleGoodsListActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModuleGoodsListActivity_ViewBinding(ModuleGoodsListActivity target, View source) {
        this.target = target;

        // The string names the field for the error raised when a view is absent or has the wrong
        // type.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // The recyclerView field comes from the id recyclerView1, not from an id named
        // recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView'", RecyclerView.class);
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTvTitle'", TextView.class);
        target.mLlSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'mLlSort'", LinearLayout.class);
        target.mTvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_sort_price, "field 'mTvSortPrice'", TextView.class);
        target.mTvSortSale = Utils.findRequiredViewAsType(source, R.id.tv_sort_sale, "field 'mTvSortSale'", TextView.class);
        target.mTvSortCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_create_time, "field 'mTvSortCreateTime'", TextView.class);
        target.mTvSortUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_update_time, "field 'mTvSortUpdateTime'", TextView.class);
        target.mFlPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'mFlPrice'", FrameLayout.class);
        target.mFlSale = Utils.findRequiredViewAsType(source, R.id.fl_sale, "field 'mFlSale'", FrameLayout.class);
        target.mFlCreateTime = Utils.findRequiredViewAsType(source, R.id.fl_create_time, "field 'mFlCreateTime'", FrameLayout.class);
        target.mFlUpdateTime = Utils.findRequiredViewAsType(source, R.id.fl_update_time, "field 'mFlUpdateTime'", FrameLayout.class);
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModuleGoodsListActivity target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer refers to the activity.
        this.target = null;

        // Nulls exactly the fields the constructor set, so the activity stops holding the views.
        target.mIvBack = null;
        target.recyclerView = null;
        target.mPullRefreshLayout = null;
        target.mTvTitle = null;
        target.mLlSort = null;
        target.mTvSortPrice = null;
        target.mTvSortSale = null;
        target.mTvSortCreateTime = null;
        target.mTvSortUpdateTime = null;
        target.mFlPrice = null;
        target.mFlSale = null;
        target.mFlCreateTime = null;
        target.mFlUpdateTime = null;
        target.mIvImage = null;
    }
}
