/*
 * Shows a shop's goods categories in one list and the selected category's goods, page by page, in
 * another. setSupplierInfo stores the shop id and asks the presenter for categories, and
 * getGoodsCategoryList fills sortList and loads the first category. Category taps,
 * pull-to-refresh, error retry and load-more all go through setGoodsToGrids, which sets page and
 * isRefresh before asking the presenter for goods. The presenter's result callbacks then use that
 * shared state for the adapter, the last-page flag and the refresh spinner. Adding to the cart
 * opens a size dialog, and a success plays an animation from the tapped image.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.CategoryGoodsContent;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.utils.GoodsAnimUtil;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.R2;
import cn.talsavia.qiyegou.cart.adapter.SelectSortAdapter;
import cn.talsavia.qiyegou.cart.adapter.SupplierAddGoodsAdapterNew;
import cn.talsavia.qiyegou.cart.model.GoodsCategory;
import cn.talsavia.qiyegou.cart.presenter.SupplierContextPresenter;

import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewStateUtils;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 供货商内容
 */
public class SupplierContextFragment extends BaseQYGFragment<SupplierContextMvpView, SupplierContextPresenter> implements SupplierContextMvpView, OnLoadMoreListener {

    @BindView(R2.id.rv_sort)
    RecyclerView mRvSort;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;

    private SupplierAddGoodsAdapterNew adapter;
    private SelectSortAdapter sortAdapter;
    /**
     * Holds the categories in adapter order; selectPosition and the position given to
     * setGoodsToGrids index into it.
     */
    private List<GoodsCategory> sortList = new ArrayList<>();//分类列表
    /**
     * Stays "0" until setSupplierInfo runs, and is sent both in the goods filter and with each
     * add-to-cart request.
     */
    private String shopId = "0";
    private int selectPosition;//分类选中位置
    private boolean isLastPage = false;
    private String url;
    /**
     * Starts at 0, goes back to 0 on every refresh, rises by one for each load-more, and falls
     * back by one when a load-more fails.
     */
    private int page=0;//页码
    private int size = 20;//每页条数
    /**
     * Records whether the latest goods request was a refresh, because the result callbacks have no
     * other way to know which kind of load they are answering.
     */
    private boolean isRefresh = false;
    private StateLayout stateLayout;
    private GoodsSizeDialog1 mGoodsSizeDialog;
    private ImageView ivGoodsPic;
    private String imgPath;
    private GoodsAnimUtil goodsAnimUtil;
    private CategoryGoodsContent mGoods;

