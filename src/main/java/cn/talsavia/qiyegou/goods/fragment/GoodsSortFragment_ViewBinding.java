/*
 * Sets the fragment's recyclerView field from the view with id recyclerView when constructed, and
 * sets it back to null on unbind; a second unbind throws.
 */
package cn.talsavia.qiyegou.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.goods.R;

public class GoodsSortFragment_ViewBinding implements Unbinder {
    private GoodsSortFragment target;

    @UiThread
    public GoodsSortFragment_ViewBinding(GoodsSortFragment target, View source) {
        this.target = target;

        // Throws if the layout has no such id or the view is not a RecyclerView; the quoted text
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSortFragment target = this.target;
        // target is cleared before the field, so any repeated unbind stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
