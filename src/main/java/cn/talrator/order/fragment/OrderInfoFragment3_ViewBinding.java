/*
 * Binds the seven view fields of OrderInfoFragment3 to views found by id in the given root, and
 * sets them all back to null on unbind. Each lookup is required, so a layout that lacks one of
 * these ids, or holds a view of another type there, fails during binding with the quoted field
 * name in the message.
 */
package cn.talrator.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.order.R;

public class OrderInfoFragment3_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; null marks the bindings as cleared.
     */
    private OrderInfoFragment3 target;

    @UiThread
    public OrderInfoFragment3_ViewBinding(OrderInfoFragment3 target, View source) {
        this.target = target;

        target.mTvDistributionType = Utils.findRequiredViewAsType(source, R.id.tv_distribution_type, "field 'mTvDistributionType'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mLlContactInformationRoot = Utils.findRequiredViewAsType(source, R.id.ll_contact_information_root, "field 'mLlContactInformationRoot'", LinearLayout.class);
        target.mBtnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'mBtnCopy'", TextView.class);
        target.mRlCopyRoot = Utils.findRequiredViewAsType(source, R.id.rl_copy_root, "field 'mRlCopyRoot'", FrameLayout.class);
        target.mOrderInfoLogList = Utils.findRequiredViewAsType(source, R.id.order_info_log_list, "field 'mOrderInfoLogList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoFragment3 target = this.target;
        // Only one unbind is allowed: the first call nulls target, so a later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field keeps the fragment from holding views of a hierarchy that is no
        // longer shown.
        target.mTvDistributionType = null;
        target.mTvOrderNumber = null;
        target.mTvPhone = null;
        target.mLlContactInformationRoot = null;
        target.mBtnCopy = null;
        target.mRlCopyRoot = null;
        target.mOrderInfoLogList = null;
    }
}
