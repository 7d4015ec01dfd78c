/*
 * Lists one supplier's second-level categories beside a paged list of the selected category's
 * goods. Pull-down steps back to the previous category, and an empty result skips ahead to the
 * next. init sets up the refresh layout and adapters, then requests categories;
 * getGoodsCategorySuccess preselects the first one and starts the goods query. mPosition, mPage
 * and mSecondCategoryId together define the current query; item clicks, onLoadMore, onRefresh and
 * the empty-result branch change them before each presenter call. Adding to cart opens a size
 * dialog, and a successful add animates from the tapped image.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.utils.GoodsAnimUtil;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.R2;
import cn.talsavia.qiyegou.cart.adapter.SupplierCategoryGoodsListAdapter;
import cn.talsavia.qiyegou.cart.adapter.SupplierSecondCategoryAdapter;
import cn.talsavia.qiyegou.cart.model.SupplierNewGoodsContent;
import cn.talsavia.qiyegou.cart.presenter.SupplierSecondCategoryPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SupplierSecondCategoryFragment extends BaseQYGFragment<SupplierSecondCategoryMvpView, SupplierSecondCategoryPresenter> implements SupplierSecondCategoryMvpView, OnRefreshLoadMoreListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String SHOP_IDS = "shopIds";
    private static final String CATEGORY_ID = "categoryId";
    @BindView(R2.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R2.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private String mShopIds;
    private String mCategoryId;
    private SupplierSecondCategoryAdapter mCategoryAdapter;
    private SupplierCategoryGoodsListAdapter mGoodsListAdapter;
    /**
     * Zero-based page index sent with a page size of 20; page 0 replaces the goods list and higher
     * pages append to it.
     */
    private int mPage = 0;
    private int mSize = 20;
    /**
     * Category id of the current query, taken from the adapter item at mPosition.
     */
    private String mSecondCategoryId;
    private int mPosition = 0;//当前选中的分类位置
    private GoodsAnimUtil goodsAnimUtil;
    /**
     * Image and goods from the last add-cart tap, read by the dialog's confirm callback and by
     * operationCartSuccess.
     */
    private ImageView ivGoodsPic;
    SupplierNewGoodsContent mGoods;
    private GoodsSizeDialog1 mGoodsSizeDialog;
    /**
     * Icon used for the cart animation: the SKU icon, or the goods icon when the SKU has none.
     */
    private String imgPath;


    /**
     * The two ids travel in the arguments bundle, so they survive fragment recreation.
     */
    public static SupplierSecondCategoryFragment newInstance(String shopIds, String categoryId) {
        SupplierSecondCategoryFragment fragment = new SupplierSecondCategoryFragment();
        Bundle args = new Bundle();
        args.putString(SHOP_IDS, shopIds);
        args.putString(CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both ids stay null.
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
        // These labels are static fields of ClassicsHeader and ClassicsFooter, so they are shared
        // by every header and footer in the process, not just this fragment's.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "加载完成";
        ClassicsHeader header = new ClassicsHeader(getAct());
        header.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(header);
        // This failed-state footer text appears when the empty-result branch calls
        // finishLoadMore(false) before moving on to the next category.
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载下一分类数据";
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getAct()));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRvCategory.setLayoutManager(new LinearLayoutManager(getAct()));
        mRvGoods.setLayoutManager(new LinearLayoutManager(getAct()));
        // The category adapter is attached to mRvCategory only once categories arrive.
        mCategoryAdapter = new SupplierSecondCategoryAdapter(getAct());
        mGoodsListAdapter = new SupplierCategoryGoodsListAdapter(getAct());
        mRvGoods.setAdapter(mGoodsListAdapter);
        mGoodsListAdapter.setOnAddCartClickListener(new SupplierCategoryGoodsListAdapter.OnAddCartClickListener() {
            @Override
            public void add(SupplierNewGoodsContent goods, ImageView imageView) {
                ivGoodsPic = imageView;
                mGoods = goods;
                // The dialog and its confirm listener are built once and reused. The listener
                // reads mGoods when confirm runs, so it adds the goods from the most recent tap.
                if (mGoodsSizeDialog == null) {
                    mGoodsSizeDialog = GoodsSizeDialog1.newInstance(true);
                    mGoodsSizeDialog.setOnConfirmClickListener(new GoodsSizeDialog1.OnConfirmClickListener() {
                        @Override
                        public void confirm(boolean isChecked, SkuInfo skuInfo) {
                            imgPath = TextUtils.isEmpty(skuInfo.getIcon()) ? mGoods.getIcon() : skuInfo.getIcon();
                            // Quantity and SKU id come from the dialog; goods id and shop id come
                            // from the tapped goods.
                            mPresenter.addGoodsToCart(mGoods.getId(), skuInfo.getNum(), mGoods.getShopId(), skuInfo.getId());
                        }
                    });
                }
                mGoodsSizeDialog.setGid(goods.getId());
                mGoodsSizeDialog.setGoodsSize(null);
                // A tap while the dialog is already added closes it instead of showing it a second
                // time.
                if (!mGoodsSizeDialog.isAdded()) {
                    mGoodsSizeDialog.show(getChildFragmentManager(), "GoodsSize");
                } else {
                    mGoodsSizeDialog.dismiss();
                }
            }
        });
        // Categories are requested last, after the adapters and listeners exist for the callbacks
        // to use.
        mPresenter.getGoodsCategory(mShopIds, mCategoryId);
    }

    @Override
    protected SupplierSecondCategoryPresenter createPresenter() {
        return new SupplierSecondCategoryPresenter();
    }

    @Override
    public void getGoodsCategorySuccess(List<GoodsCategoryNew> categorys) {
        // A null or empty list leaves the category list unattached and loads no goods.
        if (categorys == null || categorys.size() <= 0) {
            return;
        }
        mCategoryAdapter.setNewData(categorys);
        mRvCategory.setAdapter(mCategoryAdapter);
        // A click resets to page 0 of the clicked category. The checked marks move later in
        // getGoodsSuccess, not here.
        mCategoryAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition = position;
                mPage = 0;
                mSecondCategoryId = mCategoryAdapter.getDataSource().get(position).getCategoryId();
                mCategoryAdapter.notifyDataSetChanged();
                // The filter is key::value pairs joined by |. For example, category 12 and shop
                // ids 7 give buyType::0|status::3|categoryId::12|shopId::7; every goods request
                // rebuilds it the same way.
                mPresenter.getCategoryGoodsList(mPage, mSize, "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
            }
        });

        // The first category is marked and queried with mPosition still 0 and mPage at its
        // starting 0.
        mCategoryAdapter.getDataSource().get(0).setChecked(true);
        mCategoryAdapter.notifyDataSetChanged();
        mSecondCategoryId = mCategoryAdapter.getDataSource().get(0).getCategoryId();
        mPresenter.getCategoryGoodsList(mPage, mSize,
                "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
    }

    @Override
    public void getGoodsSuccess(CategoryGoodsBean categoryGoodsBean) {
        // The labels are set before the result is handled. Above position 0 the pull-down text
        // announces the previous category; at 0 it describes a plain refresh.
        if (mPosition > 0) {
            ClassicsHeader.REFRESH_HEADER_PULLING = "下拉加载上一分类数据";
            ClassicsHeader.REFRESH_HEADER_RELEASE = "释放加载上一分类数据";
        } else {
            ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
            ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        }
        // A non-null content list counts as data even when it is empty. Only a missing _embedded
        // or content triggers the skip to the next category.
        if (categoryGoodsBean.get_embedded() != null && categoryGoodsBean.get_embedded().getContent() != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // All checked flags are cleared and mPosition is marked, so the highlight follows the
            // category whose goods are shown, including after automatic skips.
            for (int i = 0; i < mCategoryAdapter.getDataSource().size(); i++) {
                mCategoryAdapter.getDataSource().get(i).setChecked(false);
            }
            mCategoryAdapter.getDataSource().get(mPosition).setChecked(true);
            mCategoryAdapter.notifyDataSetChanged();
            if (mPage == 0) {
                mGoodsListAdapter.setNewData(categoryGoodsBean.get_embedded().getContent());
            } else {
                mGoodsListAdapter.insertData(categoryGoodsBean.get_embedded().getContent());
            }
        } else {
            // 当前分类无数据时自动加载下一分类
            if (mPosition < (mCategoryAdapter.getDataSource().size() - 1)) {
                // Example: with 5 categories and an empty result at position 2, the query moves to
                // position 3, page 0. At position 4 nothing more is requested and both states
                // simply finish.
                mRefreshLayout.finishLoadMore(false);
                mRefreshLayout.finishRefresh(false);
                mPosition++;
                mPage = 0;
                mSecondCategoryId = mCategoryAdapter.getDataSource().get(mPosition).getCategoryId();
                mPresenter.getCategoryGoodsList(mPage, mSize,
                        "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        }
        // Posted after every success, with or without data, using an empty string on the goneState
        // tag; getGoodsFailure posts the same event.
        EventBus.getDefault().post("", "goneState");
    }

    @Override
    public void getGoodsCategoryFailure() {

    }

    @Override
    public void getGoodsFailure() {
        // Both states end as failed, and a failed load-more page is handed back. Example: a
        // failure on page 3 sets mPage to 2, so the next pull-up requests page 3 again.
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
        if (mPage > 0) {
            mPage--;
        }
        EventBus.getDefault().post("", "goneState");
    }

    @Override
    public void operationCartSuccess() {
        // The animation helper is created lazily. With no tapped image held, for example after
        // onDestroyView, the success is ignored.
        if (goodsAnimUtil == null) {
            goodsAnimUtil = new GoodsAnimUtil();
        }
        if (ivGoodsPic == null) {
            return;
        }
        goodsAnimUtil.setAnim(getAct(), ivGoodsPic,imgPath);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request, and getGoodsFailure undoes the step.
        mPage++;
        mPresenter.getCategoryGoodsList(mPage, mSize,
                "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
    }

    // 下拉时加载上一分类数据
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // At position 0 this reloads page 0 of the current category; otherwise it steps back one
        // category. The checked marks follow only when getGoodsSuccess runs.
        mPage = 0;
        if (mPosition > 0) {
            mPosition--;
            mSecondCategoryId = mCategoryAdapter.getDataSource().get(mPosition).getCategoryId();
        }
        mCategoryAdapter.notifyDataSetChanged();
        mPresenter.getCategoryGoodsList(mPage, mSize,
                "buyType::0|status::3|categoryId::" + mSecondCategoryId + "|shopId::" + mShopIds);
    }


    @Override
    public void onDestroyView() {
        // Dropping the image makes operationCartSuccess skip the animation when a response arrives
        // after the view is gone.
        ivGoodsPic=null;
        super.onDestroyView();
    }
}
