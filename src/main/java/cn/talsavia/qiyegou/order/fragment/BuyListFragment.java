/*
 * Shows the frequently bought goods, followed by a two-column grid of recommended goods, in one
 * RecyclerView by stacking four vlayout sub-adapters inside a DelegateAdapter. Each time the
 * fragment becomes visible, it asks BuyListPresenter for both lists if the user is logged in;
 * otherwise it shows an empty state that asks the user to log in. The presenter answers through
 * the BuyListMvpView callbacks, which build the sub-adapters on first use and then refill them,
 * while a StateLayout covers the list during loading and after a failure. The boolean argument
 * sets the back button's visibility through ViewUtils.isGone and, when false, sizes a spacer view
 * to the status bar height.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.NewGoodsList;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.app.ViewUtils;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.adapter.BuyGoodsAdapter;
import cn.talsavia.qiyegou.order.adapter.BuyListTitleAdapter;
import cn.talsavia.qiyegou.order.adapter.RecommendGoodsAdapter;
import cn.talsavia.qiyegou.order.adapter.RecommendGoodsTitleAdapter;
import cn.talsavia.qiyegou.order.model.BuyGoodsList;
import cn.talsavia.qiyegou.order.presenter.BuyListPresenter;
import cn.talsavia.qiyegou.order.view.BindListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * Desc fragment_常购清单
 */
@Route(path = "/QYG_Order_Module/fragment/buyList")
public class BuyListFragment extends BaseQYGFragment<BuyListMvpView, BuyListPresenter> implements BuyListMvpView {

