/*
 * ButterKnife binding for GuidancePageActivity: the constructor finds the banner and the two text
 * buttons in the given root view (the window's decor view by default), stores them on the activity
 * and routes clicks on both buttons to onViewClicked; unbind reverses all of it.
 */
package cn.talrator.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.other.R;

import com.youth.banner.Banner;

/**
 * 界面引导界面
 */

public class GuidancePageActivity_ViewBinding implements Unbinder {
  private GuidancePageActivity target;

  private View imToLoginView;
  private View imToRegisterView;

  @UiThread
  public GuidancePageActivity_ViewBinding(GuidancePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidancePageActivity_ViewBinding(final GuidancePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so all three views must exist
    // in it.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.im_to_login, "field 'mImToLogin' and method 'onViewClicked'");
    target.mImToLogin = Utils.castView(view, R.id.im_to_login, "field 'mImToLogin'", TextView.class);
    imToLoginView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_to_register, "field 'mImToRegister' and method 'onViewClicked'");
    target.mImToRegister = Utils.castView(view, R.id.im_to_register, "field 'mImToRegister'", TextView.class);
    imToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidancePageActivity target = this.target;
    // A second unbind throws because target is cleared on the first call; the view fields are kept
    // only so their click listeners can be detached here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mImToLogin = null;
    target.mImToRegister = null;

    imToLoginView.setOnClickListener(null);
    imToLoginView = null;
    imToRegisterView.setOnClickListener(null);
    imToRegisterView = null;
  }
}
