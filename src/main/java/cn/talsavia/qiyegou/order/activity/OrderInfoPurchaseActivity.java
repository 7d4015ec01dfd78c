/*
 * Shows one purchase order on two pages, a details page and a tracking page, with a tab bar linked
 * to a ViewPager. The order id comes from the launching intent's "id" extra. Each onStart, and
 * each event tagged "refreshOrderInfo", asks the presenter to load that order. The presenter
 * answers through getOrderInfo, which keeps the shop id and hands the same Order to both
 * fragments. The fragments are created in init(Bundle), so they exist before any load is
 * requested.
 */
package cn.talsavia.qiyegou.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.fragment.OrderInfoFragment;
import cn.talsavia.qiyegou.order.fragment.OrderTrackFragment;
import cn.talsavia.qiyegou.order.model.Order;
import cn.talsavia.qiyegou.order.presenter.OrderInfoPurchasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

//进货订单详情
@Route(path = "/QYG_Order_Module/activity/orderInfo")
public class OrderInfoPurchaseActivity extends BaseQYGActivity<OrderInfoPurchaseMvpView, OrderInfoPurchasePresenter> implements OrderInfoPurchaseMvpView {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_operator)
    ImageView mTitleOperator;
    @BindView(R.id.indicator_order)
    QMUITabSegment mTabSegment;
    @BindView(R.id.shoping_viewpager)
    ViewPager mViewPage;
    /**
     * Null when the launching intent has no "id" extra, in which case refreshOrder never asks the
     * presenter for anything.
     */
    private String orderId;
    private OrderInfoFragment orderInfoView;
    private OrderTrackFragment orderTrackView;
    /**
     * Copied from each loaded order; the customer-service icon only calls the presenter while this
     * is non-empty.
     */
    private String shopId;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_order_info_purchase;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        init();
        initViewPager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The empty argument is ignored; the reload always uses the stored orderId.
        refreshOrder("");
    }

    private void init() {
        mTitleName.setText(R.string.qyg_order_info);
        orderId = getIntent().getStringExtra("id");
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleOperator.setImageResource(R.drawable.qyg_icon_kefu_im);
        mTitleOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shopId))
                    mPresenter.getShopUserId(shopId);
            }
        });

        // The listener is attached, but the icon starts hidden and nothing in this class makes it
        // visible again.
        mTitleOperator.setVisibility(View.GONE);
    }

    /**
     * A null order is dropped here; otherwise both fragments receive the same instance.
     */
    private void setInfoToView(Order order) {
        if (order != null) {
            orderInfoView.setInfoToView(order);
            orderTrackView.setInfoToView(order);
        }
    }

    /**
     * 初始化「订单详情」和「订单跟踪」两个fragment及标签栏
     */
    private void initViewPager() {
        // Page order matches the tab order added below: index 0 is details and index 1 is
        // tracking.
        List<Fragment> mFragments = new ArrayList<>();
        orderInfoView = new OrderInfoFragment();
        orderTrackView = new OrderTrackFragment();
        mFragments.add(orderInfoView);
        mFragments.add(orderTrackView);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments,
                null);
        mViewPage.setAdapter(fragmentAdapter);
        mViewPage.setCurrentItem(0, false);
        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.qyg_grey_dark));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.qyg_main_color));
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);//设置指示器宽度自适应模式
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this, 15));
        mTabSegment.addTab(new QMUITabSegment.Tab("订单详情"));
        mTabSegment.addTab(new QMUITabSegment.Tab("订单跟踪"));
        //必须是 addTab 操作后，setupWithViewPager 在之前的步骤都完成后调用
        mTabSegment.setupWithViewPager(mViewPage, false);
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);

    }


    /**
     * Receives bus posts tagged "refreshOrderInfo"; the posted id is ignored and the stored
     * orderId is reloaded instead.
     */
    @Subscriber(tag = "refreshOrderInfo")
    public void refreshOrder(String id) {
        if (orderId != null) {
            mPresenter.getOrderInfo(orderId);
        }
    }

    @Override
    protected OrderInfoPurchasePresenter createPresenter() {
        return new OrderInfoPurchasePresenter();
    }

    @Override
    public void getOrderInfo(Order order) {
        shopId = order.getShopId();
        setInfoToView(order);
    }

    /**
     * The empty body does not call super, so nothing is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Opting in to the event bus is what lets refreshOrder receive its tagged posts.
     */
    @Override protected boolean useEventBus() {
        return true;
    }
}
