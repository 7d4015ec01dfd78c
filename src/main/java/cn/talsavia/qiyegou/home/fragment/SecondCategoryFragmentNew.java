/*
 * Shows a shop's second-level categories beside a paged list of goods, using a SwipeRefreshLayout
 * for pull-down and a LoadMore helper on the goods list for paging. init wires the swipe listener,
 * adapters, add-to-cart dialog and the helper, then requests categories; getGoodsCategorySuccess
 * selects the first category and requests its page 0. getGoodsSuccess fills or appends goods, or,
 * when a response has no embedded content, flags the last page and advances to the next category.
 * The helper drives paging through onLoadNextPage, isLoading and isLastPage, which read the shared
 * mPage, mIsLastPage and the swipe layout's refreshing state.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.adapter.CategoryGoodsListAdapter;
import cn.talsavia.qiyegou.home.adapter.GoodsListAdapter;
import cn.talsavia.qiyegou.home.adapter.SecondCategoryAdapter;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;
import cn.talsavia.qiyegou.home.presenter.SecondCategoryPresenter;

import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewStateUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SecondCategoryFragmentNew extends BaseQYGFragment<SecondCategoryMvpView, SecondCategoryPresenter> implements SecondCategoryMvpView, OnRefreshLoadMoreListener, OnLoadMoreListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String SHOP_IDS = "shopIds";
    private static final String CATEGORY_ID = "categoryId";

    private String mShopIds;
    private String mCategoryId;
    private String mSecondCategoryId;
    /**
     * Zero-based page index; 0 replaces the goods list, higher values append.
     */
    private int mPage = 0;
    private int mSize = 20;
    /**
     * Index into the category adapter's data for the category on screen.
     */
    private int mPosition = 0;
    /**
     * Hint view handed to the LoadMore helper, with the empty image and message set in init.
     */
    private StateLayout mStateLayout;
    /**
     * Returned to the LoadMore helper by isLastPage; true after a response without content or a
     * failed request, false after content arrives or a swipe refresh.
     */
    private boolean mIsLastPage=false;

    @BindView(R2.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R2.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R2.id.smartrefreshlayout)
    SwipeRefreshLayout mRefreshLayout;
    private SecondCategoryAdapter mCategoryAdapter;
    private CategoryGoodsListAdapter mGoodsListAdapter;

    /**
     * 商品尺寸对话框
     */
    private GoodsSizeDialog1 mGoodsSizeDialog;
    /**
     * Item from the latest add-to-cart click, read by the shared dialog's confirm callback.
     */
    NewGoodsContent mGoods;

    public SecondCategoryFragmentNew() {
    }

    /**
     * Arguments let the ids survive the fragment being recreated; onCreate reads them back.
     */
    public static SecondCategoryFragmentNew newInstance(String storeId, String categoryId) {
        SecondCategoryFragmentNew fragment = new SecondCategoryFragmentNew();
        Bundle args = new Bundle();
        args.putString(SHOP_IDS, storeId);
        args.putString(CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShopIds = getArguments().getString(SHOP_IDS);
            mCategoryId = getArguments().getString(CATEGORY_ID);
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_second_category;
    }

    @Override
    protected void init() {

        // Swipe refresh steps back one category, or reloads page 0 of the current one at position
        // 0, and clears mIsLastPage so paging can resume. Example: mPosition 2 becomes 1 and that
        // category's page 0 replaces the list.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 0;
                mIsLastPage = false;
                if (mPosition > 0) {
                    mPosition = mPosition - 1;
                    mSecondCategoryId = mCategoryAdapter.getDataSource().get(mPosition).getCategoryId();
                }
                mCategoryAdapter.notifyDataSetChanged();
                mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
            }
        });

        mRvCategory.setLayoutManager(new LinearLayoutManager(getAct()));
        mRvGoods.setLayoutManager(new LinearLayoutManager(getAct()));

        // The category adapter is attached to mRvCategory only once categories arrive.
        mCategoryAdapter = new SecondCategoryAdapter(getAct());
        mGoodsListAdapter = new CategoryGoodsListAdapter(getAct());
        mRvGoods.setAdapter(mGoodsListAdapter);
        mGoodsListAdapter.setOnAddCartClickListener(new GoodsListAdapter.OnAddCartClickListener() {
            @Override
            public void add(NewGoodsContent content, ImageView animalImage) {
                mGoods = content;
                // The dialog is created once and reused; later clicks only update the goods id and
                // reset the size.
                if (mGoodsSizeDialog == null) {
                    mGoodsSizeDialog = GoodsSizeDialog1.newInstance(true);
                    mGoodsSizeDialog.setOnConfirmClickListener(new GoodsSizeDialog1.OnConfirmClickListener() {
                        @Override
                        public void confirm(boolean isLimit, SkuInfo skuInfo) {//确定
                            mPresenter.addGoodsToCart(mGoods.getId(), skuInfo.getNum(), mGoods.getShopId(), skuInfo.getId());
                        }
                    });
                }
                mGoodsSizeDialog.setGid(content.getId());
                mGoodsSizeDialog.setGoodsSize(null);
                // A click while the dialog is already added dismisses it instead of showing it
                // twice.
                if (!mGoodsSizeDialog.isAdded()) {
                    mGoodsSizeDialog.show(getChildFragmentManager(), "GoodsSize");
                } else {
                    mGoodsSizeDialog.dismiss();
                }
            }
        });

        mStateLayout = new StateLayout(getAct());
        mStateLayout.setEmptyImage(R.drawable.ic_state_layout_order);
        mStateLayout.setEmptyHint("当前分类没有商品，去看看别的吧！");

        // Page size 20 matches mSize; the fragment is the callback, so the helper calls
        // onLoadNextPage and asks isLoading and isLastPage before paging.
        LoadMore loadMore = LoadMore.with(getAct())
                .setRecyclerView(mRvGoods)
                .setPageSize(20)
                .setHintLayout(mStateLayout)
                .callBack(this)
                .build();

        // Registering the helper as a lifecycle observer ties it to this fragment's lifecycle.
        getLifecycle().addObserver(loadMore);

        // Goods loading starts only from this request's success callback.
        mPresenter.getGoodsCategory(mShopIds, mCategoryId);
    }

    @Override
    protected SecondCategoryPresenter createPresenter() {
        return new SecondCategoryPresenter();
    }

    @Override
    public void getGoodsCategorySuccess(List<GoodsCategoryNew> data) {
        // A null or empty list leaves both lists blank and sends no goods request.
        if (data != null && data.size() > 0) {
            mCategoryAdapter.setNewData(data);
            mRvCategory.setAdapter(mCategoryAdapter);
            mCategoryAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked row is not checked here; getGoodsSuccess re-checks rows from
                    // mPosition once goods arrive.
                    mPosition = position;
                    mPage = 0;
                    mSecondCategoryId = mCategoryAdapter.getDataSource().get(position).getCategoryId();
                    mCategoryAdapter.notifyDataSetChanged();
                    // The query is key::value pairs joined by "|": buyType 0, status 3, the
                    // category id and the shop ids.
                    mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::"
                            + mCategoryAdapter.getDataSource().get(position).getCategoryId() + "|shopId::" + mShopIds);
                }
            });
            mCategoryAdapter.getDataSource().get(0).setChecked(true);
            mCategoryAdapter.notifyDataSetChanged();
            mSecondCategoryId = mCategoryAdapter.getDataSource().get(0).getCategoryId();
            mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
        }
    }

    @Override
    public void getGoodsCategoryFailure() {

    }

    @Override
    public void getGoodsSuccess(CategoryGoodsBean data) {

        // A non-null content list counts as success even when empty, so an empty category on page
        // 0 shows an empty list instead of advancing.
        if (data.get_embedded() != null && data.get_embedded().getContent() != null) {
            mIsLastPage = false;
            mRefreshLayout.setRefreshing(false);
            for (int i = 0; i < mCategoryAdapter.getDataSource().size(); i++) {
                mCategoryAdapter.getDataSource().get(i).setChecked(false);
            }
            mCategoryAdapter.getDataSource().get(mPosition).setChecked(true);
            mCategoryAdapter.notifyDataSetChanged();
            if (mPage == 0) {
                mGoodsListAdapter.setNewData(data.get_embedded().getContent());
            } else {
                mGoodsListAdapter.insertData(data.get_embedded().getContent());
            }
        } else {
            // The flag stops the helper from paging; if a next category exists its page 0 is
            // requested, and a response with content clears the flag again. Example: with 3
            // categories at mPosition 1, this moves to 2; at 2 it only stops the spinner.
            mIsLastPage=true;
            if (mPosition < mCategoryAdapter.getDataSource().size() - 1) {
                mRefreshLayout.setRefreshing(false);
                mPosition = mPosition + 1;
                mPage = 0;
                mSecondCategoryId = mCategoryAdapter.getDataSource().get(mPosition).getCategoryId();
                mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
            } else {
                mRefreshLayout.setRefreshing(false);
            }
        }
        // Runs after every branch, including the auto-advance one, and returns the goods list
        // footer to its normal state.
        mStateLayout.setEmptyState();
        RecyclerViewStateUtils.setFooterViewNormalState(mRvGoods);
    }

    @Override
    public void getGoodsFailure() {
        mRefreshLayout.setRefreshing(false);
        // Failure marks the last page and undoes the increment from onLoadNextPage, so a later
        // attempt asks for the same page. Example: mPage 3 fails, becomes 2, and the next load
        // requests 3 again.
        mIsLastPage = true;
        if (mPage > 0) {
            mPage = mPage - 1;
        }
        RecyclerViewStateUtils.setFooterViewNormalState(mRvGoods);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same step as onLoadNextPage: advance the page, then request it for the current category.
        mPage = mPage + 1;
        mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Steps back one category like the swipe listener, but leaves mIsLastPage unchanged.
        mPage = 0;
        if (mPosition > 0) {
            mPosition = mPosition - 1;
            mSecondCategoryId = mCategoryAdapter.getDataSource().get(mPosition).getCategoryId();
        }
        mCategoryAdapter.notifyDataSetChanged();
        mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
    }

    @Override
    public void onLoadNextPage(View view) {
        mPage = mPage + 1;
        mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
    }

    @Override
    public boolean isLoading() {
        // Reports loading only while the swipe refresh spinner is showing.
        return mRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        return mIsLastPage;
    }
}