    public static SupplierContextFragment newInstance() {
        return new SupplierContextFragment();
    }

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_supplier_context;
    }

    @Override
    public void init() {
        // Order matters: initData hands stateLayout to LoadMore, so initView runs first, and
        // setListener uses both adapters, which initData creates.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        stateLayout = new StateLayout(getAct());
        stateLayout.setEmptyHint("暂无此类商品");
        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onEmpty() {
            }

            @Override
            public void onError() {
                // Retrying after an error reloads page 0 of the current category.
                setGoodsToGrids(selectPosition,true);
            }
        });
    }

    private void setListener() {
        sortAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the category that is already selected does nothing; any other tap
                // selects it and reloads from page 0.
                if (selectPosition != position) {
                    isLastPage = false;
                    selectPosition = position;
                    sortAdapter.setSelectPosition(position);//分类设置选中位置
                    setGoodsToGrids(position,true);//商品列表显示
                }
            }
        });

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SystemUtils.jumpGoodsDetailsById(adapter.getItem(position).getId());
            }
        });


        adapter.setOnAddCartClickListener(new SupplierAddGoodsAdapterNew.OnAddCartClickListener() {
            @Override
            public void add(final CategoryGoodsContent content,final ImageView view) {
                // The tapped image and goods are kept in fields because the dialog and its
                // listener are built only once, on the first tap. At confirm time the listener
                // reads mGoods, so it always adds the most recently tapped goods.
                ivGoodsPic=view;
                mGoods=content;
                if (mGoodsSizeDialog == null) {
                    mGoodsSizeDialog = GoodsSizeDialog1.newInstance(true);
                    mGoodsSizeDialog.setOnConfirmClickListener(new GoodsSizeDialog1.OnConfirmClickListener() {
                        @Override
                        public void confirm(boolean isCart, SkuInfo selectSku) {
                            // The selected SKU's icon is used when it is non-empty, and the goods
                            // icon otherwise; operationCartSuccess animates with this path.
                            imgPath = TextUtils.isEmpty(selectSku.getIcon()) ? mGoods.getIcon() : selectSku.getIcon();
                            mPresenter.addGoodsToCart(mGoods.getId(), selectSku.getNum(), shopId, selectSku.getId());
                        }
                    });
                }
                mGoodsSizeDialog.setGid(content.getId());
                mGoodsSizeDialog.setGoodsSize(null);
                // Tapping while the dialog is already added closes it instead of showing it again.
                if (!mGoodsSizeDialog.isAdded()) {
                    mGoodsSizeDialog.show(getChildFragmentManager(), "GoodsSize");
                } else
                    mGoodsSizeDialog.dismiss();

            }
        });
    }

    private void initData() {
        RecyclerViewUtils.configRecycleView(mRvSort, new WrapContentLinearLayoutManager(getAct(), LinearLayoutManager.VERTICAL, false));
        sortAdapter = new SelectSortAdapter(getAct());
        mRvSort.setAdapter(sortAdapter);

        RecyclerViewUtils.configRecycleView(mRecyclerView, new WrapContentLinearLayoutManager(getAct(), LinearLayoutManager.VERTICAL, false));
        adapter = new SupplierAddGoodsAdapterNew(getAct());
        mRecyclerView.setAdapter(adapter);
        mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setGoodsToGrids(selectPosition,true);
            }
        });
        // LoadMore calls onLoadNextPage on this fragment, checks isLoading and isLastPage, and is
        // given a page size of 20. It is registered as a lifecycle observer so it follows the
        // fragment's lifecycle.
        LoadMore mLoadMore = LoadMore.with(getAct())
                .setRecyclerView(mRecyclerView)
                .callBack(this)
                .setPageSize(size)
                .setHintLayout(stateLayout)
                .build();
        getLifecycle().addObserver(mLoadMore);
    }

    public void setSupplierInfo(String shopId) {
        this.shopId = shopId;
        mPresenter.getShopGoodsCategory(shopId);
    }

    /**
     * 设置分组
     */
    private void setSortToList(List<GoodsCategory> list) {
        // A null or empty list returns early, so no goods are requested and the grid stays as it
        // was.
        if (null == list || list.size() == 0) {
            return;
        }
        sortAdapter.insertData(sortList);
        setGoodsToGrids(0,true);

    }


    /**
     * 设置商品列表
     */
    private void setGoodsToGrids(int position,boolean isRefresh) {
        // With no categories there is nothing to request, so only the refresh spinner is stopped.
        if (sortList.isEmpty()) {
            mPullRefreshLayout.setRefreshing(false);
            return;
        }
        // For example, after page 2 a load-more requests page 3, while a refresh requests page 0
        // and clears isLastPage so that paging can start again.
        this.isRefresh=isRefresh;
        if(this.isRefresh){
            this.isLastPage = false;
            page=0;
        }else {
            page++;
        }
        // position must be a valid index; with no categories loaded nothing is requested.
        GoodsCategory category = sortList.get(position);
        // For shop id "12" the filter becomes "buyType::0|status::3|shopId::12".
        mPresenter.getShopGoodsList(page, category.getCategoryId(), "buyType::0|status::3|shopId::" + shopId);
    }

    @Override
    public void onLoadNextPage(View view) {
        setGoodsToGrids(selectPosition,false);
    }

    @Override
    public boolean isLoading() {
        // Only a running pull-to-refresh counts as loading, so LoadMore may start a next page
        // while another page request is still waiting.
        return mPullRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    protected SupplierContextPresenter createPresenter() {
        return new SupplierContextPresenter();
    }

    @Override
    public void getGoodsCategoryList(List<GoodsCategory> list) {
        // A null list leaves sortList unchanged, but the categories gathered so far are still
        // passed on.
        if (list != null) {
            sortList.addAll(list);
        }
        setSortToList(sortList);
    }

    @Override
    public void getNewGoodsCategoryList() {

    }

    @Override
    public void getGoodsListSuccess(List<Goods> list, String url) {
        this.url = url;
        // An empty or null url marks the last page, which stops further load-more calls.
        isLastPage = TextUtils.isEmpty(url);
        // Posts an event with an empty payload under the "goneState" tag; every result callback
        // below does the same.
        EventBus.getDefault().post("", "goneState");
        RecyclerViewUtils.loadData(mRecyclerView, adapter, stateLayout, list,isRefresh);
    }

    @Override
    public void getGoodsListFailure() {
        EventBus.getDefault().post("", "goneState");
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }

    @Override
    public void operationCartSuccess() {
        if(goodsAnimUtil==null)
            goodsAnimUtil=new GoodsAnimUtil();
        // Without a tapped image, for example after onDestroyView has cleared it, no animation is
        // played.
        if(ivGoodsPic==null)return;
        goodsAnimUtil.setAnim(getAct(),ivGoodsPic,imgPath);
    }

    @Override
    public void getGoodsSuccess(CategoryGoodsBean bean) {
        // When the bean or its embedded part is null, the fragment shows a toast and resets the
        // footer, and leaves isLastPage unchanged.
        if (null == bean || null == bean.get_embedded()) {
            EventBus.getDefault().post("", "goneState");
            showToast("没有更多数据了");
            RecyclerViewStateUtils.setFooterViewNormalState(mRecyclerView);
        } else {
            List<CategoryGoodsContent> content = bean.get_embedded().getContent();
            // A null or empty page sets the last-page flag, so load-more stops after the first
            // empty page.
            isLastPage = content == null || content.size() == 0;
            EventBus.getDefault().post("", "goneState");
            RecyclerViewUtils.loadData(mRecyclerView, adapter, stateLayout, content,isRefresh);
        }

        mPullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getGoodsFailure() {
        // This undoes the increment from a failed load-more: if page 3 fails, page goes back to 2,
        // so the next load-more asks for page 3 again. Refreshes and page 0 are left alone.
        if (!isRefresh && page > 0) {
            page--;
        }
        mPullRefreshLayout.setRefreshing(false);
        EventBus.getDefault().post("", "goneState");
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }

    @Override
    public void onDestroyView() {
        // Drops the tapped image and the dialog along with the view; the next add-to-cart tap
        // builds a new dialog.
        if(ivGoodsPic!=null)
            ivGoodsPic=null;
        if(mGoodsSizeDialog!=null)
            mGoodsSizeDialog=null;
        super.onDestroyView();
    }
}
