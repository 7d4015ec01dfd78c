/*
 * Binds the purchase market fragment's title bar, location, search, message badge, refresh
 * wrapper, state layout and list views to its fields, then releases them on unbind. It follows the
 * same Butter Knife pattern as the market home binding. Each lookup is required and type-checked,
 * so a missing or differently typed view in the layout throws during construction, and unbind
 * throws if called twice.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.view.MyRefreshView;

import com.welravia.shopping.recyclerviewhelper.StateLayout;

public class PurchaseMarketFragmentNew_ViewBinding implements Unbinder {
    private PurchaseMarketFragmentNew target;

    /**
     * source must be the inflated root containing every id below. In that layout, mPullToRefresh
     * and mStateLayout must be instances of MyRefreshView and StateLayout, since the cast is
     * checked.
     */
    @UiThread
    public PurchaseMarketFragmentNew_ViewBinding(PurchaseMarketFragmentNew target, View source) {
        this.target = target;

        target.mIvMainLocation = Utils.findRequiredViewAsType(source, R.id.iv_main_location, "field 'mIvMainLocation'", ImageView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mIvMainSearch = Utils.findRequiredViewAsType(source, R.id.iv_main_search, "field 'mIvMainSearch'", ImageView.class);
        target.mTvMainSearch = Utils.findRequiredViewAsType(source, R.id.tv_main_search, "field 'mTvMainSearch'", TextView.class);
        // The field and the id both keep the spelling click_layut, and the layout id must match it
        // exactly for this lookup to succeed.
        target.mClickLayut = Utils.findRequiredViewAsType(source, R.id.click_layut, "field 'mClickLayut'", LinearLayout.class);
        target.mIvMainMessage = Utils.findRequiredViewAsType(source, R.id.iv_main_message, "field 'mIvMainMessage'", ImageView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", MyRefreshView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
        target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
        // Unlike the other fields, this one is taken as a plain View with no type check.
        target.mMessage = Utils.findRequiredView(source, R.id.point_message, "field 'mMessage'");
        target.mIvMainBack = Utils.findRequiredViewAsType(source, R.id.iv_main_back, "field 'mIvMainBack'", ImageView.class);
    }

    /**
     * Nulls the thirteen fields set in the constructor, in the same order, after dropping the
     * binding's own target reference.
     */
    @Override
    @CallSuper
    public void unbind() {
        PurchaseMarketFragmentNew target = this.target;
        // A cleared binding throws instead of returning, unlike the Providers class's unbind,
        // which silently ignores repeat calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMainLocation = null;
        target.mTvLocation = null;
        target.mIvMainSearch = null;
        target.mTvMainSearch = null;
        target.mClickLayut = null;
        target.mIvMainMessage = null;
        target.mRlTitle = null;
        target.mRecyclerView = null;
        target.mPullToRefresh = null;
        target.mStateLayout = null;
        target.mLlLocation = null;
        target.mMessage = null;
        target.mIvMainBack = null;
    }
}
