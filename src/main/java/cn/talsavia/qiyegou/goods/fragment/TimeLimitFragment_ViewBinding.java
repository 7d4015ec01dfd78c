/*
 * Fills the fragment's RecyclerView and SwipeRefreshLayout fields from an inflated view and clears
 * them again on unbind. The constructor must run on the UI thread once the layout exists. Each
 * lookup fails if its view id is missing or the view has the wrong type.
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

public class TimeLimitFragment_ViewBinding implements Unbinder {
    private TimeLimitFragment target;

    @UiThread
    public TimeLimitFragment_ViewBinding(TimeLimitFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeLimitFragment target = this.target;
        // A second unbind throws because the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPullRefreshLayout = null;
    }
}
