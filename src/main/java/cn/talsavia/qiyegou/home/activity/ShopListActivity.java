/*
 * Shows a paged list of shops for the shop ids passed in the launching intent. init wires the
 * list, an empty/error StateLayout, LoadMore paging and pull-to-refresh, then requests the first
 * page. getMessage asks the presenter for either page 0 or the stored next-page link. The
 * presenter answers through getShopListSuccess or getShopListFailure, which stop the spinner and
 * update the shared paging state (url, isLastPage, isRefresh). LoadMore reads that state back
 * through isLoading and isLastPage.
 */
package cn.talsavia.qiyegou.home.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.adapter.ShopAdapter;
import cn.talsavia.qiyegou.home.model.ShopItem;
import cn.talsavia.qiyegou.home.presenter.ShopListPresenter;

import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;

import java.util.List;

public class ShopListActivity extends BaseQYGActivity<ShopListMvpView, ShopListPresenter> implements
        ShopListMvpView, OnLoadMoreListener {

	@BindView(R2.id.title_back)
	ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private ShopAdapter adapter;
    private StateLayout stateLayout;
    /**
     * True once a response carries no next-page link. Every refresh resets it so paging can start
     * over.
     */
    boolean isLastPage = false;
    /**
     * Mode of the request in flight, kept so the success callback can tell loadData whether this
     * was a refresh.
     */
    boolean isRefresh = false;
    private String shopId;
    /**
     * Next-page link from the last successful response, used by every non-refresh load.
     */
    private String url;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_shop_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title comes from the "name" extra; the shop ids come from the "shopId" extra.
        mTitleName.setText(getIntent().getStringExtra("name"));
        shopId = getIntent().getStringExtra("shopId");
        RecyclerViewUtils.configRecycleView(recyclerView, new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        stateLayout = new StateLayout(this);
        adapter = new ShopAdapter(this);
        recyclerView.setAdapter(adapter);
        stateLayout.setEmptyHint("暂无店铺");
        stateLayout.setEmptyImage(R.drawable.ic_state_layout_empty);
        // A page size of 20 matches size=20 in the first-page request.
        LoadMore loadMore = LoadMore.with(this).setRecyclerView(recyclerView)
                .setPageSize(20)
                .setHintLayout(stateLayout)
                .callBack(this)
                .build();
        // Registered as an observer so LoadMore receives this activity's lifecycle events.
        getLifecycle().addObserver(loadMore);
        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onEmpty() { }

            @Override
            public void onError() {
                // Retrying after an error shows the loading state and reloads from page 0.
                stateLayout.setLoadingState();
                getMessage(true);
            }
        });
        mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessage(true);
            }
        });
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load counts as a refresh, so the adapter starts from this page.
        getMessage(true);
    }

    @Override
    protected ShopListPresenter createPresenter() {
        return new ShopListPresenter();
    }

    private void getMessage(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh always restarts at page 0. For example, shopId "7" requests
        // "shp/shop-info?page=0&size=20&ids=7".
        if (isRefresh) {
            isLastPage = false;
            mPresenter.getShopList("shp/shop-info?page=0&size=20&ids=" + shopId);
        } else {
            // Follows the link saved by the previous success rather than building a page number.
            mPresenter.getShopList(url);
        }
    }

    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onLoadNextPage(View view) {
        getMessage(false);
    }

    @Override
    public boolean isLoading() {
        // Counts as loading only while the pull-to-refresh spinner shows. closeRefreshing ends
        // this on either outcome.
        return mPullRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    public void getShopListSuccess(List<ShopItem> data, String nextPage) {
        closeRefreshing();
        url = nextPage;
        // A null or empty link marks the end. For example, nextPage "" gives isLastPage true, and
        // LoadMore stops asking.
        isLastPage = TextUtils.isEmpty(nextPage);
        RecyclerViewUtils.loadData(recyclerView, adapter, stateLayout, data, isRefresh);
    }

    @Override
    public void getShopListFailure() {
        closeRefreshing();
        // Leaves url and isLastPage unchanged, so a later load retries the same link.
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }
}
