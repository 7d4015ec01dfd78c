/*
 * Shows an order's id, express details and tracking log. A caller passes the order to
 * setInfoToView, which fills the header views and asks OrderTrackPresenter for the log. The
 * presenter answers through getOrderInfoLog, which hands the entries to the adapter created in
 * init.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.adapter.OrderInfoLogAdapter;
import cn.talsavia.qiyegou.order.model.Order;
import cn.talsavia.qiyegou.order.model.OrderInfoLog;
import cn.talsavia.qiyegou.order.presenter.OrderTrackPresenter;
import cn.talsavia.qiyegou.order.view.MyListView;

import java.util.List;

public class OrderTrackFragment extends BaseQYGFragment<OrderTrackMvpView, OrderTrackPresenter> implements OrderTrackMvpView {

    @BindView(R.id.order_info_id)
    TextView mOrderInfoId;
    @BindView(R.id.tv_express_name)
    TextView mTvExpressName;
    @BindView(R.id.order_info_time)
    TextView mOrderInfoTime;
    @BindView(R.id.ll_express)
    RelativeLayout mLlExpress;
    @BindView(R.id.order_info_log_list)
    MyListView mOrderInfoLogList;

    private OrderInfoLogAdapter adapter;

    /**
     * Uses the bound views and the presenter, so call it only after init. A null order changes
     * nothing; an empty express number hides the express row, otherwise the number goes into
     * mOrderInfoTime and the express name is shown with a full-width colon appended.
     */
    public void setInfoToView(Order order) {
        if (order != null) {
            mOrderInfoId.setText(order.getOrderId());

            if (TextUtils.isEmpty(order.getExpressNumber())) {
                mLlExpress.setVisibility(View.GONE);
            } else {
                mLlExpress.setVisibility(View.VISIBLE);
                mOrderInfoTime.setText(order.getExpressNumber());
                mTvExpressName.setText(order.getExpressName() + "：");
            }
            mPresenter.getOrderInfoLog(order.getOrderId());
        }
    }

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_order_track;
    }

    @Override
    protected OrderTrackPresenter createPresenter() {
        return new OrderTrackPresenter();
    }

    @Override
    protected void init() {
        adapter = new OrderInfoLogAdapter(getAct());
        mOrderInfoLogList.setAdapter(adapter);
        mOrderInfoLogList.setFocusable(false);
    }

    @Override
    public void getOrderInfoLog(List<OrderInfoLog> result) {
        adapter.setList(result);
    }
}
