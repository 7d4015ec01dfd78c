/*
 * Shows a paged list of currency entries for the type passed in the "type" extra. init reads the
 * type, sets up the recycler, the StateLayout, the LoadMore pager and pull-to-refresh, and then
 * asks for page 1. Requests go through the presenter with the type as a string and the page
 * number, and the results come back through getDetailSuccess or getDetailFailure. The page,
 * isRefresh and isLastPage fields are shared between requests and callbacks: a refresh resets to
 * page 1, a load-more moves one page forward, and a failed load-more steps back again.
 */
package cn.talsavia.qiyegou.currency.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talsavia.qiyegou.currency.R;
import cn.talsavia.qiyegou.currency.R2;
import cn.talsavia.qiyegou.currency.adapter.CurrencyAdapter;
import cn.talsavia.qiyegou.currency.model.CurrencyItem;
import cn.talsavia.qiyegou.currency.presenter.CurrencyDetailPresenter;

import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;

import java.util.List;

public class CurrencyDetailActivity extends BaseQYGActivity<CurrencyDetailMvpView, CurrencyDetailPresenter> implements CurrencyDetailMvpView, OnLoadMoreListener {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;

    /**
     * Comes from the intent, 0 when absent; only 1 to 4 choose a title.
     */
    private int type;
    private CurrencyAdapter mAdapter;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    private StateLayout stateLayout;
    /**
     * True while the pending request should replace the list, false while it should append a
     * further page.
     */
    boolean isRefresh;
    /**
     * Read by the pager through isLastPage() to decide whether to ask for more pages.
     */
    boolean isLastPage = false;


    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_currency_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        getList(true);
    }

    @Override
    protected CurrencyDetailPresenter createPresenter() {
        return new CurrencyDetailPresenter();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        // Any other type leaves the layout's default title, but a request is still sent with that
        // type.
        if (type == 1) mTitleName.setText("收录快递获赠");
        else if (type == 2) mTitleName.setText("线下收款获赠");
        else if (type == 3) mTitleName.setText("活动获赠");
        else if (type == 4) mTitleName.setText("明细");

        RecyclerViewUtils.configRecycleView(mRecyclerView, new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        stateLayout = new StateLayout(this);
        mAdapter = new CurrencyAdapter(this, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        stateLayout.setEmptyHint("暂无明细");

        // Pages are 10 items long; this activity's OnLoadMoreListener methods supply the next-page
        // request and the loading and last-page checks.
        LoadMore loadMore = LoadMore.with(this)
                .setRecyclerView(mRecyclerView)
                .setPageSize(10)
                .setHintLayout(stateLayout)
                .callBack(this)
                .build();
        // Registering the pager as a lifecycle observer lets it follow this activity's lifecycle.
        getLifecycle().addObserver(loadMore);

        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // A retry after an error shows the loading state, then reloads from page 1.
                stateLayout.setLoadingState();
                getList(true);
            }

            // Tapping the empty state does nothing.
            @Override
            public void onEmpty() {

            }
        });

        mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
    }

    private void getList(boolean needSetLoading) {
        // Example: after two load-mores the page is 3; a pull-to-refresh sets isRefresh, resets
        // the page to 1 and clears isLastPage before the request.
        isRefresh = needSetLoading;
        if (needSetLoading) {
            page = 1;
            isLastPage = false;
        }
        mPresenter.getCurrencyDetail(String.valueOf(type), page);
    }

    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadNextPage(View view) {
        // The page moves forward before the request; if it fails, getDetailFailure moves it back,
        // so 2 becomes 3 and then 2 again and the next attempt asks for page 3 once more.
        page++;
        getList(false);
    }

    @Override
    public boolean isLoading() {
        // Reports loading only while the pull-to-refresh indicator is showing.
        return mPullRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    public void getDetailSuccess(List<CurrencyItem> list) {
        closeRefreshing();
        // isRefresh tells the helper whether to replace or append the items, and its boolean
        // result becomes isLastPage.
        isLastPage = RecyclerViewUtils.loadData(mRecyclerView, mAdapter, stateLayout, list, isRefresh);
    }

    @Override
    public void getDetailFailure() {
        closeRefreshing();
        // Only a failed load-more rolls the page back; a failed refresh stays on page 1.
        if (!isRefresh) page--;
        RecyclerViewUtils.loadDataError(mAdapter, stateLayout);
    }

    /**
     * Clicks on title_operator reach this method as well, but no branch handles them.
     */
    @OnClick({R2.id.title_back, R2.id.title_operator})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

}
