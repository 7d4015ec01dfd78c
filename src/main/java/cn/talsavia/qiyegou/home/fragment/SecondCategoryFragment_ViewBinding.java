/*
 * Binds three views from a fragment's layout to that fragment's fields, and later clears them. The
 * constructor looks up each view by id and checks its type, and unbind sets them back to null, so
 * unbind should run once for each binding.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.home.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondCategoryFragment_ViewBinding implements Unbinder {
    private SecondCategoryFragment target;

    @UiThread
    public SecondCategoryFragment_ViewBinding(SecondCategoryFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView, and the error names the
        // quoted field.
        target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondCategoryFragment target = this.target;
        // A second call throws instead of doing nothing, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCategory = null;
        target.mRvGoods = null;
        target.mRefreshLayout = null;
    }
}
