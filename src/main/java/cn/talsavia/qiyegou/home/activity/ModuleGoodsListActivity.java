/*
 * Lists goods in a two-column staggered grid, fetched page by page, with pull-to-refresh,
 * load-more and an add-to-cart size dialog. `init` reads the intent extras (shop ids, sort, goods
 * tag, type, title) and wires the list, the state layout and the listeners. `onResume` reloads
 * from page 0 each time. When the type is "new" it also shows the sort bar, requests a header
 * module and installs the sort toggles. `getList` keeps the page counter, and the success and
 * failure callbacks use that counter to decide whether to replace or append items and whether to
 * show the empty state. The "today" type uses a separate presenter call, but both types share the
 * same page, sort and tag fields.
 */
package cn.talsavia.qiyegou.home.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talrator.qiyegou.utils.view.StaggeredDividerItemDecoration;
import cn.talrator.utils.glide.GlideApp;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.adapter.GoodsListAdapter;
import cn.talsavia.qiyegou.home.model.HomeModuleBean;
import cn.talsavia.qiyegou.home.model.NewGoodsBean;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;
import cn.talsavia.qiyegou.home.presenter.GoodsListPresenter;

import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewStateUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;

import java.util.List;

public class ModuleGoodsListActivity extends BaseQYGActivity<GoodsListMvpView, GoodsListPresenter> implements GoodsListMvpView, OnLoadMoreListener {

