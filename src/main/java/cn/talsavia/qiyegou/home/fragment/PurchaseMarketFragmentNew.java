/*
 * Builds a marketplace home screen as one RecyclerView whose sections are vlayout sub-adapters
 * stacked inside a single DelegateAdapter. Loading runs as a callback chain: refreshMain or a
 * pull-to-refresh asks the presenter for the bound factories, and their ids are joined into
 * mShopIds. After getDataSuccess clears the page, each later view callback appends or stores its
 * part (category grid, today module, banner, limit-buy, hot module, purchase history,
 * recommendations) and then issues the next request, usually even when its own step failed. The
 * fields mShopIds, mMainStyle and mHotModuleBean carry data between steps, so later sections
 * depend on values stored by earlier callbacks. EventBus subscribers let other screens ask for a
 * reload, a redraw, a scroll to top or navigation, and lifecycle hooks start and stop the
 * limit-time section.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.talrator.jiguang.TagAliasOperatorHelper;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.activity.CityListActivity;
import cn.talsavia.qiyegou.home.activity.ShopListActivity;
import cn.talsavia.qiyegou.home.adapter.GoodsListAdapter;
import cn.talsavia.qiyegou.home.adapter.HomeCategoryAdapter;
import cn.talsavia.qiyegou.home.adapter.HomeGoodsAdapter;
import cn.talsavia.qiyegou.home.adapter.MainAdAdapter;
import cn.talsavia.qiyegou.home.adapter.MainEndAdapter;
import cn.talsavia.qiyegou.home.adapter.MainHistoryAdapter;
import cn.talsavia.qiyegou.home.adapter.MainHotAdapter;
import cn.talsavia.qiyegou.home.adapter.MainTitleAdapter;
import cn.talsavia.qiyegou.home.adapter.MainTodayAdapter;
import cn.talsavia.qiyegou.home.adapter.MainXSGAdapter;
import cn.talsavia.qiyegou.home.adapter.PurchaseGoodsAdapter;
import cn.talsavia.qiyegou.home.adapter.PurchaseGoodsAdapter1;
import cn.talsavia.qiyegou.home.adapter.TopicsAdapterNew;
import cn.talsavia.qiyegou.home.model.BannerGoodsBean;
import cn.talsavia.qiyegou.home.model.BuyListBean;
import cn.talsavia.qiyegou.home.model.BuyListContent;
import cn.talsavia.qiyegou.home.model.CategoryContent;
import cn.talsavia.qiyegou.home.model.HistoryGoods;
import cn.talsavia.qiyegou.home.model.HomeModuleBean;
import cn.talsavia.qiyegou.home.model.HotModuleBean;
import cn.talsavia.qiyegou.home.model.LimitBuyBean;
import cn.talsavia.qiyegou.home.model.LimitTimeBean;
import cn.talsavia.qiyegou.home.model.MainBannerData;
import cn.talsavia.qiyegou.home.model.MainCategoryData;
import cn.talsavia.qiyegou.home.model.MainData;
import cn.talsavia.qiyegou.home.model.MainRecommends;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.model.NewGoodsBean;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;
import cn.talsavia.qiyegou.home.model.TodayGoods;
import cn.talsavia.qiyegou.home.presenter.PurchaseMarketPresenter;
import cn.talsavia.qiyegou.home.view.MyRefreshView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIFollowRefreshOffsetCalculator;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.zl.weilu.saber.annotation.BindViewModel;
import com.zl.weilu.saber.annotation.OnChange;
import com.zl.weilu.saber.api.Saber;
import com.zl.weilu.saber.viewmodel.MessageNumViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.Subscriber;

/**
 * 采购市场首页
 */

