/*
 * Binds the collect-money screen's title bar, progress ring and loading, failure and success views
 * by looking up each required id in a source view and casting it to the declared type. unbind
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * source, so the content view has to be set before binding. unbind may run only once per binding.
 */
package cn.talrator.money.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.money.R;
import cn.talrator.money.view.CircleTextProgressbar;

public class CollectMoneyMinShengActivity_ViewBinding implements Unbinder {
    private CollectMoneyMinShengActivity target;

    @UiThread
    public CollectMoneyMinShengActivity_ViewBinding(CollectMoneyMinShengActivity target) {
        // The decor view covers the whole window, so an id anywhere in the activity's content is
        // found; a missing id or a wrong type makes findRequiredViewAsType throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectMoneyMinShengActivity_ViewBinding(CollectMoneyMinShengActivity target, View source) {
        this.target = target;

        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.tv_red_frame, "field 'progressBar'", CircleTextProgressbar.class);
        target.mCollectMoneyLoading = Utils.findRequiredViewAsType(source, R.id.collect_money_loading, "field 'mCollectMoneyLoading'", LinearLayout.class);
        target.mCollectMoneyFailText = Utils.findRequiredViewAsType(source, R.id.collect_money_fail_text, "field 'mCollectMoneyFailText'", TextView.class);
        target.mCollectMoneyFinish = Utils.findRequiredViewAsType(source, R.id.collect_money_finish, "field 'mCollectMoneyFinish'", TextView.class);
        target.mCollectMoneyFail = Utils.findRequiredViewAsType(source, R.id.collect_money_fail, "field 'mCollectMoneyFail'", LinearLayout.class);
        target.mCollectMoneyFinishSuccess = Utils.findRequiredViewAsType(source, R.id.collect_money_finish_success, "field 'mCollectMoneyFinishSuccess'", TextView.class);
        target.mCollectMoneySuccess = Utils.findRequiredViewAsType(source, R.id.collect_money_success, "field 'mCollectMoneySuccess'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectMoneyMinShengActivity target = this.target;
        // A second unbind finds the target already cleared and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, so this binding holds no
        // activity afterwards even if a later step fails.
        this.target = null;

        // After this the activity's view fields are null, so code running after unbind must not
        // touch them.
        target.mTitleBack = null;
        target.mTitleName = null;
        target.progressBar = null;
        target.mCollectMoneyLoading = null;
        target.mCollectMoneyFailText = null;
        target.mCollectMoneyFinish = null;
        target.mCollectMoneyFail = null;
        target.mCollectMoneyFinishSuccess = null;
        target.mCollectMoneySuccess = null;
    }
}
