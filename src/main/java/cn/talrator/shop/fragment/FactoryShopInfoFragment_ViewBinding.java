/*
 * Butter Knife binder for FactoryShopInfoFragment: looks up its seven views, wires the phone
 * view's click to onViewClicked, and undoes both on unbind.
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

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.shop.R;

public class FactoryShopInfoFragment_ViewBinding implements Unbinder {
  private FactoryShopInfoFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been set to
   * null.
   */
  private View mTvShopUserPhoneView;

  @UiThread
  public FactoryShopInfoFragment_ViewBinding(final FactoryShopInfoFragment target, View source) {
    this.target = target;

    target.mIvUserPicture = Utils.findRequiredViewAsType(source, R.id.iv_user_picture, "field 'mIvUserPicture'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopUserName = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_name, "field 'mTvShopUserName'", TextView.class);
    // The phone view is first looked up untyped, so the same View can hold both the field and the
    // click listener; castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_shop_user_phone, "field 'mTvShopUserPhone' and method 'onViewClicked'");
    target.mTvShopUserPhone = Utils.castView(view, R.id.tv_shop_user_phone, "field 'mTvShopUserPhone'", TextView.class);
    mTvShopUserPhoneView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap opens one dialer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'mTvShopLocation'", TextView.class);
    target.mErrorlayout = Utils.findRequiredViewAsType(source, R.id.errorlayout, "field 'mErrorlayout'", ErrorLayout.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryShopInfoFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserPicture = null;
    target.mTvShopName = null;
    target.mTvShopUserName = null;
    target.mTvShopUserPhone = null;
    target.mTvShopLocation = null;
    target.mErrorlayout = null;
    target.mLlAddress = null;

    // Removing the listener stops a later click on this view from calling into the unbound
    // fragment.
    mTvShopUserPhoneView.setOnClickListener(null);
    mTvShopUserPhoneView = null;
  }
}