public class PurchaseMarketFragmentNew extends BaseQYGFragment<PurchaseMarketMvpView, PurchaseMarketPresenter> implements PurchaseMarketMvpView, View.OnClickListener {
    /**
     * Parent adapter that holds every section in the order the chain calls addAdapter, so the
     * screen shows sections top to bottom in callback order. Calling clear on it removes all
     * sections at once.
     */
    private DelegateAdapter                                       delegateAdapter;
    @BindView(R.id.click_layut)
    LinearLayout                                                  mClickLayut;
    @BindViewModel(isShare = true)
    MessageNumViewModel mNumViewModel;
    @BindView(R.id.point_message)
    View                                                          mMessage;
    @BindView(R.id.rl_title)
    FrameLayout                                                   mRlTitle;
    @BindView(R.id.pull_to_refresh)
    MyRefreshView mPullToRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView                                                  mRecyclerView;
    @BindView(R.id.ll_location)
    LinearLayout                                                  mLlLocation;
    @BindView(R.id.iv_main_back)
    ImageView                                                     mIvMainBack;
    @BindView(R.id.tv_main_search)
    TextView                                                      mTvMainSearch;
    @BindView(R.id.iv_main_message)
    ImageView                                                     mIvMainMessage;
    @BindView(R.id.state_layout)
    StateLayout                                                   mStateLayout;
    @BindView(R.id.tv_location)
    TextView                                                      mTvLocation;
    @BindView(R.id.iv_main_location)
    ImageView                                                     mIvMainLocation;
    @BindView(R.id.iv_main_search)
    ImageView                                                     mIvMainSearch;
    /**
     * Created in initView and shared with delegateAdapter. The refresh(int) subscriber checks it
     * to tell whether the list is ready to scroll.
     */
    private VirtualLayoutManager layoutManager;
    /**
     * Kept across refreshes, unlike most section adapters, which are rebuilt on each load. This
     * lets onStart, onStop and onVisible reach the current limit-time section.
     */
    private MainXSGAdapter       mMainXSGAdapter;//限时购
    /**
     * Set in getMainStyle. Nearly every section reads its colors and images from it, so it must be
     * present before sections are built.
     */
    private MainStyle            mMainStyle;
    /**
     * Screen width in pixels, set in init. It gives the pull-to-refresh target offset and the
     * header fade distance in initView.
     */
    private int                  width;
    private MainAdAdapter        mMainAdAdapter;//广告位
    /**
     * Page index sent with getRecommendGoods and reset to 0 on every refresh. Page 0 is the case
     * that attaches the recommendation grid.
     */
    private int                  mRecommendPage = 0;
    /**
     * Last tab index passed to refresh(int), kept so a repeat selection of the home tab can be
     * detected.
     */
    private int                  index          = 0;
    private int                  totalDy;
    private float                alpha          = 0;
    /**
     * Set in init to 60% of the screen width, so a 1080 px screen gives 648.
     */
    private int                  titleHeight;//广告位高度，
    private HomeGoodsAdapter            mHomeGoodsAdapter;//推荐商品
    /**
     * Collects banner, limit-buy and hot-goods data from several callbacks. It is handed whole to
     * the hot section in getNewGoodsSuccess.
     */
    private HotModuleBean               mHotModuleBean;//热推区域
    /**
     * Comma-joined factory ids from getFactorySuccess. It is passed to nearly every goods request
     * and to the screens opened from here.
     */
    private String                      mShopIds;
    /**
     * Set true after a recommendation page returns content. Set false on refresh or when a page
     * returns nothing.
     */
    private boolean                     hasMore;
    /**
     * Recommendation query saved from module 2 in getHomeModuleSuccess, so later pages can repeat
     * the same sort, tag and count.
     */
    private String                      mRecommendSort;
    private String                      mRecommendTag;
    private int                         mRecommendNumber;
    /**
     * Goods from the latest add-to-cart tap. The reused size dialog's confirm listener reads it
     * when the user confirms.
     */
    private NewGoodsContent             mGoods;
    private MainEndAdapter              mMainEndAdapter;
    private GoodsSizeDialog1           mGoodsSizeDialog;
    /**
     * Latest MainData from getDataSuccess, with mMainStyle attached. The create* section builders
     * read their lists from it.
     */
    private MainData            homePurchase;
    /**
     * Header fields of the today module, saved in getHomeModuleSuccess for index 0. They are
     * applied later in getTodayGoodsSuccess, because the goods arrive in a separate callback.
     */
    private String              mTodayIcon;
    private String              mTodayTitle;
    private String              mTodayHalfTitle;//今日爆品
    private List<String>        mFactoryList;
    /**
     * @return 返回布局的id
     */
    @Override
    protected int setView() {
        return R.layout.qyg_fragment_purchase_market;
    }

