/*
 * Connects SupplierActivity's view fields to its layout and later clears them. The constructor
 * looks up fourteen views by ID in the source view and assigns each one, cast to its field's type,
 * to the activity. unbind() releases the activity and sets the same fields back to null, which is
 * why callbacks arriving afterwards must check for null.
 */
package cn.talsavia.qiyegou.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.qiyegou.utils.view.QMUITabSegment;
import cn.talsavia.qiyegou.cart.R;

import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class SupplierActivity_ViewBinding implements Unbinder {
  private SupplierActivity target;

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target) {
    // With no source given, the lookups search the window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the ID is absent or the view has a
    // different type. A layout that drops or retypes any of these IDs therefore fails at bind time
    // rather than later.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleCart = Utils.findRequiredViewAsType(source, R.id.title_cart, "field 'mTitleCart'", ImageView.class);
    target.mTitleRecord = Utils.findRequiredViewAsType(source, R.id.title_record, "field 'mTitleRecord'", ImageView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'mTitleSearch'", ImageView.class);
    target.mShopAd = Utils.findRequiredViewAsType(source, R.id.iv_shop_ad, "field 'mShopAd'", ImageView.class);
    target.mIvShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'mIvShopLogo'", QMUIRadiusImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.shoping_viewpager, "field 'mViewPage'", ViewPager.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.click_layut, "field 'mLinearLayout'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'appBarLayout'", AppBarLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mTvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'mTvShopNum'", TextView.class);
    target.mTvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'mTvCouponInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierActivity target = this.target;
    // A second unbind() throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later unbind fails fast. The resets below go
    // through the local copy.
    this.target = null;

    // Nulling the fields releases the views from the activity; code that can run after this, such
    // as cartGoodsNum, checks for null.
    target.mTitleBack = null;
    target.mTitleCart = null;
    target.mTitleRecord = null;
    target.mTitleSearch = null;
    target.mShopAd = null;
    target.mIvShopLogo = null;
    target.mTitleName = null;
    target.mTabSegment = null;
    target.mViewPage = null;
    target.mLinearLayout = null;
    target.appBarLayout = null;
    target.mStateLayout = null;
    target.mTvShopNum = null;
    target.mTvCouponInfo = null;
  }
}
