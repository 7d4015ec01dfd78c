/*
 * Shows a paged, pull-to-refresh list of flash-sale goods for the given shop ids and sort, and
 * opens goods details when an item is tapped. getList picks the page, resetting it to 0 on refresh
 * or adding one for the next page, then asks the presenter. getLimitTimeGoodsSuccess replaces the
 * list for page 0 and appends otherwise, while the failure callback steps page back. LoadMore
 * calls onLoadNextPage and checks isLoading and isLastPage, so page, mList and isLastPage are
 * state shared by all of these. The three time strings are only forwarded to the details screen.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.utils.glide.GlideOnScrollListener;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.adapter.LimitGoodsListAdapter;
import cn.talsavia.qiyegou.home.model.LimitTimeBean;
import cn.talsavia.qiyegou.home.model.LimitTimeGoods;
import cn.talsavia.qiyegou.home.presenter.LimitGoodsPresenter;

import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewStateUtils;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class LimitGoodsListFragment extends BaseQYGFragment<LimitGoodsMvpView, LimitGoodsPresenter> implements LimitGoodsMvpView, OnLoadMoreListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "shopIds";
    private static final String ARG_PARAM2 = "sortCondition";
    private static final String ARG_PARAM3 = "startTime";
    private static final String ARG_PARAM4 = "endTime";
    private static final String ARG_PARAM5 = "currentTime";

    private String mShopIds;
    private String mSort;
    /**
     * Zero-based index of the page last requested.
     */
    private int page = 0;
    private LimitGoodsListAdapter mGoodsListAdapter;
    /**
     * Mirrors the adapter's items so a click position can index it; null until the first
     * successful load.
     */
    private List<LimitTimeGoods> mList;
    /**
     * Becomes true once a page comes back with no items.
     */
    private boolean isLastPage = false;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;
    private StateLayout stateLayout;
    private String startTime;
    private String endTime;
    private String currentTime;

    @Override
    protected LimitGoodsPresenter createPresenter() {
        return new LimitGoodsPresenter();
    }

    public LimitGoodsListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param shopIds  Parameter 1.
     * @param sort     Parameter 2.
     * @param start Parameter 3.
     * @param end Parameter 4.
     * @param current  Parameter 5.
     * @return A new instance of fragment LimitGoodsListFragment.
     */
    public static LimitGoodsListFragment newInstance(String shopIds, String sort, String start, String end, String current) {
        LimitGoodsListFragment fragment = new LimitGoodsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, shopIds);
        args.putString(ARG_PARAM2, sort);
        args.putString(ARG_PARAM3, start);
        args.putString(ARG_PARAM4, end);
        args.putString(ARG_PARAM5, current);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShopIds = getArguments().getString(ARG_PARAM1);
            mSort = getArguments().getString(ARG_PARAM2);
            startTime = getArguments().getString(ARG_PARAM3);
            endTime = getArguments().getString(ARG_PARAM4);
            currentTime = getArguments().getString(ARG_PARAM5);
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_limit_goods_list;
    }

    @Override
    protected void init() {
        RecyclerViewUtils.configRecycleView(recyclerView, new LinearLayoutManager(getAct()));
        mGoodsListAdapter = new LimitGoodsListAdapter(getAct());
        recyclerView.setAdapter(mGoodsListAdapter);
        mGoodsListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RouterCommonUtils.getARouter("/QYG_Goods_Module/activity/goodsDetails")
                        .withString("goodsUrl", mList.get(position).get_links().getSelf().getHref())
                        .withString("startTime",startTime)
                        .withString("endTime",endTime)
                        .withString("currentTime",currentTime)
                        .navigation();
            }
        });

        // The StateLayout serves as LoadMore's hint view and starts in the empty state with the
        // hint text shown.
        stateLayout = new StateLayout(getAct());
        stateLayout.setEmptyImage(R.drawable.pic_empty_accelerate);
        stateLayout.setEmptyHint("本场秒杀的商品正在火速赶来");
        stateLayout.setEmptyState();
        // LoadMore is told that pages hold 20 items, and it calls back into onLoadNextPage,
        // isLoading and isLastPage.
        LoadMore loadMore = LoadMore.with(getAct()).setRecyclerView(recyclerView).setPageSize(20).setHintLayout(stateLayout).callBack(this).build();
        // Registered as lifecycle observers so LoadMore and the Glide scroll listener follow this
        // fragment's lifecycle.
        getLifecycle().addObserver(loadMore);
        getLifecycle().addObserver(new GlideOnScrollListener(getAct(), recyclerView));
        // Retry after an error reloads from page 0; tapping the empty state does nothing.
        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                stateLayout.setLoadingState();
                getList(true);
            }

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

        // The first load starts as a refresh, so page begins at 0.
        getList(true);
    }

    private void getList(boolean isRefresh) {
        stateLayout.setLoadingState();
        // E.g. a refresh requests page 0, and two next-page loads after it request pages 1 and 2.
        if(isRefresh){
            isLastPage = false;
            page = 0;
        }else{
            page ++;
        }
        mPresenter.getLimitTimeGoods(mShopIds,page,mSort);
    }

    @Override
    public void getLimitTimeGoodsSuccess(LimitTimeBean result) {
        // Any response without embedded content shows the empty state, whether it answers a
        // refresh or a next page.
        if(result.get_embedded() != null && result.get_embedded().getContent() != null){
            List<LimitTimeGoods> content = result.get_embedded().getContent();
            // Only an empty page marks the end, so a short last page still allows one more
            // request, and that request comes back empty.
            isLastPage = !(content != null && content.size() > 0);
            // Page 0 clears the adapter and starts a new mList, so a refresh replaces the rows
            // instead of appending to them.
            if(page == 0){
                mGoodsListAdapter.clearAll();
            }
            if(page == 0 || mList == null){
                mList = new ArrayList<>();
            }
            mList.addAll(content);
            // Appends when the adapter already has a data source, and sets fresh data otherwise.
            if(mGoodsListAdapter.getDataSource() != null){
                mGoodsListAdapter.insertData(content);
            }else{
                mGoodsListAdapter.setNewData(content);
            }
        }else{
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.setEmptyState();
        }
        // The footer is reset and the spinner stopped on both branches.
        RecyclerViewStateUtils.setFooterViewNormalState(recyclerView);
        closeRefreshing();
    }

    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getLimitTimeGoodsFailure() {
        // Rolls page back so the next load asks for the same page again, e.g. a failed page 2
        // leaves page at 1 and the next load requests 2. A failed page 0 stays at 0.
        if (page > 0) {
            page--;
        }
        stateLayout.setEmptyState();
        closeRefreshing();
    }

    @Override
    public void onLoadNextPage(View view) {
        getList(false);
    }

    @Override
    public boolean isLoading() {
        // Reports only the pull-to-refresh spinner, which LoadMore reads as a load in progress.
        return mPullRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        // LoadMore reads this to stop asking for further pages.
        return isLastPage;
    }
}
