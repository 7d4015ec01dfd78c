/*
 * Finds the fragment's views in the inflated layout and assigns them to its fields, then wires a
 * back-button click to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing the fields and removing the click listener. A second unbind throws
 * IllegalStateException because target has already been set to null. The constructor fails if any
 * required id is missing from the layout, so the layout and these lookups must change together.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

import com.welravia.shopping.recyclerviewhelper.StateLayout;

public class BuyListFragment_ViewBinding implements Unbinder {
    private BuyListFragment target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's own mTitleBack field
     * has been cleared.
     */
    private View titleBackView;

    @UiThread
    public BuyListFragment_ViewBinding(final BuyListFragment target, View source) {
        this.target = target;

        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
        target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        titleBackView = view;
        // The debouncing listener ignores a second click that arrives before the first one is
        // handled, so a double tap cannot call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View clicked) {
    target.onViewClicked();
  }
});
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mRvBuyList = Utils.findRequiredViewAsType(source, R.id.rv_buy_list, "field 'mRvBuyList'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.mTitleBack = null;
        target.mTitleName = null;
        target.mRvBuyList = null;
        target.mStateLayout = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
