/*
 * Shows a paged, pull-to-refresh list of orders, filtered by the int passed to newInstance, with
 * an optional header of goods images. getList starts loading through OrderListPresenter, whose
 * callbacks update the adapter and the StateLayout used for the loading, empty and error states.
 * LoadMore pages through onLoadNextPage and checks isLoading and isLastPage; url keeps the
 * next-page url from each response. The delete and confirm dialogs record the action and row in
 * disposeId and itemPosition for operationSuccess to read, and EventBus events flag a reload or
 * patch one order's status.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.glide.GlideOnScrollListener;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.activity.BuyListActivity;
import cn.talsavia.qiyegou.order.activity.OrderPayActivity;
import cn.talsavia.qiyegou.order.adapter.OrderPurchaseNewAdapter;
import cn.talsavia.qiyegou.order.model.BuyGoodsList;
import cn.talsavia.qiyegou.order.model.Order;
import cn.talsavia.qiyegou.order.presenter.OrderListPresenter;
import cn.talsavia.qiyegou.order.view.OrderPurchaseItem;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewStateUtils;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;

import java.util.List;

import org.simple.eventbus.Subscriber;

@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseQYGFragment<OrderListMvpView, OrderListPresenter> implements OrderListMvpView, OnLoadMoreListener {

    /**
     * Bundle key for the list id; the stored value ends up in position and is sent with every
     * order-list request.
     */
    private static final String ORDER_KEY = "position";
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView;
    OrderPurchaseNewAdapter adapter;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;

    /**
     * True while the latest request was a first-page reload; onVisible reloads only while it is
     * set, getList(false) clears it, and the refreshOrderList event sets it again.
     * getOrderListSuccess also reads it to decide about the timestamp and the empty state.
     */
    private boolean isRefresh = true;
    /**
     * Next-page url from the last successful response; an empty value means there is no further
     * page.
     */
    private String url;
    private int position;
    private StateLayout stateLayout;
    private int disposeId = 0;//当前对订单的操作id，0=删除，1=确认收货
    private boolean isLastPage = false;
    private View headView;
    /**
     * Adapter row of the last delete or confirm click, read by operationSuccess together with
     * disposeId.
     */
    private int itemPosition = 0;

    /**
     * Stores id under ORDER_KEY in the fragment arguments, where initView reads it back.
     */
    public static OrderListFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt(ORDER_KEY, id);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_order_list_purchase;
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // isRefresh starts true, so the first time the fragment becomes visible it loads page one;
        // after a next page is loaded, later visits do not reload until a refreshOrderList event
        // arrives.
        if (isRefresh) {
            getList(isRefresh);
        }
    }

    private void initView() {
        // Inflated once and reused; getBuyGoods attaches or removes this same instance.
        headView = View.inflate(getAct(), R.layout.qyg_view_head_buy_list, null);

        // Without arguments, position stays 0.
        if (getArguments() != null)
            position = getArguments().getInt(ORDER_KEY, 0);

        RecyclerViewUtils.configRecycleView(recyclerView, new WrapContentLinearLayoutManager(getAct(),OrientationHelper.VERTICAL, false));
        stateLayout = new StateLayout(getAct());
        adapter = new OrderPurchaseNewAdapter(getAct());
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusableInTouchMode(true);
        recyclerView.requestFocus();

        stateLayout.setEmptyImage(R.drawable.pic_empty_order);
        stateLayout.setEmptyHint("您还没有相关订单");
        stateLayout.setEmptyState();

        // LoadMore asks this fragment for more rows through onLoadNextPage, uses a page size of 10
        // and shows its hints in stateLayout; it is registered as a lifecycle observer so it
        // follows the fragment's lifecycle.
        LoadMore loadMore = LoadMore.with(getAct())
                .setRecyclerView(recyclerView)
                .setPageSize(10)
                .setHintLayout(stateLayout)
                .callBack(this)
                .build();
        getLifecycle().addObserver(loadMore);
        getLifecycle().addObserver(new GlideOnScrollListener(getAct(), recyclerView));

        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // Retrying from the error state shows loading and reloads page one.
                stateLayout.setLoadingState();
                getList(true);
            }

            @Override
            public void onEmpty() {
                // The empty state is also used for the logged-out case set in getList, so tapping
                // it calls SystemUtils.isLogin.
                SystemUtils.isLogin();
            }
        });

        mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });

        adapter.setOnOrderItemClickListener(new OrderPurchaseItem.OnOrderItemClickListener() {
            @Override
            public void onDelete(int position) {
                itemPosition = position;
                showDeleteDialog(adapter.getItem(position));
            }

            @Override
            public void onPay(int position) {
                // Stops a pay click from reading a row once the list has been cleared.
                if (adapter.getDataSource().isEmpty()) return;
                Intent intent = new Intent(getAct(), OrderPayActivity.class);
                // The order id is sent as a string and the amount as the price formatted by
                // StringUtils.
                intent.putExtra("orderId", "" + adapter.getItem(position).getOrderId());
                intent.putExtra("money", StringUtils.formatPrice(adapter.getItem(position).getRealPrice()));
                getAct().startActivity(intent);
            }

            @Override
            public void onFinish(int position) {
                itemPosition = position;
                showFinishDialog(adapter.getItem(position));
            }
        });
    }

    /**
     * With isFresh true it reloads page one, clears isLastPage and requests the header goods;
     * otherwise it fetches the page at url. When the presenter reports no login, no request is
     * made: the spinner stops, the list is cleared and the empty state shows a tap-to-log-in hint.
     */
    private void getList(boolean isFresh) {
        if (mPresenter.getIsLogin()) {
            stateLayout.setLoadingState();
            isRefresh = isFresh;
            if (isFresh) {
                this.isLastPage = false;
                // An empty url asks the presenter for the first page.
                mPresenter.getOrderList("", position);
                mPresenter.getBuyGoods();
            } else
                mPresenter.getOrderList(url, position);
        } else {
            closeRefreshing();
            adapter.clearAll();
            stateLayout.setEmptyHint("暂未登录，点击登录");
            stateLayout.setEmptyState();
        }
    }

    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }

    private void refreshList() {
        adapter.clearAll();
    }

    /**
     * The right button deletes; disposeId 0 tells operationSuccess to remove the row at
     * itemPosition.
     */
    private void showDeleteDialog(final Order orderInfo) {
        new DialogUtils(getAct(), R.string.qyg_is_sure_delete_order, "删除")
                .setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        if (orderInfo != null) {
                            disposeId = 0;
                            mPresenter.deleteOrder(orderInfo.getOrderId());
                        }
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    /**
     * Confirming sends a DELIVERY change for the order; disposeId 1 sends operationSuccess into
     * its else branch, which sets the row's status to 2-02.
     */
    private void showFinishDialog(final Order orderInfo) {
        new DialogUtils(getAct(), R.string.qyg_confirm_the_goods, R.string.qyg_is_confirm_the_goods, "取消", "确定")
                .setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {

                    @Override
                    public void onRightClick() {
                        if (orderInfo != null) {
                            disposeId = 1;
                            mPresenter.changeOrder(orderInfo.getOrderId(), "DELIVERY", "");
                        }
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    @Override
    public void onLoadNextPage(View view) {
        getList(false);
    }


    /**
     * A load counts as in progress only while the swipe spinner shows, so LoadMore does not ask
     * for another page during a pull-to-refresh.
     */
    @Override
    public boolean isLoading() {
        return mPullRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Only sets the flag; the reload itself happens on the next onVisible.
     */
    @Subscriber(tag = "refreshOrderList")
    public void refreshOrderList(String data) {
        isRefresh = true;
    }

    @Subscriber(tag = "refreshOrderState")
    public void refreshOrderState(String data) {
        // Patches the first order whose id appears in data, with no server call: a hyphen anywhere
        // in data sets status 1-01, otherwise 2-01. For example, if data holds an order's id and a
        // hyphen, that order becomes 1-01, the list redraws and later orders are not checked.
        for (Order orderInfo : adapter.getDataSource()) {
            if (data.contains(orderInfo.getOrderId())) {
                if (data.contains("-")) {
                    orderInfo.setStatus("1-01");
                } else {
                    orderInfo.setStatus("2-01");
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void operationSuccess() {
        // The branch depends on which dialog was confirmed last, because both dialogs share
        // disposeId and itemPosition.
        if (disposeId == 0) { //删除
            showToast(R.string.qyg_delete_success);
            adapter.delDate(itemPosition);
        } else {
            showToast(R.string.qyg_confirm_the_order_ok);
            adapter.getItem(itemPosition).setStatus("2-02");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOrderListSuccess(List<Order> data, String url) {
        closeRefreshing();
        this.url = url;
        this.isLastPage = TextUtils.isEmpty(url);
        if (data != null && data.size() != 0) {
            if (isRefresh) {
                mPresenter.setTimeDif(System.currentTimeMillis() + "");
            }
            adapter.insertData(data, isRefresh);
        } else {
            if (data == null || isRefresh) {
                stateLayout.setEmptyHint("您还没有相关订单");
                stateLayout.setEmptyState();
                refreshList();
            }
        }
        // The footer goes back to its normal state after every successful response, whatever its
        // size.
        RecyclerViewStateUtils.setFooterViewNormalState(recyclerView);
    }

    @Override
    public void getOrderListFailure() {
        closeRefreshing();
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }

    @Override
    public void getBuyGoods(List<BuyGoodsList> result) {
        // The cast requires the RecyclerView's adapter to be a HeaderAndFooterRecyclerViewAdapter;
        // the header count decides whether headView is added or removed.
        int headViewCount = ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).getHeaderViewsCount();
        // With no goods, drop the header if one is attached and leave everything else as it is.
        if (result.isEmpty()) {
            if (headViewCount > 0) {
                ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).removeHeaderView(headView);
            }
            return;
        }
        ImageView imageView1 = headView.findViewById(R.id.iv_buy_1);
        ImageView imageView2 = headView.findViewById(R.id.iv_buy_2);
        ImageView imageView3 = headView.findViewById(R.id.iv_buy_bg);
        ImageView imageView4 = headView.findViewById(R.id.iv_buy_list);

        // The first item fills the first slot; the second slot is loaded only when exactly two
        // items arrive.
        GlideUtils.loadImageViewDefault(this, result.get(0).getGoodsImg(), imageView1);
        if (result.size() == 2) {
            GlideUtils.loadImageViewDefault(this, result.get(1).getGoodsImg(), imageView2);
        }

        // The background and list-entry images come from fixed remote addresses, not from the
        // result.
        GlideUtils.loadImageViewDefault(this, "http://goodspics.oss-cn-beijing.aliyuncs.com/1565745980084.png", imageView3);
        GlideUtils.loadImageViewDefault(this, "http://goodspics.oss-cn-beijing.aliyuncs.com/1565745975672.png", imageView4);

        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getAct(), BuyListActivity.class));
            }
        });

        // Adding only when no header exists keeps repeated first-page loads from stacking copies
        // of headView.
        if (headViewCount == 0){
            ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).addHeaderView(headView);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
