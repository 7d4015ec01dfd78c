/*
 * Lists a shop's delivery lines in a three-column grid and lets the user create, rename and delete
 * lines through dialogs. Every list request goes through loadData, which sets the page number and
 * sends the shop id from the stored account to the presenter. The presenter answers through
 * getShopLineListSuccess, which fills or clears the adapter and shows an empty-state view when no
 * rows remain. Each dialog is built on first use and then reused, with the chosen line passed in
 * before each show. After a successful change, creatLineSuccess closes the dialogs, records result
 * 1001 for the calling screen and reloads from the first page.
 */
package cn.talrator.shop.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.MvpView.MyStateView;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.DeliveryLineMangerListAdapter;
import cn.talrator.shop.model.LineInfor;
import cn.talrator.shop.presenter.DeliveryLinesMangerPresenter;
import cn.talrator.shop.view.DialogCreatLine;
import cn.talrator.shop.view.DialogDeleteLine;
import cn.talrator.shop.view.OnPositiveClickListener;
import cn.talrator.utils.app.GsonUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路管理
 */
@Route(path = "/ShopModule/activity/DeliveryLineMangerActivity")
public class DeliveryLineMangerActivity extends BaseMVPActivity<DeliveryLineMangerView, DeliveryLinesMangerPresenter>
        implements DeliveryLineMangerView, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * Ids come from R2 because ButterKnife annotations need constant ids, and R ids in a library
     * module are not constants.
     */
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;
    @BindView(R2.id.btn_creat_line)
    TextView mbCreatLine;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private DeliveryLineMangerListAdapter adapter;//列表
    /**
     * Page number sent with each request. A refresh sets it to 0 and each load-more adds one, so
     * the starting value of 1 is replaced before the first request.
     */
    private int mPage = 1;// 页码
    private MyStateView mMyStateView;//加载异常
    private boolean mIsRefresh;
    /**
     * The dialogs are created on first use and kept for later calls. onDestroy dismisses them and
     * drops the references.
     */
    private DialogCreatLine dialogCreatLine;
    private DialogCreatLine dialogDChangeLine;
    private DialogDeleteLine dialogDeleteLine;
    /**
     * Empty-state view, inflated once by getOnDataView. The three views below point into it and
     * are only set after that call.
     */
    private View mOnDataView;
    private ImageView loading_img;
    private TextView loading_tv;
    private TextView tv_laoding;
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_delivery_lines_manger;
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views, the adapter and the listeners must exist before the first request, because its
        // callback writes into the adapter and the refresh layout.
        initView();
        loadData(true);
    }

    private void initView() {
        findViewById(R.id.btn_creat_line).setOnClickListener(this);

        mIvTitleRight.setVisibility(View.GONE);
        mTitleName.setText("线路管理");
        mTitleBack.setOnClickListener(this);
        // The adapter starts with an empty list. Rows arrive only through getShopLineListSuccess.
        adapter = new DeliveryLineMangerListAdapter(R.layout.item_delivery_line_shop_list_manger, new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Load-more is switched off on both the adapter and the refresh layout, so in this setup
        // the list arrives through refreshes of page 0.
        adapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        recyclerView.requestFocus();
        mMyStateView = new MyStateView();
        // The state view's retry click reloads from the first page.
        mMyStateView.getLoadingView(this, recyclerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
        // Delete passes only the line's id, while rename passes the whole record to the rename
        // dialog.
        adapter.setOnLineMangerOnClickListener(new DeliveryLineMangerListAdapter.OnLineMangerOnClickListener() {
            @Override
            public void delete(LineInfor infor) {
                deleteLine(infor.getId());
            }

            @Override
            public void changName(LineInfor infor) {
                changLineName(infor);
            }
        });
    }
    /**
     * Example: a refresh sends page 0, and two load-more calls after it send pages 1 and then 2.
     */
    public void loadData(boolean isRefresh) {
        mIsRefresh = isRefresh;
        if (mIsRefresh) {
            mPage = 0;
        } else {
            mPage += 1;
        }
        // The shop id is read from the stored account on every call rather than cached.
        mPresenter.getShopLineList(ShopPreferences.getPreferences().getAccount().shopId, mPage, isRefresh);

    }
    /**
     * No data 没有度数据
     */
    public View getOnDataView() {
        if (mOnDataView == null) {
            // Inflating with recyclerView as parent but not attached still gives the view layout
            // params, which the height line below needs.
            mOnDataView = getLayoutInflater().inflate(R.layout.not_data_delivery, recyclerView, false);
            mOnDataView.findViewById(R.id.tv_laoding).setOnClickListener(v -> {

            });
            loading_img = mOnDataView.findViewById(R.id.loading_img);
            loading_tv = mOnDataView.findViewById(R.id.loading_tv);
            tv_laoding = mOnDataView.findViewById(R.id.tv_laoding);
            // Example: on a 1920px-tall screen at density 3, 180dp is 540px, so the empty view is
            // 1380px tall.
            mOnDataView.getLayoutParams().height = QMUIDisplayHelper.getScreenHeight(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 180);
        }
        return mOnDataView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.btn_creat_line) {
            addLine();
        }
    }

    private void addLine() {
        if (dialogCreatLine == null) {
            dialogCreatLine = new DialogCreatLine(getContext());
            // The dialog's JSON goes straight to the presenter's create request.
            dialogCreatLine.setOnPositiveClickListener(new OnPositiveClickListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog, String json, String msg) {
                    mPresenter.creatLine(json);
                }
            });
        }
        dialogCreatLine.show();
    }

    private void deleteLine(String  id) {
        if (dialogDeleteLine == null) {
            // The constructor id only counts for the first build. updateData below sets the id on
            // every call, so each delete targets the row that was tapped.
            dialogDeleteLine = new DialogDeleteLine(getContext(), id);
            dialogDeleteLine.setOnPositiveClickListener(new OnPositiveClickListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog, String json, String s1) {
                    mPresenter.deleteLine( json);
                }
            });
        }
        dialogDeleteLine.updateData(id);
        dialogDeleteLine.show();
    }

    private void changLineName(LineInfor id) {
        if (dialogDChangeLine == null) {
            dialogDChangeLine = new DialogCreatLine(getContext());
            dialogDChangeLine.setOnPositiveClickListener(new OnPositiveClickListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog, String json, String s1) {
                    // The dialog's JSON is parsed back into a LineInfor before the edit request.
                    mPresenter.editLine( GsonUtil.fromJson(json, LineInfor.class));
                }
            });
        }
        // The line is loaded into the reused dialog on every call, so it shows the row that was
        // tapped rather than the first one.
        dialogDChangeLine.setData(id, true);
        dialogDChangeLine.show();
    }

    @Override
    protected DeliveryLinesMangerPresenter createPresenter() {
        return new DeliveryLinesMangerPresenter();
    }

    /**
     * Picks the image and text for a network error or for an empty result; the retry label shows
     * only for the error case.
     */
    private void setNotData(boolean isNetworkError) {
        getOnDataView();
        if (isNetworkError) {
            loading_img.setBackgroundResource(R.drawable.wang);
            loading_tv.setText("网络异常,请稍后重试!");
            tv_laoding.setVisibility(View.VISIBLE);
        } else {
            loading_img.setBackgroundResource(R.drawable.bg_on_order_data);
            loading_tv.setText("暂未发现线路");
            tv_laoding.setVisibility(View.GONE);
        }

        // The empty view is attached only when the adapter holds no rows, so a non-empty list is
        // never hidden.
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            adapter.setEmptyView(getOnDataView());

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void getShopLineListSuccess(List<LineInfor> shopList, boolean isRefresh) {

        // Both spinners stop first, whichever branch follows, so the layout never stays in a
        // loading state.
        mSwipeRefreshLayout.finishRefresh();
        mSwipeRefreshLayout.finishLoadMore();
        if (shopList != null && shopList.size() > 0) {
            if (isRefresh) {
                if (shopList == null || shopList.size() <= 0) {

                    adapter.setEmptyView(getOnDataView());
                    return;
                }
                // A refresh replaces every existing row with the new page.
                adapter.setNewData(shopList);
            } else {
                if (shopList == null || shopList.size() <= 0) {
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        adapter.loadMoreComplete();
                    } else {
                        setNotData(false);
                    }
                    return;
                }
                // Appended rows are followed by loadMoreEnd, so no further page is requested.
                adapter.addData(shopList);
                adapter.loadMoreEnd();
            }
        } else if (isRefresh) {
            // A refresh that returns nothing clears the current rows in place.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        // Any non-empty list ends load-more. For example, 7 rows gives 7 % 20 > 0, and 20 rows
        // gives 20 % 20 == 0 with a size above 0.
        if (adapter.getData().size() % 20 > 0
                || adapter.getData().size() > 0 && adapter.getData().size() % 20 == 0) {
            adapter.loadMoreEnd();
        }
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            setNotData(false);
        }
    }

    @Override
    public void creatLineSuccess(boolean isSuccess) {
        dismiss();
        // finish() hands this back to the opening screen, so that screen can tell a line changed.
        resultCode = 1001;
       loadData(true);


    }

    private void dismiss() {
        // Only dialogs that exist and are showing are closed, so this is safe to call at any time.
        if(dialogCreatLine !=null&&dialogCreatLine.isShowing()){
            dialogCreatLine.dismiss();
        }
        if( dialogDeleteLine !=null&& dialogDeleteLine.isShowing()){
            dialogDeleteLine.dismiss();
        }
        if( dialogDChangeLine !=null&& dialogDChangeLine.isShowing()){
            dialogDChangeLine.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Showing dialogs are dismissed before their references are dropped, because a dialog
        // still showing on a destroyed activity leaks its window.
        dismiss();
        dialogCreatLine=null;
        dialogDeleteLine=null;
        dialogDChangeLine=null;
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }

    /**
     * Stays RESULT_CANCELED unless a line change succeeds.
     */
    private int resultCode = RESULT_CANCELED;

    @Override
    public void finish() {
        // The result must be set before super.finish() so that it is delivered.
        setResult(resultCode);
        super.finish();
    }
}
