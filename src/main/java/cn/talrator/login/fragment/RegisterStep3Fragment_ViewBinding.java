/*
 * Connects RegisterStep3Fragment to its layout. The constructor finds the licence, ID-front and
 * ID-reverse image views by id, stores them in the fragment's fields and routes clicks on all
 * three to onViewClick. unbind clears those fields, detaches the three listeners and allows only
 * one call per binding.
 */
package cn.talrator.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.login.R;

public class RegisterStep3Fragment_ViewBinding implements Unbinder {
  private RegisterStep3Fragment target;

  /**
   * Each of these three holds one clickable view, so unbind can still strip its listener after the
   * fragment's fields are nulled.
   */
  private View businessLicenceView;

  private View idFrontView;

  private View idReverseView;

  @UiThread
  public RegisterStep3Fragment_ViewBinding(final RegisterStep3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, and castView throws if
    // the view is not an ImageView, so layout mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'mIvBusinessLicence' and method 'onViewClick'");
    target.mIvBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'mIvBusinessLicence'", ImageView.class);
    businessLicenceView = view;
    // The listener captures target; its debouncing base ignores a second tap until the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'mIvIDCardFront' and method 'onViewClick'");
    target.mIvIDCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'mIvIDCardFront'", ImageView.class);
    idFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_reverse, "field 'mIvIDCardReverse' and method 'onViewClick'");
    target.mIvIDCardReverse = Utils.castView(view, R.id.iv_id_card_reverse, "field 'mIvIDCardReverse'", ImageView.class);
    idReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep3Fragment target = this.target;
    // A second call throws here rather than dereferencing the view fields, which the first call
    // left null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBusinessLicence = null;
    target.mIvIDCardFront = null;
    target.mIvIDCardReverse = null;

    // Removing each listener releases its captured fragment reference, so the views no longer keep
    // the fragment reachable.
    businessLicenceView.setOnClickListener(null);
    businessLicenceView = null;
    idFrontView.setOnClickListener(null);
    idFrontView = null;
    idReverseView.setOnClickListener(null);
    idReverseView = null;
  }
}
