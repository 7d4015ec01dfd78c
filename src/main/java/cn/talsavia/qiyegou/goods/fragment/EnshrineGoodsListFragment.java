/*
 * Shows the user's favourite goods in a two-column grid, with pull-to-refresh and load-more paging
 * driven by EnshrinePresenter. init wires the adapter, the StateLayout for empty and error hints,
 * and a LoadMore observer that calls onLoadNextPage, then requests the first page. Each success
 * stores the next-page URL, which is passed on the next request and marks the last page when
 * empty. The isRefresh flag chosen at request time decides whether RecyclerViewUtils.loadData
 * replaces or appends the rows.
 */
package cn.talsavia.qiyegou.goods.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.model.ShopInfo;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.R2;
import cn.talsavia.qiyegou.goods.adapter.GoodsAdapter;
import cn.talsavia.qiyegou.goods.presenter.EnshrinePresenter;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.HeaderSpanSizeLookup;
import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;

import java.util.List;

public class EnshrineGoodsListFragment extends BaseQYGFragment<EnshrineMvpView, EnshrinePresenter> implements EnshrineMvpView, OnLoadMoreListener {


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;

    private GoodsAdapter adapter;
    private StateLayout stateLayout;
    /**
     * Next-page URL from the last successful response; it is null before any response arrives.
     */
    private String url;
    private boolean isLastPage = false;
/**
 * Set by every request so the success callback knows whether to replace or append rows.
 */
private boolean isRefresh;
    /**
     * Requests favourite goods with the stored url. A refresh clears isLastPage and passes false
     * to the presenter; a next-page load passes true.
     */
    private void getSupplierList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if(isRefresh){
            isLastPage = false;
            mPresenter.getRecordGoodsList(url, false);
        }
        else{
            mPresenter.getRecordGoodsList(url, true);
        }
    }

    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onLoadNextPage(View view) {
        getSupplierList(false);
    }

    /**
     * Reports only the pull-to-refresh spinner state.
     */
    @Override
    public boolean isLoading() {
        return mPullRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    protected EnshrinePresenter createPresenter() {
        return new EnshrinePresenter();
    }

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_enshrine_goods;
    }

    @Override
    protected void init() {
        GridLayoutManager manager = new GridLayoutManager(getAct(), 2);
        RecyclerViewUtils.configRecycleView(recyclerView,manager);
        stateLayout = new StateLayout(getAct());
        stateLayout.setEmptyImage(R.drawable.ic_state_layout_enshrine);

        adapter = new GoodsAdapter(getAct(), manager);
        recyclerView.setAdapter(adapter);

        stateLayout.setEmptyHint("没有收藏的商品");
        LoadMore loadMore = LoadMore.with(getAct()).setRecyclerView(recyclerView).setPageSize(10).setHintLayout(stateLayout).callBack(this).build();
        getLifecycle().addObserver(loadMore);
        // Makes header and footer rows span both grid columns. The cast requires the adapter set
        // above to be a HeaderAndFooterRecyclerViewAdapter, or it throws ClassCastException.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), manager.getSpanCount()));

        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // Retry after an error shows the loading state, then reloads from the first page.
                stateLayout.setLoadingState();
                getSupplierList(true);
            }

            @Override
            public void onEmpty() {

            }
        });

        mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSupplierList(true);
            }
        });

        getSupplierList(true);

    }

    /**
     * This grid shows goods only, so the supplier callback of the shared view interface does
     * nothing here.
     */
    @Override
    public void getSupplierListSuccess(List<ShopInfo> resultList, String nextUrl) {

    }

    @Override
    public void getGoodsListSuccess(List<Goods> resultList, String nextUrl) {
        closeRefreshing();
        this.url = nextUrl;
        // A null or empty next URL ends paging, which LoadMore reads through isLastPage(). For
        // example, nextUrl null sets isLastPage to true.
        isLastPage = TextUtils.isEmpty(this.url);
        RecyclerViewUtils.loadData(recyclerView, adapter, stateLayout, resultList, isRefresh);
    }

    @Override
    public void getListFailure() {
        // The spinner is stopped first, so a failed pull-to-refresh does not keep spinning.
        closeRefreshing();
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }
}
