/*
 * Shows one order item's refund request and lets the merchant approve or refuse it. init sets up
 * an image grid and two tab-linked pages, then asks the presenter to load the order named by the
 * "orderId" extra. The presenter calls getOrderRefund, which fills the views and stores the first
 * order item in goods. A tap on submit reads the current page's fragment, checks the amount
 * against goods, and passes a type code to the presenter. On success, orderRefundOperationSuccess
 * sends a local broadcast and closes the screen.
 */
package cn.talrator.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.order.adapter.OrderShareRefundImgAdapterNew;
import cn.talrator.order.fragment.OrderShareRefundFragment;
import cn.talrator.order.model.OrderRefund;
import cn.talrator.order.presenter.OrderShareRefundPresenter;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderShareRefundActivity extends BaseMVPActivity<OrderShareRefundMvpView, OrderShareRefundPresenter> implements OrderShareRefundMvpView{
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.iv_goods_img)
    QMUIRadiusImageView mIvGoodsImg;
    @BindView(R2.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R2.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R2.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R2.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R2.id.tv_refund_num)
    TextView mTvRefundNum;
    @BindView(R2.id.tv_refund_goods_price)
    TextView mTvRefundGoodsPrice;
    @BindView(R2.id.tv_refund_info_title)
    TextView mTvRefundInfoTitle;
    @BindView(R2.id.tv_refund_info)
    TextView mTvRefundInfo;
    @BindView(R2.id.rv_refund_info_img)
    RecyclerView mRvRefundInfoImg;
    @BindView(R2.id.qts_tab)
    QMUITabSegment mQtsTab;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.viewpager)
    ViewPager mViewpager;

    /**
     * Read from the launching intent in init and sent again with every submit, so it must be set
     * before any click.
     */
    private String orderId;
    private OrderShareRefundImgAdapterNew mAdapter;
    /**
     * Holds the two pages in tab order: index 0 is the approve page and index 1 the refuse page.
     * onViewClicked casts by these indexes, so the order must match the tabs added in init.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * The first order item from the latest load. It stays null until the presenter answers, and
     * submit returns without doing anything while it is null.
     */
    private OrderRefund.OrderInfoBean.OrderItemListBean goods;

    @Override
    protected int statusBarColor() {
        return R.color.refund_title;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.order_activity_share_refund;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mAdapter = new OrderShareRefundImgAdapterNew(this);

        mRvRefundInfoImg.setVisibility(View.VISIBLE);
        // Refund photos are laid out four to a row; nested scrolling is turned off on the list.
        mRvRefundInfoImg.setLayoutManager(new GridLayoutManager(this, 4));
        mRvRefundInfoImg.setNestedScrollingEnabled(false);
        mRvRefundInfoImg.setAdapter(mAdapter);

        mQtsTab.setDefaultNormalColor(ContextCompat.getColor(this, R.color.gray));
        mQtsTab.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.main_color));
        mQtsTab.setHasIndicator(true);
        mQtsTab.setIndicatorPosition(false);
        mQtsTab.setIndicatorWidthAdjustContent(true);
        mQtsTab.setTabTextSize(QMUIDisplayHelper.dp2px(this, 14));
        // The approve tab is added first and the refuse tab second, to match the fragment order in
        // list.
        mQtsTab.addTab(new QMUITabSegment.Tab("同意退款"));
        mQtsTab.addTab(new QMUITabSegment.Tab("拒绝退款"));
        mQtsTab.setMode(QMUITabSegment.MODE_FIXED);

        // The argument tells the two pages apart; both are kept in list so submit can read their
        // inputs later.
        OrderShareRefundFragment refundFragment = OrderShareRefundFragment.newInstance(1);
        OrderShareRefundFragment refundRefuseFragment = OrderShareRefundFragment.newInstance(2);
        list.add(refundFragment);
        list.add(refundRefuseFragment);
        mViewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),list,null));
        // Passing false keeps the two tabs added above instead of taking titles from the adapter.
        mQtsTab.setupWithViewPager(mViewpager,false);

        orderId = getIntent().getStringExtra("orderId");
        // Asynchronous: the views are filled later, in getOrderRefund.
        mPresenter.getShareOrder(orderId);
    }

    @Override
    protected OrderShareRefundPresenter createPresenter() {
        return new OrderShareRefundPresenter();
    }

    @OnClick({R2.id.title_back, R2.id.tv_submit})
    public void onViewClicked(View view) {
        // Ids are compared with R values, because R2 is only used in annotations.
        int i = view.getId();
        if (i == R.id.title_back) {
            finish();
        } else if (i == R.id.tv_submit) {
            String type = "";
            String refundPrice = "";
            String refundDescribe = "";
            //同意退款
            if (mViewpager.getCurrentItem() == 0) {
                OrderShareRefundFragment shareRefundFragment = (OrderShareRefundFragment) list.get(0);
                if (!shareRefundFragment.getRefundWay()) {
                    type = "6";
                    refundPrice = shareRefundFragment.getRefundPrice();
                    if (TextUtils.isEmpty(refundPrice)) return;
                } else {
                    type = "5";
                    if (goods == null) return;
                    refundPrice = goods.getRefundPrice();
                }
            } else {
                OrderShareRefundFragment shareRefundRefuseFragment = (OrderShareRefundFragment) list.get(1);
                type = "7";
                refundDescribe = shareRefundRefuseFragment.getRefundRefuseInfo();
                if (TextUtils.isEmpty(refundDescribe)) return;
            }

            // Also guards the refuse path, which has not checked goods yet.
            if (goods == null) return;
            // Example: the item refund price is "50.00" and the typed amount is "60", so 50 < 60,
            // the toast shows and nothing is sent. Type "5" always passes, because it uses the
            // item's own price.
            if (StringUtils.toDouble(goods.getRefundPrice()) < StringUtils.toDouble(refundPrice)) {
                showToast("退款金额不能超过退款商品实付金额");
                return;
            }

            mPresenter.shareOrderRefund(orderId,type,refundPrice,refundDescribe);
        }
    }

    @Override
    public void getOrderRefund(OrderRefund data) {
        // Only the first item of the order is shown and kept for the submit checks, so the list
        // must hold at least one element.
        goods = data.getOrderInfo().getOrderItemList().get(0);


        GlideUtils.loadImageView(this,goods.getGoodsImg(),mIvGoodsImg);
        mTvGoodsName.setText(goods.getGoodsName() + "（" + goods.getSkuName() + "）");

        // The discounted price is shown when it is present; otherwise the normal price is shown.
        if (TextUtils.isEmpty(goods.getDiscountPrice())) {
            mTvGoodsPrice.setText("¥" + goods.getPrice());
        } else {
            mTvGoodsPrice.setText("¥" + goods.getDiscountPrice());
        }
        mTvGoodsNum.setText("×" + goods.getGoodsCount());
        mTvOrderPrice.setText("¥" + data.getOrderInfo().getRealPrice());
        mTvRefundNum.setText("×" + goods.getRefundCount());
        mTvRefundGoodsPrice.setText("¥" + goods.getRefundPrice());
        mTvRefundInfo.setText(data.getRefundDescribe());

        // Cleared first so that a second load replaces the photos instead of adding to them.
        mAdapter.clearAll();
        if (!TextUtils.isEmpty(data.getImage())) {
            // The image field is a comma-separated list. For example, "a.jpg,b.jpg" gives two grid
            // cells.
            mAdapter.insertData(Arrays.asList(data.getImage().split(",")));
        }
    }

    @Override
    public void orderRefundOperationSuccess() {
        Intent intent = new Intent();
        // Listeners for "order_data_change" in this app are told the data changed, with type "2",
        // before the screen closes.
        intent.setAction("order_data_change");
        intent.putExtra("type","2");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
