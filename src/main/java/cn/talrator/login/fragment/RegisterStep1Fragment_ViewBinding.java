/*
 * Connects a RegisterStep1Fragment to its inflated layout. The constructor finds the contact,
 * phone, shop-name and house-number edit fields and the city and address text views by id and
 * stores them in the fragment's fields. It routes clicks on both text views to the fragment's
 * onViewClick. unbind undoes all of this and may run only once per binding.
 */
package cn.talrator.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.login.R;

public class RegisterStep1Fragment_ViewBinding implements Unbinder {
  private RegisterStep1Fragment target;

  /**
   * Kept apart from the fragment field so unbind can still reach this view to remove its listener
   * after the fragment's field has been nulled.
   */
  private View tvCityView;

  private View tvAddressView;

  @UiThread
  public RegisterStep1Fragment_ViewBinding(final RegisterStep1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // EditText, so a layout mismatch fails at bind time instead of leaving a null field.
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it; the debouncing base drops a tap that arrives before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both text views share one handler, so onViewClick must tell city from address by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'mEtHouseNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep1Fragment target = this.target;
    // A second unbind finds target already null and throws, so each binding allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContact = null;
    target.mEtPhone = null;
    target.mEtShopName = null;
    target.mTvCity = null;
    target.mTvAddress = null;
    target.mEtHouseNumber = null;

    // Listeners are detached last; this drops the views' references to the fragment held through
    // the captured target.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
