/*
 * Attaches the three views that SupplierContextFragment needs: the category list, the goods list
 * and the pull-to-refresh layout. The constructor looks each one up by id under the given root and
 * throws if any is missing. unbind nulls them once the view is gone.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.cart.R;

public class SupplierContextFragment_ViewBinding implements Unbinder {
    private SupplierContextFragment target;

    @UiThread
    public SupplierContextFragment_ViewBinding(SupplierContextFragment target, View source) {
        this.target = target;

        target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mRvSort'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before the fields makes a second call throw "Bindings already
        // cleared." instead of running again.
        SupplierContextFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSort = null;
        target.mRecyclerView = null;
        target.mPullRefreshLayout = null;
    }
}
