/*
 * Looks up the fragment's views in an inflated layout and assigns them to the fragment's fields,
 * then clears those fields again on unbind. Construction and unbind form a pair: the constructor
 * fills every field from source, and unbind, allowed only once, sets the same fields to null so
 * the fragment stops referencing a view tree it no longer shows.
 */
package cn.talsavia.qiyegou.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.user.R;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class UserHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private UserHomeFragment target;

  @UiThread
  public UserHomeFragment_ViewBinding(UserHomeFragment target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The AsType variant also casts the result and fails if the found view is not of the given
    // class, for example if iv_back were not an ImageView.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mImUserMessage = Utils.findRequiredViewAsType(source, R.id.im_user_message, "field 'mImUserMessage'", ImageView.class);
    // view and mPointMessage are kept as plain View, so any widget type satisfies them.
    target.mPointMessage = Utils.findRequiredView(source, R.id.point_message, "field 'mPointMessage'");
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", QMUIRadiusImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", TextView.class);
    target.mUnlogin = Utils.findRequiredViewAsType(source, R.id.unlogin, "field 'mUnlogin'", TextView.class);
    target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mLayoutUserInfo'", RelativeLayout.class);
    target.mRlMerchant = Utils.findRequiredViewAsType(source, R.id.rl_merchant, "field 'mRlMerchant'", RelativeLayout.class);
    target.mImUserCurrency = Utils.findRequiredViewAsType(source, R.id.im_user_currency, "field 'mImUserCurrency'", TextView.class);
    target.mImUserEnshrine = Utils.findRequiredViewAsType(source, R.id.im_user_enshrine, "field 'mImUserEnshrine'", TextView.class);
    target.mImUserKefu = Utils.findRequiredViewAsType(source, R.id.im_user_kefu, "field 'mImUserKefu'", TextView.class);
    target.mImUserShare = Utils.findRequiredViewAsType(source, R.id.im_user_share, "field 'mImUserShare'", TextView.class);
    target.mImUserSetting = Utils.findRequiredViewAsType(source, R.id.im_user_setting, "field 'mImUserSetting'", TextView.class);
    target.mImAddressManage = Utils.findRequiredViewAsType(source, R.id.im_address_manage, "field 'mImAddressManage'", TextView.class);
    target.mRlUserMessage = Utils.findRequiredViewAsType(source, R.id.rl_user_message, "field 'mRlUserMessage'", RelativeLayout.class);
    target.mTvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'mTvUserMoney'", TextView.class);
    target.mImUserMerchant = Utils.findRequiredViewAsType(source, R.id.im_user_merchant, "field 'mImUserMerchant'", TextView.class);
    target.mImUserCoupon = Utils.findRequiredViewAsType(source, R.id.im_user_coupon, "field 'mImUserCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the clearing below keep working on the
    // fragment.
    UserHomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.mIvBack = null;
    target.mImUserMessage = null;
    target.mPointMessage = null;
    target.mUserIcon = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.mUnlogin = null;
    target.mLayoutUserInfo = null;
    target.mRlMerchant = null;
    target.mImUserCurrency = null;
    target.mImUserEnshrine = null;
    target.mImUserKefu = null;
    target.mImUserShare = null;
    target.mImUserSetting = null;
    target.mImAddressManage = null;
    target.mRlUserMessage = null;
    target.mTvUserMoney = null;
    target.mImUserMerchant = null;
    target.mImUserCoupon = null;
  }
}
