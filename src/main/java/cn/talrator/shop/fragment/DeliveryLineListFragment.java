/*
 * Lists the shops on one delivery line, whose id arrives as the "id" argument, a page at a time
 * through DeliveryLinesListPresenter. A refresh from page 0 runs each time the fragment becomes
 * visible, on pull-to-refresh and on the state view's retry, while the adapter's load-more asks
 * for the next page. The account's shopTypeCode "1105" or "1102" routes every request to the
 * factory presenter calls and picks the empty-list text. Results come back through
 * getShopLineShopListSuccess. A row's change-line click opens a shared choice dialog; a confirmed
 * choice goes to the presenter, and changerShopLine reloads the list and closes the dialog.
 */
package cn.talrator.shop.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.MvpView.MyStateView;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.activity.DeliveryLineActivity;
import cn.talrator.shop.adapter.DeliveryLinListAdapter;
import cn.talrator.shop.model.LineInfor;
import cn.talrator.shop.model.SleftModle;
import cn.talrator.shop.presenter.DeliveryLinesListPresenter;
import cn.talrator.shop.view.DialogShopChooseLine;
import cn.talrator.shop.view.OnPositiveClickListener;
import cn.talrator.utils.app.GsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DeliveryLineListFragment extends MVPBaseFragment<DeliveryLineListMvpView, DeliveryLinesListPresenter> implements DeliveryLineListMvpView, OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    private boolean mIsRefresh;

    /**
     * Starts at 1 but every refresh resets it to 0, so the first request asks for page 0 and each
     * load-more asks for 1, 2 and so on.
     */
    private int mPage = 1;
    private String lineId;

    private TextView tv_laoding;
    private View mOnDataView;
    private Account mAccount;
    private ImageView loading_img;
    private TextView loading_tv;
    /**
     * init reads the line id back from the "id" argument, so an instance made without this factory
     * has no arguments and fails there.
     */
    public static DeliveryLineListFragment newInstance(String lineId) {
        Bundle args = new Bundle();
        args.putString("id", lineId);
        DeliveryLineListFragment fragment = new DeliveryLineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.pull_delivery_order_fragment;
    }

    @Override
    protected void init() {
        mAccount = ShopPreferences.getPreferences().getAccount();
        lineId = getArguments().getString("id");
        initView();
        setListener();
    }

    @Override
    public void setLazyLoad() {
        super.setLazyLoad();


    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each return to view reloads from page 0 and drops any pages appended before.
        loadData(true);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private DeliveryLinListAdapter adapter;

    private void initView() {
        adapter = new DeliveryLinListAdapter(R.layout.item_delivery_line_shop_list, new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(getAct()));
        // Paging is driven by the adapter; the refresh layout's own load-more is switched off
        // below, so it only serves pull-to-refresh.
        adapter.setOnLoadMoreListener(this, recyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setEnableLoadMore(false);

        recyclerView.setAdapter(adapter);
        recyclerView.requestFocus();
        mMyStateView = new MyStateView();
        mMyStateView.getLoadingView(getAct(), recyclerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });

        // The row's current line becomes the dialog's preselected LineInfor, and the row's own id
        // is passed as the shop id.
        adapter.setmOnCHangerLineClickListener(new DeliveryLinListAdapter.OnCHangerLineClickListener() {
            @Override
            public void changLine(SleftModle.LineSleft lineSleft) {
                LineInfor lineInfor = new LineInfor();
                lineInfor.setId(lineSleft.getLineId());
                lineInfor.setLineName(lineSleft.getLineName());
                chooseShopLine(lineInfor,lineSleft.getId());
            }
        });


    }


    private MyStateView mMyStateView;

    /**
     * Inflated once and cached; setNotData depends on this call filling loading_img, loading_tv
     * and tv_laoding before it uses them.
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
            // Height is the screen height less 180dp, e.g. a 1920 px screen at density 3 gives
            // 1920 - 540 = 1380 px.
            mOnDataView.getLayoutParams().height = QMUIDisplayHelper.getScreenHeight(getAct()) - QMUIDisplayHelper.dp2px(getAct(), 180);

        }
        return mOnDataView;
    }

    private void setListener() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }


    /**
     * The page counter changes before the request is made: a refresh sets it to 0, a load-more
     * adds 1.
     */
    public void loadData(boolean isRefresh) {
        mIsRefresh = isRefresh;
        if (mIsRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        // Only these two shop type codes use the factory call; every other code, including null,
        // uses the shop call.
        if ("1105".equals(mAccount.shopTypeCode) || "1102".equals(mAccount.shopTypeCode)) {
            mPresenter.getFactoryLineShopList(lineId,mPage,isRefresh);
        }else {
            mPresenter.getShopLineShopList(lineId,mPage,isRefresh);
        }

    }


    @Override
    protected DeliveryLinesListPresenter createPresenter() {
        return new DeliveryLinesListPresenter();
    }

    @Override
    public void onDestroyView() {
        XLog.d("OrderListDefaultFragment++++++onDestroyView");
        super.onDestroyView();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }

    @Override
    public void getShopLineShopListSuccess(List<SleftModle.LineSleft> data, boolean isRefresh) {
        // Both are finished whichever one started, so neither spinner stays open.
        mSwipeRefreshLayout.finishRefresh();
        mSwipeRefreshLayout.finishLoadMore();

        // An empty result on refresh clears the old rows. An empty load-more adds nothing and
        // ends load-more.
        if (data == null || data.size() <= 0) {
            if (isRefresh) {//刷新
                adapter.getData().clear();//清空数据源
                adapter.notifyDataSetChanged();

            } else {
                adapter.loadMoreEnd();
            }

        } else {
            // Here data holds rows, so a refresh replaces the list with setNewData and a load-more
            // appends it and completes.
            if (isRefresh) {
                if (data == null || data.size() <= 0) {
                    adapter.setEmptyView(getOnDataView());
                    return;
                } else {
                    adapter.setNewData(data);//重新填充列表数据源
                }
            } else {//加载更多
                if (data == null || data.size() <= 0) {
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        adapter.loadMoreComplete();
                    } else {
                        setNotData(false);
                    }
                    return;
                } else {
                    adapter.addData(data);
                    adapter.loadMoreComplete();
                }
            }

        }

        // Pages are taken to hold 20 rows: 45 rows gives 45 % 20 = 5, so load-more ends; 40 rows
        // gives 0, so one more request runs and ends through loadMoreEnd on its empty answer.
        if (adapter.getData().size() % 20 > 0) {
            adapter.loadMoreEnd();
        }
        // After an empty refresh has cleared the rows, this shows the no-data view.
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            setNotData(false);
        }
    }

    @Override
    public void changerShopLine(boolean isSuccess) {
        // Reloads from page 0 whatever isSuccess says, then closes the dialog.
        loadData(true);
        dismiss();
    }


    /**
     * isNoNet true shows the network-error look with the reload prompt; the calls in this class
     * pass false. The empty view is attached only while the adapter has no rows.
     */
    private void setNotData(boolean isNoNet) {
        getOnDataView();
        if (isNoNet) {
            loading_img.setBackgroundResource(R.drawable.wang);
            loading_tv.setText("网络异常,请稍后重试!");
            tv_laoding.setVisibility(View.VISIBLE);//点击重新加载
        } else {
            loading_img.setBackgroundResource(R.drawable.bg_on_order_data);
            if ("1105".equals(mAccount.shopTypeCode) || "1102".equals(mAccount.shopTypeCode)) {
                loading_tv.setText("暂无相关商超");
            }else {
                loading_tv.setText("暂无相关自提点");
            }
            tv_laoding.setVisibility(View.GONE);//点击重新加载
        }
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            adapter.setEmptyView(getOnDataView());
        }
    }

    private DialogShopChooseLine dialogShopChooseLine;

    private void chooseShopLine(LineInfor selected, String shopId) {
        // The dialog and its listener are built on the first call only; the listener uses selected
        // just for its runtime class, LineInfor, to parse the chosen line.
        if (dialogShopChooseLine == null) {
            dialogShopChooseLine = new DialogShopChooseLine(getContext());
            dialogShopChooseLine.setOnPositiveClickListener(new OnPositiveClickListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog, String json, String time) {
                    // Empty JSON means no line was chosen, so nothing is sent.
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    LineInfor lineInfor = GsonUtil.fromJson(json, selected.getClass());
                    if ("1105".equals(mAccount.shopTypeCode) || "1102".equals(mAccount.shopTypeCode)) {
                        mPresenter.changeFactoryLine(lineInfor.getId(), time, lineInfor.getLineName());
                    }else {
                        mPresenter.changerShopLine(lineInfor.getId(), time, lineInfor.getLineName());
                    }
                }
            });
        }
        // The line list is taken from the host activity, so this cast fails if the fragment is
        // hosted anywhere but DeliveryLineActivity.
        dialogShopChooseLine.updateData(((DeliveryLineActivity) getAct()).getmLineInforList(), selected, shopId);
    }


    private void dismiss() {
        if (dialogShopChooseLine != null && dialogShopChooseLine.isShowing()) {
            dialogShopChooseLine.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismiss();
        // Cleared so a later chooseShopLine builds a new dialog instead of reusing one tied to the
        // old context.
        dialogShopChooseLine = null;
    }
}
