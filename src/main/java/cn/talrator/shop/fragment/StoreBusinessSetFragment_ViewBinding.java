/*
 * Wires a StoreBusinessSetFragment's fields to views in its inflated layout and routes clicks on
 * seven of those views to the fragment's onViewClicked. The constructor looks up each view under
 * source by resource id and assigns it to the matching target field. For each clickable view it
 * also keeps the view in a private field and attaches a debouncing listener. unbind reverses this
 * and may run only once: it nulls each target field, then detaches and forgets the seven stored
 * views.
 */
package cn.talrator.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class StoreBusinessSetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set by the constructor and nulled by unbind, which uses that null to
   * detect a second call.
   */
  private StoreBusinessSetFragment target;

  /**
   * This field and the six like it keep each clickable view so unbind can remove its listener
   * after the fragment's own fields have already been nulled.
   */
  private View view2131427504;

  private View view2131427509;

  private View view2131427511;

  private View view2131427508;

  private View view2131428789;

  private View view2131428793;

  private View view2131428791;

  /**
   * Lookups search only under source. Each required lookup throws if the id is absent or the view
   * is not of the declared class, and the quoted description names the field or method in the
   * message. So a layout that drops or retypes a view fails here rather than later on a null.
   */
  @UiThread
  public StoreBusinessSetFragment_ViewBinding(final StoreBusinessSetFragment target,
      View source) {
    this.target = target;

    // Reused for every clickable view: looked up untyped, cast into the field, stored for unbind,
    // then given a listener.
    View view;
    target.mTvCatalogOne = Utils.findRequiredViewAsType(source, R.id.tv_catalog_one, "field 'mTvCatalogOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_catalog_one_down, "field 'mButtonCatalogOneDown' and method 'onViewClicked'");
    target.mButtonCatalogOneDown = Utils.castView(view, R.id.button_catalog_one_down, "field 'mButtonCatalogOneDown'", Button.class);
    view2131427504 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method with the clicked view, so onViewClicked must
        // tell the views apart from its argument.
        target.onViewClicked(p0);
      }
    });
    // The switches get only a field and no click binding here.
    target.mButtonCatalogOneSwitch = Utils.findRequiredViewAsType(source, R.id.button_catalog_one_switch, "field 'mButtonCatalogOneSwitch'", Switch.class);
    target.mTvCatalogTow = Utils.findRequiredViewAsType(source, R.id.tv_catalog_tow, "field 'mTvCatalogTow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_catalog_tow_down, "field 'mButtonCatalogTowDown' and method 'onViewClicked'");
    target.mButtonCatalogTowDown = Utils.castView(view, R.id.button_catalog_tow_down, "field 'mButtonCatalogTowDown'", Button.class);
    view2131427509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_catalog_tow_up, "field 'mButtonCatalogTowUp' and method 'onViewClicked'");
    target.mButtonCatalogTowUp = Utils.castView(view, R.id.button_catalog_tow_up, "field 'mButtonCatalogTowUp'", Button.class);
    view2131427511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mButtonCatalogTowSwitch = Utils.findRequiredViewAsType(source, R.id.button_catalog_tow_switch, "field 'mButtonCatalogTowSwitch'", Switch.class);
    target.mTvCatalogThree = Utils.findRequiredViewAsType(source, R.id.tv_catalog_three, "field 'mTvCatalogThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_catalog_three_up, "field 'mButtonCatalogThreeUp' and method 'onViewClicked'");
    target.mButtonCatalogThreeUp = Utils.castView(view, R.id.button_catalog_three_up, "field 'mButtonCatalogThreeUp'", Button.class);
    view2131427508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Catalog three's down button is bound as a field only, with no listener; its up button above
    // does route clicks.
    target.mButtonCatalogThreeDown = Utils.findRequiredViewAsType(source, R.id.button_catalog_three_down, "field 'mButtonCatalogThreeDown'", Button.class);
    target.mButtonCatalogThreeSwitch = Utils.findRequiredViewAsType(source, R.id.button_catalog_three_switch, "field 'mButtonCatalogThreeSwitch'", Switch.class);
    target.mTvShareeMoney = Utils.findRequiredViewAsType(source, R.id.tv_sharee_money, "field 'mTvShareeMoney'", TextView.class);
    target.mButtonShareeMoneySwitch = Utils.findRequiredViewAsType(source, R.id.button_sharee_money_switch, "field 'mButtonShareeMoneySwitch'", Switch.class);
    target.mTvProcurement = Utils.findRequiredViewAsType(source, R.id.tv_procurement, "field 'mTvProcurement'", TextView.class);
    target.mButtonProcurementSwitch = Utils.findRequiredViewAsType(source, R.id.button_procurement_switch, "field 'mButtonProcurementSwitch'", Switch.class);
    // Each row's root layout is bound as a plain field with no listener.
    target.mLlCatalogOneRoot = Utils.findRequiredViewAsType(source, R.id.ll_catalog_one_root, "field 'mLlCatalogOneRoot'", LinearLayout.class);
    target.mLlCatalogTowRoot = Utils.findRequiredViewAsType(source, R.id.ll_catalog_tow_root, "field 'mLlCatalogTowRoot'", LinearLayout.class);
    target.mLlCatalogThreeRoot = Utils.findRequiredViewAsType(source, R.id.ll_catalog_three_root, "field 'mLlCatalogThreeRoot'", LinearLayout.class);
    target.mLlShareeMoneyRoot = Utils.findRequiredViewAsType(source, R.id.ll_sharee_money_root, "field 'mLlShareeMoneyRoot'", LinearLayout.class);
    target.mLlProcurementRoot = Utils.findRequiredViewAsType(source, R.id.ll_procurement_root, "field 'mLlProcurementRoot'", LinearLayout.class);
    // The three switch hint texts also route clicks to onViewClicked, through the same shared
    // listener pattern.
    view = Utils.findRequiredView(source, R.id.tv_catalog_one_switch_hint, "field 'mTvCatalogOneSwitchHint' and method 'onViewClicked'");
    target.mTvCatalogOneSwitchHint = Utils.castView(view, R.id.tv_catalog_one_switch_hint, "field 'mTvCatalogOneSwitchHint'", TextView.class);
    view2131428789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog_tow_switch_hint, "field 'mTvCatalogTowSwitchHint' and method 'onViewClicked'");
    target.mTvCatalogTowSwitchHint = Utils.castView(view, R.id.tv_catalog_tow_switch_hint, "field 'mTvCatalogTowSwitchHint'", TextView.class);
    view2131428793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog_three_switch_hint, "field 'mTvCatalogThreeSwitchHint' and method 'onViewClicked'");
    target.mTvCatalogThreeSwitchHint = Utils.castView(view, R.id.tv_catalog_three_switch_hint, "field 'mTvCatalogThreeSwitchHint'", TextView.class);
    view2131428791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The brand and group booking rows bind text, switch and root only, so they raise no clicks
    // through this binding.
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mButtonBrandSwitch = Utils.findRequiredViewAsType(source, R.id.button_brand_switch, "field 'mButtonBrandSwitch'", Switch.class);
    target.mLlBrandRoot = Utils.findRequiredViewAsType(source, R.id.ll_brand_root, "field 'mLlBrandRoot'", LinearLayout.class);
    target.mTvGroupBooking = Utils.findRequiredViewAsType(source, R.id.tv_group_booking, "field 'mTvGroupBooking'", TextView.class);
    target.mButtonGroupBookingSwitch = Utils.findRequiredViewAsType(source, R.id.button_group_booking_switch, "field 'mButtonGroupBookingSwitch'", Switch.class);
    target.mLlGroupBookingRoot = Utils.findRequiredViewAsType(source, R.id.ll_group_booking_root, "field 'mLlGroupBookingRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the fields still be cleared after this.target is nulled. The check
    // makes a second unbind fail with a clear message instead of a null dereference.
    StoreBusinessSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views of a layout that is being
    // torn down; code in the fragment that runs after this sees null.
    target.mTvCatalogOne = null;
    target.mButtonCatalogOneDown = null;
    target.mButtonCatalogOneSwitch = null;
    target.mTvCatalogTow = null;
    target.mButtonCatalogTowDown = null;
    target.mButtonCatalogTowUp = null;
    target.mButtonCatalogTowSwitch = null;
    target.mTvCatalogThree = null;
    target.mButtonCatalogThreeUp = null;
    target.mButtonCatalogThreeDown = null;
    target.mButtonCatalogThreeSwitch = null;
    target.mTvShareeMoney = null;
    target.mButtonShareeMoneySwitch = null;
    target.mTvProcurement = null;
    target.mButtonProcurementSwitch = null;
    target.mLlCatalogOneRoot = null;
    target.mLlCatalogTowRoot = null;
    target.mLlCatalogThreeRoot = null;
    target.mLlShareeMoneyRoot = null;
    target.mLlProcurementRoot = null;
    target.mTvCatalogOneSwitchHint = null;
    target.mTvCatalogTowSwitchHint = null;
    target.mTvCatalogThreeSwitchHint = null;
    target.mTvBrand = null;
    target.mButtonBrandSwitch = null;
    target.mLlBrandRoot = null;
    target.mTvGroupBooking = null;
    target.mButtonGroupBookingSwitch = null;
    target.mLlGroupBookingRoot = null;

    // Each anonymous listener captures target, so leaving it attached would keep the fragment
    // reachable from its old views.
    view2131427504.setOnClickListener(null);
    view2131427504 = null;
    view2131427509.setOnClickListener(null);
    view2131427509 = null;
    view2131427511.setOnClickListener(null);
    view2131427511 = null;
    view2131427508.setOnClickListener(null);
    view2131427508 = null;
    view2131428789.setOnClickListener(null);
    view2131428789 = null;
    view2131428793.setOnClickListener(null);
    view2131428793 = null;
    view2131428791.setOnClickListener(null);
    view2131428791 = null;
  }
}
