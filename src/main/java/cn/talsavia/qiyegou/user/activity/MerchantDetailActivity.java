/*
 * Shows the shop's coin balance with a counting animation above a paged, pull-to-refresh list of
 * coin log entries fetched through MerchantDetailPresenter. getDetailList either builds a fresh
 * first-page query from a filter map or follows the next-page link saved from the previous reply.
 * The presenter answers through getDetailListSuccess or getDetailListFailure. LoadMore asks for
 * further pages through onLoadNextPage and checks isLoading and isLastPage, which read state this
 * class updates on each reply. isRefresh is stored between request and reply so loadData knows
 * whether the reply is a fresh first page.
 */
package cn.talsavia.qiyegou.user.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.utils.ViewUtils;
import cn.talrator.utils.view.RiseNumberTextView;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;
import cn.talsavia.qiyegou.user.adapter.MerchantCoinDetailsAdapter;
import cn.talsavia.qiyegou.user.model.MerchantCoinDetail;
import cn.talsavia.qiyegou.user.presenter.MerchantDetailPresenter;

import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;

import java.util.List;

public class MerchantDetailActivity extends BaseQYGActivity<MerchantDetailMvpView,MerchantDetailPresenter>implements MerchantDetailMvpView,
        OnLoadMoreListener {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.rnt_price)
    RiseNumberTextView mRntprice;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;

    private StateLayout stateLayout;
    private MerchantCoinDetailsAdapter adapter;

    /**
     * Recomputed from every successful reply and reset to false on each refresh so paging can
     * start again.
     */
    boolean isLastPage = false;
    /**
     * Records the kind of the latest request; its reply reads it when passed to loadData.
     */
    boolean isRefresh = false;
    /**
     * Next-page link from the last successful reply, followed as is by the next non-refresh
     * request.
     */
    private String url;
    /**
     * Filter terms for the first-page query, cleared and refilled on every refresh.
     */
    ArrayMap<String, Object> map = new ArrayMap<>();

    @Override
    protected int statusBarColor() {
        return R.color.main_color;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_merchant_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        RecyclerViewUtils.configRecycleView(recyclerView, new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stateLayout = new StateLayout(this);
        adapter = new MerchantCoinDetailsAdapter(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        stateLayout.setEmptyHint("暂无明细");
        stateLayout.setEmptyImage(R.drawable.ic_state_layout_message);
        LoadMore loadMore = LoadMore.with(this)
                .setRecyclerView(recyclerView)
                .setPageSize(10)
                .setHintLayout(stateLayout)
                .callBack(this)
                .build();
        getLifecycle().addObserver(loadMore);

        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // Retrying from the error state shows the loading view and restarts from the first
                // page.
                stateLayout.setLoadingState();
                getDetailList(true);
            }

            @Override
            public void onEmpty() {

            }
        });

        mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDetailList(true);
            }
        });

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getDetailList(true);
        mRntprice.setTypeface(ViewUtils.getTypeface(this));
        final String coin = QYGPreferences.getPreferences().getCoin();
        // A balance that parses to 0 is shown as stored with no animation. Any other balance
        // counts up over 1000 ms, and the stored string is set again at the end, so the final text
        // keeps the stored formatting rather than the animated float.
        if(TextFormat.toFloat(coin) == 0) {
            mRntprice.setText(coin);
        }else {
            mRntprice.withNumber(TextFormat.toFloat(coin));//设置要转的数字
            mRntprice.setDuration(1000);
            mRntprice.start();
            mRntprice.setOnEnd(new RiseNumberTextView.EndListener() {
                @Override
                public void onEndFinish() {
                    mRntprice.setText(coin);
                }
            });
        }
    }

    @Override
    protected MerchantDetailPresenter createPresenter() {
        return new MerchantDetailPresenter();
    }

    private void getDetailList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh clears the paging state and builds the first-page URL: page 0, size 15, with
        // operation types "8,9" and the current shop id joined into the filter by
        // StringUtils.filterJoint.
        if(isRefresh) {
            isLastPage = false;
            map.clear();
            map.put("operationType", "8,9");
            map.put("shopInfoId", QYGPreferences.getPreferences().getShopId());
            mPresenter.getDetailList("shp/shop-money-logs/condition?"+"page=0&size=15&filter=" + StringUtils.filterJoint(map));
        }else {
            // A next-page request reuses the link from the previous reply unchanged.
            mPresenter.getDetailList(url);
        }
    }

    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadNextPage(View view) {
        getDetailList(false);
    }

    @Override
    public boolean isLoading() {
        // Loading is tied only to the swipe indicator; a next-page request does not change it.
        return mPullRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    public void getDetailListSuccess(List<MerchantCoinDetail> merchantCoinDetails, String nextHref) {
        this.url = nextHref;
        closeRefreshing();
        // A null or empty nextHref marks the end: a reply without a link sets isLastPage to true.
        isLastPage = TextUtils.isEmpty(nextHref);
        RecyclerViewUtils.loadData(recyclerView, adapter, stateLayout, merchantCoinDetails, isRefresh);
    }

    @Override
    public void getDetailListFailure() {
        // On failure the spinner still stops, and the list moves to its error state, whose retry
        // runs a refresh.
        closeRefreshing();
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }
}
