/*
 * Binds the views of one history item layout into a MainHistoryAdapter.ViewHolder and releases
 * them again. The constructor looks up each view in the given source view and stores it in the
 * holder's package-visible fields. unbind clears those fields and the stored holder. Because the
 * holder reference also serves as the bound flag, unbind can succeed only once after construction.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.home.R;

public class MainHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. It is set to null by unbind, which is how a second unbind
     * is detected.
     */
    private MainHistoryAdapter.ViewHolder target;

    /**
     * Must run on the UI thread, with source being the holder's item view. Each lookup is by R id
     * and throws an exception naming the field if the view is absent or not of the requested
     * class, so a layout lacking any of these twenty-one ids cannot be bound.
     */
    @UiThread
    public MainHistoryAdapter$ViewHolder_ViewBinding(MainHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.ivToday = Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'ivToday'", ImageView.class);
        target.ivToday1 = Utils.findRequiredViewAsType(source, R.id.iv_today_1, "field 'ivToday1'", ImageView.class);
        target.ivToday2 = Utils.findRequiredViewAsType(source, R.id.iv_today_2, "field 'ivToday2'", ImageView.class);
        target.ivToday3 = Utils.findRequiredViewAsType(source, R.id.iv_today_3, "field 'ivToday3'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tvNum3'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tvPrice1'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tvPrice2'", TextView.class);
        target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tvPrice3'", TextView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.llHistory1 = Utils.findRequiredViewAsType(source, R.id.ll_history_1, "field 'llHistory1'", LinearLayout.class);
        target.llHistory2 = Utils.findRequiredViewAsType(source, R.id.ll_history_2, "field 'llHistory2'", LinearLayout.class);
        target.llHistory3 = Utils.findRequiredViewAsType(source, R.id.ll_history_3, "field 'llHistory3'", LinearLayout.class);
    }

    /**
     * Subclasses overriding this must call it, because of CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainHistoryAdapter.ViewHolder target = this.target;
        // The reference is cleared before the fields, so a repeated call throws
        // IllegalStateException here instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor set, so the holder no longer keeps the
        // inflated views reachable through these fields.
        target.tvMore = null;
        target.ivToday = null;
        target.ivToday1 = null;
        target.ivToday2 = null;
        target.ivToday3 = null;
        target.tvNum = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.tvNum3 = null;
        target.tvTitle = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.tvPrice = null;
        target.tvPrice1 = null;
        target.tvPrice2 = null;
        target.tvPrice3 = null;
        target.llHistory = null;
        target.llHistory1 = null;
        target.llHistory2 = null;
        target.llHistory3 = null;
    }
}
