/*
 * Binds the views of a goods detail activity to its fields through ButterKnife and releases them
 * again. The constructor looks up each view by id under the given root and assigns it, with a
 * checked cast, to the matching field on the activity. unbind then drops the held activity and
 * sets each of those fields back to null. Construct it after the activity's layout is set so the
 * ids resolve. Call unbind only once, because a second call throws.
 */
package cn.talrator.sharemoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.GradationScrollView;
import cn.talrator.sharemoney.R;

import com.youth.banner.Banner;

public class ShareMoneyGoodsDetileActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind. Null afterwards marks the binding as cleared.
   */
  private ShareMoneyGoodsDetileActivity target;

  @UiThread
  public ShareMoneyGoodsDetileActivity_ViewBinding(ShareMoneyGoodsDetileActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's whole view
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread, as the annotation states. The source can be any view that
   * contains all the listed ids.
   */
  @UiThread
  public ShareMoneyGoodsDetileActivity_ViewBinding(ShareMoneyGoodsDetileActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name appears only in that error message. A failure partway leaves the fields assigned
    // so far in place.
    target.mGtTopBanner = Utils.findRequiredViewAsType(source, R.id.gt_top_banner, "field 'mGtTopBanner'", Banner.class);
    target.mGtTopBannerParent = Utils.findRequiredViewAsType(source, R.id.gt_top_banner_parent, "field 'mGtTopBannerParent'", RelativeLayout.class);
    target.mGtTopType = Utils.findRequiredViewAsType(source, R.id.gt_top_type, "field 'mGtTopType'", TextView.class);
    target.mGtTopName = Utils.findRequiredViewAsType(source, R.id.gt_top_name, "field 'mGtTopName'", TextView.class);
    target.mGtTopPriceR = Utils.findRequiredViewAsType(source, R.id.gt_top_price_r, "field 'mGtTopPriceR'", TextView.class);
    target.mGtTopPrice = Utils.findRequiredViewAsType(source, R.id.gt_top_price, "field 'mGtTopPrice'", TextView.class);
    target.mGtTopStock = Utils.findRequiredViewAsType(source, R.id.gt_top_stock, "field 'mGtTopStock'", TextView.class);
    target.mGtTopGrayR = Utils.findRequiredViewAsType(source, R.id.gt_top_gray_r, "field 'mGtTopGrayR'", TextView.class);
    target.mGtTopGrayPrice = Utils.findRequiredViewAsType(source, R.id.gt_top_gray_price, "field 'mGtTopGrayPrice'", TextView.class);
    target.mGtTopDiscount = Utils.findRequiredViewAsType(source, R.id.gt_top_discount, "field 'mGtTopDiscount'", TextView.class);
    target.mGtTopGrayLl = Utils.findRequiredViewAsType(source, R.id.gt_top_gray_ll, "field 'mGtTopGrayLl'", LinearLayout.class);
    target.mGtTopMsgHot = Utils.findRequiredViewAsType(source, R.id.gt_top_msg_hot, "field 'mGtTopMsgHot'", TextView.class);
    target.mGtTopMsgLl = Utils.findRequiredViewAsType(source, R.id.gt_top_msg_ll, "field 'mGtTopMsgLl'", LinearLayout.class);
    target.mGtTopNum = Utils.findRequiredViewAsType(source, R.id.gt_top_num, "field 'mGtTopNum'", TextView.class);
    target.mGtTopSaleTv = Utils.findRequiredViewAsType(source, R.id.gt_top_sale_tv, "field 'mGtTopSaleTv'", TextView.class);
    target.mGtTopSaleRl = Utils.findRequiredViewAsType(source, R.id.gt_top_sale_rl, "field 'mGtTopSaleRl'", RelativeLayout.class);
    target.mGtTopFreightTv = Utils.findRequiredViewAsType(source, R.id.gt_top_freight_tv, "field 'mGtTopFreightTv'", TextView.class);
    target.mGtTopFreight = Utils.findRequiredViewAsType(source, R.id.gt_top_freight, "field 'mGtTopFreight'", TextView.class);
    target.mGtTopFreightLl = Utils.findRequiredViewAsType(source, R.id.gt_top_freight_ll, "field 'mGtTopFreightLl'", LinearLayout.class);
    // Divider images are bound as ImageView, so the layout must declare them with that class or a
    // subclass of it.
    target.mGtTopFreightLine = Utils.findRequiredViewAsType(source, R.id.gt_top_freight_line, "field 'mGtTopFreightLine'", ImageView.class);
    target.mGtTopPoints = Utils.findRequiredViewAsType(source, R.id.gt_top_points, "field 'mGtTopPoints'", TextView.class);
    target.mGtTopPointsLl = Utils.findRequiredViewAsType(source, R.id.gt_top_points_ll, "field 'mGtTopPointsLl'", LinearLayout.class);
    target.mGtTopPointsLine = Utils.findRequiredViewAsType(source, R.id.gt_top_points_line, "field 'mGtTopPointsLine'", ImageView.class);
    target.tv_assuranceServicesNames = Utils.findRequiredViewAsType(source, R.id.tv_assuranceServicesNames, "field 'tv_assuranceServicesNames'", TextView.class);
    target.mGtTopExplainLl = Utils.findRequiredViewAsType(source, R.id.gt_top_explain_ll, "field 'mGtTopExplainLl'", LinearLayout.class);
    target.mGtBotLl = Utils.findRequiredViewAsType(source, R.id.gt_bot_ll, "field 'mGtBotLl'", LinearLayout.class);
    // Nulling this field in unbind drops only the activity's reference to the WebView. It does not
    // stop or destroy the WebView.
    target.mGtBotWeb = Utils.findRequiredViewAsType(source, R.id.gt_bot_web, "field 'mGtBotWeb'", WebView.class);
    target.mGtTopScroll = Utils.findRequiredViewAsType(source, R.id.gt_top_scroll, "field 'mGtTopScroll'", LinearLayout.class);
    // The scrolling root must be the project's GradationScrollView type. A plain ScrollView in the
    // layout would fail the type check.
    target.mGoodsDetailParent = Utils.findRequiredViewAsType(source, R.id.goods_detail_parent, "field 'mGoodsDetailParent'", GradationScrollView.class);
    target.mGoodsDetailBack = Utils.findRequiredViewAsType(source, R.id.goods_detail_back, "field 'mGoodsDetailBack'", ImageView.class);
    target.mGoodsDetailTitle = Utils.findRequiredViewAsType(source, R.id.goods_detail_title, "field 'mGoodsDetailTitle'", TextView.class);
    // This is the support-library Toolbar, so the layout must use that widget and not the platform
    // Toolbar.
    target.mGoodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'mGoodsDetailToolbar'", Toolbar.class);
    target.mGoodsDetailCartAddLl = Utils.findRequiredViewAsType(source, R.id.goods_detail_cart_add_ll, "field 'mGoodsDetailCartAddLl'", LinearLayout.class);
    target.mGoodsDetailBuyTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_buy_tv, "field 'mGoodsDetailBuyTv'", TextView.class);
    target.mGoodsDetailBuyLl = Utils.findRequiredViewAsType(source, R.id.goods_detail_buy_ll, "field 'mGoodsDetailBuyLl'", LinearLayout.class);
    target.mGoodsDetailBotLl = Utils.findRequiredViewAsType(source, R.id.goods_detail_bot_ll, "field 'mGoodsDetailBotLl'", LinearLayout.class);
    target.mGtParent = Utils.findRequiredViewAsType(source, R.id.gt_parent, "field 'mGtParent'", RelativeLayout.class);
    // Fields added at the end follow the same lookup rule. Each bound field also needs a matching
    // null assignment in unbind, or the activity keeps that view after unbinding.
    target.mGoodsDetailShareMoneyTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_share_money_txt, "field 'mGoodsDetailShareMoneyTxt'", TextView.class);
    target.mTvTakeTheirPrice = Utils.findRequiredViewAsType(source, R.id.tv_take_their_price, "field 'mTvTakeTheirPrice'", TextView.class);
    target.mLlTakeTheirRoot = Utils.findRequiredViewAsType(source, R.id.ll_take_their_root, "field 'mLlTakeTheirRoot'", LinearLayout.class);
    target.mTvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_deliveryFee, "field 'mTvDeliveryFee'", TextView.class);
    target.mLlDeliveryFeeRoot = Utils.findRequiredViewAsType(source, R.id.ll_deliveryFee_root, "field 'mLlDeliveryFeeRoot'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareMoneyGoodsDetileActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the resets so the binding stops holding the activity, while the
    // local copy is still used below.
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object is still
    // referenced. Afterwards these fields read as null, so activity code must not touch them after
    // unbind.
    target.mGtTopBanner = null;
    target.mGtTopBannerParent = null;
    target.mGtTopType = null;
    target.mGtTopName = null;
    target.mGtTopPriceR = null;
    target.mGtTopPrice = null;
    target.mGtTopStock = null;
    target.mGtTopGrayR = null;
    target.mGtTopGrayPrice = null;
    target.mGtTopDiscount = null;
    target.mGtTopGrayLl = null;
    target.mGtTopMsgHot = null;
    target.mGtTopMsgLl = null;
    target.mGtTopNum = null;
    target.mGtTopSaleTv = null;
    target.mGtTopSaleRl = null;
    target.mGtTopFreightTv = null;
    target.mGtTopFreight = null;
    target.mGtTopFreightLl = null;
    target.mGtTopFreightLine = null;
    target.mGtTopPoints = null;
    target.mGtTopPointsLl = null;
    target.mGtTopPointsLine = null;
    target.tv_assuranceServicesNames = null;
    target.mGtTopExplainLl = null;
    target.mGtBotLl = null;
    target.mGtBotWeb = null;
    target.mGtTopScroll = null;
    target.mGoodsDetailParent = null;
    target.mGoodsDetailBack = null;
    target.mGoodsDetailTitle = null;
    target.mGoodsDetailToolbar = null;
    target.mGoodsDetailCartAddLl = null;
    target.mGoodsDetailBuyTv = null;
    target.mGoodsDetailBuyLl = null;
    target.mGoodsDetailBotLl = null;
    target.mGtParent = null;
    target.mGoodsDetailShareMoneyTxt = null;
    target.mTvTakeTheirPrice = null;
    target.mLlTakeTheirRoot = null;
    target.mTvDeliveryFee = null;
    target.mLlDeliveryFeeRoot = null;
  }
}
