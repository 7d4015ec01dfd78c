/*
 * Connects the purchase market fragment to a shared message-count ViewModel. The constructor
 * registers for the fragment's lifecycle, stores the activity-scoped MessageNumViewModel in the
 * fragment, and forwards each new count to setData.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import com.zl.weilu.saber.api.UnBinder;
import com.zl.weilu.saber.viewmodel.MessageNumViewModel;

public class PurchaseMarketFragmentNew_Providers implements UnBinder, LifecycleObserver {

    private PurchaseMarketFragmentNew target;


    @UiThread
    public PurchaseMarketFragmentNew_Providers(PurchaseMarketFragmentNew target) {
        this.target = target;
        init();
    }

    private void init() {
        target.getLifecycle().addObserver(this);
        // Because the ViewModel is scoped to the activity, fragments of the same activity share
        // one count.
        target.mNumViewModel = ViewModelProviders.of(target.getActivity()).get(MessageNumViewModel.class);
        // With the fragment as owner, LiveData delivers counts only while it is started and drops
        // the observer on destroy.
        target.mNumViewModel.getNum().observe(target, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                target.setData(integer);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @CallSuper
    @Override
    @UiThread
    public void unbind() {
        // Repeat calls just return.
        if (target == null) {
            return;
        }

        target = null;
    }

}
