/*
 * ButterKnife binding for OrderInfoActivity2. From a root view it fills nine fields: eight as
 * typed views, and view_stute as a plain View. unbind nulls all nine. The one-argument constructor
 * uses the window's decor view as the root. Every lookup is required, so a missing id or a
 * mismatched view class in the layout throws when binding.
 */
package cn.talrator.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.order.R;

public class OrderInfoActivity2_ViewBinding implements Unbinder {
    private OrderInfoActivity2 target;

    @UiThread
    public OrderInfoActivity2_ViewBinding(OrderInfoActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInfoActivity2_ViewBinding(OrderInfoActivity2 target, View source) {
        this.target = target;

        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        // Despite the im_ prefix, these ids are bound as TextView, so the layout must place
        // TextViews there.
        target.mImWuliu = Utils.findRequiredViewAsType(source, R.id.im_wuliu, "field 'mImWuliu'", TextView.class);
        target.mImRefuse = Utils.findRequiredViewAsType(source, R.id.im_refuse, "field 'mImRefuse'", TextView.class);
        target.mImDispose = Utils.findRequiredViewAsType(source, R.id.im_dispose, "field 'mImDispose'", TextView.class);
        target.mTextOrderOk = Utils.findRequiredViewAsType(source, R.id.text_order_ok, "field 'mTextOrderOk'", TextView.class);
        target.mLayoutBelowDispose = Utils.findRequiredViewAsType(source, R.id.layout_below_dispose, "field 'mLayoutBelowDispose'", LinearLayout.class);
        // Untyped lookup, so any View class is accepted at this id.
        target.view_stute = Utils.findRequiredView(source, R.id.view_stute, "field 'view_stute'");
        target.mTvSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'mTvSendSms'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the null check and throw.
        this.target = null;

        target.mTitleBack = null;
        target.mTitleName = null;
        target.mImWuliu = null;
        target.mImRefuse = null;
        target.mImDispose = null;
        target.mTextOrderOk = null;
        target.mLayoutBelowDispose = null;
        target.view_stute = null;
        target.mTvSendSms = null;
    }
}
