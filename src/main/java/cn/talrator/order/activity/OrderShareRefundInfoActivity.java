/*
 * Shows the progress and details of an order's refund records. init registers one binder for
 * refund records and one for order items on a multi-type adapter, then asks the presenter to load
 * by the "orderId" extra. getOrderRefund uses the first record's status to enable and colour the
 * three progress steps. It then puts all records, followed by the first record's order items, into
 * one list for the adapter.
 */
package cn.talrator.order.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.order.adapter.ShareOrderInfoGoodsViewBinder;
import cn.talrator.order.adapter.ShareOrderInfoViewBinder;
import cn.talrator.order.model.OrderRefund;
import cn.talrator.order.presenter.OrderShareRefundInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class OrderShareRefundInfoActivity extends BaseMVPActivity<OrderShareRefundInfoMvpView, OrderShareRefundInfoPresenter> implements OrderShareRefundInfoMvpView{
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.rv_refund_info)
    RecyclerView mRvRefundInfo;
    @BindView(R2.id.tv_refund_submit)
    TextView mTvRefundSubmit;
    @BindView(R2.id.tv_refund_dispose)
    TextView mTvRefundDispose;
    @BindView(R2.id.tv_refund_finish)
    TextView mTvRefundFinish;

    private String orderId;
    private MultiTypeAdapter adapter;
    /**
     * Kept in a field so getOrderRefund can pass it the record count.
     */
    private ShareOrderInfoViewBinder mViewBinder;
    /**
     * The combined adapter list: the refund records come first, then the items. The adapter picks
     * a binder by each element's class.
     */
    private List<Object> items;
    private List<OrderRefund> orderList;
    private List<OrderRefund.OrderInfoBean.OrderItemListBean> orderList1;

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.order_activity_share_refund_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        items = new ArrayList<>();
        orderList1 = new ArrayList<>();
        orderList = new ArrayList<>();

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new MultiTypeAdapter();
        mViewBinder = new ShareOrderInfoViewBinder();
        adapter.register(OrderRefund.class, mViewBinder);
        adapter.register(OrderRefund.OrderInfoBean.OrderItemListBean.class, new ShareOrderInfoGoodsViewBinder());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRefundInfo.setLayoutManager(linearLayoutManager);
        mRvRefundInfo.setAdapter(adapter);

        orderId = getIntent().getStringExtra("orderId");
        mPresenter.getShareOrder(orderId);
    }

    @Override
    protected OrderShareRefundInfoPresenter createPresenter() {
        return new OrderShareRefundInfoPresenter();
    }

    @Override
    public void getOrderRefund(List<OrderRefund> data) {
        // The first record drives both the progress steps and the goods list, so data must not be
        // empty.
        OrderRefund orderRefund = data.get(0);

        // When the status is "4", the submit and finish steps are enabled and the dispose step is
        // disabled. Any other status enables submit and dispose and disables finish.
        if ("4".equals(orderRefund.getStatus())){
            mTvRefundSubmit.setEnabled(true);
            mTvRefundDispose.setEnabled(false);
            mTvRefundFinish.setEnabled(true);
            mTvRefundSubmit.setBackground(ContextCompat.getDrawable(this,R.drawable.order_refund_schedule_white));
            mTvRefundDispose.setBackground(ContextCompat.getDrawable(this,R.drawable.order_refund_schedule_gray));
            mTvRefundFinish.setBackground(ContextCompat.getDrawable(this,R.drawable.refund_schedule_bai));
        }else {
            mTvRefundSubmit.setEnabled(true);
            mTvRefundDispose.setEnabled(true);
            mTvRefundFinish.setEnabled(false);
            mTvRefundSubmit.setBackground(ContextCompat.getDrawable(this,R.drawable.refund_schedule_bai));
            mTvRefundDispose.setBackground(ContextCompat.getDrawable(this,R.drawable.order_refund_schedule_white));
            mTvRefundFinish.setBackground(ContextCompat.getDrawable(this,R.drawable.order_refund_schedule_gray));
        }
        // The binder receives the number of refund records.
        mViewBinder.setCount(data.size());
        // All three lists are cleared before refilling, so a repeated call replaces the rows
        // instead of adding to them.
        items.clear();
        orderList.clear();
        orderList1.clear();
        orderList.addAll(data);
        // Only the first record's order items are listed.
        orderList1.addAll(orderRefund.getOrderInfo().getOrderItemList());
        items.addAll(orderList);
        items.addAll(orderList1);
        adapter.setItems(items);
        // A full refresh, because the whole list is rebuilt.
        adapter.notifyDataSetChanged();
    }
}
