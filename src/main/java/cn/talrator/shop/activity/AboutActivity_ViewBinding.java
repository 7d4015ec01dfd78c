/*
 * Binds AboutActivity's six view fields to views found under a root view, and clears them again on
 * unbind; the field names match AboutActivity's @BindView fields.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Without an explicit root, the activity window's decor view is searched, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
        target.tv_user_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_user_xieyi, "field 'tv_user_xieyi'", TextView.class);
        target.tv_user_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_user_yinsi, "field 'tv_user_yinsi'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above rejects any later call.
        this.target = null;

        target.mTitleBack = null;
        target.mTitleName = null;
        target.appName = null;
        target.tv_user_xieyi = null;
        target.tv_user_yinsi = null;
        target.mTvPhone = null;
    }
}
