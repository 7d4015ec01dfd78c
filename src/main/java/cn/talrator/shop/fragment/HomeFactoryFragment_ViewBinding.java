/*
 * Binds a HomeFactoryFragment to the views of its layout and routes their clicks. The constructor
 * looks up each required view in the given source view by its R.id and writes it into a field of
 * the fragment. For clickable views it also installs a DebouncingOnClickListener that forwards the
 * click to the fragment's single onViewClicked(View) method, so the fragment must tell clicks
 * apart by the View it receives. Views that got a listener are also kept in this object's fields
 * so that unbind() can later detach every listener and clear the fragment's view fields. unbind()
 * works only once; a second call throws.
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

import cn.talrator.shop.R;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the fragment and the clickable views between construction and unbind(); it keeps no other
 * state.
 */
public class HomeFactoryFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind(); a null value is how unbind() detects
     * that bindings were already cleared.
     */
    private HomeFactoryFragment target;

    /**
     * Each of these fields holds the one view that received a click listener in the constructor,
     * such as the view found for R.id.ll_shop_setting here. They exist only so unbind() can remove
     * the listeners again. The one stored last, for R.id.tv_switch_back, has no matching field on
     * the fragment, so this is the only reference to it.
     */
    private View view2131428196;
    private View view2131428177;
    private View view2131428118;
    private View view2131428195;
    private View view2131428193;
    private View view2131428132;
    private View view2131428133;
    private View view2131428134;
    private View view2131428135;
    private View view2131428136;
    private View view2131428137;
    private View view2131428836;
    private View view2131428838;
    private View view2131428837;
    private View view2131428835;
    private View view2131429088;

    /**
     * Must run on the main thread, since it calls setOnClickListener on views. source is the root
     * searched for every id, and a missing id makes the matching find call throw. The string
     * argument names the field or method in that error.
     */
    @UiThread
    public HomeFactoryFragment_ViewBinding(final HomeFactoryFragment target, View source) {
        this.target = target;

        // Reused for each clickable view so the uncast View can be both cast into the fragment
        // field and stored here for unbind().
        View view;
        // findRequiredViewAsType finds and casts in one call, so a view of the wrong class fails
        // here rather than later in fragment code.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mIvShopStatus = Utils.findRequiredViewAsType(source, R.id.iv_shop_status, "field 'mIvShopStatus'", ImageView.class);
        // Clickable views are looked up and cast in two steps so the plain View can also get a
        // listener and be saved for unbind(); the description names both the field and the method
        // for error messages.
        view = Utils.findRequiredView(source, R.id.ll_shop_setting, "field 'mLlShopSetting' and method 'onViewClicked'");
        target.mLlShopSetting = Utils.castView(view, R.id.ll_shop_setting, "field 'mLlShopSetting'", LinearLayout.class);
        // Kept so unbind() can clear this view's listener without a second lookup.
        view2131428196 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches the fragment as one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this constructor calls this same method; v is the tapped
                // view, so the fragment must branch on v, for example on its id.
                target.onViewClicked(v);
            }
        });
        // Same find, cast, store and listen sequence as for the shop setting row, here for the
        // pick-up row.
        view = Utils.findRequiredView(source, R.id.ll_pick_up, "field 'mLlPickUp' and method 'onViewClicked'");
        target.mLlPickUp = Utils.castView(view, R.id.ll_pick_up, "field 'mLlPickUp'", LinearLayout.class);
        view2131428177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'mLlDelivery' and method 'onViewClicked'");
        target.mLlDelivery = Utils.castView(view, R.id.ll_delivery, "field 'mLlDelivery'", LinearLayout.class);
        view2131428118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These display views get no listener, so nothing for them is kept here apart from the
        // fragment field.
        target.mTvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'mTvMiddle'", TextView.class);
        target.mIvMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'mIvMiddle'", ImageView.class);
        target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
        target.mIvDelivery = Utils.findRequiredViewAsType(source, R.id.iv_delivery, "field 'mIvDelivery'", ImageView.class);
        target.mLlHasPickUp = Utils.findRequiredViewAsType(source, R.id.ll_has_pick_up, "field 'mLlHasPickUp'", LinearLayout.class);
        // Shop pick-up and shop delivery rows follow the same clickable pattern and share
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_shop_pick_up, "field 'mLlShopPickUp' and method 'onViewClicked'");
        target.mLlShopPickUp = Utils.castView(view, R.id.ll_shop_pick_up, "field 'mLlShopPickUp'", LinearLayout.class);
        view2131428195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_delivery, "field 'mLlShopDelivery' and method 'onViewClicked'");
        target.mLlShopDelivery = Utils.castView(view, R.id.ll_shop_delivery, "field 'mLlShopDelivery'", LinearLayout.class);
        view2131428193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A LineChart from the MPAndroidChart library; the fragment field is named chart, without
        // the m prefix of the other fields.
        target.chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'chart'", LineChart.class);
        // Six grid rows, each wired the same way; their title and content text views are bound
        // separately further down.
        view = Utils.findRequiredView(source, R.id.ll_grid_1, "field 'mLLGrid1' and method 'onViewClicked'");
        target.mLLGrid1 = Utils.castView(view, R.id.ll_grid_1, "field 'mLLGrid1'", LinearLayout.class);
        view2131428132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grid_2, "field 'mLLGrid2' and method 'onViewClicked'");
        target.mLLGrid2 = Utils.castView(view, R.id.ll_grid_2, "field 'mLLGrid2'", LinearLayout.class);
        view2131428133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grid_3, "field 'mLLGrid3' and method 'onViewClicked'");
        target.mLLGrid3 = Utils.castView(view, R.id.ll_grid_3, "field 'mLLGrid3'", LinearLayout.class);
        view2131428134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grid_4, "field 'mLLGrid4' and method 'onViewClicked'");
        target.mLLGrid4 = Utils.castView(view, R.id.ll_grid_4, "field 'mLLGrid4'", LinearLayout.class);
        view2131428135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Grid rows 5 and 6 repeat the pattern; each stores its view in its own field so every
        // listener can be removed in unbind().
        view = Utils.findRequiredView(source, R.id.ll_grid_5, "field 'mLLGrid5' and method 'onViewClicked'");
        target.mLLGrid5 = Utils.castView(view, R.id.ll_grid_5, "field 'mLLGrid5'", LinearLayout.class);
        view2131428136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grid_6, "field 'mLLGrid6' and method 'onViewClicked'");
        target.mLLGrid6 = Utils.castView(view, R.id.ll_grid_6, "field 'mLLGrid6'", LinearLayout.class);
        view2131428137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Title and content text views for the six grid rows are found and cast only, with no
        // listeners attached.
        target.mTvGridTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_1, "field 'mTvGridTitle1'", TextView.class);
        target.mTvGridContent1 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_1, "field 'mTvGridContent1'", TextView.class);
        target.mTvGridTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_2, "field 'mTvGridTitle2'", TextView.class);
        target.mTvGridContent2 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_2, "field 'mTvGridContent2'", TextView.class);
        target.mTvGridTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_3, "field 'mTvGridTitle3'", TextView.class);
        target.mTvGridContent3 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_3, "field 'mTvGridContent3'", TextView.class);
        target.mTvGridTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_4, "field 'mTvGridTitle4'", TextView.class);
        target.mTvGridContent4 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_4, "field 'mTvGridContent4'", TextView.class);
        target.mTvGridTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_5, "field 'mTvGridTitle5'", TextView.class);
        target.mTvGridContent5 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_5, "field 'mTvGridContent5'", TextView.class);
        target.mTvGridTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_grid_title_6, "field 'mTvGridTitle6'", TextView.class);
        target.mTvGridContent6 = Utils.findRequiredViewAsType(source, R.id.tv_grid_content_6, "field 'mTvGridContent6'", TextView.class);
        // The today, yesterday, week and custom text views are each bound to a field and a click
        // listener; all four send their clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_data_today, "field 'mTvDataToday' and method 'onViewClicked'");
        target.mTvDataToday = Utils.castView(view, R.id.tv_data_today, "field 'mTvDataToday'", TextView.class);
        view2131428836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_yesterday, "field 'mTvDataYesterday' and method 'onViewClicked'");
        target.mTvDataYesterday = Utils.castView(view, R.id.tv_data_yesterday, "field 'mTvDataYesterday'", TextView.class);
        view2131428838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_week, "field 'mTvDataWeek' and method 'onViewClicked'");
        target.mTvDataWeek = Utils.castView(view, R.id.tv_data_week, "field 'mTvDataWeek'", TextView.class);
        view2131428837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_custom, "field 'mTvDataCustom' and method 'onViewClicked'");
        target.mTvDataCustom = Utils.castView(view, R.id.tv_data_custom, "field 'mTvDataCustom'", TextView.class);
        view2131428835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is only a click target, with no fragment field, so no castView step is needed
        // and the stored reference below is the only one kept.
        view = Utils.findRequiredView(source, R.id.tv_switch_back, "method 'onViewClicked'");
        view2131429088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFactoryFragment target = this.target;
        // A second call finds target already null and fails here instead of calling methods on
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks the bindings cleared before any field is touched, so the guard above trips on any
        // later call.
        this.target = null;

        // Setting each fragment view field to null drops the fragment's references to these views;
        // fragment code that reads these fields after this point gets null.
        target.mIvIcon = null;
        target.mTvShopName = null;
        target.mIvShopStatus = null;
        target.mLlShopSetting = null;
        target.mLlPickUp = null;
        target.mLlDelivery = null;
        target.mTvMiddle = null;
        target.mIvMiddle = null;
        target.mTvDelivery = null;
        target.mIvDelivery = null;
        target.mLlHasPickUp = null;
        target.mLlShopPickUp = null;
        target.mLlShopDelivery = null;
        // The chart reference is dropped like the other views.
        target.chart = null;
        target.mLLGrid1 = null;
        target.mLLGrid2 = null;
        target.mLLGrid3 = null;
        target.mLLGrid4 = null;
        target.mLLGrid5 = null;
        target.mLLGrid6 = null;
        target.mTvGridTitle1 = null;
        target.mTvGridContent1 = null;
        target.mTvGridTitle2 = null;
        target.mTvGridContent2 = null;
        target.mTvGridTitle3 = null;
        target.mTvGridContent3 = null;
        target.mTvGridTitle4 = null;
        target.mTvGridContent4 = null;
        target.mTvGridTitle5 = null;
        target.mTvGridContent5 = null;
        target.mTvGridTitle6 = null;
        target.mTvGridContent6 = null;
        target.mTvDataToday = null;
        target.mTvDataYesterday = null;
        target.mTvDataWeek = null;
        target.mTvDataCustom = null;

        // Each anonymous listener captures the final target, so removing it stops the view from
        // keeping the fragment reachable; this object's own field is then cleared as well.
        view2131428196.setOnClickListener(null);
        view2131428196 = null;
        view2131428177.setOnClickListener(null);
        view2131428177 = null;
        view2131428118.setOnClickListener(null);
        view2131428118 = null;
        view2131428195.setOnClickListener(null);
        view2131428195 = null;
        view2131428193.setOnClickListener(null);
        view2131428193 = null;
        // The six grid row listeners are removed in the same order they were installed.
        view2131428132.setOnClickListener(null);
        view2131428132 = null;
        view2131428133.setOnClickListener(null);
        view2131428133 = null;
        view2131428134.setOnClickListener(null);
        view2131428134 = null;
        view2131428135.setOnClickListener(null);
        view2131428135 = null;
        view2131428136.setOnClickListener(null);
        view2131428136 = null;
        view2131428137.setOnClickListener(null);
        view2131428137 = null;
        // The four data-range listeners are removed the same way.
        view2131428836.setOnClickListener(null);
        view2131428836 = null;
        view2131428838.setOnClickListener(null);
        view2131428838 = null;
        view2131428837.setOnClickListener(null);
        view2131428837 = null;
        view2131428835.setOnClickListener(null);
        view2131428835 = null;
        // The switch-back view is cleared too, although the fragment never had a field for it.
        view2131429088.setOnClickListener(null);
        view2131429088 = null;
    }
}
