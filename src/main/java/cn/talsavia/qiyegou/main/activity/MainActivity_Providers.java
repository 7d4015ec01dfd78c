package cn.talsavia.qiyegou.main.activity;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import com.zl.weilu.saber.api.UnBinder;
import com.zl.weilu.saber.viewmodel.MessageNumViewModel;

/**
 * Binds the activity's MessageNumViewModel and releases the activity reference when the activity
 * is destroyed.
 */
public class MainActivity_Providers implements UnBinder, LifecycleObserver {
    private MainActivity target;

    @UiThread
    public MainActivity_Providers(MainActivity target) {
        init(target);
    }

    private void init(MainActivity target) {
        this.target = target;
        // Registering as an observer is what makes unbind run on ON_DESTROY.
        this.target.getLifecycle().addObserver(this);
        // Scoped to the activity, so the same view model instance is returned for that activity.
        this.target.mNumViewModel = ViewModelProviders.of(this.target).get(MessageNumViewModel.class);
    }

    @UiThread
    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unbind() {
        // The reference is already cleared, so repeated calls do nothing.
        if (target == null) {
            return;
        }
        target = null;
    }
}
