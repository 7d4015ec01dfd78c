/*
 * Shows delivery orders on three tabs (awaiting allocation, awaiting dispatch, dispatched), each a
 * DeliveryOrderListFragment in a ViewPager, with tab titles carrying counts fetched from the
 * presenter. While the first load runs, getDataSuccess moves past tabs whose page is empty. The
 * first count result from getDistributinsStatusSuccess ends that phase and opens changeTab.
 * changeTab receives event-bus posts tagged "changeTab", selects the posted tab, reloads its list
 * and refetches the counts. Returning from the screen opened with request code 1001 resets to the
 * first tab and reloads it.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.shop.R;
import cn.talrator.shop.fragment.DeliveryOrderListFragment;
import cn.talrator.shop.model.DeliveryOrderNumber;
import cn.talrator.shop.presenter.DeliveryOrderPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 配送订单
 */
@Route(path = "/ShopModule/activity/DeliveryOrderActivity")
public class DeliveryOrderActivity extends BaseMVPActivity<DeliveryOrderView, DeliveryOrderPresenter> implements DeliveryOrderView, View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.btn_creat_delivery_order)
    Button mBtnCreatDeliveryOrder;
    @BindView(R.id.btn_creat_delivery_line)
    Button mBtnCreatDeliveryLine;
    @BindView(R.id.ll_creat_delivery_line_root)
    LinearLayout mLlCreatDeliveryLineroot;
    @BindView(R.id.indicatorTop)
    QMUITabSegment mIndicatorTop;
    @BindView(R.id.deliver_order_viewpager)
    ViewPager mDeliverOrderViewpager;
    private Account mAccount;
    /**
     * True while the first load is still moving past empty tabs in getDataSuccess.
     */
    private boolean isFirst = true;
    /**
     * The tab opened first comes from the "position" extra, and is 0 when the extra is absent.
     */
    private int mPosition;
    private FragmentAdapter fa;
    /**
     * True until the first non-empty count list arrives; while it is set, changeTab drops every
     * event.
     */
    private boolean isFrish = true;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_delivery_order;
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mPosition = getIntent().getIntExtra("position", 0);
        mAccount = ShopPreferences.getPreferences().getAccount();
        initView();
        mPresenter.getDistributinsStatus();
    }

    private void initView() {
        mBtnCreatDeliveryOrder.setOnClickListener(this);
        mLlCreatDeliveryLineroot.setOnClickListener(this);
        mBtnCreatDeliveryLine.setOnClickListener(this);

        mTitleBack.setOnClickListener(this);
        mIvTitleRight.setVisibility(View.GONE);
        if ("1102".equals(mAccount.shopTypeCode)) {//自营店
            mTitleName.setText("自营店配送");
        } else {
            mTitleName.setText("自提配送");

        }
        List<Fragment> fragmentList = new ArrayList<>();
        // One fragment per tab, each given its index, in the same order as the tabs added below.
        for (int i = 0; i < 3; i++) {
            fragmentList.add(DeliveryOrderListFragment.newInstance(i));
        }
        fa = new FragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        mDeliverOrderViewpager.setAdapter(fa);
        mDeliverOrderViewpager.setCurrentItem(0, false);
        // With three pages, a limit of 2 keeps both neighbours of the current page alive, so all
        // three fragments stay created.
        mDeliverOrderViewpager.setOffscreenPageLimit(2);

        mIndicatorTop.setDefaultNormalColor(getResources().getColor(R.color.express_switch_dark_gray));
        mIndicatorTop.setDefaultSelectedColor(getResources().getColor(R.color.main_color));
        mIndicatorTop.setHasIndicator(true);
        mIndicatorTop.setIndicatorPosition(false);
        mIndicatorTop.setIndicatorWidthAdjustContent(true);
        mIndicatorTop.setTabTextSize(QMUIDisplayHelper.dp2px(getContext(), 14));
        mIndicatorTop.addTab(new QMUITabSegment.Tab("待配货"));
        mIndicatorTop.addTab(new QMUITabSegment.Tab("待出库"));
        mIndicatorTop.addTab(new QMUITabSegment.Tab("已出库"));
        // Passing false keeps the tabs added above instead of taking titles from the adapter.
        mIndicatorTop.setupWithViewPager(mDeliverOrderViewpager, false);
        mIndicatorTop.setMode(QMUITabSegment.MODE_FIXED);
        mIndicatorTop.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Selecting or reselecting a tab hides that tab's badge.
                mIndicatorTop.hideSignCountView(index);

            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
                mIndicatorTop.hideSignCountView(index);

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
        // Runs after the tabs are linked to the pager, so it also moves the pager to the requested
        // page.
        mIndicatorTop.selectTab(mPosition);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.btn_creat_delivery_order) {
            ARouter.getInstance().build("/ShopModule/activity/DeliveryLineActivity").navigation();
        } else if (id == R.id.ll_creat_delivery_line_root || id == R.id.btn_creat_delivery_line) {
            // Request code 1001 is what onActivityResult checks when this screen returns.
            ARouter.getInstance().build("/ShopModule/activity/CreatDeliveryDetailsActivity").navigation(this, 1001);
        }
    }

    /**
     * 更新标签
     */
    @Subscriber(tag = "changeTab")
    public void changeTab(int deliverOrderSearchItems) {
        // Events that arrive before the first count load are dropped entirely, count refresh
        // included.
        if (isFrish) {
            return;
        }

        // Example: 0 or 1 selects that tab and reloads its list, while 2, or 3 and above, skips
        // both and only refetches the counts.
        if (deliverOrderSearchItems != 2) {
            if (deliverOrderSearchItems < 3) {//防止数组越界

                mIndicatorTop.selectTab(deliverOrderSearchItems);
                updaterList();
            }
        }
        mPresenter.getDistributinsStatus();
    }

    private void updaterList() {
        // Reloads from the first page the fragment the adapter holds at the selected tab's index.
        DeliveryOrderListFragment fragment = (DeliveryOrderListFragment) fa.getItem(mIndicatorTop.getSelectedIndex());
        fragment.loadData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from that screen resets to tab 0 and
        // reloads it.
        if (requestCode == 1001) {
            mIndicatorTop.selectTab(0);// 创建完配送单后返回到 待配货 界面
            updaterList();
            mPresenter.getDistributinsStatus();

        }
    }

    @Override
    protected DeliveryOrderPresenter createPresenter() {
        return new DeliveryOrderPresenter();
    }

    @Override
    public void getDistributinsStatusSuccess(List<DeliveryOrderNumber> deliveryOrderNumbers) {

        // Returning here skips the flag changes below, so changeTab stays blocked until a
        // non-empty count list arrives.
        if (deliveryOrderNumbers == null || deliveryOrderNumbers.size() <= 0) {
            return;
        }
        for (DeliveryOrderNumber deliveryOrderNumber : deliveryOrderNumbers) {

            // Status "0", "1" and "2" map to tabs 0, 1 and 2, and each tab's title is formatted
            // with its count.
            if (deliveryOrderNumber.getStatus().equals("0")) {
                mIndicatorTop.getTab(0).setText(getResources().getString(R.string.to_be_delivered, deliveryOrderNumber.getNum()));
                Integer.parseInt(deliveryOrderNumber.getNum());

            } else if (deliveryOrderNumber.getStatus().equals("1")) {
                Integer.parseInt(deliveryOrderNumber.getNum());
                mIndicatorTop.getTab(1).setText(getResources().getString(R.string.to_be_out_of_the_library, deliveryOrderNumber.getNum()));
            } else if (deliveryOrderNumber.getStatus().equals("2")) {
                Integer.parseInt(deliveryOrderNumber.getNum());
                mIndicatorTop.getTab(2).setText(getResources().getString(R.string.shipped, deliveryOrderNumber.getNum()));
            }
        }

        // Both branches redraw the tabs. The else branch also ends the first-load tab search in
        // getDataSuccess and lets changeTab through from then on.
        if (!isFrish) {
            mIndicatorTop.notifyDataChanged();
        } else {
            isFirst = false;
            isFrish = false;
            mIndicatorTop.notifyDataChanged();
        }
    }

    public void getDataSuccess(int positin, int size) {
        if (isFirst) {

            // Example: an empty tab 0 moves to tab 1, an empty tab 1 moves to tab 2, and an empty
            // tab 2 moves back to tab 0.
            if (size <= 0) {
                // 当前标签无数据时切换到下一个标签
                int nextPosition = 2;
                if (positin == 0) {
                    nextPosition = 1;
                } else if (positin != 1) {
                    nextPosition = 0;
                }
                mIndicatorTop.selectTab(nextPosition);
            } else if (size > 0 || positin == 2) {
                isFirst = false;
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
