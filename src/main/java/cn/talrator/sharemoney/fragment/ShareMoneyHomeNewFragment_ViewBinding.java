/*
 * Binds the views of the home fragment's layout to the fragment's fields and sends clicks on eight
 * views to the fragment's single onViewClicked handler. The constructor finds each view by
 * resource id inside the given source view and casts it when the field needs a specific type. It
 * also keeps a private reference to every clickable view so that unbind can detach its listener
 * later. unbind nulls the fragment's fields, removes those listeners and clears this object's
 * target, so it works once and a second call throws.
 */
package cn.talrator.sharemoney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.base.Myview.Extended.MySlidingTabLayout;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.view.Banner.MyConvenientBanner;

public class ShareMoneyHomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ShareMoneyHomeNewFragment target;

  /**
   * Each of these private view fields exists only so unbind can remove the click listener from the
   * same view the constructor set it on.
   */
  private View ivSearchView;

  private View tvSortDefaultView;

  private View tvSortPriceView;

  private View tvSortSaleView;

  private View tvSortNewView;

  private View llShanerView;

  private View sharemoneyRewardTxtView;

  private View tvRefreshView;

  /**
   * Must run on the UI thread. Each required lookup fails with an exception naming the field or
   * method when the id is absent from the source view, so every id below must exist in the
   * inflated layout.
   */
  @UiThread
  public ShareMoneyHomeNewFragment_ViewBinding(final ShareMoneyHomeNewFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is looked up once, cast for the field
    // and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", TextView.class);
    ivSearchView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous click has
    // been handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same handler with the clicked view, so the fragment must
        // tell the views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field and no listener use findRequiredViewAsType, which finds and
    // casts in one step.
    target.mLlTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'mLlTitleRoot'", LinearLayout.class);
    target.mRlShopDataRoot = Utils.findRequiredViewAsType(source, R.id.rl_shop_data_root, "field 'mRlShopDataRoot'", MyConvenientBanner.class);
    target.mShopHomeTab = Utils.findRequiredViewAsType(source, R.id.shop_home_tab, "field 'mShopHomeTab'", MySlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_default, "field 'mTvSortDefault' and method 'onViewClicked'");
    target.mTvSortDefault = Utils.castView(view, R.id.tv_sort_default, "field 'mTvSortDefault'", TextView.class);
    tvSortDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'mTvSortPrice' and method 'onViewClicked'");
    target.mTvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'mTvSortPrice'", TextView.class);
    tvSortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sale, "field 'mTvSortSale' and method 'onViewClicked'");
    target.mTvSortSale = Utils.castView(view, R.id.tv_sort_sale, "field 'mTvSortSale'", TextView.class);
    tvSortSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_new, "field 'mTvSortNew' and method 'onViewClicked'");
    target.mTvSortNew = Utils.castView(view, R.id.tv_sort_new, "field 'mTvSortNew'", TextView.class);
    tvSortNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mLlViewpageRoot = Utils.findRequiredViewAsType(source, R.id.ll_viewpage_root, "field 'mLlViewpageRoot'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mMerchantWebviewImg = Utils.findRequiredViewAsType(source, R.id.merchant_webview_img, "field 'mMerchantWebviewImg'", ImageView.class);
    target.mMerchantWebviewImg2 = Utils.findRequiredViewAsType(source, R.id.merchant_webview_img2, "field 'mMerchantWebviewImg2'", ImageView.class);
    target.mIvNotPermission = Utils.findRequiredViewAsType(source, R.id.iv_not_permission, "field 'mIvNotPermission'", ImageView.class);
    target.mTvNotPermissionHint = Utils.findRequiredViewAsType(source, R.id.tv_not_permission_hint, "field 'mTvNotPermissionHint'", TextView.class);
    target.mTvNotPermissionPrint = Utils.findRequiredViewAsType(source, R.id.tv_not_permission_print, "field 'mTvNotPermissionPrint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shaner, "field 'mTvShaner' and method 'onViewClicked'");
    target.mTvShaner = Utils.castView(view, R.id.ll_shaner, "field 'mTvShaner'", LinearLayout.class);
    llShanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View, with no cast, because no specific type is requested.
    target.mViewStute = Utils.findRequiredView(source, R.id.view_stute, "field 'mViewStute'");
    target.mllTabRoot = Utils.findRequiredViewAsType(source, R.id.ll_tab_root, "field 'mllTabRoot'", LinearLayout.class);
    target.mErrorarent = Utils.findRequiredViewAsType(source, R.id.error_parent, "field 'mErrorarent'", LinearLayout.class);
    target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recyclerView, "field 'mBannerRecyclerView'", RecyclerView.class);
    target.mViewBannerTop = Utils.findRequiredView(source, R.id.view_banner_top, "field 'mViewBannerTop'");
    target.mTvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'mTvGz'", TextView.class);
    target.mViewGoodsBannerBg = Utils.findRequiredView(source, R.id.view_goods_banner_bg, "field 'mViewGoodsBannerBg'");
    // This view and the refresh view have no field in the fragment, only a click handler, so this
    // binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.sharemoney_reward_txt, "method 'onViewClicked'");
    sharemoneyRewardTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so the first call can still null the
   * fragment's fields while any later call fails at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareMoneyHomeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view hierarchy be collected while the
    // fragment object itself may still be alive.
    target.mIvSearch = null;
    target.mLlTitleRoot = null;
    target.mRlShopDataRoot = null;
    target.mShopHomeTab = null;
    target.mTvSortDefault = null;
    target.mTvSortPrice = null;
    target.mTvSortSale = null;
    target.mTvSortNew = null;
    target.mAppBarLayout = null;
    target.mViewpager = null;
    target.mLlViewpageRoot = null;
    target.mCoordinatorLayout = null;
    target.mMerchantWebviewImg = null;
    target.mMerchantWebviewImg2 = null;
    target.mIvNotPermission = null;
    target.mTvNotPermissionHint = null;
    target.mTvNotPermissionPrint = null;
    target.mTvShaner = null;
    target.mViewStute = null;
    target.mllTabRoot = null;
    target.mErrorarent = null;
    target.mBannerRecyclerView = null;
    target.mViewBannerTop = null;
    target.mTvGz = null;
    target.mViewGoodsBannerBg = null;

    // Each listener captured the fragment, so removing them breaks the link from the views back to
    // the fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvSortDefaultView.setOnClickListener(null);
    tvSortDefaultView = null;
    tvSortPriceView.setOnClickListener(null);
    tvSortPriceView = null;
    tvSortSaleView.setOnClickListener(null);
    tvSortSaleView = null;
    tvSortNewView.setOnClickListener(null);
    tvSortNewView = null;
    llShanerView.setOnClickListener(null);
    llShanerView = null;
    sharemoneyRewardTxtView.setOnClickListener(null);
    sharemoneyRewardTxtView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
