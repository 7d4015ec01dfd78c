/*
 * Connects UserInfoActivity's view fields to views in its layout in the ButterKnife binding style.
 * The constructor looks up each id under the source view and casts it, and unbind clears the
 * fields again. The single-argument constructor uses the activity's window decor view as the
 * source.
 */
package cn.talsavia.qiyegou.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.user.R;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all ten views.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", QMUIRadiusImageView.class);
    target.mImUserShopName = Utils.findRequiredViewAsType(source, R.id.im_user_shop_name, "field 'mImUserShopName'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvInvoiceAudit = Utils.findRequiredViewAsType(source, R.id.tv_invoice_audit, "field 'mTvInvoiceAudit'", TextView.class);
    target.mTvAddressManage = Utils.findRequiredViewAsType(source, R.id.tv_address_manage, "field 'mTvAddressManage'", TextView.class);
    target.mTvChangePassword = Utils.findRequiredViewAsType(source, R.id.im_change_password, "field 'mTvChangePassword'", TextView.class);
    target.mImUserFwjl = Utils.findRequiredViewAsType(source, R.id.im_user_fwjl, "field 'mImUserFwjl'", TextView.class);
    target.mLiUserIcon = Utils.findRequiredViewAsType(source, R.id.ll_user_icon, "field 'mLiUserIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mUserIcon = null;
    target.mImUserShopName = null;
    target.mLlName = null;
    target.mTvInvoiceAudit = null;
    target.mTvAddressManage = null;
    target.mTvChangePassword = null;
    target.mImUserFwjl = null;
    target.mLiUserIcon = null;
  }
}