    /**
     * Called by Saber when the shared message count changes: a count of zero hides the red dot,
     * any other count shows it. The null check covers a change that arrives while the view is not
     * bound.
     */
    @OnChange(model = "mNumViewModel")
    void setData(Integer integer) {
        if (mMessage != null) {
            mMessage.setVisibility(ViewUtils.isGone(integer == 0));
        }
    }
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 初始化组件操作，比如设置view等
     */
    @Override
    protected void init() {
        // Saber is bound first so mNumViewModel is ready. width is measured before initView,
        // because initView uses it for the refresh offset.
        Saber.bind(this);
        ViewGroup.LayoutParams layoutParams = mRlTitle.getLayoutParams();
        width = QMUIDisplayHelper.getScreenWidth(getAct());
        titleHeight = QMUIDisplayHelper.getScreenWidth(getAct()) * 6 / 10;//高度等于广告位高度
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getAct());
        int titleBarHeight = QMUIDisplayHelper.dp2px(getAct(), 44);
        // The title bar covers the status bar plus a 44 dp bar. For example, a 72 px status bar at
        // 3x density gives 72 + 132 = 204 px.
        layoutParams.height = statusbarHeight + titleBarHeight;
        mRlTitle.setLayoutParams(layoutParams);
        mHotModuleBean = new HotModuleBean();
        // initView must run before refreshMain, since refreshMain clears delegateAdapter, which
        // initView creates.
        initView();
        setListener();
        refreshMain("");

    }

    @Override
    public void onVisible() {
        super.onVisible();
        if(mMainXSGAdapter != null) {//重置限时购的时间
            mMainXSGAdapter.notifyDataSetChanged();
        }
        startBanner();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        stopBanner();
    }

    /**
     * Reloads the whole page. It resets paging, empties every section at once, shows the stored
     * city and restarts the chain through getBindFactory. init and refreshLimitTime call it
     * directly, and the water argument is not read.
     */
    @Subscriber(tag = "refreshMain")
    public void refreshMain(String water){
        //清空所有的数据
        mRecommendPage = 0;
        hasMore = false;
        delegateAdapter.clear();
        if(mHomeGoodsAdapter != null) {
            mHomeGoodsAdapter.clearAll();
        }
        mTvLocation.setText(mPresenter.getCity());//设置城市
        mPresenter.getBindFactory();
        /**
         * 极光推送城市标签
         */
        Set<String> mTags = new HashSet<>();
        mTags.add(mPresenter.getCity());
        // Sends the current city to the push helper as the only tag, with the set action. This
        // runs on every reload, so a changed city is sent again.
        TagAliasOperatorHelper.getInstance().setTagOrAlias(TagAliasOperatorHelper.ACTION_SET,false, null,mTags, getAct());
        // The 10 is the request sequence number JPush uses to match the tag query. The query's
        // result comes back through JPush's own callbacks, not through this method.
        JPushInterface.getAllTags(getAct(), 10);
    }

    /**
     * 发送刷新数据的命令
     * @param water
     */
    @Subscriber(tag = "refreshMain1")
    public void refreshMain1(String water){
        // The null check covers an event posted before initView has built the adapter. The chain
        // also calls this after adding the end footer, so every section is redrawn.
        if (delegateAdapter != null) {
            delegateAdapter.notifyDataSetChanged();
        }
    }


    @Subscriber(tag = "refreshMain2")
    public void refresh(int current) {
        //再次选中首页时回到顶部
        if (current == 0 && index == current && layoutManager != null && mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
        index = current;
    }


    private void initView() {
        //三合一的时候有返回键,其他的没有
        if (Preferences.getPreferences().isThreeInOne()) {
            mIvMainBack.setVisibility(View.VISIBLE);
            mIvMainBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAct().finish();
                }
            });
        }
        mPullToRefresh.setRefreshOffsetCalculator(new QMUIFollowRefreshOffsetCalculator());
        mPullToRefresh.setEnableOverPull(false);//是否能过拉出广告位的高度
        //设置下拉刷新的位置
        mPullToRefresh.setTargetRefreshOffset(width / 3);
        mPullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            // This local field shadows the fragment's alpha, so the fade here never changes the
            // value that closeRefreshing resets.
            private float alpha;

            @Override
            public void onMoveTarget(int offset) {
                // Fades the header linearly with the pull distance. With width / 3 = 360, an
                // offset of 180 gives 1 - 0.5 = 0.5, and any offset of 360 or more gives 0. width
                // / 3 uses integer division.
                int absOffset = Math.abs(offset);
                if (absOffset >= width / 3) {
                    alpha = 0.0f;
                } else {
                    alpha = 1f - (float) absOffset / (width / 3);
                }
                if (mRlTitle != null) {
                    mRlTitle.setAlpha(alpha);
                }
            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            @Override
            public void onRefresh() {
                // Waits one second, then resets paging and the recommendation list and restarts
                // from getBindFactory. The old sections stay on screen until getDataSuccess calls
                // setData. The presenter null check covers a detach during the delay.
                mPullToRefresh.postDelayed(new Runnable() {
                    public void run() {
                        if (mPresenter != null) {
                            mRecommendPage = 0;
                            hasMore = false;
                            if (mHomeGoodsAdapter != null) {
                                mHomeGoodsAdapter.clearAll();
                            }
                            mPresenter.getBindFactory();
                        }
                    }
                }, 1000);
            }
        });
        layoutManager = new VirtualLayoutManager(getAct());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Sets how many cached views each item view type may keep in the pool shared by all
        // sections. Type 6 is not set, so it keeps RecyclerView's default limit of 5.
        viewPool.setMaxRecycledViews(0, 1);
        viewPool.setMaxRecycledViews(1, 1);
        viewPool.setMaxRecycledViews(2, 5);
        viewPool.setMaxRecycledViews(3, 8);
        viewPool.setMaxRecycledViews(4, 4);
        viewPool.setMaxRecycledViews(5, 20);
        viewPool.setMaxRecycledViews(7, 1);
        viewPool.setMaxRecycledViews(8, 1);
        viewPool.setMaxRecycledViews(9, 5);
        mRecyclerView.setRecycledViewPool(viewPool);
        // Passing true keeps the sub-adapters' own item view types. That is why the per-type pool
        // limits above apply to those types directly.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        LinearLayoutHelper mHelper = new LinearLayoutHelper();
        // The helper is created twice, and neither instance is attached to an adapter in this
        // method.
        mHelper = new LinearLayoutHelper();
        //异常点击重试
        mStateLayout.setEmptyHint("暂无数据");
        // Retry from the error state shows the loading view and restarts from getBindFactory. The
        // empty state has no action.
        mStateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                mStateLayout.setLoadingState();
                mPresenter.getBindFactory();
            }
            @Override
            public void onEmpty() {

            }
        });
        mStateLayout.setVisibility(View.VISIBLE);
        // A two-column staggered grid with 5 dp margins for recommended goods. The adapter is
        // created once here, then filled and attached in getRecommendGoodsSuccess.
        StaggeredGridLayoutHelper mGridHelper = new StaggeredGridLayoutHelper(2);
        int margin = QMUIDisplayHelper.dp2px(getAct(), 5);
        mGridHelper.setMargin(margin,margin,margin,margin);
        mHomeGoodsAdapter = new HomeGoodsAdapter(getAct(),mGridHelper);
    }

    private void setListener() {
        mClickLayut.setOnClickListener(this);
        mLlLocation.setOnClickListener(this);
        mIvMainMessage.setOnClickListener(this);
    }

    /**
     * Drops every section and forgets the footer. The next footer step then builds a new footer
     * instead of reusing the detached one.
     */
    private void setData() {
        delegateAdapter.clear();
        mMainEndAdapter = null;
    }

    /**
     * 轮播广告位
     */
    private void createMainAdAdapter() {
        // Adds nothing when the list is null or empty. Otherwise the same adapter instance is
        // cleared, refilled and added again on each build.
        if(homePurchase.getSpecialSiftList() == null || homePurchase.getSpecialSiftList().size() == 0) {
            return;
        }
        if (mMainAdAdapter == null) {
            mMainAdAdapter = new MainAdAdapter(getAct(), new LinearLayoutHelper());
        }
        mMainAdAdapter.clearAll();
        mMainAdAdapter.setRefresh(true);
        mMainAdAdapter.setBgColor(homePurchase.mMainStyle.getStatusBgColor());
        mMainAdAdapter.insertData(homePurchase);
        delegateAdapter.addAdapter(mMainAdAdapter);
    }

    /**
     * 限时购
     */
    private void createMainXSGAdapter() {
        if(homePurchase.getLimitTimeBuyList() == null || homePurchase.getLimitTimeBuyList().size() == 0) {
            return;
        }
        if (mMainXSGAdapter == null) {
            mMainXSGAdapter = new MainXSGAdapter(getAct(), new SingleLayoutHelper());
        }
        // The background color goes on the helper the adapter returns, so it covers that section's
        // area.
        SingleLayoutHelper layoutHelper = (SingleLayoutHelper) mMainXSGAdapter.onCreateLayoutHelper();
        layoutHelper.setBgColor(Color.parseColor(mMainStyle.getGoodsBgColor()));
        mMainXSGAdapter.clearAll();
        mMainXSGAdapter.refreshTime();
        mMainXSGAdapter.setMainStyle(mMainStyle);
        mMainXSGAdapter.setRefresh(true);
        mMainXSGAdapter.setImage(mMainStyle.getLimitBuyImage());
        // Only the first limit-time entry is shown. refreshTime runs before the data is inserted
        // on every build.
        mMainXSGAdapter.insertData(homePurchase.getLimitTimeBuyList().get(0));
        delegateAdapter.addAdapter(mMainXSGAdapter);
    }
    //盈利必选
    private void newOrCommendGoods(boolean isNew) {
        // Walks bottomCategoryList and builds a title section plus a goods section for each entry
        // whose categoryType matches: 1 when isNew is true, 2 when it is false. Several matching
        // entries give several section pairs, in list order.
        List<MainRecommends> bottomCategory = homePurchase.getBottomCategoryList();
        for (int j = 0; j < bottomCategory.size(); j++) {
            if(isNew) {//盈利必选
                if(bottomCategory.get(j).getCategoryType() == 1)
                    createRecommends(bottomCategory.get(j),true);
            } else {//年货
                if(bottomCategory.get(j).getCategoryType() == 2)
                    createRecommends(bottomCategory.get(j),false);
            }
        }
    }

    /**
     * Adds nothing when the category or its goods list is null. Otherwise the title section is
     * always added just above its goods section, so the two stay adjacent.
     */
    private void createRecommends(MainRecommends mBottomCategory,boolean isNew) {
        if(mBottomCategory == null || mBottomCategory.getGoodsList() == null) {
            return;
        }
        //设置商品item
        int dp10 = QMUIDisplayHelper.dp2px(MyApplication.getInstance(), 10);
        /*
         *头布局
         * 盈利必选
         */
        MainTitleAdapter mAdapter = new MainTitleAdapter(getAct(),isNew,new LinearLayoutHelper());
        mAdapter.setImage(mMainStyle.getYearGoodsImage());
        mAdapter.setMainStyle(mMainStyle);
        mAdapter.insertData(mBottomCategory);
        delegateAdapter.addAdapter(mAdapter);
        // Picks the layout from showType. A value of 2 gives a two-column grid with half padding
        // at each side, for example 15 px when 10 dp is 30 px. Any other value gives a single
        // column with full padding and rows at a width-to-height ratio of 3.3. In both layouts the
        // top padding is 0 when isNew and 10 dp otherwise.
        if(mBottomCategory.getShowType() == 2) {//两列商品
            GridLayoutHelper mHelper = new GridLayoutHelper(2);
            mHelper.setBgColor(Color.parseColor(mMainStyle.getGoodsBgColor()));
            mHelper.setPadding(dp10/2,isNew?0:dp10,dp10/2,0);
            PurchaseGoodsAdapter1 mProductAdapter = new PurchaseGoodsAdapter1(getAct(),mHelper);
            mProductAdapter.setMainStyle(mMainStyle);
            mProductAdapter.insertData(mBottomCategory.getGoodsList());
            delegateAdapter.addAdapter(mProductAdapter);
        } else {//单列商品
            LinearLayoutHelper mLinearHelper = new LinearLayoutHelper();
            mLinearHelper.setBgColor(Color.parseColor(mMainStyle.getGoodsBgColor()));
            mLinearHelper.setPadding(dp10,isNew?0:dp10,dp10,0);
            mLinearHelper.setAspectRatio(3.3f);
            PurchaseGoodsAdapter mProductAdapter = new PurchaseGoodsAdapter(getAct(),mLinearHelper);
            mProductAdapter.setMainStyle(mMainStyle);
            mProductAdapter.insertData(mBottomCategory.getGoodsList());
            delegateAdapter.addAdapter(mProductAdapter);
        }
    }

    /**
     * 各种活动
     */
    private void createTopicsAdapter() {
        // Builds one section per activity entry, each with its own helper, so each entry gets its
        // own background.
        List<cn.talsavia.qiyegou.home.model.MainActivity> topList = homePurchase.getActivityList();
        if (topList == null || topList.isEmpty())
            return;
        TopicsAdapterNew tan;
        for(int i = 0; i < topList.size(); i ++) {
            SingleLayoutHelper helper = new SingleLayoutHelper();
            // A style color containing "ffffff", such as "#ffffff", gives a fully transparent
            // background. Any other color, such as "#f5f5f5", is parsed and used as it is.
            if(!mMainStyle.getGoodsBgColor().contains("ffffff")) {
                helper.setBgColor(Color.parseColor(mMainStyle.getGoodsBgColor()));
            } else {
                helper.setBgColor(Color.parseColor("#00ffffff"));
            }
            tan = new TopicsAdapterNew(getAct(), helper);
            tan.setMainStyle(mMainStyle);
            tan.insertData(topList.get(i));
            delegateAdapter.addAdapter(tan);
        }
    }

    /**
     * 创建不同的广告位
     * @param module
     */
    private void createAdapter(String module) {
        // Maps the module codes "1" to "5" to their section builders, and any other code adds
        // nothing. Codes 3 and 5 share newOrCommendGoods with opposite flags.
        switch (module) {
            case "1"://轮播
                createMainAdAdapter();
                break;
            case "2"://限时购
                createMainXSGAdapter();
                break;
            case "3"://盈利必选
                newOrCommendGoods(true);
                break;
            case "4"://相应的活动
                createTopicsAdapter();
                break;
            case "5"://年货
                newOrCommendGoods(false);
                break;
            default:
                break;
        }
    }

    private void setList() {
        // Starts the section chain with the category grid. The next step runs from
        // getCategorySuccess or getCategoryFailure.
        mPresenter.getMainCategory();
    }

    private void closeRefreshing() {
        // The title view works as a check that views still exist before the refresh layout is
        // touched.
        if(mRlTitle == null) {
            return;
        }
        mPullToRefresh.finishRefresh();
        //刷新设置透明度为1，每次重新获取，一直到滑动改变透明度
        mRlTitle.setAlpha(1);
        //回到顶部重新计算滑动变化
        totalDy = 0;
        // totalDy and alpha go back to zero here, so any scroll fade starts again from the top
        // after a refresh.
        alpha = 0;
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Search passes the joined factory ids, so its results cover the same shops. The city list
        // opens with flag set to false.
        if (id == R.id.click_layut) {//搜索
            Bundle bundle = new Bundle();
            bundle.putString("shopIds", mShopIds);
            RouterCommonUtils.startParamsActivity("/QYG_Goods_Module/activity/goodsSearch", bundle);
        } else if (id == R.id.ll_location) {
            Intent mIntent = new Intent(getAct(),CityListActivity.class);
            mIntent.putExtra("flag",false);
            startActivity(mIntent);
        } else if (id == R.id.iv_main_message) {
            RouterCommonUtils.startNoParameterActivity("/QYG_User_Module/activity/message");
        }
    }
    /**
     * 异常情况
     */
    public void error() {
        // The null check covers a callback after the views are gone. Otherwise it removes all
        // sections and shows the retry layout.
        if (mStateLayout == null) {
            return;
        }
        delegateAdapter.clear();
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setErrorState();
    }

    @Override
    protected PurchaseMarketPresenter createPresenter() {
        return new PurchaseMarketPresenter();
    }

    @Override
    public void getDataSuccess(MainData response) {
        // Hides the state layout and stops the refresh spinner even when response is null, and in
        // that case the current sections stay. Otherwise it stores the response with the current
        // style, setData empties the sections and setList starts the chain.
        if (mStateLayout == null) {
            return;
        }
        mStateLayout.setEmptyState();
        mStateLayout.setVisibility(View.GONE);
        closeRefreshing();
        if(response == null) {
            return;
        }
        response.mMainStyle = mMainStyle;
        homePurchase = response;
        setData();
        setList();
    }

    @Override
    public void getDataFailure() {
        closeRefreshing();
        error();
    }

    @Override
    public void getMainStyle(MainStyle mainStyle) {
        // Applies the top-bar text color, background image and location icon. The refresh spinner
        // takes the status color only when QMUIStatusBarHelper.isDark reports that color as dark.
        mMainStyle = mainStyle;
        mTvLocation.setTextColor(Color.parseColor(mMainStyle.getTopFontColor()));
        mPullToRefresh.setBg(mMainStyle.getTopBgImage());
        QYGGlideUtils.loadLocation(getAct(), mainStyle.getTopLocationImage(), mIvMainLocation);
        int color = Color.parseColor(mMainStyle.getStatusBgColor());
        if (QMUIStatusBarHelper.isDark(color)) {
            mPullToRefresh.setColorSchemeColors(Color.parseColor(mMainStyle.getStatusBgColor()));
        }
    }

    @Override
    public void getCategorySuccess(MainCategoryData data) {
        // The category section is a five-column white grid with 10 dp margins on all sides.
        GridLayoutHelper mHelper = new GridLayoutHelper(5);
        int margin = QMUIDisplayHelper.dp2px(getAct(), 10);
        mHelper.setMargin(margin, margin, margin, margin);
        mHelper.setBgColor(getResources().getColor(R.color.white));
        HomeCategoryAdapter mCategoryAdapter = new HomeCategoryAdapter(getAct(), mHelper);
        List<CategoryContent> category = data.get_embedded().getContent();
        // Pads the list to a multiple of five with blank entries. For example, 7 items give 5 - 2
        // = 3 blanks (10 in total), while 10 items give 5, which is not below 5, so nothing is
        // added. The response's own list is modified in place.
        int empty = 5 - category.size() % 5;
        if (empty < 5) {
            for (int i = 0; i < empty; i++) {
                category.add(new CategoryContent());
            }
        }
        mCategoryAdapter.insertData(category);
        delegateAdapter.addAdapter(mCategoryAdapter);
        // Whether the categories load or not, the chain moves on to module 0.
        mPresenter.getHomeModule(0);
    }

    @Override
    public void getCategoryFailure() {
        mPresenter.getHomeModule(0);
    }

    /**banner数据
     *
     * @param data
     */
    @Override
    public void getBannerSuccess(MainBannerData data) {
        // Banner data is only stored here. It reaches the screen when getNewGoodsSuccess hands
        // mHotModuleBean to the hot section.
        mHotModuleBean.setBannerEmbedded(data.get_embedded());
        mPresenter.getHomeLimitBuy();
    }

    @Override
    public void getBannerFailure() {
        mPresenter.getHomeLimitBuy();
    }

    @Override
    public void getFactorySuccess(List<String> ids) {
        mFactoryList = ids;
        // Joins the ids with commas, so ["a","b","c"] gives "a,b,c" and an empty list gives an
        // empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            builder.append(ids.get(i));
            if (i < ids.size() - 1) {
                builder.append(",");
            }
        }
        mShopIds = builder.toString();
        //加载主页样式
        mPresenter.getMainStyle();
        // Both requests start together, so their callbacks may arrive in either order.
        mPresenter.getShopInfo();
    }

    @Override
    public void getFactoryFailure() {
        // A factory failure ends the chain and shows the retry layout, since every later request
        // depends on mShopIds.
        closeRefreshing();
        error();
    }
    @Override
    public void getLimitTimeGoodsSuccess(LimitTimeBean limitTimeGoods) {
        // Stores limit-time goods when present. The chain moves to module 1 either way.
        if (limitTimeGoods.get_embedded() != null &&
                limitTimeGoods.get_embedded().getContent() != null) {
            mHotModuleBean.setLimitTimeGoods(limitTimeGoods.get_embedded().getContent());
        }
        mPresenter.getHomeModule(1);
    }

    @Override
    public void getLimitTimeGoodsFailure() {
        mPresenter.getHomeModule(1);
    }

    @Override
    public void getHomeLimitBuySuccess(LimitBuyBean limitBuy) {
        // With no limit-buy entries, the goods request is skipped and the chain goes straight to
        // module 1. Otherwise goods are requested for the first entry's id, and that callback
        // moves on to module 1.
        if(limitBuy.get_embedded() == null
                || limitBuy.get_embedded().getContent() == null
                || limitBuy.get_embedded().getContent().size() <= 0) {
            mPresenter.getHomeModule(1);
            return;
        }
        mHotModuleBean.setLimitBuyContent(limitBuy.get_embedded().getContent());
        mHotModuleBean.setShopIds(mShopIds);
        mPresenter.getLimitTimeGoods(mShopIds, 0,limitBuy.get_embedded().getContent().get(0).getId());
    }

    @Override
    public void getHomeLimitBuyFailure() {
        mPresenter.getHomeModule(1);
    }

    @Override
    public void getHomeModuleSuccess(HomeModuleBean bean,int index) {
        // An empty module skips its section. Index 0 goes on to the banner, and index 1 goes on to
        // module 2. Index 2 adds the end footer and redraws; the footer is built once and reused
        // until setData clears it.
        if(bean.get_embedded() == null
                || bean.get_embedded().getContent() == null
                || bean.get_embedded().getContent().size() <= 0) {
            if(index == 0) {//今日推荐
                mPresenter.getMainBanner();
            } else if(index == 1) {//为你推荐
                mPresenter.getHomeModule(2);
            } else if(index == 2) {//结束
                if(mMainEndAdapter == null) {
                    mMainEndAdapter = new MainEndAdapter(getAct(),new SingleLayoutHelper());
                    mMainEndAdapter.insertData("");
                }
                mMainEndAdapter.setMainStyle(mMainStyle);
                delegateAdapter.addAdapter(mMainEndAdapter);
                refreshMain1("");
            }
            return;
        }

        // Only the first module entry is used. For index 0 its header fields are saved for
        // getTodayGoodsSuccess, for index 1 they go into mHotModuleBean, and for index 2 the query
        // is saved for later recommendation pages.
        if(index == 0) { //今日爆品
            mTodayIcon = bean.get_embedded().getContent().get(0).getImage();
            mTodayTitle = bean.get_embedded().getContent().get(0).getTitle();
            mTodayHalfTitle = bean.get_embedded().getContent().get(0).getHalfTitle();
            String goodsTag = bean.get_embedded().getContent().get(0).getGoodsTag();
            mPresenter.getTodayGoods(mShopIds, 0,bean.get_embedded().getContent().get(0).getSortCondition(),goodsTag);
        } else if(index == 1) {//近期热销
            mHotModuleBean.setNewName(bean.get_embedded().getContent().get(0).getTitle());
            mHotModuleBean.setImage(bean.get_embedded().getContent().get(0).getImage());
            mHotModuleBean.setNewContent(bean.get_embedded().getContent().get(0).getHalfTitle());
            String goodsTag = bean.get_embedded().getContent().get(0).getGoodsTag();
            mPresenter.getNewGoods(mShopIds, 0,bean.get_embedded().getContent().get(0).getSortCondition(),goodsTag);
        } else if(index == 2) {//为你推荐
            mRecommendSort = bean.get_embedded().getContent().get(0).getSortCondition();
            mRecommendTag = bean.get_embedded().getContent().get(0).getGoodsTag();
            mRecommendNumber = bean.get_embedded().getContent().get(0).getNumber();
            mPresenter.getRecommendGoods(mShopIds, mRecommendPage,mRecommendSort,mRecommendTag,mRecommendNumber);
        }
    }

    @Override
    public void getHomeModuleFailure(int index) {
        // Failure follows the same path as an empty module, so one failing module never stops the
        // chain.
        if(index == 0) {//今日推荐
            mPresenter.getMainBanner();
        } else if(index == 1) {//为你推荐
            mPresenter.getHomeModule(2);
        } else if(index == 2) {//结束
            if(mMainEndAdapter == null) {
                mMainEndAdapter = new MainEndAdapter(getAct(),new SingleLayoutHelper());
                mMainEndAdapter.insertData("");
            }
            mMainEndAdapter.setMainStyle(mMainStyle);
            delegateAdapter.addAdapter(mMainEndAdapter);
            refreshMain1("");
        }

    }

    @Override
    public void getNewGoodsSuccess(NewGoodsBean response,String sort,String goodsTag) {
        //保存数据
        if (response.get_embedded() != null && response.get_embedded().getContent() != null) {
            mHotModuleBean.setNewGoodsContents(response.get_embedded().getContent());
        }
        //创建adapter添加进去
        MainHotAdapter mHotAdapter = new MainHotAdapter(getAct(), new SingleLayoutHelper());
        mHotAdapter.setShopIds(mShopIds);
        mHotAdapter.setSort(sort);
        mHotAdapter.setGoodsTag(goodsTag);
        mHotAdapter.insertData(mHotModuleBean);
        mHotAdapter.setMainStyle(mMainStyle);
        delegateAdapter.addAdapter(mHotAdapter);
        // The next link in the chain; its callback moves on to module 2.
        mPresenter.getBuyHistoryList(mShopIds);
    }

    @Override
    public void getNewGoodsFailure() {
        mPresenter.getBuyHistoryList(mShopIds);
    }

    @Override
    public void getRecommendGoodsSuccess(NewGoodsBean response) {
        //保存数据
        if(response.get_embedded() != null && response.get_embedded().getContent() != null) {
            // Page 0 attaches the grid and its add-to-cart handler. Later pages only announce the
            // inserted range, starting at page × 20: page 1 with 20 items inserts positions 20 to
            // 39.
            hasMore = true;
            mHomeGoodsAdapter.insertData(response.get_embedded().getContent());
            if (mRecommendPage == 0) {
                mHomeGoodsAdapter.setMainStyle(mMainStyle);
                mHomeGoodsAdapter.setOnAddCartClickListener(new GoodsListAdapter.OnAddCartClickListener() {
                    @Override
                    public void add(NewGoodsContent goodsContent, ImageView imageView) {
                        mGoods = goodsContent;
                        // The dialog is created once and reused. Each tap sets its goods id and
                        // clears the chosen size, and a tap while it is already added dismisses it
                        // instead of showing a second copy.
                        if (mGoodsSizeDialog == null) {
                            mGoodsSizeDialog = GoodsSizeDialog1.newInstance(true);
                            mGoodsSizeDialog.setOnConfirmClickListener(new GoodsSizeDialog1.OnConfirmClickListener() {
                                @Override
                                public void confirm(boolean add , SkuInfo info) {

                                    // Uses mGoods at confirm time, which means the goods from the
                                    // latest tap. The quantity and SKU id come from the dialog.
                                    mPresenter.addGoodsToCart(mGoods.getId(), info.getNum(), mGoods.getShopId(), info.getId());
                                }
                            });
                        }
                        mGoodsSizeDialog.setGid(goodsContent.getId());
                        mGoodsSizeDialog.setGoodsSize(null);
                        if (!mGoodsSizeDialog.isAdded()) {
                            mGoodsSizeDialog.show(getChildFragmentManager(), "GoodsSize");
                        } else {
                            mGoodsSizeDialog.dismiss();
                        }
                    }
                });
                delegateAdapter.addAdapter(mHomeGoodsAdapter);
            } else {
                mHomeGoodsAdapter.notifyItemRangeInserted(mRecommendPage * 20, response.get_embedded().getContent().size());
            }
            // On the first content page the footer is added after the grid, so it stays the last
            // section. Later pages only redraw it.
            if (mMainEndAdapter == null) {
                mMainEndAdapter = new MainEndAdapter(getAct(), new SingleLayoutHelper());
                mMainEndAdapter.insertData("");
                mMainEndAdapter.setMainStyle(mMainStyle);
                delegateAdapter.addAdapter(mMainEndAdapter);
            } else {
                mMainEndAdapter.notifyDataSetChanged();
            }
        } else {
            hasMore = false;
            if (mMainEndAdapter == null) {
                mMainEndAdapter = new MainEndAdapter(getAct(), new SingleLayoutHelper());
                mMainEndAdapter.insertData("");
                mMainEndAdapter.setMainStyle(mMainStyle);
                delegateAdapter.addAdapter(mMainEndAdapter);
            } else {
                mMainEndAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getRecommendGoodsFailure() {
        // Adds the end footer when recommendations fail and redraws all sections, so the page
        // still ends cleanly.
        if (mMainEndAdapter == null) {
            mMainEndAdapter = new MainEndAdapter(getAct(), new SingleLayoutHelper());
            mMainEndAdapter.insertData("");
        }
        mMainEndAdapter.setMainStyle(mMainStyle);
        delegateAdapter.addAdapter(mMainEndAdapter);
        refreshMain1("");
    }

    @Override
    public void getTodayGoodsSuccess(NewGoodsBean response,String sort,String goodsTag) {
        // Missing embedded data or content skips this section. Every path still moves on to the
        // banner request.
        if (response.get_embedded() == null) {
            mPresenter.getMainBanner();
            return;
        }
        List<NewGoodsContent> content = response.get_embedded().getContent();
        if(content == null) {
            mPresenter.getMainBanner();
            return;
        }
        MainTodayAdapter mAdapter = new MainTodayAdapter(getAct(), new SingleLayoutHelper());
        mAdapter.setShopIds(mShopIds);
        mAdapter.setSort(sort);
        mAdapter.setGoodsTag(goodsTag);
        mAdapter.setTitle(mTodayTitle);
        mAdapter.setContent(mTodayHalfTitle);
        mAdapter.setIcon(mTodayIcon);
        // Packs up to three goods into numbered slots. Two items set the count to 2 and fill the
        // base slot and slot "1", and items after the third are ignored.
        TodayGoods goods = new TodayGoods();
        if (content.size() > 0) {
            goods.setCount(1);
            goods.setIcon(content.get(0).getIcon());
            goods.setTitle(content.get(0).getTitle());
            goods.setDiscountPrice(content.get(0).getDiscountPrice());
            goods.setLink(content.get(0).get_links().getSelf().getHref());
        }

        if (content.size() > 1) {
            goods.setCount(2);
            goods.setIcon1(content.get(1).getIcon());
            goods.setTitle1(content.get(1).getTitle());
            goods.setDiscountPrice1(content.get(1).getDiscountPrice());
            goods.setLink1(content.get(1).get_links().getSelf().getHref());
        }
        if (content.size() > 2) {
            goods.setCount(3);
            goods.setIcon2(content.get(2).getIcon());
            goods.setTitle2(content.get(2).getTitle());
            goods.setDiscountPrice2(content.get(2).getDiscountPrice());
            goods.setLink2(content.get(2).get_links().getSelf().getHref());
        }
        mAdapter.insertData(goods);
        mAdapter.setMainStyle(mMainStyle);
        delegateAdapter.addAdapter(mAdapter);
        mPresenter.getMainBanner();
    }

    @Override
    public void getTodayGoodsFailure() {
        mPresenter.getMainBanner();
    }

    @Override
    public void getBuyHistoryListSuccess(BuyListBean bean) {
        // Missing or empty history skips this section. Every path moves on to module 2, the
        // recommendations.
        if (bean.get_embedded() == null) {
            mPresenter.getHomeModule(2);
            return;
        }
        List<BuyListContent> content = bean.get_embedded().getContent();
        if(content == null || content.size() <= 0) {
            mPresenter.getHomeModule(2);
            return;
        }

        //创建adapter添加进去
        MainHistoryAdapter mAdapter = new MainHistoryAdapter(getAct(), new SingleLayoutHelper());
        mAdapter.setShopIds(mShopIds);
        // Packs up to four history items into numbered slots. The count becomes the number of
        // slots filled, and items after the fourth are ignored.
        HistoryGoods goods = new HistoryGoods();
        if (content.size() > 0) {
            goods.setCount(1);
            goods.setIcon(content.get(0).getGoodsImg());
            goods.setTitle(content.get(0).getGoodsName());
            goods.setNum(String.valueOf(content.get(0).getBuyNum()));
            goods.setDiscountPrice(content.get(0).getDiscountPrice());
            goods.setGoodsId(content.get(0).getGoodsId());
        }

        if (content.size() > 1) {
            goods.setCount(2);
            goods.setIcon1(content.get(1).getGoodsImg());
            goods.setTitle1(content.get(1).getGoodsName());
            goods.setNum1(String.valueOf(content.get(1).getBuyNum()));
            goods.setDiscountPrice1(content.get(1).getDiscountPrice());
            goods.setGoodsId1(content.get(1).getGoodsId());
        }
        if (content.size() > 2) {
            goods.setCount(3);
            goods.setIcon2(content.get(2).getGoodsImg());
            goods.setTitle2(content.get(2).getGoodsName());
            goods.setNum2(String.valueOf(content.get(2).getBuyNum()));
            goods.setDiscountPrice2(content.get(2).getDiscountPrice());
            goods.setGoodsId2(content.get(2).getGoodsId());
        }
        if (content.size() > 3) {
            goods.setCount(4);
            goods.setIcon3(content.get(3).getGoodsImg());
            goods.setTitle3(content.get(3).getGoodsName());
            goods.setNum3(String.valueOf(content.get(3).getBuyNum()));
            goods.setDiscountPrice3(content.get(3).getDiscountPrice());
            goods.setGoodsId3(content.get(3).getGoodsId());
        }
        mAdapter.insertData(goods);
        mAdapter.setMainStyle(mMainStyle);
        delegateAdapter.addAdapter(mAdapter);
        mPresenter.getHomeModule(2);
    }

    @Override
    public void getBuyHistoryListFailure() {
        mPresenter.getHomeModule(2);
    }

    @Override
    public void getBannerGoodsInfoSuccess(BannerGoodsBean bean) {
        // Opens the details of the first matched goods, and does nothing when there is no match.
        if(bean != null && bean._embedded != null
                && bean._embedded.getContent() != null
                && bean._embedded.getContent().size() > 0) {
            SystemUtils.jumpGoodsDetailsById(bean._embedded.getContent().get(0).getId());
        }
    }


    /**
     * 跳转商品列表
     *
     * @param categoryContent
     */
    @Subscriber(tag = "getCategoryParameter")
    public void jumpToGoodsList(CategoryContent categoryContent) {
        // Event from a category cell: opens the goods list for the cell's category ids and sort
        // value, limited to the bound shops.
        Bundle bundle = new Bundle();
        bundle.putString("shopId", mShopIds);
        bundle.putString("title", categoryContent.getName());
        bundle.putInt("sort", categoryContent.getSort());

        bundle.putString("goodsCategoryIds", categoryContent.getGoodsCategoryIds());
        RouterCommonUtils.startParamsActivity("/QYG_Goods_Module/activity/goodsList", bundle);
    }

    @Subscriber(tag = "getCategoryJumpShop")
    public void jumpToShopList(CategoryContent categoryContent) {
        // Event from a category cell that leads to shops: opens the shop list with the cell's name
        // and the bound shop ids.
        Intent mIntent = new Intent(getAct(), ShopListActivity.class);
        mIntent.putExtra("name", categoryContent.getName());
        mIntent.putExtra("shopId", mShopIds);
        startActivity(mIntent);
    }

    /**
     * 跳转商品详情
     *
     * @param id
     */
    @Subscriber(tag = "getBannerParameter")
    public void jumpToGoodsDetail(String id) {
        // The presenter looks up goods for this id within the bound shops.
        // getBannerGoodsInfoSuccess then opens the details of the first match.
        mPresenter.getBannerGoodsInfo(mShopIds, 0, id);
    }

    @Subscriber(tag = "refreshLimitTime")
    public void refreshLimitTime(String s) {
        // Any limit-time refresh event reloads the whole page, not just that section.
        refreshMain("");
    }



    @Override
    public void onStop() {
        super.onStop();
        // Stops the limit-time section while the fragment is stopped, and onStart starts it again.
        // Both do nothing before the section has been built.
        if (mMainXSGAdapter != null) {
            mMainXSGAdapter.stop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMainXSGAdapter != null) {
            mMainXSGAdapter.start();
        }
    }

    /**
     * Empty body, so the calls from onVisible and onInvisible have no effect.
     */
    private void startBanner() {
    }

    private void stopBanner() {
    }
}
