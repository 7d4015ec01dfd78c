/*
 * Hosts the purchase-order screen: a status-bar spacer view, an optional back button, and a
 * four-tab strip bound to a ViewPager. Each page is an OrderListFragment created from its tab
 * index. init runs the setup in order: size the spacer, build the pages and tabs, then wire the
 * back button when the three-in-one preference is set.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/QYG_Order_Module/fragment/order")
public class PurchaseOrderFragment extends BaseFragment {
    @BindView(R2.id.view)
    View view;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.indicator_order)
    QMUITabSegment mTabSegment;
    @BindView(R2.id.order_viewpager)
    ViewPager mContentViewPager;

    /**
     * Page list handed to the FragmentAdapter; cleared before refilling so a repeated
     * initTabAndPager call cannot leave more than four pages.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_purchase_order;
    }

    @Override
    protected void init() {
        // Sets the spacer view's height to the status bar height, so the content starts below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getAct());
        view.setLayoutParams(layoutParams);
        initTabAndPager();
        // The back button is made visible and clickable only when isThreeInOne is true; clicking
        // it finishes the hosting activity.
        if (Preferences.getPreferences().isThreeInOne()) {
            mIvBack.setVisibility(View.VISIBLE);
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAct().finish();
                }
            });
        }
    }

    private void initTabAndPager() {
        mTabContents.clear();
        // Page i gets index i (0 to 3), and this order must match the four tab titles added below;
        // tab 1 shows page 1, and so on.
        for (int i = 0; i < 4; i++) {
            mTabContents.add(OrderListFragment.newInstance(i));
        }
        mContentViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mTabContents, null));
        // With four pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not rebuild an order list.
        mContentViewPager.setOffscreenPageLimit(3);
        mContentViewPager.setCurrentItem(0, false);

        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(getAct(), R.color.qyg_grey_dark));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(getAct(), R.color.qyg_main_color));
        mTabSegment.setHasIndicator(true);
        // Passing false puts the indicator at the bottom of the tab, not the top.
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(getAct(), 14));

        mTabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.qyg_all_order)));
        mTabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.qyg_not_processed)));
        mTabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.qyg_for_the_goods)));
        mTabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.qyg_has_been_completed)));
        // false tells the strip not to take titles from the adapter, so the four tabs added above
        // are kept.
        mTabSegment.setupWithViewPager(mContentViewPager, false);

        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);

        // Selecting or reselecting a tab hides that tab's sign-count badge; unselect and double
        // tap do nothing.
        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                mTabSegment.hideSignCountView(index);
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
                mTabSegment.hideSignCountView(index);
            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
    }
}
