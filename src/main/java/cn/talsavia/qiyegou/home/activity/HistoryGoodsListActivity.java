/*
 * Shows a two-column staggered grid of previously bought goods for the shop ids given in the
 * intent, sortable by price or by purchase count. Tapping a sort header flips its direction,
 * updates the arrow icons and reloads through the presenter. The first load and pull-to-refresh
 * also reload, using whatever sort is current. The presenter's success and failure callbacks fill
 * the adapter and then end the loading, refresh and footer indicators. `mSort` and `mShopIds` are
 * sent with every request.
 */
package cn.talsavia.qiyegou.home.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.adapter.HistoryGoodsListAdapter;
import cn.talsavia.qiyegou.home.model.BuyListBean;
import cn.talsavia.qiyegou.home.model.BuyListContent;
import cn.talsavia.qiyegou.home.presenter.HistoryGoodsListPresenter;

import com.welravia.shopping.recyclerviewhelper.RecyclerViewStateUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;

import java.util.List;

public class HistoryGoodsListActivity extends BaseQYGActivity<HistoryGoodsListMvpView, HistoryGoodsListPresenter> implements HistoryGoodsListMvpView {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.title_name)
    TextView mTvTitle;
    @BindView(R2.id.recyclerView1)
    RecyclerView recyclerView;
    @BindView(R2.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;
    @BindView(R2.id.tv_sort_price)
    TextView mTvSortPrice;
    @BindView(R2.id.tv_sort_sale)
    TextView mTvSortSale;
    @BindView(R2.id.tv_sort_create_time)
    TextView mTvSortCreateTime;
    @BindView(R2.id.tv_sort_update_time)
    TextView mTvSortUpdateTime;
    @BindView(R2.id.ll_sort)
    LinearLayout mLlSort;
    @BindView(R2.id.fl_price)
    FrameLayout mFlPrice;
    @BindView(R2.id.fl_sale)
    FrameLayout mFlSale;
    @BindView(R2.id.fl_create_time)
    FrameLayout mFlCreateTime;
    @BindView(R2.id.fl_update_time)
    FrameLayout mFlUpdateTime;
    @BindView(R2.id.iv_image)
    ImageView mIvImage;

    private HistoryGoodsListAdapter mGoodsListAdapter;
    private GoodsSizeDialog1 mGoodsSizeDialog;
    private StateLayout stateLayout;
    /**
     * Stays 0 in this class, so every successful load is handled as a first page.
     */
    private int page = 0;
    private boolean isLastPage = false;
    private String mShopIds;

    /**
     * Null until a sort header is tapped, so the first load sends no sort key.
     */
    private String mSort;
    /**
     * Starts false, so the first price tap sends "discountPriceDesc" with the down arrow, and the
     * second tap sends "discountPriceAsc" with the up arrow. `isSaleUp` alternates the same way.
     */
    private boolean isPriceUp;
    private boolean isSaleUp;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The sort bar is shown, but only the price and purchase-count headers stay visible.
        mLlSort.setVisibility(View.VISIBLE);
        mFlCreateTime.setVisibility(View.GONE);
        mFlUpdateTime.setVisibility(View.GONE);
        mIvImage.setVisibility(View.VISIBLE);

        GlideUtils.loadImageView(this, R.drawable.frequent_buy, mIvImage);

        final Drawable up = ContextCompat.getDrawable(this, R.drawable.ic_drop_up);
        final Drawable down = ContextCompat.getDrawable(this, R.drawable.ic_drop_down);
        final Drawable normal = ContextCompat.getDrawable(this, R.drawable.ic_drop_normal);
        // `setCompoundDrawables` draws each icon at its own bounds, so the bounds are set here;
        // without them the arrows would draw at zero size.
        up.setBounds(0, 0, up.getIntrinsicWidth(), up.getMinimumHeight());
        down.setBounds(0, 0, down.getIntrinsicWidth(), down.getMinimumHeight());
        normal.setBounds(0, 0, normal.getIntrinsicWidth(), normal.getMinimumHeight());

        mFlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isPriceUp) {
                    mSort = "discountPriceAsc";
                    mTvSortPrice.setCompoundDrawables(null, null, up, null);
                } else {
                    mSort = "discountPriceDesc";
                    mTvSortPrice.setCompoundDrawables(null, null, down, null);
                }
                // Every other header is reset to the neutral icon, hidden ones included, so only
                // the active sort shows an arrow.
                mTvSortSale.setCompoundDrawables(null, null, normal, null);
                mTvSortCreateTime.setCompoundDrawables(null, null, normal, null);
                mTvSortUpdateTime.setCompoundDrawables(null, null, normal, null);

                isPriceUp = !isPriceUp;

                getList(true);

            }
        });

        // The sales header is relabelled "purchase count" (购买次数) to match the "buyNum" sort keys
        // used below.
        mTvSortSale.setText("购买次数");
        mFlSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSaleUp) {
                    mSort = "buyNumAsc";
                    mTvSortSale.setCompoundDrawables(null, null, up, null);
                } else {
                    mSort = "buyNumDesc";
                    mTvSortSale.setCompoundDrawables(null, null, down, null);
                }
                mTvSortPrice.setCompoundDrawables(null, null, normal, null);
                mTvSortCreateTime.setCompoundDrawables(null, null, normal, null);
                mTvSortUpdateTime.setCompoundDrawables(null, null, normal, null);

                isSaleUp = !isSaleUp;

                getList(true);

            }
        });

        // Two vertical columns; `GAP_HANDLING_NONE` stops the layout manager from moving items to
        // fill gaps left by uneven item heights.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        mGoodsListAdapter = new HistoryGoodsListAdapter(this);
        recyclerView.setAdapter(mGoodsListAdapter);

        // Starts in the empty state with its own image and hint; each load switches it to loading
        // and the callbacks switch it back.
        stateLayout = new StateLayout(this);
        stateLayout.setEmptyImage(R.drawable.ic_state_layout_order);
        stateLayout.setEmptyHint("暂无商品");
        stateLayout.setEmptyState();

        String title = getIntent().getStringExtra("title");
        // Passed to the presenter unchanged, so a missing extra is sent as null.
        mShopIds = getIntent().getStringExtra("shopIds");


        mTvTitle.setText(title);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryGoodsListActivity.this.onBackPressed();
            }
        });

        mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
        getList(true);
    }

    @Override
    protected HistoryGoodsListPresenter createPresenter() {
        return new HistoryGoodsListPresenter();
    }

    private void getList(boolean isRefresh) {
        stateLayout.setLoadingState();
        mPresenter.getBuyHistoryList(mShopIds, mSort);
    }

    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getBuyHistoryListSuccess(BuyListBean body) {
        // A null or empty content list marks the last page.
        List<BuyListContent> list = body.get_embedded().getContent();
        isLastPage = list == null || list.size() == 0;

        // Because `page` is 0 here, each result clears the adapter and scrolls to the top first,
        // so the new items replace the old ones.
        if (page == 0) {
            mGoodsListAdapter.clearAll();
            recyclerView.smoothScrollToPosition(0);
        }

        // Items are appended when the adapter already holds a data source; otherwise the list
        // becomes its new data.
        if (mGoodsListAdapter.getDataSource() != null) {
            mGoodsListAdapter.insertData(list);
        } else {
            mGoodsListAdapter.setNewData(list);
        }
        // Success and failure both end all three indicators, so neither path leaves a spinner
        // running.
        stateLayout.setEmptyState();
        closeRefreshing();
        RecyclerViewStateUtils.setFooterViewNormalState(recyclerView);
    }

    @Override
    public void getBuyHistoryListFailure() {
        // On failure the current items are kept and only the indicators are reset.
        stateLayout.setEmptyState();
        closeRefreshing();
        RecyclerViewStateUtils.setFooterViewNormalState(recyclerView);
    }

}
