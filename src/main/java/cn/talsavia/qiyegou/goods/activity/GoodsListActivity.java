/*
 * Shows a two-column staggered grid of goods for the shop and category passed in the launching
 * intent, and lets the user re-sort it, page through it and add items to the cart. Every load goes
 * through getList, which sets the page counter and asks the presenter for that page with the
 * current sort key. The presenter answers through getGoodsList, which replaces the list on page 0
 * and appends to it otherwise. Sort headers, sort popups, pull-to-refresh and error retry all
 * restart from page 0. The LoadMore helper asks for the next page through onLoadNextPage and
 * checks isLoading and isLastPage first.
 */
package cn.talsavia.qiyegou.goods.activity;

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
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talrator.qiyegou.utils.view.StaggeredDividerItemDecoration;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.R2;
import cn.talsavia.qiyegou.goods.adapter.GoodsListAdapter;
import cn.talsavia.qiyegou.goods.model.GoodsListContent;
import cn.talsavia.qiyegou.goods.presenter.GoodsListPresenter;
import cn.talsavia.qiyegou.goods.view.SortPopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewStateUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under a route path so the screen can be opened by path; init reads the title, shopId
 * and goodsCategoryIds extras from the launching intent.
 */
@Route(path = "/QYG_Goods_Module/activity/goodsList")
public class GoodsListActivity extends BaseQYGActivity<GoodsListMvpView, GoodsListPresenter> implements GoodsListMvpView, OnLoadMoreListener {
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
    @BindView(R2.id.fl_price)
    FrameLayout mFlPrice;
    @BindView(R2.id.fl_sale)
    FrameLayout mFlSale;
    @BindView(R2.id.fl_create_time)
    FrameLayout mFlCreateTime;
    @BindView(R2.id.fl_update_time)
    FrameLayout mFlUpdateTime;
    @BindView(R2.id.ll_sort)
    LinearLayout mLlSort;
    @BindView(R2.id.title_name)
    TextView mTvTitle;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    private GoodsListAdapter mGoodsListAdapter;
    private StateLayout stateLayout;
    /**
     * Zero-based index of the page last requested; getList resets it to 0 on a refresh and adds 1
     * for each further page, and getGoodsList treats 0 as the signal to replace the list.
     */
    private int page = 0;
    /**
     * Items per request; the LoadMore helper in init is built with the same page size of 20, so
     * change both together.
     */
    private int size = 20;
    /**
     * Sort key sent to the presenter, such as pricedesc; it stays null until a sort header or
     * popup item is chosen, so the first load sends no sort key.
     */
    private String mSort;
    private String mShopIds;
    private String mGoodsCategoryIds;
    private SortPopupWindow mPricePopup;
    private SortPopupWindow mSalePopup;
    private SortPopupWindow mCreatePopup;
    private SortPopupWindow mUpdatePopup;
    /**
     * Direction flags, one per header, all false at start; a header tap reads its own flag and
     * then flips it. Tapping another header does not reset them, so coming back to a header
     * continues its own alternation.
     */
    private boolean isPriceUp;
    private boolean isSaleUp;
    private boolean isCreateUp;
    private boolean isUpdateUp;
    /**
     * Set when a page comes back null or empty and cleared on every refresh; reported to the
     * LoadMore helper through isLastPage.
     */
    private boolean isLastPage = false;
    /**
     * Product whose add-to-cart button was tapped last; the dialog's confirm listener is created
     * only once, so it reads this field rather than a captured argument to get the current
     * product.
     */
    GoodsListContent mGoods;
    private GoodsSizeDialog1 mGoodsSizeDialog;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mLlSort.setVisibility(View.VISIBLE);
        // Each popup offers two entries, ascending at index 0 and descending at index 1, which
        // matches the position checks in the click listeners below.
        ArrayList<String> priceName = new ArrayList<>();
        ArrayList<String> saleName = new ArrayList<>();
        ArrayList<String> createTimeName = new ArrayList<>();
        ArrayList<String> updateTimeName = new ArrayList<>();
        priceName.add("价格从低到高");
        priceName.add("价格从高到低");
        saleName.add("销量从低到高");
        saleName.add("销量从高到低");
        createTimeName.add("上新时间正序");
        createTimeName.add("上新时间倒序");
        updateTimeName.add("更新时间正序");
        updateTimeName.add("更新时间倒序");
        mPricePopup = new SortPopupWindow(this, priceName);
        mSalePopup = new SortPopupWindow(this, saleName);
        mCreatePopup = new SortPopupWindow(this, createTimeName);
        mUpdatePopup = new SortPopupWindow(this, updateTimeName);

