/*
 * Binds UserCentreFragment2's fields to views in its layout and sends clicks on eight views to the
 * fragment's onViewClicked. The constructor finds each view under source by id and assigns the
 * typed view to a target field where one exists. For clickable views it also stores the view
 * privately and attaches a debouncing listener. unbind may run only once; it nulls the fields and
 * then detaches the eight listeners through the stored views.
 */
package cn.talrator.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;
import cn.talrator.utils.view.RiseNumberTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserCentreFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind nulls it and treats a null here as already cleared.
   */
  private UserCentreFragment2 target;

  /**
   * Stored clickable views. Five of them (setting, tixian, tuiguang and the two root layouts) have
   * no fragment field, so these are the only references unbind has for clearing their listeners.
   */
  private View view2131427547;

  private View view2131429114;

  private View view2131428670;

  private View view2131427537;

  private View view2131429097;

  private View view2131429126;

  private View view2131428214;

  private View view2131428210;

  /**
   * Each required lookup throws when the id is missing under source or the view is of another
   * class, naming the quoted field or method in its message.
   */
  @UiThread
  public UserCentreFragment2_ViewBinding(final UserCentreFragment2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buuton_message, "field 'buutonMessage' and method 'onViewClicked'");
    target.buutonMessage = Utils.castView(view, R.id.buuton_message, "field 'buutonMessage'", ImageView.class);
    view2131427547 = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the one onViewClicked with the clicked view, which must tell
        // the eight apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.textShopName = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'textShopName'", TextView.class);
    target.LyTitle = Utils.findRequiredViewAsType(source, R.id.Ly_title, "field 'LyTitle'", RelativeLayout.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    // These counters are bound as RiseNumberTextView, so the layout must declare that class at
    // these ids or the cast throws.
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number, "field 'textOrderNumber'", RiseNumberTextView.class);
    target.textTurnover = Utils.findRequiredViewAsType(source, R.id.text_turnover, "field 'textTurnover'", RiseNumberTextView.class);
    target.merchantStoreCenterYueText = Utils.findRequiredViewAsType(source, R.id.merchant_store_center_yue_text, "field 'merchantStoreCenterYueText'", RiseNumberTextView.class);
    target.merchantStoreCenterJiangliText = Utils.findRequiredViewAsType(source, R.id.merchant_store_center_jiangli_text, "field 'merchantStoreCenterJiangliText'", RiseNumberTextView.class);
    target.ivUserPicture = Utils.findRequiredViewAsType(source, R.id.iv_user_picture, "field 'ivUserPicture'", ImageView.class);
    target.textShopType = Utils.findRequiredViewAsType(source, R.id.text_shop_type, "field 'textShopType'", TextView.class);
    // Bound as a plain View with no cast, so any view class is accepted at this id.
    target.mViewStute = Utils.findRequiredView(source, R.id.view_stute, "field 'mViewStute'");
    view = Utils.findRequiredView(source, R.id.tv_today_turnover_isshow, "field 'tvTodayTurnoverIsshow' and method 'onViewClicked'");
    target.tvTodayTurnoverIsshow = Utils.castView(view, R.id.tv_today_turnover_isshow, "field 'tvTodayTurnoverIsshow'", ImageView.class);
    view2131429114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTomorrowOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_tomorrow_order_number, "field 'textTomorrowOrderNumber'", RiseNumberTextView.class);
    view = Utils.findRequiredView(source, R.id.text_county_territory_rule, "field 'mTvCountyTerritoryRule' and method 'onViewClicked'");
    target.mTvCountyTerritoryRule = Utils.castView(view, R.id.text_county_territory_rule, "field 'mTvCountyTerritoryRule'", TextView.class);
    view2131428670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and tab list are fields only; their behaviour is set up by the fragment,
    // not here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recyclerView_tab, "field 'mRecyclerViewTab'", RecyclerView.class);
    // Click-only binding: the view is found untyped and never assigned to a fragment field, so the
    // stored reference is its sole owner here.
    view = Utils.findRequiredView(source, R.id.button_setting, "method 'onViewClicked'");
    view2131427537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onViewClicked'");
    view2131429097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuiguang, "method 'onViewClicked'");
    view2131429126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuiguang_root, "method 'onViewClicked'");
    view2131428214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixian_root, "method 'onViewClicked'");
    view2131428210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCentreFragment2 target = this.target;
    // A second call throws here. The local copy lets the fields still be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is being
    // destroyed.
    target.buutonMessage = null;
    target.textShopName = null;
    target.LyTitle = null;
    target.textStatus = null;
    target.textOrderNumber = null;
    target.textTurnover = null;
    target.merchantStoreCenterYueText = null;
    target.merchantStoreCenterJiangliText = null;
    target.ivUserPicture = null;
    target.textShopType = null;
    target.mViewStute = null;
    target.tvTodayTurnoverIsshow = null;
    target.textTomorrowOrderNumber = null;
    target.mTvCountyTerritoryRule = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerViewTab = null;

    // Listeners capture target, so each must be detached or the old views would keep the fragment
    // reachable.
    view2131427547.setOnClickListener(null);
    view2131427547 = null;
    view2131429114.setOnClickListener(null);
    view2131429114 = null;
    view2131428670.setOnClickListener(null);
    view2131428670 = null;
    view2131427537.setOnClickListener(null);
    view2131427537 = null;
    view2131429097.setOnClickListener(null);
    view2131429097 = null;
    view2131429126.setOnClickListener(null);
    view2131429126 = null;
    view2131428214.setOnClickListener(null);
    view2131428214 = null;
    view2131428210.setOnClickListener(null);
    view2131428210 = null;
  }
}
