/*
 * Connects RegisterPickupActivity to its layout: each view field is looked up by id under a root
 * view and cast to its widget type, and six of those views forward clicks to onViewClick. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind nulls the activity's view fields and can succeed only once per binding.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.login.R;

public class RegisterPickupActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks this binding as cleared.
   */
  private RegisterPickupActivity target;

  /**
   * Views that received click listeners here, held so unbind can remove those listeners.
   */
  private View ivBackView;
  private View tvAddressView;
  private View ivIdCardFrontView;
  private View ivIdCardReverseView;
  private View btnSaveView;
  private View btnCommitView;

  @UiThread
  public RegisterPickupActivity_ViewBinding(RegisterPickupActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPickupActivity_ViewBinding(final RegisterPickupActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id fails here with an exception naming the field and method,
    // instead of leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before it passes the view to onViewClick,
    // which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click handler are only found and cast to their type.
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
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
    target.mLlBusinessLicence = Utils.findRequiredViewAsType(source, R.id.ll_business_licence, "field 'mLlBusinessLicence'", LinearLayout.class);
    target.mIvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.iv_business_licence, "field 'mIvBusinessLicence'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'mIvIDCardFront' and method 'onViewClick'");
    target.mIvIDCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'mIvIDCardFront'", ImageView.class);
    ivIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_reverse, "field 'mIvIDCardBack' and method 'onViewClick'");
    target.mIvIDCardBack = Utils.castView(view, R.id.iv_id_card_reverse, "field 'mIvIDCardBack'", ImageView.class);
    ivIdCardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mTvInviteMsg = Utils.findRequiredViewAsType(source, R.id.tv_invite_msg, "field 'mTvInviteMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPickupActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtContact = null;
    target.mEtPhone = null;
    target.mEtInviteCode = null;
    target.mTvAddress = null;
    target.mEtHouseNumber = null;
    target.mLlBusinessLicence = null;
    target.mIvBusinessLicence = null;
    target.mIvIDCardFront = null;
    target.mIvIDCardBack = null;
    target.mBtnSave = null;
    target.mBtnCommit = null;
    target.mEtShopName = null;
    target.mTvInviteMsg = null;

    // Removing the listeners drops their references to the cleared activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivIdCardFrontView.setOnClickListener(null);
    ivIdCardFrontView = null;
    ivIdCardReverseView.setOnClickListener(null);
    ivIdCardReverseView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
