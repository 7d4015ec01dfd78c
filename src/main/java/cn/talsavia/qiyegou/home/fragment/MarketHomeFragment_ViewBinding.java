/*
 * Binds the market home fragment's views to its fields and later releases them. The constructor
 * looks up each view by id inside the given root view and writes it into a field of the fragment.
 * unbind then nulls those same fields and drops the fragment reference. The constructor must run
 * after the layout holding all these ids is inflated, and unbind may be called only once per
 * binding object, because a second call throws.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import cn.talsavia.qiyegou.home.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MarketHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It stays set from the constructor until unbind, and null
     * afterwards is the marker that this binding is already cleared.
     */
    private MarketHomeFragment target;

    /**
     * Every lookup here is required: Butter Knife's Utils throws an IllegalStateException quoting
     * the field text, such as field 'mRefreshLayout', when an id is absent from source. A layout
     * missing any of these ids therefore fails at bind time instead of leaving a null field.
     * Lookups run in the order written, so the first missing id stops the rest.
     */
    @UiThread
    public MarketHomeFragment_ViewBinding(MarketHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts the found view to the given class and throws, naming
        // the field, if the view has another type. Changing a widget type in the layout means
        // changing this class argument and the field type together.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", FrameLayout.class);
        // Plain findRequiredView does no cast, so this field takes point_message as a generic View
        // whatever widget the layout uses there.
        target.mMessage = Utils.findRequiredView(source, R.id.point_message, "field 'mMessage'");
        target.mIvMainBack = Utils.findRequiredViewAsType(source, R.id.iv_main_back, "field 'mIvMainBack'", ImageView.class);
        target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'mClickLayout'", LinearLayout.class);
        target.mIvMainMessage = Utils.findRequiredViewAsType(source, R.id.iv_main_message, "field 'mIvMainMessage'", ImageView.class);
        // Two RecyclerViews are bound, the category list here and mRvRecommend at the end. Only
        // the views are taken; no adapter or layout manager is set by this binding.
        target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
        target.mIvTodayIcon = Utils.findRequiredViewAsType(source, R.id.iv_today_title_icon, "field 'mIvTodayIcon'", ImageView.class);
        target.mTvTodayName = Utils.findRequiredViewAsType(source, R.id.tv_today_name, "field 'mTvTodayName'", TextView.class);
        target.mTvTodayContent = Utils.findRequiredViewAsType(source, R.id.tv_today_content, "field 'mTvTodayContent'", TextView.class);
        target.mTvTodayMore = Utils.findRequiredViewAsType(source, R.id.tv_today_more, "field 'mTvTodayMore'", TextView.class);
        target.mIvToday = Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'mIvToday'", ImageView.class);
        target.mTvTodayTitle = Utils.findRequiredViewAsType(source, R.id.tv_today_title, "field 'mTvTodayTitle'", TextView.class);
        target.mTvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'mTvTodayPrice'", TextView.class);
        target.mIvToday1 = Utils.findRequiredViewAsType(source, R.id.iv_today_1, "field 'mIvToday1'", ImageView.class);
        target.mTvTodayTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_today_title_1, "field 'mTvTodayTitle1'", TextView.class);
        target.mTvTodayPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_today_price_1, "field 'mTvTodayPrice1'", TextView.class);
        target.mIvToday2 = Utils.findRequiredViewAsType(source, R.id.iv_today_2, "field 'mIvToday2'", ImageView.class);
        target.mTvTodayTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_today_title_2, "field 'mTvTodayTitle2'", TextView.class);
        target.mTvTodayPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_today_price_2, "field 'mTvTodayPrice2'", TextView.class);
        // mBanner and mCv are library widget types, a banner view and a countdown view. Their ids
        // must point to those library classes in the layout, or the checked cast fails.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBanner'", Banner.class);
        target.mCv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'mCv'", CountdownView.class);
        target.mTvXsgHint = Utils.findRequiredViewAsType(source, R.id.tv_xsg_hint, "field 'mTvXsgHint'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // The eight price fields share one numbering but come from two id groups. Fields 1 to 4
        // read tv_limit_price_1 to _4, and fields 5 to 8 read tv_new_price_5 to _8, so renaming
        // either group in the layout must be matched here.
        target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_limit_price_1, "field 'mTvPrice1'", TextView.class);
        target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_limit_price_2, "field 'mTvPrice2'", TextView.class);
        target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_limit_price_3, "field 'mTvPrice3'", TextView.class);
        target.mTvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_limit_price_4, "field 'mTvPrice4'", TextView.class);
        target.mTvPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_new_price_5, "field 'mTvPrice5'", TextView.class);
        target.mTvPrice6 = Utils.findRequiredViewAsType(source, R.id.tv_new_price_6, "field 'mTvPrice6'", TextView.class);
        target.mTvPrice7 = Utils.findRequiredViewAsType(source, R.id.tv_new_price_7, "field 'mTvPrice7'", TextView.class);
        target.mTvPrice8 = Utils.findRequiredViewAsType(source, R.id.tv_new_price_8, "field 'mTvPrice8'", TextView.class);
        target.mIvLimitImage1 = Utils.findRequiredViewAsType(source, R.id.iv_limit_image_1, "field 'mIvLimitImage1'", ImageView.class);
        target.mIvLimitImage2 = Utils.findRequiredViewAsType(source, R.id.iv_limit_image_2, "field 'mIvLimitImage2'", ImageView.class);
        target.mIvNewImage1 = Utils.findRequiredViewAsType(source, R.id.iv_new_image_1, "field 'mIvNewImage1'", ImageView.class);
        target.mIvNewImage2 = Utils.findRequiredViewAsType(source, R.id.iv_new_image_2, "field 'mIvNewImage2'", ImageView.class);
        target.mLlLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'mLlLimit'", LinearLayout.class);
        target.mTvNewName = Utils.findRequiredViewAsType(source, R.id.tv_new_name, "field 'mTvNewName'", TextView.class);
        target.mTvNewContent = Utils.findRequiredViewAsType(source, R.id.tv_new_content, "field 'mTvNewContent'", TextView.class);
        target.mLlNewGoods = Utils.findRequiredViewAsType(source, R.id.ll_new_goods, "field 'mLlNewGoods'", LinearLayout.class);
        target.mTvHistoryMore = Utils.findRequiredViewAsType(source, R.id.tv_history_more, "field 'mTvHistoryMore'", TextView.class);
        // The history section has four parallel slots, the unsuffixed one plus suffixes 1 to 3.
        // Each slot has an image, a count text, a title, a price and a row container further down.
        // Slot n uses ids ending in _n; for example, mTvHistoryTitle2 reads tv_history_title_2.
        target.mIvHistoryToday = Utils.findRequiredViewAsType(source, R.id.iv_history_today, "field 'mIvHistoryToday'", ImageView.class);
        target.mIvHistoryToday1 = Utils.findRequiredViewAsType(source, R.id.iv_history_today_1, "field 'mIvHistoryToday1'", ImageView.class);
        target.mIvHistoryToday2 = Utils.findRequiredViewAsType(source, R.id.iv_history_today_2, "field 'mIvHistoryToday2'", ImageView.class);
        target.mIvHistoryToday3 = Utils.findRequiredViewAsType(source, R.id.iv_history_today_3, "field 'mIvHistoryToday3'", ImageView.class);
        // The count views use the bare ids tv_num to tv_num_3, not history-prefixed ids.
        target.mTvHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvHistoryNum'", TextView.class);
        target.mTvHistoryNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'mTvHistoryNum1'", TextView.class);
        target.mTvHistoryNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'mTvHistoryNum2'", TextView.class);
        target.mTvHistoryNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'mTvHistoryNum3'", TextView.class);
        target.mTvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'mTvHistoryTitle'", TextView.class);
        target.mTvHistoryTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_history_title_1, "field 'mTvHistoryTitle1'", TextView.class);
        target.mTvHistoryTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_history_title_2, "field 'mTvHistoryTitle2'", TextView.class);
        target.mTvHistoryTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_history_title_3, "field 'mTvHistoryTitle3'", TextView.class);
        target.mTvHistoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_history_price, "field 'mTvHistoryPrice'", TextView.class);
        target.mTvHistoryPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_history_price_1, "field 'mTvHistoryPrice1'", TextView.class);
        target.mTvHistoryPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_history_price_2, "field 'mTvHistoryPrice2'", TextView.class);
        target.mTvHistoryPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_history_price_3, "field 'mTvHistoryPrice3'", TextView.class);
        target.mLlHistoryRoot = Utils.findRequiredViewAsType(source, R.id.ll_history_root, "field 'mLlHistoryRoot'", LinearLayout.class);
        target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
        target.mLlHistory1 = Utils.findRequiredViewAsType(source, R.id.ll_history_1, "field 'mLlHistory1'", LinearLayout.class);
        target.mLlHistory2 = Utils.findRequiredViewAsType(source, R.id.ll_history_2, "field 'mLlHistory2'", LinearLayout.class);
        target.mLlHistory3 = Utils.findRequiredViewAsType(source, R.id.ll_history_3, "field 'mLlHistory3'", LinearLayout.class);
        target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'mRvRecommend'", RecyclerView.class);
    }

    /**
     * Releases every view reference taken in the constructor, so the fragment no longer holds its
     * old view tree. Each field set there is nulled here in the same order, so a new field must be
     * added to both lists.
     */
    @Override
    @CallSuper
    public void unbind() {
        MarketHomeFragment target = this.target;
        // A second call finds target already null and throws instead of silently returning, so
        // callers must call unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped first and the local copy is used for the rest,
        // which marks this object as cleared from here on.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRlTitle = null;
        target.mMessage = null;
        target.mIvMainBack = null;
        target.mClickLayout = null;
        target.mIvMainMessage = null;
        target.mRvCategory = null;
        target.mIvTodayIcon = null;
        target.mTvTodayName = null;
        target.mTvTodayContent = null;
        target.mTvTodayMore = null;
        target.mIvToday = null;
        target.mTvTodayTitle = null;
        target.mTvTodayPrice = null;
        target.mIvToday1 = null;
        target.mTvTodayTitle1 = null;
        target.mTvTodayPrice1 = null;
        target.mIvToday2 = null;
        target.mTvTodayTitle2 = null;
        target.mTvTodayPrice2 = null;
        target.mBanner = null;
        target.mCv = null;
        target.mTvXsgHint = null;
        target.mTvTime = null;
        target.mTvPrice1 = null;
        target.mTvPrice2 = null;
        target.mTvPrice3 = null;
        target.mTvPrice4 = null;
        target.mTvPrice5 = null;
        target.mTvPrice6 = null;
        target.mTvPrice7 = null;
        target.mTvPrice8 = null;
        target.mIvLimitImage1 = null;
        target.mIvLimitImage2 = null;
        target.mIvNewImage1 = null;
        target.mIvNewImage2 = null;
        target.mLlLimit = null;
        target.mTvNewName = null;
        target.mTvNewContent = null;
        target.mLlNewGoods = null;
        target.mTvHistoryMore = null;
        target.mIvHistoryToday = null;
        target.mIvHistoryToday1 = null;
        target.mIvHistoryToday2 = null;
        target.mIvHistoryToday3 = null;
        target.mTvHistoryNum = null;
        target.mTvHistoryNum1 = null;
        target.mTvHistoryNum2 = null;
        target.mTvHistoryNum3 = null;
        target.mTvHistoryTitle = null;
        target.mTvHistoryTitle1 = null;
        target.mTvHistoryTitle2 = null;
        target.mTvHistoryTitle3 = null;
        target.mTvHistoryPrice = null;
        target.mTvHistoryPrice1 = null;
        target.mTvHistoryPrice2 = null;
        target.mTvHistoryPrice3 = null;
        target.mLlHistoryRoot = null;
        target.mLlHistory = null;
        target.mLlHistory1 = null;
        target.mLlHistory2 = null;
        target.mLlHistory3 = null;
        target.mRvRecommend = null;
    }
}
