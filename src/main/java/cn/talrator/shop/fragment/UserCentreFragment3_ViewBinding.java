/*
 * Wires a user-centre fragment's views from an inflated layout. The constructor looks up each
 * required id in source, stores the view in the fragment's field, and gives nine of them a
 * debouncing click listener that forwards every click to the single target.onViewClicked(View).
 * The binding keeps the fragment and those nine clickable views so that unbind can later null the
 * fragment's view fields and detach the listeners. Construction must finish before the fragment
 * uses any bound field, and unbind may run only once.
 */
package cn.talrator.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

/**
 * Implements ButterKnife's Unbinder so the owner can call unbind() to release view references.
 */
public class UserCentreFragment3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as proof that it already ran.
   */
  private UserCentreFragment3 target;

  /**
   * Raw clickable views, kept only so unbind can clear their listeners. The anonymous listeners
   * capture target, so a view that still held one would keep the fragment reachable.
   */
  private View mMessageView;

  private View mWalletView;

  private View mPartnerView;

  private View mPickUpView;

  private View mServiceInfoView;

  private View mSettingView;

  private View mChangeAccountView;

  private View mFactoryView;

  private View mMarketView;

  /**
   * Must run on the main thread because it sets listeners on views. Every id must exist in source,
   * or findRequiredView throws IllegalStateException naming the field. Lookups run in order, so
   * fields bound before a failing one stay assigned.
   */
  @UiThread
  public UserCentreFragment3_ViewBinding(final UserCentreFragment3 target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be cast into the typed field and also kept for
    // unbind.
    View view;
    // Bound as a plain View, with no cast and no listener.
    target.mViewStute = Utils.findRequiredView(source, R.id.view_stute, "field 'mViewStute'");
    // Clickable views are found untyped first and then cast. castView throws IllegalStateException
    // if the layout holds a different widget class.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    mMessageView = view;
    // ButterKnife's debouncing listener drops clicks that land too soon after one it has accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call this same method, so onViewClicked must tell the sources apart,
        // for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
    target.mTvDivider = Utils.findRequiredViewAsType(source, R.id.tv_divider, "field 'mTvDivider'", TextView.class);
    target.mTvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'mTvInviteTitle'", TextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    target.mLlShopType = Utils.findRequiredViewAsType(source, R.id.ll_shop_type, "field 'mLlShopType'", LinearLayout.class);
    target.mTvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTvWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'mLlWallet' and method 'onViewClicked'");
    target.mLlWallet = Utils.castView(view, R.id.ll_wallet, "field 'mLlWallet'", LinearLayout.class);
    mWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'mTvPartner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_partner, "field 'mLlPartner' and method 'onViewClicked'");
    target.mLlPartner = Utils.castView(view, R.id.ll_partner, "field 'mLlPartner'", LinearLayout.class);
    mPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pick_up, "field 'mLlPickUp' and method 'onViewClicked'");
    target.mLlPickUp = Utils.castView(view, R.id.ll_pick_up, "field 'mLlPickUp'", LinearLayout.class);
    mPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_info, "field 'mLlServiceInfo' and method 'onViewClicked'");
    target.mLlServiceInfo = Utils.castView(view, R.id.ll_service_info, "field 'mLlServiceInfo'", LinearLayout.class);
    mServiceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onViewClicked'");
    target.mLlSetting = Utils.castView(view, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
    mSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'mTvChangeAccount' and method 'onViewClicked'");
    target.mTvChangeAccount = Utils.castView(view, R.id.tv_change_account, "field 'mTvChangeAccount'", TextView.class);
    mChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlShowSetting = Utils.findRequiredViewAsType(source, R.id.ll_show_setting, "field 'mLlShowSetting'", LinearLayout.class);
    target.mTvAreaShow = Utils.findRequiredViewAsType(source, R.id.tv_area_show, "field 'mTvAreaShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_factory, "field 'mLlFactory' and method 'onViewClicked'");
    target.mLlFactory = Utils.castView(view, R.id.ll_factory, "field 'mLlFactory'", LinearLayout.class);
    mFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'mTvFactory'", TextView.class);
    target.mTvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name, "field 'mTvMarketName'", TextView.class);
    target.mTvMarketMobile = Utils.findRequiredViewAsType(source, R.id.tv_market_mobile, "field 'mTvMarketMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_market, "field 'mLlMarket' and method 'onViewClicked'");
    target.mLlMarket = Utils.castView(view, R.id.ll_market, "field 'mLlMarket'", LinearLayout.class);
    mMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup, so reaching it means every required view was found.
    target.mMarketLayout = Utils.findRequiredViewAsType(source, R.id.market_layout, "field 'mMarketLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCentreFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard above.
    this.target = null;

    // Dropping these references lets the old view tree be garbage collected while the fragment
    // object lives on.
    target.mViewStute = null;
    target.mIvMessage = null;
    target.mIvIcon = null;
    target.mTvShopName = null;
    target.mTvShopType = null;
    target.mTvDivider = null;
    target.mTvInviteTitle = null;
    target.mTvInviteCode = null;
    target.mIvLevel = null;
    target.mLlShopType = null;
    target.mTvWallet = null;
    target.mLlWallet = null;
    target.mTvMoney = null;
    target.mTvPartner = null;
    target.mLlPartner = null;
    target.mLlPickUp = null;
    target.mLlServiceInfo = null;
    target.mLlSetting = null;
    target.mTvChangeAccount = null;
    target.mLlShowSetting = null;
    target.mTvAreaShow = null;
    target.mLlFactory = null;
    target.mTvFactory = null;
    target.mTvMarketName = null;
    target.mTvMarketMobile = null;
    target.mLlMarket = null;
    target.mMarketLayout = null;

    // Each kept view loses its listener before its reference is dropped, which breaks the path
    // from the view back to target.
    mMessageView.setOnClickListener(null);
    mMessageView = null;
    mWalletView.setOnClickListener(null);
    mWalletView = null;
    mPartnerView.setOnClickListener(null);
    mPartnerView = null;
    mPickUpView.setOnClickListener(null);
    mPickUpView = null;
    mServiceInfoView.setOnClickListener(null);
    mServiceInfoView = null;
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mChangeAccountView.setOnClickListener(null);
    mChangeAccountView = null;
    mFactoryView.setOnClickListener(null);
    mFactoryView = null;
    mMarketView.setOnClickListener(null);
    mMarketView = null;
  }
}
