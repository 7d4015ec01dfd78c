/*
 * Shows a shop's second-level categories in one list beside a paged list of that category's goods,
 * with pull-down to go back and pull-up to go forward. init sets up the refresh layout and both
 * adapters, then asks the presenter for categories; getGoodsCategorySuccess selects the first
 * category and requests its page 0. getGoodsSuccess fills or appends goods, or, when a response
 * has no embedded content, moves on to the next category and requests again. mPosition, mPage and
 * mSecondCategoryId are shared by every callback and must stay in step with the category adapter's
 * data.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SecondCategoryFragment extends BaseQYGFragment<SecondCategoryMvpView, SecondCategoryPresenter> implements SecondCategoryMvpView, OnRefreshLoadMoreListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String SHOP_IDS = "shopIds";
    private static final String CATEGORY_ID = "categoryId";

    private String mShopIds;
    private String mCategoryId;
    private String mSecondCategoryId;
    /**
     * Zero-based page index sent with each request; reset to 0 whenever the category changes, so 0
     * means replace the goods list and anything higher means append.
     */
    private int mPage = 0;
    private int mSize = 20;
    /**
     * Index into the category adapter's data for the category on screen; getGoodsSuccess checks
     * only this row, and pull-down and auto-advance move it by one.
     */
    private int mPosition = 0;

    @BindView(R2.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R2.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private SecondCategoryAdapter mCategoryAdapter;
    private CategoryGoodsListAdapter mGoodsListAdapter;

    /**
     * 商品尺寸对话框
     */
    private GoodsSizeDialog1 mGoodsSizeDialog;
    /**
     * Item from the latest add-to-cart click; the shared dialog's confirm callback reads this
     * field rather than a captured value, so it always uses the most recent item.
     */
    NewGoodsContent mGoods;

    public SecondCategoryFragment() {
    }

    /**
     * Arguments are used instead of constructor parameters so the ids survive the fragment being
     * recreated.
     */
    public static SecondCategoryFragment newInstance(String storeId, String categoryId) {
        SecondCategoryFragment fragment = new SecondCategoryFragment();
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

        // These header and footer texts are static fields, so they change the text of every
        // ClassicsHeader and ClassicsFooter in the process, not just this one.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "加载完成";
        ClassicsHeader classicsHeader = new ClassicsHeader(getAct());
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);

        // Shown when load-more finishes with false, which getGoodsSuccess does while it jumps to
        // the next category.
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载下一分类数据";
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getAct()));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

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
        // Header hints depend on whether a previous category exists, since pulling down at
        // position above 0 loads the previous category (see onRefresh).
        if (mPosition > 0) {
            ClassicsHeader.REFRESH_HEADER_PULLING = "下拉加载上一分类数据";
            ClassicsHeader.REFRESH_HEADER_RELEASE = "释放加载上一分类数据";
        } else {
            ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
            ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        }
        // A non-null content list counts as success even when empty, so an empty category on page
        // 0 shows an empty goods list rather than advancing.
        if (data.get_embedded() != null && data.get_embedded().getContent() != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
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
        } else if (mPosition < mCategoryAdapter.getDataSource().size() - 1) {
            // Finishing with false shows the footer failure text set in init.
            mRefreshLayout.finishLoadMore(false);
            mRefreshLayout.finishRefresh(false);
            mPosition = mPosition + 1;
            mPage = 0;
            mSecondCategoryId = mCategoryAdapter.getDataSource().get(mPosition).getCategoryId();
            mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void getGoodsFailure() {
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the response callback sees mPage above 0 and
        // appends.
        mPage = mPage + 1;
        mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down steps back one category; at position 0 it reloads page 0 of the current one.
        // Example: mPosition 2 becomes 1 and that category's page 0 replaces the list.
        mPage = 0;
        if (mPosition > 0) {
            mPosition = mPosition - 1;
            mSecondCategoryId = mCategoryAdapter.getDataSource().get(mPosition).getCategoryId();
        }
        // This only redraws; the checked row moves when getGoodsSuccess runs.
        mCategoryAdapter.notifyDataSetChanged();
        mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
    }
}
