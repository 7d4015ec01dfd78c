/*
 * Fills InvoiceSubmitActivity's eight annotated view fields from a source view and clears them in
 * unbind. The one-argument constructor uses the window's decor view, so the layout must already be
 * set. A missing id or a view of another type makes findRequiredViewAsType throw.
 */
package cn.talsavia.qiyegou.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.qiyegou.utils.view.MyViewPager;
import cn.talsavia.qiyegou.order.R;

public class InvoiceSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call is detected and rejected.
     */
    private InvoiceSubmitActivity target;

    @UiThread
    public InvoiceSubmitActivity_ViewBinding(InvoiceSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceSubmitActivity_ViewBinding(InvoiceSubmitActivity target, View source) {
        this.target = target;

        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
        target.mTvInvoiceType1 = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_1, "field 'mTvInvoiceType1'", TextView.class);
        target.mTvInvoiceType2 = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_2, "field 'mTvInvoiceType2'", TextView.class);
        target.mTvInvoiceType3 = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_3, "field 'mTvInvoiceType3'", TextView.class);
        // The pager must be the module's MyViewPager type, not only a plain view, or the typed
        // lookup fails.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mvp, "field 'mViewPager'", MyViewPager.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the field before releasing the views makes any later unbind throw instead of
        // repeating.
        InvoiceSubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBack = null;
        target.mTitleName = null;
        target.mTitleOperator = null;
        target.mTvInvoiceType1 = null;
        target.mTvInvoiceType2 = null;
        target.mTvInvoiceType3 = null;
        target.mViewPager = null;
        target.mTvSubmit = null;
    }
}
