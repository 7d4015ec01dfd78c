/*
 * Shows one type of delivery order as a paged list with pull-to-refresh and adapter-driven
 * load-more, and lets an order expand to show its delivery lines. loadData keeps a zero-based page
 * counter and asks the presenter for a page. The presenter answers through the view callbacks,
 * which replace or append rows, set the no-data or network-error view, and report the row count to
 * the host DeliveryOrderActivity. Expanding an order first checks a per-order cache of lines; on a
 * miss it fetches the lines, then their shops, and attaches them to the order found again by id.
 * An order's buttons open a confirm dialog whose right button sends the matching action to the
 * presenter; on success the first page reloads and a tab change is posted on EventBus.
 */
package cn.talrator.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.MvpView.MyStateView;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.activity.DeliveryOrderActivity;
import cn.talrator.shop.adapter.DeliveryOrderListAdapter;
import cn.talrator.shop.model.DeliveryLineModel;
import cn.talrator.shop.model.DeliveryList;
import cn.talrator.shop.model.DeliveryOrderModel;
import cn.talrator.shop.model.DeliveryPickUpPointModel;
import cn.talrator.shop.presenter.DeliveryOrderListPresenter;
import cn.talrator.shop.view.TopSmoothScroller;
import cn.talrator.utils.app.DialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class DeliveryOrderListFragment extends MVPBaseFragment<DeliveryOrderListMvpView, DeliveryOrderListPresenter> implements DeliveryOrderListMvpView, OnLoadMoreListener, OnRefreshListener ,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * mPage is zero-based and moves by one per load. pageSize is not sent to the presenter; it
     * only feeds the end-of-list check in getDistributinsSuccess.
     */
    private int mPage=0, pageSize=20;
    private DeliveryOrderListAdapter adapter;
    /**
     * Records whether the last request was a refresh, so the error callback knows whether to roll
     * mPage back.
     */
    private boolean mIsRefresh;
    private MyStateView mMyStateView;
    private View mOnDataView;
    private ImageView loading_img;
    private TextView loading_tv,tv_laoding;
    /**
     * Holds each order's delivery lines keyed by order id, so reopening an order reuses them
     * instead of fetching again; nothing here removes entries, not even a refresh.
     */
    private   Map<String,List<DeliveryLineModel> > mDeliveryLinesByOrderId=new HashMap<>();
    private   Map<String,List<DeliveryPickUpPointModel> > mDeliveryPickUpPointModel=new HashMap<>();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Read from the arguments in initView, default 0, and passed to the adapter, the presenter and
     * the host activity.
     */
    private int  mOrderType=0;
    /**
     * Puts the order type into the arguments, where initView reads it back and where it survives
     * fragment re-creation.
     */
    public static DeliveryOrderListFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("orderType",type);
        DeliveryOrderListFragment fragment = new DeliveryOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.pull_delivery_order_fragment;
    }


    @Override
    protected void init() {
        initView();
        setListener();
    }

    /**
     * The first page loads when the base class fires its lazy-load hook, not in init.
     */
    @Override
    public void setLazyLoad() {
        super.setLazyLoad();
        loadData(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    private void initView() {
        // getArguments() must not be null; fragments built through newInstance always have them.
        this.mOrderType=getArguments().getInt("orderType",0);
        adapter = new DeliveryOrderListAdapter(R.layout.item_delivery_order_list, new ArrayList<>());
        adapter.setType(mOrderType);
        mLinearLayoutManager=  new LinearLayoutManager(getAct());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Load-more comes from the adapter watching the RecyclerView; the refresh layout's own
        // load-more is switched off just below.
        adapter.setOnLoadMoreListener(this,recyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        recyclerView.requestFocus();
        mMyStateView = new MyStateView();
        // The state view's retry click reloads from the first page.
        mMyStateView.getLoadingView(getAct(), recyclerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
    }
    /**
     * Inflates the empty view once and reuses it. The image and text fields are assigned only
     * here, so setNotData calls this before touching them. Height is screen height minus 180dp: a
     * 1920 px screen at density 3 gives 1920 - 540 = 1380 px.
     */
    public View getOnDataView() {
        if (mOnDataView == null) {
            mOnDataView = getAct().getLayoutInflater().inflate(R.layout.not_data_delivery, recyclerView, false);
            mOnDataView.findViewById(cn.talrator.base.utils.R.id.tv_laoding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
             loading_img = (ImageView) mOnDataView.findViewById(R.id.loading_img);
             loading_tv = (TextView) mOnDataView.findViewById(R.id.loading_tv);
             tv_laoding = (TextView) mOnDataView.findViewById(R.id.tv_laoding);
            // getLayoutParams() is not null here because inflate was given the RecyclerView as
            // parent with attachToRoot false.
            mOnDataView.getLayoutParams().height = QMUIDisplayHelper.getScreenHeight(getAct()) - QMUIDisplayHelper.dp2px(getAct(), 180);
        }
        return mOnDataView;
    }
    private void setListener() {
        adapter.setmDeliveryItemOnClickListener(new DeliveryOrderListAdapter.DeliveryItemOnClickListener() {
            @Override
            public void jumpDetail(DeliveryOrderModel deliveryOrderModel) {

            }

            // stype picks the presenter call, always with the order id and only after the dialog's
            // right button: 0 sendDistributins, 1 finishDistributins, 2 deleteDistributins, 4
            // confirmDistributins. Any other value does nothing, and every left button does
            // nothing.
            @Override
            public void ItemButtonOnClick(int stype, DeliveryOrderModel deliveryOrderModel) {
                if(stype==0){
                    //开始确认配货
                    DialogUtils view = new DialogUtils(getAct(), "确认开始配货吗?", "确定");
                    view.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onLeftClick() {

                        }
                        @Override
                        public void onRightClick() {
                            mPresenter.sendDistributins(deliveryOrderModel.getId());
                        }
                    });
                }else if(stype==2){
                    DialogUtils view  = new DialogUtils(getAct(), "你确认要解散该配货单吗?", "确定" );
                    view.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onLeftClick() {

                        }
                        @Override
                        public void onRightClick() {
                            mPresenter.deleteDistributins(deliveryOrderModel.getId());
                        }
                    });
                }else if(stype==1){
                    DialogUtils view  = new DialogUtils(getAct(), "你确认要开进行出库操作吗?", "确定" );
                    view.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onLeftClick() {

                        }
                        @Override
                        public void onRightClick() {
                            mPresenter.finishDistributins(deliveryOrderModel.getId());

                        }
                    });

                }else if(stype==4){
                    DialogUtils view  = new DialogUtils(getAct(), "你确认要进行确认收货吗?", "确定" );
                    view.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onLeftClick() {

                        }
                        @Override
                        public void onRightClick() {
                            mPresenter.confirmDistributins(deliveryOrderModel.getId());

                        }
                    });

                }
            }

            @Override
            public void showClick(int position) {
                showPostin(position);
            }
        });
    }

    /**
     * Expands the row at position. A cached line list is attached at once; otherwise the presenter
     * fetches lines for that order id, passing position along, and the answer arrives in
     * getDistributinLinsSuccess. position must lie inside adapter.getData().
     */
    private void showPostin(int position) {
        DeliveryOrderModel deliveryOrder = adapter.getData().get(position);
        if(mDeliveryLinesByOrderId.containsKey(deliveryOrder.getId())){
            setAdapterData(position,mDeliveryLinesByOrderId.get(deliveryOrder.getId()));
        }else{
            mPresenter.getDistributinLins(deliveryOrder.getId(),position);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * Both refresh and load-more spinners are stopped before the result is read. With rows, a
     * refresh replaces the data and expands the first order, and a load-more appends the rows.
     * With no rows, a refresh clears the list.
     */
    @Override
    public void getDistributinsSuccess(DeliveryList list, boolean isRefresh) {
        mSwipeRefreshLayout.finishRefresh();
        mSwipeRefreshLayout.finishLoadMore();
        if (list != null && list.getContent() != null && list.getContent().size() > 0) {
            if (isRefresh) {
                if (list.getContent() != null && list.getContent().size() > 0) {
                    adapter.setNewData(list.getContent());
                    showPostin(0);
                }else{
                    adapter.setEmptyView(getOnDataView());
                }
            } else {
                if (list.getContent() != null && list.getContent().size() > 0) {
                    adapter.addData(list.getContent());
                    adapter.loadMoreComplete();
                }else{
                    if(adapter.getData()!=null&&adapter.getData().size()>0){
                        adapter.loadMoreComplete();

                    }else{
                        setNotData(false);
                    }
                }

            }
        } else {
            if (isRefresh) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // A partial last page ends load-more. With pageSize 20, 45 rows give 45 % 20 = 5, so the
        // end is shown; exactly 40 rows give 0, so load-more stays open.
        if (adapter.getData().size() % pageSize > 0) {
            adapter.loadMoreEnd();
        }
        //空页面
        if(adapter.getData()==null||adapter.getData().size()<=0) {
            setNotData(false);
        }
        ((DeliveryOrderActivity)getAct()).getDataSuccess(mOrderType,adapter.getData().size());
    }
    /**
     * A failed load-more steps mPage back so the next try asks for the same page: if page 2 fails,
     * mPage returns to 1 and the next load-more asks for 2 again. A failed refresh leaves mPage at
     * 0.
     */
    @Override
    public void getDistributinserror(boolean isNetError) {
        if (!mIsRefresh) {
            mPage--;
            adapter.loadMoreFail();
        }
        setNotData(isNetError);
    }
    /**
     * Switches the shared empty view between the network-error look and the no-data look; the
     * retry text shows only for the network error. The look changes every time, but the view
     * becomes the adapter's empty view only while the list has no rows.
     */
    private void setNotData(boolean isNetError){
        getOnDataView();
        if(isNetError){
            loading_img.setBackgroundResource(R.drawable.wang);
            loading_tv.setText("网络异常,请稍后重试!");
            tv_laoding.setVisibility(View.VISIBLE);
        }else{
            loading_img.setBackgroundResource(R.drawable.bg_on_order_data);
            loading_tv.setText("暂无配送单");
            tv_laoding.setVisibility(View.GONE);
        }
        if(adapter.getData()==null||adapter.getData().size()<=0) {
            adapter.setEmptyView(getOnDataView());
        }
    }
    /**
     * Lines are cached before their shops are fetched, so a later expand of the same order takes
     * the cache and asks for no shops. Null or empty lists and negative positions are dropped
     * without any message.
     */
    @Override
    public void getDistributinLinsSuccess(List<DeliveryLineModel> list, int position, String orderId) {
        if(list!=null&&list.size()>0&&position>=0) {
            mDeliveryLinesByOrderId.put(orderId,list);
            //联网去获取线路下商家信息
            mPresenter.getDistributinShops(list,position,orderId);
        }
    }
    /**
     * The passed position is replaced by the order's current index, looked up by id, because the
     * list may have been refreshed or extended while the requests ran. If the order is gone, the
     * result is dropped. A null list shows a toast instead.
     */
    @Override
    public void getDistributinShopsSuccess(List<DeliveryLineModel> list, int position, String orderId) {
        if(list!=null){
            position = findOrderPosition(orderId);
            if (position < 0) {
                return;
            }
            setAdapterData(position, list);
            // Scrolls the expanded order toward the top. position is the order's current index in
            // the list.
            TopSmoothScroller topSmoothScroller = new TopSmoothScroller(getActivity());
            topSmoothScroller.setTargetPosition(position);
            mLinearLayoutManager.startSmoothScroll(topSmoothScroller);
        }else{
            showToast("未获取到线路信息");
        }
    }

    /**
     * Each successful action reloads from the first page. stype 1, 3 and 2 post tab indexes 1, 2
     * and 3 under the "changeTab" tag; other values only reload.
     */
    @Override
    public void operatingSuccess(int stype) {
        loadData(true);
        if(stype==1){
            EventBus.getDefault().post(1,"changeTab");
        }else if(stype==3){
            EventBus.getDefault().post(2,"changeTab");
        }else if(stype==2){
            EventBus.getDefault().post(3,"changeTab");
        }
    }


    /**
     * Linear search of the rows by id. Returns -1 for a null id or an id that is not present.
     */
    private int findOrderPosition(String orderId) {
        List<?> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (orderId != null && orderId.equals(((DeliveryOrderModel) data.get(i)).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Attaches the lines to the order, marks that row as the expanded one in the adapter, and
     * scrolls to it. Throws IndexOutOfBoundsException if position is outside the data.
     */
    private void setAdapterData(int position, List<DeliveryLineModel> list) {
        adapter.getData().get(position).setDeliveryLineModelList(list);
        adapter.setmNoewShowPosition(position);
        recyclerView.smoothScrollToPosition(position);
    }

    private void showIsDispose(String messagetext, String password){
        DialogUtils view = new DialogUtils(getAct(), "");
        view.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {

            }
            @Override
            public void onRightClick() {

            }
        });
    }
    /**
     * A refresh resets mPage to 0; a load-more adds one before the request. mIsRefresh is kept for
     * the error callback.
     */
    public void loadData(boolean isRefresh) {
        mIsRefresh = isRefresh;
        if (mIsRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        mPresenter.getDistributins(mPage, mOrderType,isRefresh);
    }
    @Override
    protected DeliveryOrderListPresenter createPresenter() {
        return new DeliveryOrderListPresenter();
    }
    @Override
    public void onDestroyView() {
        XLog.d("OrderListDefaultFragment++++++onDestroyView");
        super.onDestroyView();
    }



    private void shoCompleteDialog(String messagetext, String password, int type) {

    }

    /**
     * Both load-more sources, this one and onLoadMoreRequested, request the next page in the same
     * way.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }
}