        // A popup choice only sets the sort key and reloads from page 0; it leaves the header
        // arrows and direction flags unchanged.
        mPricePopup.setItemClickListener(new SortPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    mSort = "priceasc";
                } else if (position == 1) {
                    mSort = "pricedesc";
                }
                getList(true);
                mPricePopup.dismiss();
            }
        });

        mSalePopup.setItemClickListener(new SortPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    mSort = "saleasc";
                } else if (position == 1) {
                    mSort = "saledesc";
                }
                getList(true);
                mSalePopup.dismiss();
            }
        });

        mCreatePopup.setItemClickListener(new SortPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    mSort = "createdasc";
                } else if (position == 1) {
                    mSort = "createddesc";
                }
                getList(true);
                mCreatePopup.dismiss();
            }
        });

        mUpdatePopup.setItemClickListener(new SortPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    mSort = "updateasc";
                } else if (position == 1) {
                    mSort = "updatedesc";
                }
                getList(true);
                mUpdatePopup.dismiss();
            }
        });
        // setCompoundDrawables draws each drawable with its existing bounds, so the arrows get
        // their sizes set here; without setBounds they would have empty bounds and not appear.
        Drawable drawableUp = ContextCompat.getDrawable(this, R.drawable.ic_drop_up);
        Drawable drawableDown = ContextCompat.getDrawable(this, R.drawable.ic_drop_down);
        Drawable drawableNormal = ContextCompat.getDrawable(this, R.drawable.ic_drop_normal);
        drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getMinimumHeight());
        drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(), drawableDown.getMinimumHeight());
        drawableNormal.setBounds(0, 0, drawableNormal.getIntrinsicWidth(), drawableNormal.getMinimumHeight());
        // Example: isPriceUp starts false, so the first tap sends pricedesc with the down arrow
        // and flips the flag; the second tap sends priceasc with the up arrow. The three other
        // headers switch to the neutral arrow. The sale, creation-time and update-time headers
        // below follow the same pattern.
        mFlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPriceUp) {
                    mSort = "priceasc";
                    mTvSortPrice.setCompoundDrawables(null, null, drawableUp, null);
                } else {
                    mSort = "pricedesc";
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
            public void onClick(View view) {
                if (isSaleUp) {
                    mSort = "saleasc";
                    mTvSortSale.setCompoundDrawables(null, null, drawableUp, null);
                } else {
                    mSort = "saledesc";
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
            public void onClick(View view) {
                if (isCreateUp) {
                    mSort = "createdasc";
                    mTvSortCreateTime.setCompoundDrawables(null, null, drawableUp, null);
                } else {
                    mSort = "createddesc";
                    mTvSortCreateTime.setCompoundDrawables(null, null, drawableDown, null);
                }
                mTvSortPrice.setCompoundDrawables(null, null, drawableNormal, null);
                mTvSortSale.setCompoundDrawables(null, null, drawableNormal, null);
                mTvSortUpdateTime.setCompoundDrawables(null, null, drawableNormal, null);
                isCreateUp = !isCreateUp;
                getList(true);
            }
        });
        mFlUpdateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUpdateUp) {
                    mSort = "updateasc";
                    mTvSortUpdateTime.setCompoundDrawables(null, null, drawableUp, null);
                } else {
                    mSort = "updatedesc";
                    mTvSortUpdateTime.setCompoundDrawables(null, null, drawableDown, null);
                }
                mTvSortPrice.setCompoundDrawables(null, null, drawableNormal, null);
                mTvSortSale.setCompoundDrawables(null, null, drawableNormal, null);
                mTvSortCreateTime.setCompoundDrawables(null, null, drawableNormal, null);
                isUpdateUp = !isUpdateUp;
                getList(true);
            }
        });
        // Two vertical columns with gap handling off; the scroll listener calls
        // invalidateSpanAssignments on each scroll state change so the layout recomputes which
        // column each item belongs to instead of keeping stale assignments.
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

        // The state layout is passed to LoadMore as its hint layout and shows the empty image and
        // hint; retrying after an error switches it to the loading state and reloads from page 0.
        stateLayout = new StateLayout(this);
        stateLayout.setEmptyImage(R.drawable.ic_state_layout_order);
        stateLayout.setEmptyHint("当前分类没有商品，去看看别的吧！");
        // LoadMore watches the RecyclerView and calls back into this activity: onLoadNextPage to
        // fetch more, and isLoading and isLastPage to decide whether it may. Registering it as a
        // lifecycle observer ties it to this activity's lifecycle.
        final LoadMore loadMore = LoadMore.with(this)
                .setRecyclerView(recyclerView)
                .setPageSize(20)
                .setHintLayout(stateLayout)
                .callBack(this)
                .build();
        getLifecycle().addObserver(loadMore);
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
        getIntent().getStringExtra("parameter");
        // The title fills the header, while shopId and goodsCategoryIds are stored and passed
        // unchanged into every list request.
        String title = getIntent().getStringExtra("title");
        mShopIds = getIntent().getStringExtra("shopId");
        mGoodsCategoryIds = getIntent().getStringExtra("goodsCategoryIds");
        mTvTitle.setText(title);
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
        // The size dialog is created on the first tap and reused. Each tap stores the product,
        // points the dialog at its id and shows the dialog, or dismisses it if it is already
        // added.
        mGoodsListAdapter.setOnAddCartClickListener(new GoodsListAdapter.OnAddCartClickListener() {
            @Override
            public void add(GoodsListContent goodsListContent, ImageView oumImg) {
                mGoods = goodsListContent;
                if (mGoodsSizeDialog == null) {
                    mGoodsSizeDialog = GoodsSizeDialog1.newInstance(true);
                    mGoodsSizeDialog.setOnConfirmClickListener(new GoodsSizeDialog1.OnConfirmClickListener() {
                        // Sends the chosen SKU id and quantity, together with the stored product's
                        // id and shop id, to the presenter; operationCartSuccess is the reply.
                        @Override
                        public void confirm(boolean isBack, SkuInfo skuInfo) {
                            //购物车
                            mPresenter.addGoodsToCart(mGoods.getId(), skuInfo.getNum(), mGoods.getShopId(), skuInfo.getId());
                        }
                    });
                }
                mGoodsSizeDialog.setGid(goodsListContent.getId());
                mGoodsSizeDialog.setGoodsSize(null);
                if (!mGoodsSizeDialog.isAdded()) {
                    mGoodsSizeDialog.show(getSupportFragmentManager(), "GoodsSize");
                } else {
                    mGoodsSizeDialog.dismiss();
                }
            }
        });
        // First load, issued after the adapter and all listeners are in place.
        getList(true);
    }

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }

    /**
     * Handles one page from the presenter. A null or empty page marks the end of the list. On page
     * 0 the old items are cleared and the grid scrolls to the top. The new items are then inserted
     * if the adapter already has a data source, or become its first data if not. Finally the
     * pull-to-refresh spinner stops and the load-more footer returns to its normal state.
     */
    @Override
    public void getGoodsList(List<GoodsListContent> goodsList) {
        isLastPage = (goodsList == null || goodsList.size() == 0);
        if (page == 0) {
            mGoodsListAdapter.clearAll();
            recyclerView.smoothScrollToPosition(0);
        }
        if (mGoodsListAdapter.getDataSource() != null) {
            mGoodsListAdapter.insertData(goodsList);
        } else {
            mGoodsListAdapter.setNewData(goodsList);
        }
        stateLayout.setEmptyState();
        closeRefreshing();
        RecyclerViewStateUtils.setFooterViewNormalState(recyclerView);
    }

    @Override
    public void onLoadNextPage(View view) {
        getList(false);
    }

    /**
     * With isFresh true it restarts at page 0 and clears the last-page flag; with false it
     * advances one page. The filter joins a fixed buyType of 0 with the shop ids, so shopId 12
     * gives buyType::0|shopId::12.
     */
    private void getList(boolean isFresh) {
        if (isFresh) {
            isLastPage = false;
            page = 0;
        } else {
            page = page + 1;
        }
        mPresenter.getGoodsList(page, size, mGoodsCategoryIds, "buyType::0|shopId::" + mShopIds, mSort);
    }

    /**
     * Only the pull-to-refresh spinner counts as loading here; a next-page request in flight sets
     * no flag in this class.
     */
    @Override
    public boolean isLoading() {
        return mPullRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Presenter callback after an item is added to the cart; the body is empty.
     */
    @Override
    public void operationCartSuccess() {
        //加入购物车成功
    }
}
