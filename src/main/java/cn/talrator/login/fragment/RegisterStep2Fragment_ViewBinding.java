/*
 * Connects RegisterStep2Fragment to its layout. The brand and signboard image views get a field
 * and a click route to onViewClick. The signboard container, the photo grid and the
 * mRegistDianpuIcon image are only looked up and stored. unbind clears all five fields, detaches
 * the two listeners and throws if called again.
 */
package cn.talrator.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.login.R;
import cn.talrator.utils.view.NoScrollGridView;

public class RegisterStep2Fragment_ViewBinding implements Unbinder {
  private RegisterStep2Fragment target;

  /**
   * Only the two clickable views are held, since only they carry listeners that unbind must
   * remove.
   */
  private View ivBrandView;

  private View ivSignboardView;

  @UiThread
  public RegisterStep2Fragment_ViewBinding(final RegisterStep2Fragment target, View source) {
    this.target = target;

    View view;
    // The description string is what the thrown exception reports if this id is missing from
    // source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_brand, "field 'mIvBrand' and method 'onViewClick'");
    target.mIvBrand = Utils.castView(view, R.id.iv_brand, "field 'mIvBrand'", ImageView.class);
    ivBrandView = view;
    // The listener captures target; debouncing drops a tap that arrives before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlSignboard = Utils.findRequiredViewAsType(source, R.id.ll_signboard, "field 'mLlSignboard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_signboard, "field 'mIvSignboard' and method 'onViewClick'");
    target.mIvSignboard = Utils.castView(view, R.id.iv_signboard, "field 'mIvSignboard'", ImageView.class);
    ivSignboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Requested as NoScrollGridView, so the view at this id must be of that type or binding
    // throws.
    target.mGridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gv_upLoad_image, "field 'mGridViewPhoto'", NoScrollGridView.class);
    target.mRegistDianpuIcon = Utils.findRequiredViewAsType(source, R.id.regist_dianpu_icon, "field 'mRegistDianpuIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep2Fragment target = this.target;
    // A repeat call throws here instead of reaching the listener views below, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBrand = null;
    target.mLlSignboard = null;
    target.mIvSignboard = null;
    target.mGridViewPhoto = null;
    target.mRegistDianpuIcon = null;

    // Clearing the listeners drops their captured reference to the fragment, so views that outlive
    // the binding do not keep it reachable.
    ivBrandView.setOnClickListener(null);
    ivBrandView = null;
    ivSignboardView.setOnClickListener(null);
    ivSignboardView = null;
  }
}
