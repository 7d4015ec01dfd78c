/*
 * Shows one order type's list as pages fetched through the presenter, either as a normal listing
 * or as a QR search whose flag and code are copied from static fields of OrderHomeFragment.
 * getListForNet sets the page offset and the refresh or load-more mode, and the presenter replies
 * through orderListSuccess or orderListFailure. setDataToListView and setRefreshComplete then
 * merge the page into the adapter and close the pull or load-more state. Row action buttons open
 * confirm dialogs or other screens, and the success callbacks remove the row at currentPosition
 * through delDate. A local broadcast receiver, registered in initView and unregistered in
 * onDestroyView, reloads the list and, on remind messages, shows a fetched order in a
 * DialogSendOrder.
 */
package cn.talrator.order.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.jiguang.JpushMessage;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.order.activity.OrderInfoActivity2;
import cn.talrator.order.activity.OrderShareRefundActivity;
import cn.talrator.order.adapter.OrderListAdapter;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.order.model.OrderListModel;
import cn.talrator.order.presenter.OrderListDefaultPresenter;
import cn.talrator.order.view.DialogSendOrder;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.elvishew.xlog.XLog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements XRecyclerView.LoadingListener as well as the MVP view, so a pull-down calls onRefresh
 * and scrolling to the end calls onLoadMore.
 */
public class OrderListDefaultFragment extends MVPBaseFragment<OrderListDefaultMvpView, OrderListDefaultPresenter> implements OrderListDefaultMvpView, XRecyclerView.LoadingListener {
    @BindView(R2.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R2.id.errorlayout)
    ErrorLayout errorlayout;

    /**
     * When false, the next onVisible skips its reload. It is cleared before opening order details
     * and by the adapter's onClickUpdate.
     */
    private boolean mIsupdate = true;
    private OrderListAdapter adapter;
    private Account mAccount;
    /**
     * Mode of the latest request. It decides whether a response replaces or appends rows and which
     * completion call setRefreshComplete makes.
     */
    private boolean isRefresh = true;
    private boolean isQR = false;

    /**
     * Read from the arguments in initView, sent with every list request and matched against the
     * "type" extra of broadcasts.
     */
    private int mOrderType = 0;
    public static final String BROADCAST_ORDER_CHANGE = "order_data_change";
    /**
     * Broadcast "type" value that makes the type-0 list fetch a single order for the accept
     * dialog.
     */
    public static final String ORDER_REMIND ="orderRemind";
    public String qr = "";

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    public static final String GETQRLIST = "getQrList";
    /**
     * Counts pages rather than items: 0 after a refresh and 1 more per load-more, so a refresh
     * followed by two load-mores sends 2.
     */
    private int offset = 0;
    /**
     * Row of the last action-button click; delDate removes this row when the presenter reports
     * success.
     */
    private int currentPosition = 0;
    /**
     * Row being operated on. The confirm dialog's listener reads mModel.id when the button is
     * pressed, not when the dialog opens.
     */
    private OrderListModel mModel;
    DialogSendOrder dialogSendOrder;
    /**
     * Last remind message received; orderInfo reads its total when building the dialog.
     */
    private JpushMessage jpushMessage;

    /**
     * The order type goes into the arguments, where initView reads it back with a default of 0.
     */
    public static OrderListDefaultFragment newInstance(int orderType) {
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        OrderListDefaultFragment fragment = new OrderListDefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.order_fragment_pull;
    }

    @Override
    protected void init() {
        // getListForNet reads mAccount.platformId, so the account must be loaded before any
        // request.
        mAccount = ShopPreferences.getPreferences().getAccount();
        initView();
        setListener();
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Re-copied on every show so this list uses OrderHomeFragment's current QR flag and code.
        isQR = OrderHomeFragment.isQR;
        qr = OrderHomeFragment.qr;

        // Reloads as a refresh unless mIsupdate was cleared, for example when coming back from the
        // detail screen opened by onItemClick.
        if (mIsupdate) {
            getListForNet(true, isQR);
        }

        // Reset so that a cleared flag skips only one reload.
        mIsupdate = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        isQR = OrderHomeFragment.isQR;
        qr = OrderHomeFragment.qr;
    }

