/*
 * Connects a UserHomeFragment to a MessageNumViewModel taken from the fragment's activity, so
 * fragments of that activity share one instance, and pushes each number the view model emits into
 * target.setData. The constructor wires everything at once, and unbind runs on ON_DESTROY because
 * the object registers itself as a lifecycle observer.
 */
package cn.talsavia.qiyegou.user.fragment;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import com.zl.weilu.saber.api.UnBinder;
import com.zl.weilu.saber.viewmodel.MessageNumViewModel;

public class UserHomeFragment_Providers implements UnBinder, LifecycleObserver {

  private UserHomeFragment target;

  @UiThread
  public UserHomeFragment_Providers(UserHomeFragment target) {
    this.target = target;
    init();
  }

  private void init() {
    // Needed so that the ON_DESTROY hook on unbind is actually called.
    target.getLifecycle().addObserver(this);
    target.mNumViewModel = ViewModelProviders.of(target.getActivity()).get(MessageNumViewModel.class); target.mNumViewModel.getNum().observe(
          target, new Observer<Integer>() {
            @Override
            public void onChanged(Integer data) {
              target.setData(data);
            }
          });
  }

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) @CallSuper @UiThread public void unbind() {

    if (target == null) {
      return;
    }
    target = null;
  }
}
