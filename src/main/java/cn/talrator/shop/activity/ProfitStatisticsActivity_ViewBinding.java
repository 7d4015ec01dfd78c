/*
 * Fills the view fields of a ProfitStatisticsActivity by looking each one up by resource id inside
 * a root view, and later clears them again. The constructors do all the lookups at once and store
 * each found view straight into the activity's field, so the activity can use those fields only
 * after construction. unbind reverses this exactly once, nulling the same set of fields so the
 * activity no longer holds references to the views; a second unbind call fails.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;
import cn.talrator.utils.view.RiseNumberTextView;

public class ProfitStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind resets it to null, which is how a
   * repeated unbind is detected.
   */
  private ProfitStatisticsActivity target;

  @UiThread
  public ProfitStatisticsActivity_ViewBinding(ProfitStatisticsActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitStatisticsActivity_ViewBinding(ProfitStatisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent under source or the view is not of the
    // given class; the quoted field description is the text that goes into that error.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mLlChooeTimeRoot = Utils.findRequiredViewAsType(source, R.id.ll_chooe_time_root, "field 'mLlChooeTimeRoot'", ImageView.class);
    target.mTvTotalEarnings = Utils.findRequiredViewAsType(source, R.id.tv_total_earnings, "field 'mTvTotalEarnings'", RiseNumberTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvUserNmber = Utils.findRequiredViewAsType(source, R.id.tv_user_nmber, "field 'mTvUserNmber'", TextView.class);
    target.mTvUserEarningsProportion = Utils.findRequiredViewAsType(source, R.id.tv_user_earnings_proportion, "field 'mTvUserEarningsProportion'", TextView.class);
    target.mTvUserEarnings = Utils.findRequiredViewAsType(source, R.id.tv_user_earnings, "field 'mTvUserEarnings'", TextView.class);
    target.mIvClick=Utils.findRequiredViewAsType(source, R.id.iv_click, "field 'mIvClick'", ImageView.class);
    target.mTvHint=Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvAmbitusCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_ambitus_commodity_money, "field 'mTvAmbitusCommodityMoney'", TextView.class);
    target.mTvAmbitusCommodityEarningsProportion = Utils.findRequiredViewAsType(source, R.id.tv_ambitus_commodity_earnings_proportion, "field 'mTvAmbitusCommodityEarningsProportion'", TextView.class);
    target.mTvAmbitusCommodityMoneyEarnings = Utils.findRequiredViewAsType(source, R.id.tv_ambitus_commodity_money_earnings, "field 'mTvAmbitusCommodityMoneyEarnings'", TextView.class);
    target.mTvGroupMoney = Utils.findRequiredViewAsType(source, R.id.tv_group_money, "field 'mTvGroupMoney'", TextView.class);
    target.mTvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'mTvShareMoney'", TextView.class);
    target.mTvTuiguang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang, "field 'mTvTuiguang'", TextView.class);
    target.mRlGroupMoneyRoot = Utils.findRequiredViewAsType(source, R.id.rl_group_money_root, "field 'mRlGroupMoneyRoot'", RelativeLayout.class);
    target.mRlShareMoneyRoot = Utils.findRequiredViewAsType(source, R.id.rl_share_money_root, "field 'mRlShareMoneyRoot'", RelativeLayout.class);
    target.mRlBrandRoot = Utils.findRequiredViewAsType(source, R.id.rl_brand_root, "field 'mRlBrandRoot'", RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitStatisticsActivity target = this.target;
    // Guards against a second unbind, because after the first call the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself also drops its reference to the
    // activity.
    this.target = null;

    // Nulls the same fields the constructor filled, one for one; a field added to the constructor
    // needs a matching line here.
    target.mTitleBack = null;
    target.mLlChooeTimeRoot = null;
    target.mTvTotalEarnings = null;
    target.mTvTime = null;
    target.mTvUserNmber = null;
    target.mTvUserEarningsProportion = null;
    target.mTvUserEarnings = null;
    target.mIvClick=null;
    target.mTvHint=null;
    target.mRvList = null;
    target.mTvAmbitusCommodityMoney = null;
    target.mTvAmbitusCommodityEarningsProportion = null;
    target.mTvAmbitusCommodityMoneyEarnings = null;
    target.mTvGroupMoney = null;
    target.mTvShareMoney = null;
    target.mTvTuiguang = null;
    target.mRlGroupMoneyRoot = null;
    target.mRlShareMoneyRoot = null;
    target.mRlBrandRoot = null;
  }
}