    /**
     * Key under which newInstance stores the flag and init reads it back.
     */
    private static final String BUY_LIST_KEY = "flag";
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.rv_buy_list)
    RecyclerView mRvBuyList;
    @BindView(R.id.stateLayout)
    StateLayout mStateLayout;
    private BuyListTitleAdapter buyListTitleAdapter;
    private BuyGoodsAdapter goodsAdapter;
    private RecommendGoodsTitleAdapter recommendGoodsTitleAdapter;
    private RecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * Sub-adapters appear in the order createAdapter adds them: buy-list title, goods rows,
     * recommend title, recommend grid.
     */
    private DelegateAdapter delegateAdapter;

    public BuyListFragment() {

    }

    /**
     * The flag goes into the fragment arguments, so it is still there when the system recreates
     * the fragment from its saved arguments.
     */
    public static BuyListFragment newInstance(boolean flag) {
        Bundle args = new Bundle();
        args.putBoolean(BUY_LIST_KEY, flag);
        BuyListFragment fragment = new BuyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BuyListPresenter createPresenter() {
        return new BuyListPresenter();
    }

    @Override
    protected int setView() {

        return R.layout.qyg_fragment_buy_list;
    }

    /**
     * The layout manager is created first because the DelegateAdapter is built around it. The list
     * starts with no sub-adapters until a presenter callback calls createAdapter.
     */
    @Override
    protected void init() {
        if (getArguments() != null) {
            mTitleBack.setVisibility(ViewUtils.isGone(!getArguments().getBoolean(BUY_LIST_KEY)));
            if (!getArguments().getBoolean(BUY_LIST_KEY)) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getAct());
                view.setLayoutParams(layoutParams);
            }
        } else {
            // With no arguments, the back button is hidden and the spacer keeps the height from
            // its layout.
            mTitleBack.setVisibility(View.GONE);
        }
        mTitleName.setText("常购清单");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getAct());
        mRvBuyList.setLayoutManager(layoutManager);
        // The list uses this pool in place of its default one, with a separate cap on cached views
        // for each listed view type.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(1, 2);
        viewPool.setMaxRecycledViews(2, 9);
        viewPool.setMaxRecycledViews(3, 2);
        viewPool.setMaxRecycledViews(4, 8);
        mRvBuyList.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRvBuyList.setAdapter(delegateAdapter);

        // The loading state stays up until getBuyGoodsList or buyListFailure changes it.
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setLoadingState();
        mStateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // Retry only fetches again when the user is logged in; otherwise tapping the error
                // state does nothing.
                if (mPresenter.getIsLogin()) {
                    mStateLayout.setLoadingState();
                    refresh();
                }
            }

            @Override
            public void onEmpty() {
                // The empty state is only set by refresh for a logged-out user, so tapping it
                // calls SystemUtils.isLogin.
                SystemUtils.isLogin();
            }
        });
    }

    /**
     * Sends both presenter requests one after the other. Both callbacks call createAdapter, so
     * whichever reply arrives first builds all four sub-adapters.
     */
    public void refresh() {
        if (mPresenter.getIsLogin()) {
            mPresenter.getBuyGoodsList();
            mPresenter.getRecommendGoods();
        } else {
            mStateLayout.setVisibility(View.VISIBLE);
            mStateLayout.setEmptyState();
            mStateLayout.setEmptyHint("暂未登录，点击登录");
        }

    }

    /**
     * Each sub-adapter is created and added only while its field is null. Repeated calls therefore
     * keep exactly four sub-adapters in a fixed order instead of stacking duplicates. The title
     * adapter starts with a "-" row.
     */
    public void createAdapter() {
        SingleLayoutHelper singleLayoutHelper = null;
        LinearLayoutHelper linearLayoutHelper;
        if (buyListTitleAdapter == null) {
            singleLayoutHelper = new SingleLayoutHelper();
            buyListTitleAdapter = new BuyListTitleAdapter(getAct(), singleLayoutHelper);
            buyListTitleAdapter.insertData("-");
            delegateAdapter.addAdapter(buyListTitleAdapter);
        }
        if (goodsAdapter == null) {
            linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setDividerHeight(2);
            goodsAdapter = new BuyGoodsAdapter(getAct(), linearLayoutHelper);
            delegateAdapter.addAdapter(goodsAdapter);
        }
        // 10 dp converted to pixels for the recommend section's margins; on a screen with density
        // 3 this gives 30 px.
        int pad = QMUIDisplayHelper.dp2px(getAct(), 10);
        if (recommendGoodsTitleAdapter == null) {
            singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setMargin(pad, pad, pad, 0);
            recommendGoodsTitleAdapter = new RecommendGoodsTitleAdapter(getAct(), singleLayoutHelper);
            recommendGoodsTitleAdapter.insertData("");
            delegateAdapter.addAdapter(recommendGoodsTitleAdapter);
        }
        if (recommendGoodsAdapter == null) {
            // Two columns with a 3 px gap; auto-expand is off, so a lone last item keeps half the
            // width instead of stretching across the row.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setLayoutViewBindListener(new BindListener(false));
            gridLayoutHelper.setMargin(pad, 0, pad, pad);
            gridLayoutHelper.setPadding(0, 0, 0, pad);
            gridLayoutHelper.setAutoExpand(false);
            gridLayoutHelper.setGap(3);
            recommendGoodsAdapter = new RecommendGoodsAdapter(getAct(), gridLayoutHelper);
            delegateAdapter.addAdapter(recommendGoodsAdapter);
        }

    }

    /**
     * Refreshes on every visibility change, so a login that happened elsewhere is picked up when
     * the user comes back to this screen.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        refresh();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        getAct().finish();
    }

    /**
     * Hides the state layout, then replaces the title's single row: "" when at least one goods
     * entry arrived, "-" when the list is null or empty. A null list leaves the goods adapter's
     * earlier rows in place, and the add-to-cart listener is set again on each non-null reply.
     */
    @Override
    public void getBuyGoodsList(List<BuyGoodsList> list) {
        mStateLayout.setVisibility(View.GONE);
        createAdapter();
        buyListTitleAdapter.clearAll();
        buyListTitleAdapter.insertData(list != null && !list.isEmpty() ? "" : "-");
        if (list != null) {
            goodsAdapter.newData(list);
            goodsAdapter.setOnAddCartClickListener(new BuyGoodsAdapter.OnAddCartClickListener() {
                @Override
                public void add(BuyGoodsList goods) {
                    mPresenter.addGoodsToCart(goods.getGoodsId(), goods.getShopId(), goods.getSkuId());
                }
            });
        }
    }

    /**
     * Shows the error state, whose retry leads back through refresh when the user is logged in.
     */
    @Override
    public void buyListFailure() {
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setErrorState();
    }

    /**
     * Nothing changes on screen after a goods item is added to the cart.
     */
    @Override
    public void operationCartSuccess() {
    }

    /**
     * The title markers are the reverse of getBuyGoodsList's: "-" when there are items and "" when
     * there are none. An empty or null list leaves the grid's earlier data in place, and the whole
     * DelegateAdapter is notified in both cases.
     */
    @Override
    public void getRecommendGoods(List<NewGoodsList.BottomCategoryGoodsListBean> list) {
        createAdapter();
        recommendGoodsTitleAdapter.clearAll();
        if (list == null || list.isEmpty()) {
            recommendGoodsTitleAdapter.insertData("");
            delegateAdapter.notifyDataSetChanged();
        } else {
            recommendGoodsTitleAdapter.insertData("-");
            recommendGoodsAdapter.newData(list);
            delegateAdapter.notifyDataSetChanged();
        }
    }
}