    @BindView(R2.id.title_name)
    TextView mTvTitle;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.ll_sort)
    LinearLayout mLlSort;
    @BindView(R2.id.iv_image)
    ImageView mIvImage;
    @BindView(R2.id.tv_sort_sale)
    TextView mTvSortSale;
    @BindView(R2.id.fl_sale)
    FrameLayout mFlSale;
    @BindView(R2.id.tv_sort_price)
    TextView mTvSortPrice;
    @BindView(R2.id.fl_price)
    FrameLayout mFlPrice;
    @BindView(R2.id.tv_sort_create_time)
    TextView mTvSortCreateTime;
    @BindView(R2.id.fl_create_time)
    FrameLayout mFlCreateTime;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.pullRefreshLayout)
    SwipeRefreshLayout mPullRefreshLayout;
    @BindView(R2.id.tv_sort_update_time)
    TextView mTvSortUpdateTime;
    @BindView(R2.id.fl_update_time)
    FrameLayout mFlUpdateTime;
    private GoodsListAdapter mGoodsListAdapter;
    /**
     * Zero-based page index of the latest request. It is reset to 0 on refresh, increased for each
     * next page and lowered again when a request fails.
     */
    private int page = 0;
    private int size = 20;
    private String mShopIds;
    /**
     * Sort code sent with each list request. It starts from the intent extra and is replaced by
     * the sort toggles.
     */
    private String mSort;
    /**
     * Starts from the intent extra. A successful module response replaces it, so later list
     * requests use the module's tag.
     */
    private String mGoodsTag;
    private String mType;
    private StateLayout stateLayout;
    /**
     * Set from the latest response: true when a page came back empty or without an embedded block.
     */
    private boolean isLastPage = false;
    /**
     * Goods whose cart button was tapped last; the dialog's confirm handler reads this field when
     * adding to the cart.
     */
    private NewGoodsContent mGoods;
    private GoodsSizeDialog1 mGoodsSizeDialog;
    /**
     * Direction flags for the price, sales and create-time toggles. Each keeps its own state, and
     * they persist across resumes because they are fields.
     */
    private boolean isPriceUp;
    private boolean isSaleUp;
    private boolean isCreateUp;
    private String mImage;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ("new".equals(mType)) {
            // The list request at the end of this method is sent right after this one without
            // waiting for it. That first request therefore uses the tag from the intent, and the
            // module's tag only takes effect on later requests.
            mPresenter.getHomeModule(1);
            mLlSort.setVisibility(View.VISIBLE);
            mFlUpdateTime.setVisibility(View.GONE);
            final Drawable drawableUp = ContextCompat.getDrawable(this, R.drawable.ic_drop_up);
            final Drawable drawableDown = ContextCompat.getDrawable(this, R.drawable.ic_drop_down);
            final Drawable drawableNormal = ContextCompat.getDrawable(this, R.drawable.ic_drop_normal);
            // Bounds must be set by hand because setCompoundDrawables draws a drawable at its own
            // bounds; without them the arrows would have zero size.
            drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getMinimumHeight());
            drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(), drawableDown.getMinimumHeight());
            drawableNormal.setBounds(0, 0, drawableNormal.getIntrinsicWidth(), drawableNormal.getMinimumHeight());
            // Each resume sets these listeners again, replacing the previous ones on the same
            // views.
            mFlPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap sees the flag false, so it sends "22" with the down arrow, and
                    // the next tap sends "2" with the up arrow. The other columns go back to the
                    // neutral arrow, but their own flags keep their state.
                    if (isPriceUp) {
                        mSort = "2";
                        mTvSortPrice.setCompoundDrawables(null, null, drawableUp, null);
                    } else {
                        mSort = "22";
                        mTvSortPrice.setCompoundDrawables(null, null, drawableDown, null);
                    }
                    mTvSortSale.setCompoundDrawables(null, null, drawableNormal, null);
                    mTvSortCreateTime.setCompoundDrawables(null, null, drawableNormal, null);
                    mTvSortUpdateTime.setCompoundDrawables(null, null, drawableNormal, null);
                    isPriceUp = !isPriceUp;
                    getList(true);
                }
            });
            mFlSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSaleUp) {
                        mSort = "1";
                        mTvSortSale.setCompoundDrawables(null, null, drawableUp, null);
                    } else {
                        mSort = "11";
                        mTvSortSale.setCompoundDrawables(null, null, drawableDown, null);
                    }
                    mTvSortPrice.setCompoundDrawables(null, null, drawableNormal, null);
                    mTvSortCreateTime.setCompoundDrawables(null, null, drawableNormal, null);
                    mTvSortUpdateTime.setCompoundDrawables(null, null, drawableNormal, null);
                    isSaleUp = !isSaleUp;
                    getList(true);
                }
            });
            mFlCreateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the first tap (flag false) sends "4" with the down arrow and the next
                    // sends "44" with the up arrow, the opposite digit pattern from the price and
                    // sales toggles.
                    if (isCreateUp) {
                        mSort = "44";
                        mTvSortCreateTime.setCompoundDrawables(null, null, drawableUp, null);
                    } else {
                        mSort = "4";
                        mTvSortCreateTime.setCompoundDrawables(null, null, drawableDown, null);
                    }
                    mTvSortPrice.setCompoundDrawables(null, null, drawableNormal, null);
                    mTvSortSale.setCompoundDrawables(null, null, drawableNormal, null);
                    mTvSortUpdateTime.setCompoundDrawables(null, null, drawableNormal, null);
                    isCreateUp = !isCreateUp;
                    getList(true);
                }
            });
        }
        // Runs for every type and on every resume, restarting the list from page 0.
        getList(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mShopIds = getIntent().getStringExtra("shopIds");
        mSort = getIntent().getStringExtra("sort");
        mGoodsTag = getIntent().getStringExtra("goodsTag");
        mType = getIntent().getStringExtra("type");
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // Two columns; with gap handling off, the scroll listener below makes the layout manager
        // recompute span positions when the scroll state changes, so items can reflow into gaps.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 2));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        mGoodsListAdapter = new GoodsListAdapter(this);
        recyclerView.setAdapter(mGoodsListAdapter);
        stateLayout = new StateLayout(this);
        stateLayout.setEmptyImage(R.drawable.ic_state_layout_order);
        stateLayout.setEmptyHint("暂无商品");
        // Starts in the empty state until `getList` switches the layout to loading.
        stateLayout.setEmptyState();
        // 直接在activity创建
        LoadMore loadMore = LoadMore.with(this)
                .setRecyclerView(recyclerView)
                .setPageSize(20)
                .setHintLayout(stateLayout)
                .callBack(this)
                .build();
        // 使用lifecycle注册加载更多状态的callBack
        this.getLifecycle().addObserver(loadMore);
        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // Retry after an error shows loading and restarts from page 0.
                stateLayout.setLoadingState();
                getList(true);
            }

            @Override
            public void onEmpty() {

            }
        });
        String parameter = getIntent().getStringExtra("parameter");


        mGoodsListAdapter.setOnAddCartClickListener(new GoodsListAdapter.OnAddCartClickListener() {
            @Override
            public void add(NewGoodsContent content, ImageView iv_image) {
                mGoods = content;
                // The dialog is created once and reused. Its confirm listener reads the field
                // holding the last tapped goods rather than a captured value, so it always adds
                // the most recent goods.
                if (mGoodsSizeDialog == null) {
                    mGoodsSizeDialog = GoodsSizeDialog1.newInstance(true);
                    mGoodsSizeDialog.setOnConfirmClickListener(new GoodsSizeDialog1.OnConfirmClickListener() {
                        @Override
                        public void confirm(boolean isBuyNow, SkuInfo skuInfo) {
                            mPresenter.addGoodsToCart(mGoods.getId(), skuInfo.getNum(), mGoods.getShopId(), skuInfo.getId());

                        }
                    });
                }
                mGoodsSizeDialog.setGid(content.getId());
                mGoodsSizeDialog.setGoodsSize(null);

                // If the dialog is already showing, tapping add to cart again closes it instead.
                if (!mGoodsSizeDialog.isAdded()) {
                    mGoodsSizeDialog.show(getSupportFragmentManager(), "GoodsSize");
                } else {
                    mGoodsSizeDialog.dismiss();
                }
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
    }

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    @Override
    public void getNewGoodsSuccess(NewGoodsBean data) {
        // A missing embedded block marks the last page without touching the adapter.
        if (data.get_embedded() != null) {
            List<NewGoodsContent> goodsList = data.get_embedded().getContent();
            if (goodsList == null || goodsList.size() == 0) {
                isLastPage = true;
            } else {
                isLastPage = false;
            }
            // On page 0 the old items are cleared and the list scrolls to the top, so a refresh
            // replaces the list rather than appending to it.
            if (page == 0) {
                mGoodsListAdapter.clearAll();
                recyclerView.smoothScrollToPosition(0);
            }
            if (mGoodsListAdapter.getDataSource() != null) {
                mGoodsListAdapter.insertData(goodsList);
            } else {
                mGoodsListAdapter.setNewData(goodsList);
            }
        } else {
            isLastPage = true;
        }
        // The empty state is shown only when the first page is empty; an empty later page only
        // stops further loading.
        if (page == 0 && isLastPage) {
            stateLayout.setEmptyState();
        }
        closeRefreshing();
        RecyclerViewStateUtils.setFooterViewNormalState(recyclerView);
    }

    @Override
    public void getNewGoodsFailure() {
        // Lowering the counter makes the next load-more ask for the same page again. For example,
        // if fetching page 1 fails the counter goes back to 0, and the next load-more requests
        // page 1 again.
        if (page > 0) {
            page--;
        }
        stateLayout.setEmptyState();
        closeRefreshing();
        RecyclerViewStateUtils.setFooterViewNormalState(recyclerView);
    }


    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadNextPage(View v) {
        getList(false);
    }

    /**
     * Refresh clears isLastPage and restarts at page 0, while load-more advances one page. For
     * example, a refresh followed by two load-mores requests pages 0, 1 and 2.
     */
    private void getList(boolean isRefresh) {
        stateLayout.setLoadingState();
        if (isRefresh) {
            isLastPage = false;
            page = 0;
        } else {
            page++;
        }
        if ("today".equals(mType)) {
            mPresenter.getTodayGoods(mShopIds, page, mSort, mGoodsTag);
        } else {
            mPresenter.getNewGoods(mShopIds, page, mSort, mGoodsTag);
        }
    }


    @Override
    public boolean isLoading() {
        // Reports loading only while the pull-to-refresh spinner shows; next-page requests do not
        // count as loading here.
        return mPullRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }


    @Override
    public void getHomeModuleSuccess(HomeModuleBean data, final int position) {
        // Only the first module entry is used; its image, when not empty, is shown above the list
        // and its tag replaces `mGoodsTag`.
        if (data.get_embedded() != null && data.get_embedded().getContent() != null && data.get_embedded().getContent().size() > 0) {
            mImage = data.get_embedded().getContent().get(0).getImage();
            mGoodsTag = data.get_embedded().getContent().get(0).getGoodsTag();
            if (!TextUtils.isEmpty(mImage)) {
                mIvImage.setVisibility(View.VISIBLE);
                GlideApp.with(ModuleGoodsListActivity.this).load(mImage).fitCenter().into(mIvImage);
            }
        }
    }

    @Override
    public void getHomeModuleFailure(int position) {

    }
}
