/*
 * Shows the shops the user has marked as favourite in a vertical list, with pull-to-refresh and
 * load-more paging through EnshrinePresenter. init sets up the adapter, the StateLayout hints and
 * a LoadMore observer, then asks for the first page. Each supplier success saves the returned next
 * URL for the following request and lets RecyclerViewUtils replace or append rows according to the
 * isRefresh flag recorded when the request was sent.
 */
package cn.talsavia.qiyegou.goods.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.model.ShopInfo;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.R2;
import cn.talsavia.qiyegou.goods.adapter.EnshrineSupplierAdapter;
import cn.talsavia.qiyegou.goods.presenter.EnshrinePresenter;

import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;

import java.util.List;

public class EnshrineSupplierListFragment extends BaseQYGFragment<EnshrineMvpView, EnshrinePresenter> implements EnshrineMvpView, OnLoadMoreListener {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;
    private EnshrineSupplierAdapter adapter;
    private StateLayout stateLayout;
    /**
     * Next-page URL kept from the last response; null until the first response arrives.
     */
    private String url;
    boolean isLastPage = false;
/**
 * Recorded per request so getSupplierListSuccess can tell a reload from an appended page.
 */
boolean isRefresh;
    /**
     * A refresh resets isLastPage and passes false with the stored url; a next page passes true.
     */
    private void getSupplierList(boolean isRefresh) {
        this.isRefresh = isRefresh;
if(isRefresh){
    isLastPage = false;
    mPresenter.getRecordSupplierList(url, false);
}
        else
mPresenter.getRecordSupplierList(url, true);
    }

    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onLoadNextPage(View view) {
        getSupplierList(false);
    }

    @Override
    public boolean isLoading() {
        // Only the refresh spinner counts as loading here.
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
        return R.layout.qyg_fragmnet_enshrine_supplier;
    }

    @Override
    protected void init() {
        // A plain vertical list has one column, so unlike the goods grid it needs no span lookup
        // for headers and footers.
        RecyclerViewUtils.configRecycleView(recyclerView,new WrapContentLinearLayoutManager(getAct(), LinearLayoutManager.VERTICAL, false));
        stateLayout = new StateLayout(getAct());
        stateLayout.setEmptyImage(R.drawable.ic_state_layout_enshrine);

        adapter = new EnshrineSupplierAdapter(getAct());
        recyclerView.setAdapter(adapter);

        stateLayout.setEmptyHint("没有收藏过的店铺");
        LoadMore loadMore = LoadMore.with(getAct()).setRecyclerView(recyclerView).setPageSize(10).setHintLayout(stateLayout).callBack(this).build();
        getLifecycle().addObserver(loadMore);

        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // Retry after an error switches to the loading state and reloads from the first
                // page.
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

    @Override
    public void getSupplierListSuccess(List<ShopInfo> resultList, String nextUrl) {
        closeRefreshing();
        this.url = nextUrl;
        // Empty or null next URL means no more pages; for example, nextUrl "" sets isLastPage to
        // true.
        isLastPage = TextUtils.isEmpty(this.url);
        RecyclerViewUtils.loadData(recyclerView, adapter, stateLayout, resultList, isRefresh);
    }

    @Override
    public void getListFailure() {
        // The spinner is closed before the error state is shown, so a failed refresh does not stay
        // spinning.
        closeRefreshing();
        RecyclerViewUtils.loadDataError(adapter, stateLayout);

    }

    /**
     * Goods results do not belong in this shop list, so this callback does nothing.
     */
    @Override
    public void getGoodsListSuccess(List<Goods> resultList, String nextUrl) {

    }
}