    private void initView() {
        mOrderType = getArguments().getInt("orderType", 0);


        XRecyclerViewSetting.unifySet(getAct(), recyclerView, LinearLayoutManager.VERTICAL, R.drawable.iconfont_downgrey, null);
        adapter = new OrderListAdapter(getAct());

        recyclerView.setAdapter(adapter);//加载adapter
        recyclerView.setFootViewText("", "已全部加载完");
        // The decoration comes from the presenter, which is later given the list rows through
        // getFloatingItem.
        recyclerView.addItemDecoration(mPresenter.getFloatingItemDecoration());
        recyclerView.setLoadingListener(this);

        mBroadcastReceiver = new GoodsChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ORDER_CHANGE);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getAct());
        // Listens only for BROADCAST_ORDER_CHANGE; onDestroyView unregisters it.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void setListener() {
        errorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                // A retry from the error layout is always a refresh, so the offset goes back to 0.
                isRefresh = true;

                getListForNet(isRefresh, isQR);
            }
        });
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to getItemCount has no entry in the data source, so the click
                // is ignored.
                if (adapter.getItemCount() == position) {
                    return;
                }

                // Skips the reload in onVisible when the user returns from the detail screen.
                mIsupdate = false;
                Intent intent = new Intent(getAct(), OrderInfoActivity2.class);

                intent.putExtra("id", adapter.getDataSource().get(position).id);
                intent.putExtra("classify",adapter.getDataSource().get(position).classify);
                intent.putExtra("orderType", mOrderType);
                startActivity(intent);
            }
        });

        adapter.setOnOperatedListener(new OrderListAdapter.OnOperatedListener() {
            @Override
            public void onClickOperated(int position) {
                currentPosition = position;
                mModel = adapter.getItem(position);
                // The step id selects the action. 0 opens the accept dialog (RECEIVING), 1 asks
                // for confirmation before shopConfirm, and 2 and 3 branch on refundMark. Any other
                // id does nothing.
                switch (mModel.step.id) {
                    case 0:
                        showIsDispose(mModel.id,mModel.classify);
                        break;
                    case 1:
                        new AlertDialog.Builder(getAct()).setTitle("确定要操作吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                    mPresenter.shopConfirm(mModel.id);

                            }
                        }).create().show();
                        break;
                    case 2:
                        // refundMark "1" only shows a toast, and "4" opens the refund screen with
                        // the order id. Any other value routes to the express-info screen with id
                        // and classify.
                        if ("1".equals(mModel.refundMark)) {
                            showToast("客户已申请取消该订单，请先做处理");
                        } else if("4".equals(mModel.refundMark)) {
                            Intent intent = new Intent(getAct(), OrderShareRefundActivity.class);
                            intent.putExtra("orderId", mModel.id);
                            startActivity(intent);
                        }
                        else {
                            RouterCommonUtils.getARouter("/orderModule/activity/InputExpressInfoActivity").
                                    withString("id",mModel.id).withString("classify",mModel.classify).navigation();
                        }

                        break;
                    case 3:
                        // refundMark "4" opens the refund screen; otherwise the completion dialog
                        // asks to process the order as DELIVERY.
                        if ("4".equals(mModel.refundMark)) {
                            Intent intent = new Intent(getAct(), OrderShareRefundActivity.class);
                            intent.putExtra("orderId", mModel.id);
                            startActivity(intent);
                        } else {
                            shoCompleteDialog(mModel.id,mModel.classify,2);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClickUpdate(boolean isUpdate) {
                // Lets the adapter decide whether the next onVisible reloads.
                mIsupdate = isUpdate;
            }
        });
    }

    private void shoCompleteDialog(final String id, final String classify, final int orderType) {
        new DialogUtils(getAct(), R.string.order_complete_hint).
                setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {

                    }
                    @Override
                    public void onRightClick() {

                            // Only the right button acts; the left button just closes. The order
                            // id is sent with the action "DELIVERY".
                            mPresenter.disposeOrderNow(id, "DELIVERY");

                    }
                });
    }

    private void showIsDispose(final String id, final String classify) {
        new DialogUtils(getAct(), R.string.order_dispose)
                .setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {

                    }
                    @Override
                    public void onRightClick() {

                            // Same pattern as the completion dialog, but with the action
                            // "RECEIVING".
                            mPresenter.disposeOrderNow(id, "RECEIVING");

                    }
                });
    }

    /**
     * 获取订单列表
     *
     * @param isRefresh 是否下拉刷新
     * @param isQR 是否扫码查询
     */
    public void getListForNet(boolean isRefresh, boolean isQR) {
        // Both flags are stored so that setDataToListView, setRefreshComplete and orderListFailure
        // later handle the response in the matching mode.
        this.isRefresh = isRefresh;
        this.isQR = isQR;
        // The normal listing path sends a null QR code, with the platform id as one of the two
        // literals checked below.
        if (!isQR) {
            if (isRefresh) {
                offset = 0;
            } else {
                offset += 1;
            }
            if (mAccount.platformId.equals("101")) {
                mPresenter.getOrderListByType(mOrderType, offset, OrderHomeFragment.classifyFragmemt,"101", null);
            } else if (mAccount.platformId.equals("102")) {
                mPresenter.getOrderListByType(mOrderType, offset, OrderHomeFragment.classifyFragmemt,"102", null);
            }
        } else {
            qr = OrderHomeFragment.qr;
            // An empty code with order type 2 and classifyFragmemt 2 sends no request. It shows a
            // toast and ends the refresh with size 0.
            if (TextUtils.isEmpty(qr) && mOrderType == 2 && OrderHomeFragment.classifyFragmemt == 2) {
                showToast("未识别的二维码信息  请重新扫描");
                setRefreshComplete(0);
            } else {
                if (isRefresh) {
                    offset = 0;
                } else {
                    offset += 1;
                }
                // The QR path sends the account's platform id as it is, together with the scanned
                // code.
                mPresenter.getOrderListByType(mOrderType, offset, OrderHomeFragment.classifyFragmemt, mAccount.platformId, qr);
            }
        }

    }

    private void setDataToListView(List<OrderListModel> items) {
        // Nothing received and nothing shown: the no-data layout (3) is shown and the refresh or
        // load-more is closed.
        if ((items == null || items.size() == 0) && adapter.getItemCount() == 0) {
            if (isRefresh) {
                adapter.clearAll();
            }
            errorlayout.setNoDataLayout(3);

            setRefreshComplete(0);
        } else {
            errorlayout.hideAllLayout();

            if (items != null) {
                // The size is passed so a load-more that returns 0 items marks the list as having
                // no more.
                setRefreshComplete(items.size());
            }

            if (isRefresh) {
                adapter.clearAll();
            }

            // The presenter gets the full list: the rows kept after any clearing plus the new
            // page. For example, 20 shown rows and 10 new ones make 30, while the adapter itself
            // only receives the 10.
            List<OrderListModel> datas = new ArrayList<>();
            datas.addAll(adapter.getDataSource());

            if (items != null) {
                datas.addAll(items);
            }

            mPresenter.getFloatingItem(datas);

            if (items != null)
                adapter.insertDataX(items);

            // Covers a refresh that returns an empty list while rows were shown: clearAll empties
            // the adapter, nothing is inserted, and the count of 0 brings back the no-data layout.
            if (adapter.getItemCount() <= 0) {
                errorlayout.setNoDataLayout(3);
                setRefreshComplete(0);
            }
        }
    }

    private void setRefreshComplete(int size) {
        // A refresh ends with refreshComplete and reset. A load-more ends with loadMoreComplete
        // and, when 0 items came back, setNoMore(true).
        if (isRefresh) {
            recyclerView.refreshComplete();
            recyclerView.reset();
        } else {
            recyclerView.loadMoreComplete();
            if (size == 0) {
                recyclerView.setNoMore(true);
            }
        }
    }

    private void sendReceiverForNew() {
        if (adapter != null) {
            // Updates the presenter's floating data from the current rows, then broadcasts the row
            // count for this order type.
            mPresenter.getFloatingItem(adapter.getDataSource());
            mPresenter.sendBroadcastIsHasNewOrder(mOrderType, adapter.getItemCount());
        }
    }

    @Override
    public void onRefresh() {
        getListForNet(true, isQR);
    }

    @Override
    public void onLoadMore() {
        getListForNet(false, isQR);
    }

    @Override
    protected OrderListDefaultPresenter createPresenter() {
        return new OrderListDefaultPresenter();
    }

    @Override
    public void orderListFailure(boolean isNetError) {
        // A QR search that failed without a network error clears the list, drops the decoration
        // and sets the parent's title.
        if (!isNetError && isQR) {
            ((OrderHomeFragment) getParentFragment()).mTitleName.setText("没有搜索到订单");
            ((OrderHomeFragment) getParentFragment()).mTitleName.setVisibility(View.VISIBLE);
            adapter.clearAll();
            recyclerView.removeItemDecoration(mPresenter.getFloatingItemDecoration());
            errorlayout.setNoDataLayout(3);
        }

        // With no rows left, the error layout shows state 0 for a network error and state 3
        // otherwise.
        if (adapter.getItemCount() == 0) {
            if (isNetError)
                errorlayout.setNoDataLayout(0);
            else
                errorlayout.setNoDataLayout(3);
        }
        // Always passes 0, so a failed load-more also marks the list as having no more.
        setRefreshComplete(0);
    }

    @Override
    public void orderListSuccess(List<OrderListModel> list) {
        setDataToListView(list);

        // The parent title uses the address name of the first order in the page.
        if (list != null && list.size() > 0) {
            ((OrderHomeFragment) getParentFragment()).mTitleName.setText(list.get(0).order_address.name + "的订单");
        } else {
            if (isQR)
                ((OrderHomeFragment) getParentFragment()).mTitleName.setText("没有搜索到订单");
        }
    }

    @Override
    public void cancelOrderSuccess() {
        // A successful cancel removes the row the action was started on.
        delDate();
    }

    @Override
    public void cancelOrderFailure() {

    }

    class GoodsChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");

            // Matches when the type string contains the decimal form of mOrderType. For example,
            // "0,2" reloads the lists for types 0 and 2, but not type 1.
            if (type.contains(String.valueOf(mOrderType))) {
                getListForNet(true, isQR);
            }

            // Remind messages are handled only by the type-0 list and only while it is visible.
            if(type.equals(ORDER_REMIND)){
                if(mOrderType==0){
                    if(isSupportVisible()){
                        jpushMessage= (JpushMessage) intent.getSerializableExtra("jpushMessage");

                        if(jpushMessage!=null){
                            // The fetched order comes back through orderInfo.
                            mPresenter.getOrderInfoById2(jpushMessage.id,"");
                        }
                    }
                }
            }
        }
    }
    //-- 接单弹框
    @Override
    public void orderInfo(OrderInfo orderDto) {
        // A null order shows nothing. Otherwise the row count is broadcast before the dialog
        // opens.
        if(orderDto!=null) {
            sendReceiverForNew();
            // Any dialog already open is dismissed before a new one is created, so only the latest
            // order is shown.
            if(dialogSendOrder!=null){
                dialogSendOrder.dismiss();
                dialogSendOrder=new DialogSendOrder(getActivity(),orderDto,jpushMessage.total);
                dialogSendOrder.setCanceledOnTouchOutside(false);
                dialogSendOrder.show();
            }else{
                dialogSendOrder=new DialogSendOrder(getActivity(),orderDto,jpushMessage.total);
                dialogSendOrder.setCanceledOnTouchOutside(false);
                dialogSendOrder.show();
            }

        }
    }

    @Override
    public void disposeOrderNow(String msg) {

        // Each of these success callbacks removes the row at currentPosition.
        delDate();
    }

    @Override
    public void completeSend() {
        delDate();
    }

    @Override
    public void completeOrder() {
        delDate();
    }

    @Override
    public void shopConfirm() {
        showToast("订单完成");
        // Confirming does not remove a row; it reloads the list from offset 0.
        getListForNet(true, isQR);
    }

    public void delDate() {
        // Removes the row at currentPosition, shows a toast, then rebroadcasts the new count.
        adapter.delDateX(currentPosition);
        showToast(R.string.operation_success);
        sendReceiverForNew();


    }

    @Override
    public void onDestroyView() {
        XLog.d("OrderListDefaultFragment++++++onDestroyView");

        // The receiver is unregistered and the list destroyed and nulled before
        // super.onDestroyView.
        if (mBroadcastReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
        if (recyclerView != null) {
            recyclerView.destroy();
            recyclerView = null;
        }

        super.onDestroyView();
    }
}
