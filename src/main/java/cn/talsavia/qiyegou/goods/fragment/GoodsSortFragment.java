/*
 * Lists the goods of one category, given by the tid argument, in a two-column grid with load-more
 * paging. Loading starts lazily: onVisible fetches the first page only while the adapter is
 * missing or empty, and an event bus post tagged RefreshSort also triggers search. search builds
 * the first-page URL from the category id and the saved city code, or reuses the next-page URL
 * from the previous response. Results go through RecyclerViewUtils, which replaces or appends rows
 * according to isRefresh.
 */
package cn.talsavia.qiyegou.goods.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.utils.glide.GlideOnScrollListener;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.R2;
import cn.talsavia.qiyegou.goods.adapter.GoodsAdapter;
import cn.talsavia.qiyegou.goods.adapter.GoodsItemsDiffCallback;
import cn.talsavia.qiyegou.goods.api.GoodsApi;
import cn.talsavia.qiyegou.goods.presenter.GoodsSortFragmentPresenter;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.HeaderSpanSizeLookup;
import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class GoodsSortFragment extends BaseQYGFragment<GoodsSortFragmentMvpView, GoodsSortFragmentPresenter> implements GoodsSortFragmentMvpView, OnLoadMoreListener {
    private static final String KEY_ID = "tid";
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private GoodsAdapter adapter;
    private StateLayout stateLayout;
    private String url;
    boolean isLastPage = false;
    private boolean isRefresh = true;
    /**
     * Category id, replaced by the argument in init before any request is made.
     */
    private String tid = "0";

    /**
     * Create instances through this so init finds the id under KEY_ID in the arguments.
     */
    public static GoodsSortFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        GoodsSortFragment fragment = new GoodsSortFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setView() {
        return R.layout.qyg_fragment_goods_sort;
    }

    @Override
    protected void init() {
        tid = getArguments().getString(KEY_ID);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getAct(), 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GoodsAdapter(getAct(),linearLayoutManager);
        adapter.setDiffCallback(new GoodsItemsDiffCallback());
        recyclerView.setAdapter(adapter);
        getLifecycle().addObserver(new GlideOnScrollListener(getAct(), recyclerView));
        stateLayout = new StateLayout(getAct());
        stateLayout.setEmptyHint("没有相关商品");
        LoadMore loadMore = LoadMore.with(getAct()).setRecyclerView(recyclerView).setPageSize(10).setHintLayout(stateLayout).callBack(this).build();
        getLifecycle().addObserver(loadMore);
        // Header and footer rows take both grid columns; the cast needs the adapter set above to
        // be a HeaderAndFooterRecyclerViewAdapter.
        linearLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), linearLayoutManager.getSpanCount()));

        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // Retry reloads from the first page without first switching to a loading state.
                search(true);
            }

            @Override
            public void onEmpty() {
            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // adapter is null before init runs, so that is checked first. A tab that already holds
        // items is not fetched again when shown.
        if (adapter == null || adapter.getItemCount() <= 0) {
            search(true);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Also called by the event bus for posts tagged RefreshSort, which useEventBus enables. A
     * refresh builds the first-page URL: tid 5 with city code 310100 gives
     * chn/chunnel-show-qyg-new/5?page=0&size=10&cityCode=310100. A next page reuses the stored url
     * instead.
     */
    @Subscriber(tag = "RefreshSort")
    private void search(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            isLastPage = false;
            mPresenter.getClassifyGoodsList(GoodsApi.GET_CLASSIFY_GOODS + tid + "?page=0&size=10&cityCode=" + QYGPreferences.getPreferences().getCityCode());
        } else {
            mPresenter.getClassifyGoodsList(url);
        }
    }

    @Override
    public void onLoadNextPage(View view) {
        search(false);
    }

    @Override
    public boolean isLoading() {
        // Always reports that no load is in progress.
        return false;
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    protected GoodsSortFragmentPresenter createPresenter() {
        return new GoodsSortFragmentPresenter();
    }

    @Override
    public void getGoodsListSuccess(List<Goods> resultList, String nextUrl) {
        this.url = nextUrl;
        // A null or empty next URL marks the last page; this fragment has no refresh spinner to
        // close.
        isLastPage = TextUtils.isEmpty(this.url);

        RecyclerViewUtils.loadData(recyclerView, adapter, stateLayout, resultList, isRefresh);
    }

    @Override
    public void getGoodsListFailure() {
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }
}
