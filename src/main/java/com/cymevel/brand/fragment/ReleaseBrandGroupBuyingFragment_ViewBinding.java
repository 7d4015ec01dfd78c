/*
 * Wires the release group-buying fragment's views. The constructor looks up each required view by
 * id, casts it to its field type and stores it in the fragment. It also attaches a debounced click
 * listener to six of the views, all routed to the fragment's onViewClicked. Those six views are
 * also kept in this object so unbind can detach their listeners. unbind must run once, after the
 * constructor; it nulls every field the constructor set and removes the listeners.
 */
package com.cymevel.brand.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.base.utils.MvpView.NoScrollGridView;

import com.cymevel.brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseBrandGroupBuyingFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a second unbind is detected.
   */
  private ReleaseBrandGroupBuyingFragment target;

  /**
   * References to the clickable views, held only so unbind can clear their listeners after the
   * fragment fields have been nulled.
   */
  private View shareMoneyRewardClickView;
  private View jielongOrderClickView;
  private View shareClickView;
  private View goodsRefreshClickView;
  private View viewGetMoreClickView;
  private View viewBuyingMoreClickView;

  /**
   * Must run on the UI thread because it touches views. source is the root view searched for every
   * id below.
   */
  @UiThread
  public ReleaseBrandGroupBuyingFragment_ViewBinding(final ReleaseBrandGroupBuyingFragment target,
      View source) {
    this.target = target;

    // Kept as a plain View because no cast is requested. A missing id throws at bind time, with
    // the field name in the message.
    target.mTitleStutas = Utils.findRequiredView(source, R.id.title_stutas, "field 'mTitleStutas'");
    target.mTvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'mTvShareMoney'", TextView.class);
    // Reused for each clickable view: it is fetched once, cast into the fragment field, kept for
    // unbind and given a listener.
    View view;
    // The message names both the field and onViewClicked, so an error for a missing view points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tv_share_money_reward, "field 'mTvShareMoneyReward' and method 'onViewClicked'");
    target.mTvShareMoneyReward = Utils.castView(view, R.id.tv_share_money_reward, "field 'mTvShareMoneyReward'", TextView.class);
    shareMoneyRewardClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first click's reset
    // runs on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view, so onViewClicked must tell the six sources apart
        // by that view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jielong_order, "field 'mTvJielongOrder' and method 'onViewClicked'");
    target.mTvJielongOrder = Utils.castView(view, R.id.tv_jielong_order, "field 'mTvJielongOrder'", TextView.class);
    jielongOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlShareHead = Utils.findRequiredViewAsType(source, R.id.rl_share_head, "field 'mRlShareHead'", RelativeLayout.class);
    target.mIvUserPrice = Utils.findRequiredViewAsType(source, R.id.iv_user_price, "field 'mIvUserPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sahre, "field 'mBtnSahre' and method 'onViewClicked'");
    target.mBtnSahre = Utils.castView(view, R.id.btn_sahre, "field 'mBtnSahre'", Button.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'mTvUserType'", TextView.class);
    target.mTvShoppingLocation = Utils.findRequiredViewAsType(source, R.id.tv_shopping_location, "field 'mTvShoppingLocation'", TextView.class);
    target.mTvUserTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_user_type_hint, "field 'mTvUserTypeHint'", TextView.class);
    target.mLlTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'mLlTitleRoot'", LinearLayout.class);
    // This field is bound as a TextView, so the cast fails at bind time if the layout element is
    // not one.
    target.mEdReleaseContent = Utils.findRequiredViewAsType(source, R.id.ed_release_content, "field 'mEdReleaseContent'", TextView.class);
    // Bound to the custom NoScrollGridView type, so the layout must use that class for this id.
    target.mScrollGridView = Utils.findRequiredViewAsType(source, R.id.ScrollGridView, "field 'mScrollGridView'", NoScrollGridView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvShowNumber = Utils.findRequiredViewAsType(source, R.id.tv_show_number, "field 'mTvShowNumber'", TextView.class);
    target.mTvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'mTvBuyNumber'", TextView.class);
    target.mLlXinxiRoot = Utils.findRequiredViewAsType(source, R.id.ll_xinxi_root, "field 'mLlXinxiRoot'", LinearLayout.class);
    target.mTvChoooseProduct = Utils.findRequiredViewAsType(source, R.id.tv_chooose_product, "field 'mTvChoooseProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_refresh, "field 'mTvGoodsRefresh' and method 'onViewClicked'");
    target.mTvGoodsRefresh = Utils.castView(view, R.id.tv_goods_refresh, "field 'mTvGoodsRefresh'", TextView.class);
    goodsRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlGoodsRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_root, "field 'mLlGoodsRoot'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTSelfMentionNumber = Utils.findRequiredViewAsType(source, R.id.t_self_mention_number, "field 'mTSelfMentionNumber'", TextView.class);
    target.mSelfMentionRecyclerView = Utils.findRequiredViewAsType(source, R.id.self_mention_recyclerView, "field 'mSelfMentionRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_get_more, "field 'mViewGetMore' and method 'onViewClicked'");
    // Stored without a cast, because the fragment field only needs a View to receive clicks.
    target.mViewGetMore = view;
    viewGetMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a RelativeLayout, so the element with this id must be a RelativeLayout or a
    // subclass of it.
    target.mFlSelfMentionRoot = Utils.findRequiredViewAsType(source, R.id.fl_self_mention_root, "field 'mFlSelfMentionRoot'", RelativeLayout.class);
    target.mGuingRootRecyclerView = Utils.findRequiredViewAsType(source, R.id.guing_root_recyclerView, "field 'mGuingRootRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_buying_more, "field 'mViewBuyingMore' and method 'onViewClicked'");
    target.mViewBuyingMore = view;
    viewBuyingMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvBuyingRootHint = Utils.findRequiredViewAsType(source, R.id.tv_buying_root_hint, "field 'mTvBuyingRootHint'", TextView.class);
    target.mTvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'mTvTimeHint'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mFlBuyingRoot = Utils.findRequiredViewAsType(source, R.id.fl_buying_root, "field 'mFlBuyingRoot'", FrameLayout.class);
    // Last binding. If any earlier lookup threw, the fragment holds only the fields set before
    // that lookup.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseBrandGroupBuyingFragment target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so this binding no longer holds the fragment.
    this.target = null;

    // Each field set in the constructor is nulled, so the fragment keeps no bound views after
    // unbind.
    target.mTitleStutas = null;
    target.mTvShareMoney = null;
    target.mTvShareMoneyReward = null;
    target.mTvJielongOrder = null;
    target.mRlShareHead = null;
    target.mIvUserPrice = null;
    target.mBtnSahre = null;
    target.mTvUserType = null;
    target.mTvShoppingLocation = null;
    target.mTvUserTypeHint = null;
    target.mLlTitleRoot = null;
    target.mEdReleaseContent = null;
    target.mScrollGridView = null;
    target.mTvStartTime = null;
    target.mTvShowNumber = null;
    target.mTvBuyNumber = null;
    target.mLlXinxiRoot = null;
    target.mTvChoooseProduct = null;
    target.mTvGoodsRefresh = null;
    target.mLlGoodsRoot = null;
    target.mRecyclerView = null;
    target.mTSelfMentionNumber = null;
    target.mSelfMentionRecyclerView = null;
    target.mViewGetMore = null;
    target.mFlSelfMentionRoot = null;
    target.mGuingRootRecyclerView = null;
    target.mViewBuyingMore = null;
    target.mTvBuyingRootHint = null;
    target.mTvTimeHint = null;
    target.mTvTime = null;
    target.mFlBuyingRoot = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed through the kept views, whose references survive the field nulling
    // above, and then those references are dropped.
    shareMoneyRewardClickView.setOnClickListener(null);
    shareMoneyRewardClickView = null;
    jielongOrderClickView.setOnClickListener(null);
    jielongOrderClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    goodsRefreshClickView.setOnClickListener(null);
    goodsRefreshClickView = null;
    viewGetMoreClickView.setOnClickListener(null);
    viewGetMoreClickView = null;
    viewBuyingMoreClickView.setOnClickListener(null);
    viewBuyingMoreClickView = null;
  }
}
