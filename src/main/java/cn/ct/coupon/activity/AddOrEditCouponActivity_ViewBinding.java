/*
 * Binds the coupon activity's views. The constructor finds each required view under a root view,
 * casts it to the field's type and assigns it into the activity. It attaches debounced click
 * listeners to the back icon and the name text, and both forward to OnViewClick. unbind clears
 * every field and detaches those listeners. After one unbind the object is spent, and a second
 * call throws.
 */
package cn.ct.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ct.coupon.R;

public class AddOrEditCouponActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to tell that the bindings are
   * already cleared.
   */
  private AddOrEditCouponActivity target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  private View ivBackView;

  /**
   * Kept for the same reason as ivBackView: unbind removes its click listener.
   */
  private View tvCouponNameView;

  @UiThread
  public AddOrEditCouponActivity_ViewBinding(AddOrEditCouponActivity target) {
    // Uses the window's decor view as the root, so this only works after the activity's content
    // view has been set. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditCouponActivity_ViewBinding(final AddOrEditCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The quoted
    // text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnViewClick'");
    // castView throws if the found view is not an ImageView, so a layout type change fails here
    // rather than at first use.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // has been posted back to the main thread. A fast double tap therefore reaches OnViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call with the same failure rules.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The field and its click listener share this single lookup, so mTvName and tvCouponNameView
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_coupon_name, "field 'mTvName' and method 'OnViewClick'");
    target.mTvName = Utils.castView(view, R.id.tv_coupon_name, "field 'mTvName'", TextView.class);
    tvCouponNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // The assignments below have no listeners and are cleared again in unbind; a field added to
    // the activity needs a line in both places.
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mEtCondition = Utils.findRequiredViewAsType(source, R.id.et_condition, "field 'mEtCondition'", EditText.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    target.mRbCut = Utils.findRequiredViewAsType(source, R.id.rb_cut, "field 'mRbCut'", RadioButton.class);
    target.mRbDiscount = Utils.findRequiredViewAsType(source, R.id.rb_discount, "field 'mRbDiscount'", RadioButton.class);
    target.mEtCut = Utils.findRequiredViewAsType(source, R.id.et_cut, "field 'mEtCut'", EditText.class);
    target.mEtSingleNumber = Utils.findRequiredViewAsType(source, R.id.et_single_number, "field 'mEtSingleNumber'", EditText.class);
    target.mRgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'mRgTime'", RadioGroup.class);
    target.mRbTime1 = Utils.findRequiredViewAsType(source, R.id.rb_time_1, "field 'mRbTime1'", RadioButton.class);
    target.mRbTime2 = Utils.findRequiredViewAsType(source, R.id.rb_time_2, "field 'mRbTime2'", RadioButton.class);
    target.mEtDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'mEtDay'", EditText.class);
    target.mTvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'mTvDateStart'", TextView.class);
    target.mTvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'mTvDateEnd'", TextView.class);
    target.mSwitchCreateLink = Utils.findRequiredViewAsType(source, R.id.switch_create_link, "field 'mSwitchCreateLink'", Switch.class);
    target.mSwitchAddToCenter = Utils.findRequiredViewAsType(source, R.id.switch_add_to_center, "field 'mSwitchAddToCenter'", Switch.class);
    target.mSwitchNewUser = Utils.findRequiredViewAsType(source, R.id.switch_new_user, "field 'mSwitchNewUser'", Switch.class);
    target.mSwitchSimultaneously = Utils.findRequiredViewAsType(source, R.id.switch_simultaneously, "field 'mSwitchSimultaneously'", Switch.class);
    target.mSwitchCategory = Utils.findRequiredViewAsType(source, R.id.switch_category, "field 'mSwitchCategory'", Switch.class);
    target.mTvCheckCategory = Utils.findRequiredViewAsType(source, R.id.tv_check_category, "field 'mTvCheckCategory'", TextView.class);
    target.mFlCheckCategory = Utils.findRequiredViewAsType(source, R.id.fl_check_category, "field 'mFlCheckCategory'", FrameLayout.class);
    target.mSwitchGoods = Utils.findRequiredViewAsType(source, R.id.switch_goods, "field 'mSwitchGoods'", Switch.class);
    target.mTvCheckGoods = Utils.findRequiredViewAsType(source, R.id.tv_check_goods, "field 'mTvCheckGoods'", TextView.class);
    target.mFlCheckGoods = Utils.findRequiredViewAsType(source, R.id.fl_check_goods, "field 'mFlCheckGoods'", FrameLayout.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvCouponType0 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type_0, "field 'mTvCouponType0'", TextView.class);
    target.mTvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'mTvCouponType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditCouponActivity target = this.target;
    // Guards against a double unbind; the second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the object counts as unbound even if a later step throws.
    this.target = null;

    // After this, any use of these fields in the activity gets a NullPointerException, so view
    // access must stop once unbind has run.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mEtNumber = null;
    target.mEtCondition = null;
    target.mRgType = null;
    target.mRbCut = null;
    target.mRbDiscount = null;
    target.mEtCut = null;
    target.mEtSingleNumber = null;
    target.mRgTime = null;
    target.mRbTime1 = null;
    target.mRbTime2 = null;
    target.mEtDay = null;
    target.mTvDateStart = null;
    target.mTvDateEnd = null;
    target.mSwitchCreateLink = null;
    target.mSwitchAddToCenter = null;
    target.mSwitchNewUser = null;
    target.mSwitchSimultaneously = null;
    target.mSwitchCategory = null;
    target.mTvCheckCategory = null;
    target.mFlCheckCategory = null;
    target.mSwitchGoods = null;
    target.mTvCheckGoods = null;
    target.mFlCheckGoods = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mTvCouponType0 = null;
    target.mTvCouponType = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCouponNameView.setOnClickListener(null);
    tvCouponNameView = null;
  }
}
