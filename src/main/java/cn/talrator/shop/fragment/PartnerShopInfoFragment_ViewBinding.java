/*
 * Butter Knife binding for the partner shop info fragment. The constructor finds each view,
 * requires it to exist with the expected type, and assigns it to the fragment's fields. It also
 * sends clicks on the phone view to onViewClicked through a debouncing listener. unbind clears
 * every field and removes that listener, and target being null shows the bindings were already
 * cleared.
 */
package cn.talrator.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.shop.R;

public class PartnerShopInfoFragment_ViewBinding implements Unbinder {
  private PartnerShopInfoFragment target;

  /**
   * Holds the phone view separately so unbind can still remove its click listener after the
   * fragment's field has been set to null.
   */
  private View mTvShopUserPhoneView;

  @UiThread
  public PartnerShopInfoFragment_ViewBinding(final PartnerShopInfoFragment target,
                                             View source) {
    this.target = target;
    View view;

    target.mIvUserPicture = Utils.findRequiredViewAsType(source, R.id.iv_user_picture, "field 'mIvUserPicture'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopUserName = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_name, "field 'mTvShopUserName'", TextView.class);
    // The phone view is looked up once and serves as both the field and the click source, so the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.tv_shop_user_phone, "field 'mTvShopUserPhone' and method 'onViewClicked'");
    target.mTvShopUserPhone = Utils.castView(view, R.id.tv_shop_user_phone, "field 'mTvShopUserPhone'", TextView.class);
    mTvShopUserPhoneView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
    // double tap opens the dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mTvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'mTvShopLocation'", TextView.class);
    target.mErrorlayout = Utils.findRequiredViewAsType(source, R.id.errorlayout, "field 'mErrorlayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerShopInfoFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserPicture = null;
    target.mTvShopName = null;
    target.mTvShopUserName = null;
    target.mTvShopUserPhone = null;
    target.mTvShopLocation = null;
    target.mErrorlayout = null;

    // Removing the listener drops its reference to the fragment, which it captured as final in the
    // constructor.
    mTvShopUserPhoneView.setOnClickListener(null);
    mTvShopUserPhoneView = null;
  }
}
