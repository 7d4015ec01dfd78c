/*
 * Connects a GoodsDetailsActivity to its inflated layout through ButterKnife. The constructor
 * looks up every view by id, casts it where a class is given and stores it in the matching
 * activity field. It also attaches debounced click listeners to the buy and add-to-cart text
 * views, and both forward to the activity's onViewClicked. The activity's fields are valid only
 * between construction and unbind(), which nulls each field, detaches the two listeners and clears
 * the stored activity, so one binding can be unbound only once.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.view.slide.VerticalScrollView;
import cn.talsavia.qiyegou.goods.view.slide2.TowPageView;

import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind() has run, which is how a second unbind() call
   * is detected.
   */
  private GoodsDetailsActivity target;

  /**
   * The tv_buy view, kept so unbind() can remove the click listener set in the constructor.
   */
  private View view2131427886;

  /**
   * The tv_add_cart view, held for the same listener removal in unbind().
   */
  private View view2131427885;

  /**
   * Binds against the window's decor view, so setContentView must already have run; otherwise the
   * first required lookup throws. Like the other constructor, it is meant for the main thread.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view whose subtree holds all the ids below. Lookups run in order, so the
   * first missing id stops binding with an exception that names its field. Fields assigned before
   * that point stay set on the activity.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    // These three are bound as plain View, so no type is checked for them.
    target.mViewBackBg = Utils.findRequiredView(source, R.id.v_back_bg, "field 'mViewBackBg'");
    target.mViewShareBg = Utils.findRequiredView(source, R.id.v_share_bg, "field 'mViewShareBg'");
    target.mViewCartBg = Utils.findRequiredView(source, R.id.v_cart_bg, "field 'mViewCartBg'");
    // findRequiredViewAsType both requires the id and casts to the given class; a view of another
    // class fails with an exception that quotes the description string.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mRadioGroup'", RadioGroup.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'mTitleCart'", ImageView.class);
    target.mBtGoods = Utils.findRequiredViewAsType(source, R.id.bt_goods, "field 'mBtGoods'", RadioButton.class);
    target.mBtDetails = Utils.findRequiredViewAsType(source, R.id.bt_details, "field 'mBtDetails'", RadioButton.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'mTvKefu'", TextView.class);
    target.mTvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'mTvShopNum'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'mRlCart'", RelativeLayout.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", RelativeLayout.class);
    target.mTvEnshrine = Utils.findRequiredViewAsType(source, R.id.tv_enshrine, "field 'mTvEnshrine'", TextView.class);
    // Looked up once as an untyped View, so the same instance serves the field, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    // castView checks the type separately, so a mismatch is reported against the field name.
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    view2131427886 = view;
    // The debouncing listener drops rapid repeat clicks. The anonymous class captures target,
    // which is why the constructor parameter is final and why unbind() must detach this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same method with the clicked view, so onViewClicked can tell
        // tv_buy from tv_add_cart only through v, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Same pattern as tv_buy, sharing the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'mTvAddCart' and method 'onViewClicked'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    view2131427885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views get no listener; each is a required, typed lookup like those above.
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.mLlShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'mLlShop'", LinearLayout.class);
    // The field verticalSlide is bound to the dragLayout id, so renaming either the field or the
    // id means updating this pair and its description string together.
    target.verticalSlide = Utils.findRequiredViewAsType(source, R.id.dragLayout, "field 'verticalSlide'", TowPageView.class);
    target.mNsvRoot = Utils.findRequiredViewAsType(source, R.id.nsv_root, "field 'mNsvRoot'", NestedScrollView.class);
    target.mIvDetailsPic = Utils.findRequiredViewAsType(source, R.id.iv_details_pic, "field 'mIvDetailsPic'", Banner.class);
    target.mCvCountdownViewTest = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest, "field 'mCvCountdownViewTest'", CountdownView.class);
    target.mTvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'mTvTimeHint'", TextView.class);
    // The cast follows the class argument, not the name prefix: mRlTime is bound as a LinearLayout
    // and mLlCoupon (below) as a RelativeLayout.
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", LinearLayout.class);
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_origin_price, "field 'mTvGoodsOriginPrice'", TextView.class);
    target.mTvGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'mTvGoodsSku'", TextView.class);
    target.mTvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'mTvRetailPrice'", TextView.class);
    target.mTvCurrencyPrice = Utils.findRequiredViewAsType(source, R.id.tv_currency_price, "field 'mTvCurrencyPrice'", TextView.class);
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mIvShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'mIvShopLogo'", QMUIRadiusImageView.class);
    target.mRvShopGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_goods, "field 'mRvShopGoods'", RecyclerView.class);
    // mViewGoShop, like mViewLine and mViewDefaultBg below, is bound as a plain View with no type
    // check.
    target.mViewGoShop = Utils.findRequiredView(source, R.id.view_go_shop, "field 'mViewGoShop'");
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_start_price, "field 'mTvShopStartPrice'", TextView.class);
    target.mTvShopHint = Utils.findRequiredViewAsType(source, R.id.tv_shop_hint, "field 'mTvShopHint'", TextView.class);
    // Field suffixes don't track the ids: mTvGoodsPrice1 takes tv_goods_price_, and mTvGoodsSku2
    // takes tv_goods_sku_, while mTvGoodsSku1 further down takes tv_goods_sku_1.
    target.mTvGoodsPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_, "field 'mTvGoodsPrice1'", TextView.class);
    target.mTvRetailPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_retail_price_, "field 'mTvRetailPrice1'", TextView.class);
    target.mTvCurrencyPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_currency_price_, "field 'mTvCurrencyPrice1'", TextView.class);
    target.mTvGoodsSku2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku_, "field 'mTvGoodsSku2'", TextView.class);
    target.mRlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'mRlActivity'", RelativeLayout.class);
    target.mTvActInfo = Utils.findRequiredViewAsType(source, R.id.tv_act_info, "field 'mTvActInfo'", TextView.class);
    target.mllGoodsAct = Utils.findRequiredViewAsType(source, R.id.ll_goods_act, "field 'mllGoodsAct'", LinearLayout.class);
    target.mVsv = Utils.findRequiredViewAsType(source, R.id.vsv, "field 'mVsv'", VerticalScrollView.class);
    target.mRlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'mRlPrice'", RelativeLayout.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'mTvPrice1'", TextView.class);
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'mTvNum1'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'mTvPrice2'", TextView.class);
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'mTvNum2'", TextView.class);
    target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'mTvPrice3'", TextView.class);
    target.mTvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'mTvNum3'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvGoodsSku1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku_1, "field 'mTvGoodsSku1'", TextView.class);
    target.mViewDefaultBg = Utils.findRequiredView(source, R.id.view_default_bg, "field 'mViewDefaultBg'");
    target.mTvActHint = Utils.findRequiredViewAsType(source, R.id.tv_act_hint, "field 'mTvActHint'", TextView.class);
    // Named mStateLayout here, while EventActivityNew binds the same stateLayout id to a field
    // called stateLayout.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", RelativeLayout.class);
    target.mFlCoupon = Utils.findRequiredViewAsType(source, R.id.fl_coupon, "field 'mFlCoupon'", FrameLayout.class);
    target.mFlGoodsCoupon = Utils.findRequiredViewAsType(source, R.id.fl_goods_coupon, "field 'mFlGoodsCoupon'", QMUIFloatLayout.class);
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
    // The last lookup; reaching the end means every required id was found and cast.
    target.mTvCityHint = Utils.findRequiredViewAsType(source, R.id.tv_city_hint, "field 'mTvCityHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second call finds target null and throws, instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above still holds even if a later step throws.
    this.target = null;

    // Nulling each field drops the activity's strong references to its view tree; the activity
    // must not read these fields after unbind().
    target.mViewBackBg = null;
    target.mViewShareBg = null;
    target.mViewCartBg = null;
    target.mRadioGroup = null;
    target.mTitleBack = null;
    target.mTitleCart = null;
    target.mBtGoods = null;
    target.mBtDetails = null;
    target.mIvShare = null;
    target.mTvShop = null;
    target.mTvKefu = null;
    target.mTvShopNum = null;
    target.mTvHint = null;
    target.mRlCart = null;
    target.mTop = null;
    target.mTvEnshrine = null;
    target.mTvBuy = null;
    target.mTvAddCart = null;
    target.mBottom = null;
    target.mLlShop = null;
    target.verticalSlide = null;
    target.mNsvRoot = null;
    target.mIvDetailsPic = null;
    target.mCvCountdownViewTest = null;
    target.mTvTimeHint = null;
    target.mRlTime = null;
    target.mRlBanner = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsOriginPrice = null;
    target.mTvGoodsSku = null;
    target.mTvRetailPrice = null;
    target.mTvCurrencyPrice = null;
    target.mLlTag = null;
    target.mTvGoodsName = null;
    target.mTvGoodsTitle = null;
    target.mIvShopLogo = null;
    target.mRvShopGoods = null;
    target.mViewGoShop = null;
    target.mTvShopName = null;
    target.mTvShopStartPrice = null;
    target.mTvShopHint = null;
    target.mTvGoodsPrice1 = null;
    target.mTvRetailPrice1 = null;
    target.mTvCurrencyPrice1 = null;
    target.mTvGoodsSku2 = null;
    target.mRlActivity = null;
    target.mTvActInfo = null;
    target.mllGoodsAct = null;
    target.mVsv = null;
    target.mRlPrice = null;
    target.mLlPrice = null;
    target.mTvPrice1 = null;
    target.mTvNum1 = null;
    target.mTvPrice2 = null;
    target.mTvNum2 = null;
    target.mTvPrice3 = null;
    target.mTvNum3 = null;
    target.mViewLine = null;
    target.mTvGoodsSku1 = null;
    target.mViewDefaultBg = null;
    target.mTvActHint = null;
    target.mStateLayout = null;
    target.mLlCoupon = null;
    target.mFlCoupon = null;
    target.mFlGoodsCoupon = null;
    target.mTvCouponNum = null;
    target.mTvCityHint = null;

    // Detaching the listeners breaks the link from each view back to the captured activity. Both
    // fields are set unconditionally in the constructor, so they are non-null on the first
    // unbind().
    view2131427886.setOnClickListener(null);
    view2131427886 = null;
    view2131427885.setOnClickListener(null);
    view2131427885 = null;
  }
}
