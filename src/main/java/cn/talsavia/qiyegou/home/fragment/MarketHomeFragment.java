/*
 * Builds a shopping market home screen and fills it from a chain of presenter callbacks. init lays
 * out the views and calls getBindFactory. getFactorySuccess joins the returned shop ids into
 * mShopIds, then asks for the main style, shop info, banner, limited-time sale and purchase
 * history. getMainStyle in turn asks for categories and home modules 0, 1 and 2, whose responses
 * start the today, new and recommended goods requests, so many requests depend on mShopIds being
 * set first. Recommended goods page in through a scroll listener guarded by mIsLoading and
 * mRecommendPage, and pull-to-refresh resets the page to 0 and restarts the chain, while EventBus
 * subscribers and click listeners route taps to other screens.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;
import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.utils.GlideImageLoader;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TimeUtil;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.activity.HistoryGoodsListActivity;
import cn.talsavia.qiyegou.home.activity.LimitTimeActivity;
import cn.talsavia.qiyegou.home.activity.ModuleGoodsListActivity;
import cn.talsavia.qiyegou.home.activity.ShopListActivity;
import cn.talsavia.qiyegou.home.adapter.GoodsListAdapter;
import cn.talsavia.qiyegou.home.adapter.HomeCategoryAdapterNew;
import cn.talsavia.qiyegou.home.adapter.HomeGoodsAdapterNew;
import cn.talsavia.qiyegou.home.model.BannerContent;
import cn.talsavia.qiyegou.home.model.BannerEmbedded;
import cn.talsavia.qiyegou.home.model.BannerGoodsBean;
import cn.talsavia.qiyegou.home.model.BuyListBean;
import cn.talsavia.qiyegou.home.model.BuyListContent;
import cn.talsavia.qiyegou.home.model.CategoryContent;
import cn.talsavia.qiyegou.home.model.HistoryGoods;
import cn.talsavia.qiyegou.home.model.HomeModuleBean;
import cn.talsavia.qiyegou.home.model.LimitBuyBean;
import cn.talsavia.qiyegou.home.model.LimitBuyContent;
import cn.talsavia.qiyegou.home.model.LimitTime;
import cn.talsavia.qiyegou.home.model.LimitTimeBean;
import cn.talsavia.qiyegou.home.model.LimitTimeGoods;
import cn.talsavia.qiyegou.home.model.MainBannerData;
import cn.talsavia.qiyegou.home.model.MainCategoryData;
import cn.talsavia.qiyegou.home.model.MainData;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.model.NewGoodsBean;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;
import cn.talsavia.qiyegou.home.presenter.PurchaseMarketPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//市场首页
@Route(path = "/QYG_Home_Module/fragment/home")
public class MarketHomeFragment extends BaseQYGFragment<PurchaseMarketMvpView, PurchaseMarketPresenter> implements
        PurchaseMarketMvpView, View.OnClickListener, OnRefreshListener {
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.rl_title)
    FrameLayout mRlTitle;
    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.iv_today_icon)
    ImageView mIvTodayIcon;
    @BindView(R.id.tv_today_name)
    TextView mTvTodayName;
    @BindView(R.id.tv_today_content)
    TextView mTvTodayContent;
    @BindView(R.id.tv_today_title)
    TextView mTvTodayTitle;
    @BindView(R.id.tv_today_price)
    TextView mTvTodayPrice;
    @BindView(R.id.iv_today)
    ImageView mIvToday;
    @BindView(R.id.tv_today_title_1)
    TextView mTvTodayTitle1;
    @BindView(R.id.tv_today_price_1)
    TextView mTvTodayPrice1;
    @BindView(R.id.iv_today_1)
    ImageView mIvToday1;
    @BindView(R.id.tv_today_title_2)
    TextView mTvTodayTitle2;
    @BindView(R.id.tv_today_price_2)
    TextView mTvTodayPrice2;
    @BindView(R.id.iv_today_2)
    ImageView mIvToday2;
    @BindView(R.id.tv_today_more)
    TextView mTvTodayMore;
    @BindView(R.id.tv_new_name)
    TextView mTvNewName;
    @BindView(R.id.tv_new_content)
    TextView mTvNewContent;
    @BindView(R.id.iv_new_image1)
    ImageView mIvNewImage1;
    @BindView(R.id.tv_price_5)
    TextView mTvPrice5;
    @BindView(R.id.tv_price_6)
    TextView mTvPrice6;
    @BindView(R.id.iv_new_image2)
    ImageView mIvNewImage2;
    @BindView(R.id.tv_price_7)
    TextView mTvPrice7;
    @BindView(R.id.tv_price_8)
    TextView mTvPrice8;
    @BindView(R.id.ll_limit)
    LinearLayout mLlLimit;
    /**
     * Countdown for the limited-time sale. getHomeLimitBuySuccess either starts it with the
     * remaining milliseconds or hides it when three days or more remain.
     */
    @BindView(R.id.cv)
    CountdownView mCv;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_limit_image1)
    ImageView mIvLimitImage1;
    @BindView(R.id.tv_price_1)
    TextView mTvPrice1;
    @BindView(R.id.tv_price_2)
    TextView mTvPrice2;
    @BindView(R.id.iv_limit_image2)
    ImageView mIvLimitImage2;
    @BindView(R.id.tv_price_3)
    TextView mTvPrice3;
    @BindView(R.id.tv_price_4)
    TextView mTvPrice4;
    @BindView(R.id.ll_new_goods)
    LinearLayout mLlNewGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.ll_history_1)
    LinearLayout mLlHistory1;
    @BindView(R.id.ll_history_2)
    LinearLayout mLlHistory2;
    @BindView(R.id.ll_history_3)
    LinearLayout mLlHistory3;
    @BindView(R.id.tv_xsg_hint)
    TextView mTvXsgHint;
    @BindView(R.id.iv_main_message)
    ImageView mIvMainMessage;
    @BindView(R.id.click_layout)
    LinearLayout mClickLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    /**
     * Root of the purchase-history block. getBuyHistoryListSuccess shows it when the history has
     * at least one entry and sets it to GONE otherwise.
     */
    @BindView(R.id.ll_history_root)
    LinearLayout mLlHistoryRoot;
    @BindView(R.id.iv_history_today)
    ImageView mIvHistoryToday;
    @BindView(R.id.tv_history_title)
    TextView mTvHistoryTitle;
    @BindView(R.id.tv_history_num)
    TextView mTvHistoryNum;
    @BindView(R.id.tv_history_price)
    TextView mTvHistoryPrice;
    @BindView(R.id.iv_history_today_1)
    ImageView mIvHistoryToday1;
    @BindView(R.id.tv_history_title_1)
    TextView mTvHistoryTitle1;
    @BindView(R.id.tv_history_num_1)
    TextView mTvHistoryNum1;
    @BindView(R.id.tv_history_price_1)
    TextView mTvHistoryPrice1;
    @BindView(R.id.iv_history_today_2)
    ImageView mIvHistoryToday2;
    @BindView(R.id.tv_history_title_2)
    TextView mTvHistoryTitle2;
    @BindView(R.id.tv_history_num_2)
    TextView mTvHistoryNum2;
    @BindView(R.id.tv_history_price_2)
    TextView mTvHistoryPrice2;
    @BindView(R.id.iv_history_today_3)
    ImageView mIvHistoryToday3;
    @BindView(R.id.tv_history_title_3)
    TextView mTvHistoryTitle3;
    @BindView(R.id.tv_history_num_3)
    TextView mTvHistoryNum3;
    @BindView(R.id.tv_history_price_3)
    TextView mTvHistoryPrice3;
    @BindView(R.id.tv_history_more)
    TextView mTvHistoryMore;
    @BindView(R.id.message)
    View mMessage;
    @BindView(R.id.iv_main_back)
    ImageView mIvMainBack;
    /**
     * Filled from the newInstance arguments in onCreate. Both stay null when the fragment was
     * created without arguments.
     */
    private String mParam1;
    private String mParam2;
    private HomeCategoryAdapterNew mHomeCategoryAdapterNew;
    private HomeGoodsAdapterNew mGoodsAdapterNew;
    private String mTodayIcon, mTodayTitle, mTodayHalfTitle;
    private String mNewName, mNewImage;
    /**
     * Screen width in pixels, read once in init.
     */
    private int width;
    /**
     * Sixty percent of the screen width. For example, a screen 1080 px wide gives 1080 * 6 / 10 =
     * 648.
     */
    private int titleHeight;
    private List<NewGoodsContent> mNewGoodsContents;
    /**
     * Only its flags (strike-through plus anti-aliasing) are passed to the cost-price TextViews
     * through setPaintFlags, so those prices are drawn crossed out.
     */
    private Paint mPaint;
    private List<LimitBuyContent> mLimitBuyContents;
    /**
     * Seconds left until the sale's start or end, clamped at zero. It is multiplied by 1000
     * wherever it feeds the countdown or TimeUtil.
     */
    private long mEndTime;
    /**
     * Kept so the listener from an earlier limit-buy response can be removed before a new one is
     * added, which stops listeners piling up on mCv.
     */
    private View.OnAttachStateChangeListener mCvAttachListener;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings built in getHomeLimitBuySuccess. Both sale images pass
     * them to LimitTimeActivity through a LimitTime object.
     */
    private String mStartTimeString, mEndTimeString, mCurrentTimeString;
    /**
     * Sort condition and goods tag from home module 2, reused for every recommended-goods page.
     */
    private String mRecommendSort, mRecommendTag;
    /**
     * Also taken from module 2 and sent with every page request. It stays 0 until that module
     * arrives.
     */
    private int mRecommendNumber = 0;
    /**
     * Zero-based page of recommended goods. requestMoreData advances it, a failed load-more rolls
     * it back, and onRefresh resets it to 0.
     */
    private int mRecommendPage = 0;
    private int mCurrentScrollState;
    /**
     * Highest adapter position on screen. onScrolled updates it, and onScrollStateChanged reads it
     * to decide whether to fetch the next page.
     */
    private int lastVisibleItemPosition;
    /**
     * Resolved from the RecyclerView's layout manager on the first scroll, then reused.
     */
    private LayoutManagerType layoutManagerType;
    /**
     * One slot per staggered column. It is allocated on first use and refilled on every scroll.
     */
    private int[] lastPositions;
    /**
     * Shop ids joined with commas in getFactorySuccess. It is passed to most goods requests and to
     * the goods, shop, search and sale screens opened from here.
     */
    private String mShopIds;
    /**
     * Created lazily on the first add-to-cart tap and reused afterwards.
     */
    private GoodsSizeDialog1 mGoodsSizeDialog;
    /**
     * The item whose add-to-cart button was tapped last. The dialog's confirm callback reads it,
     * so it must be set before the dialog is shown.
     */
    private NewGoodsContent mGoods;
    /**
     * Saved in getMainStyle and handed to the recommended-goods adapter when page 0 arrives.
     */
    private MainStyle mMainStyle;
    private List<BuyListContent> mHistoryContent;
    /**
     * The kinds of layout manager the scroll listener knows how to query for the last visible
     * position.
     */
    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout,
    }
    /**
     * True while a load-more request is pending. While it is set, the scroll listener requests no
     * further pages.
     */
    private boolean mIsLoading;
    /**
     * Latest banner data. The banner click listener reads this field at click time, so a newer
     * response changes what a click resolves to.
     */
    private BannerEmbedded mBannerEmbedded;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MarketHomeFragment.
     */
    public static MarketHomeFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so they survive when the system recreates the fragment;
        // onCreate reads them back.
        MarketHomeFragment fragment = new MarketHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_market_home;
    }

    @Override
    protected void init() {
        mPaint = new Paint();
        mPaint.setARGB(125, 125, 125, 125);
        mPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ViewGroup.LayoutParams layoutParams = mRlTitle.getLayoutParams();
        width = QMUIDisplayHelper.getScreenWidth(getAct());
        titleHeight = QMUIDisplayHelper.getScreenWidth(getAct()) * 6 / 10;
        // The title bar height is the status bar height plus 44 dp. For example, a 72 px status
        // bar and 44 dp at 3x density give 72 + 132 = 204 px.
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getAct()) + QMUIDisplayHelper.dp2px(getAct(), 44);
        mRlTitle.setLayoutParams(layoutParams);

        // Pulling down calls onRefresh on this fragment, which restarts the whole loading chain.
        mRefreshLayout.setRefreshHeader(new MaterialHeader(getAct()));
        mRefreshLayout.setOnRefreshListener(this);
        mClickLayout.setOnClickListener(this);
        mIvMainMessage.setOnClickListener(this);

        // Categories are laid out five per row.
        mRvCategory.setLayoutManager(new GridLayoutManager(getAct(), 5));
        mRvCategory.setHasFixedSize(true);
        mRvCategory.setNestedScrollingEnabled(false);

        // Two vertical columns of recommended goods. The scroll listener below also captures this
        // same manager.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvRecommend.setLayoutManager(staggeredGridLayoutManager);
        mRvRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-checks span assignment on each scroll-state change, so items can be
                // redistributed across the two columns.
                staggeredGridLayoutManager.invalidateSpanAssignments();
                mCurrentScrollState = newState;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();//可见Item数量
                int totalItemCount = layoutManager.getItemCount();//总共Item数量
                // A page is requested only when no load is pending, the list has children on
                // screen and scrolling has stopped.
                if (!mIsLoading && visibleItemCount > 0 && mCurrentScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads when within the last three items. For example, with 40 items loaded, a
                    // last visible position of 37 or more (40 - 3) fetches the next page.
                    if (lastVisibleItemPosition >= totalItemCount - 3) {
                        requestMoreData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The type is detected on the first scroll only. The manager set in init is a
                // StaggeredGridLayoutManager, so this resolves to StaggeredGridLayout.
                if (layoutManagerType == null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        layoutManagerType = LayoutManagerType.LinearLayout;
                    } else if (layoutManager instanceof GridLayoutManager) {
                        layoutManagerType = LayoutManagerType.GridLayout;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        layoutManagerType = LayoutManagerType.StaggeredGridLayout;
                    } else {
                        throw new RuntimeException(
                                "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                    }
                }

                switch (layoutManagerType) {
                    case LinearLayout:
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        break;
                    case GridLayout:
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        break;
                    case StaggeredGridLayout:
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // The array is sized to the span count (2 here) and reused on later
                        // scrolls.
                        if (lastPositions == null) {
                            lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        }
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        // Each column reports its own last visible position, and the largest is
                        // the overall last one; for example, [17, 18] gives 18.
                        lastVisibleItemPosition = findMax(lastPositions);
                        break;
                }
            }
        });
        // A single adapter instance is kept; page 0 responses clear and refill it rather than
        // replacing it.
        mGoodsAdapterNew = new HomeGoodsAdapterNew(getAct());
        mRvRecommend.setAdapter(mGoodsAdapterNew);


        // First call of the loading chain. Its result arrives in getFactorySuccess or
        // getFactoryFailure.
        mPresenter.getBindFactory();
    }

    /**
     * 加载更多
     */
    private void requestMoreData() {
        // The flag is set before the request goes out. It is cleared in
        // getRecommendGoodsSuccess when the response has content, or in
        // getRecommendGoodsFailure. The page number is advanced
        // before the call, so the request asks for the next page.
        mIsLoading = true;
        mRecommendPage = mRecommendPage + 1;
        // Sort, tag and number come from home module 2, so paging matches the module's settings
        // only after getHomeModuleSuccess has handled index 2.
        mPresenter.getRecommendGoods(mShopIds, mRecommendPage, mRecommendSort, mRecommendTag, mRecommendNumber);
    }

    @Override
    protected PurchaseMarketPresenter createPresenter() {
        return new PurchaseMarketPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscriber(tag = "jumpToGoodsList")
    public void jumpToGoodsList(String title) {
        showToast(title);
    }

    @Override
    public void getMainStyle(MainStyle mainStyle) {
        // The style is stored before the module requests go out, so it is present when recommended
        // page 0 configures the adapter.
        this.mMainStyle = mainStyle;
        mPresenter.getMainCategory();
        // Each call carries its module index, which getHomeModuleSuccess uses to route: 0 is
        // today's goods, 1 is new goods, 2 is recommended goods.
        mPresenter.getHomeModule(0);
        mPresenter.getHomeModule(1);
        mPresenter.getHomeModule(2);

    }

    @Override
    public void getDataSuccess(MainData mainData) {

    }

    @Override
    public void getDataFailure() {

    }

    @Override
    public void getCategorySuccess(MainCategoryData categoryData) {
        // If any level is null, nothing changes and the previous adapter stays in place.
        if (categoryData != null && categoryData.get_embedded() != null && categoryData.get_embedded().getContent() != null) {
            List<CategoryContent> content = categoryData.get_embedded().getContent();
            // A fresh adapter is built for each response, and its click listener reads from that
            // adapter's own data.
            mHomeCategoryAdapterNew = new HomeCategoryAdapterNew(getAct());
            mHomeCategoryAdapterNew.insertData(content);
            mHomeCategoryAdapterNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CategoryContent categoryContent = mHomeCategoryAdapterNew.getDataSource().get(position);
                    // Type "1" opens the shop list; any other type, including null, opens the
                    // goods list. Both subscriber methods are called directly here rather than
                    // through EventBus.
                    if ("1".equals(categoryContent.getType())) {
                        jumpToShopList(categoryContent);
                    } else {
                        jumpToGoodsList(categoryContent);
                    }
                }
            });
            mRvCategory.setAdapter(mHomeCategoryAdapterNew);
        }
    }

    @Override
    public void getCategoryFailure() {

    }

    @Override
    public void getBannerSuccess(MainBannerData bannerData) {
        // Stored in a field so the click listener, created once per response, reads the current
        // data.
        mBannerEmbedded = bannerData != null ? bannerData.get_embedded() : null;
        if (mBannerEmbedded != null && mBannerEmbedded.getContent() != null) {
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Clicks are ignored if a later response left the banner data null or empty.
                    if (mBannerEmbedded == null || mBannerEmbedded.getContent() == null || mBannerEmbedded.getContent().isEmpty()) {
                        return;
                    }
                    // The click position indexes the same content list that supplied the images,
                    // so page i maps to content item i.
                    BannerContent bannerContent = mBannerEmbedded.getContent().get(position);
                    cn.talrator.qiyegou.utils.model.Banner banner = new cn.talrator.qiyegou.utils.model.Banner();
                    // Precondition: the type string must be a decimal integer, since
                    // Integer.parseInt throws NumberFormatException otherwise.
                    banner.setJumpMode(Integer.parseInt(bannerContent.getType()));
                    banner.setUrl(bannerContent.getUrl());
                    banner.setJumpModuleNumber(bannerContent.getJumpModuleNumber());
                    banner.setJumpTitle(bannerContent.getJumpTitle());
                    banner.setJumpModuleType(bannerContent.getJumpModuleType());
                    banner.setShopId(bannerContent.getShopId());
                    //添加商品地址
                    banner.setGoodsLink(bannerContent.getGoodsLink());
                    banner.setJumpGoodsNumber(bannerContent.getGoodsId());
                    banner.setJumpChannelId(bannerContent.getJumpChannelId());
                    SystemUtils.bannerJumpNew(banner);
                }

            });
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new GlideImageLoader());
            // Image URLs come in the same order as the content list.
            mBanner.setImages(getStringByAdvList(mBannerEmbedded.getContent()));
            mBanner.isAutoPlay(true);
            // Auto-play switches pages every 4000 ms, that is 4 seconds.
            mBanner.setDelayTime(4000);
            mBanner.setIndicatorGravity(BannerConfig.RIGHT);
            mBanner.start();
        }
    }

    @Override
    public void getBannerFailure() {

    }

    public List<String> getStringByAdvList(List<BannerContent> mBannerContent) {
        // Collects each item's image in order. A null list yields no images.
        List<String> list = new ArrayList<>();
        if (mBannerContent != null) {
            for (BannerContent ad : mBannerContent) {
                list.add(ad.getImage());
            }
        }
        // An empty result gets one empty entry, so the banner always receives a non-empty image
        // list.
        if (list.isEmpty()) {
            list.add("");
        }
        return list;
    }

    @Override
    public void getFactorySuccess(List<String> factory) {
        // The pull-to-refresh spinner stops as soon as the shop ids arrive, before the follow-up
        // requests below return.
        mRefreshLayout.finishRefresh();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins with commas and no trailing comma: ["12", "34", "56"] becomes "12,34,56".
        for (int i = 0; i < factory.size(); i++) {
            stringBuilder.append(factory.get(i));
            if (i < factory.size() - 1) {
                stringBuilder.append(",");
            }

        }
        // Set before any request below, so each follow-up request and each later callback sees the
        // new ids.
        mShopIds = stringBuilder.toString();
        // The response to getMainStyle in turn starts the category and module requests.
        mPresenter.getMainStyle();
        mPresenter.getShopInfo();
        mPresenter.getMainBanner();
        mPresenter.getHomeLimitBuy();
        mPresenter.getBuyHistoryList(mShopIds);
    }

    @Override
    public void getFactoryFailure() {
        // Passing false marks the refresh as failed. Nothing else is requested, so the rest of the
        // page keeps its earlier content.
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void getLimitTimeGoodsSuccess(LimitTimeBean limitTimeBean) {
        // Returns early on missing data, leaving the previous images and prices in place.
        if (limitTimeBean == null || limitTimeBean.get_embedded() == null || limitTimeBean.get_embedded().getContent() == null) {
            return;
        }
        List<LimitTimeGoods> content = limitTimeBean.get_embedded().getContent();
        if (content != null) {
            // Only the first two goods are shown. Item 0 fills image 1 with prices 1 and 2, and
            // item 1 fills image 2 with prices 3 and 4.
            if (content.size() > 0) {
                QYGGlideUtils.loadImageViewRoundCorner(getAct(), content.get(0).getIcon(), mIvLimitImage1);
                mTvPrice1.setText(String.format(getResources().getString(R.string.price_format_1), content.get(0).getDiscountPrice()));
                // The cost price is struck through by copying mPaint's flags.
                mTvPrice2.setPaintFlags(mPaint.getFlags());
                mTvPrice2.setText(String.format(getResources().getString(R.string.price_format_1), content.get(0).getCostPrice()));
            }
            if (content.size() > 1) {
                QYGGlideUtils.loadImageViewRoundCorner(getAct(), content.get(1).getIcon(), mIvLimitImage2);
                mTvPrice3.setText(String.format(getResources().getString(R.string.price_format_1), content.get(1).getDiscountPrice()));
                mTvPrice4.setPaintFlags(mPaint.getFlags());
                mTvPrice4.setText(String.format(getResources().getString(R.string.price_format_1), content.get(1).getCostPrice()));
            }
            // Both images open the same LimitTimeActivity. The LimitTime object is built at click
            // time from fields set in getHomeLimitBuySuccess, so it reflects the latest limit-buy
            // response.
            mIvLimitImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LimitTime limitTime = new LimitTime();
                    limitTime.setShopIds(mShopIds);
                    limitTime.setLimitBuyContent(mLimitBuyContents);
                    limitTime.setStartTime(mStartTimeString);
                    limitTime.setEndTime(mEndTimeString);
                    limitTime.setCurrentTime(mCurrentTimeString);
                    Intent intent = new Intent(getAct(), LimitTimeActivity.class);
                    intent.putExtra("limitTime", limitTime);
                    startActivity(intent);
                }
            });
            mIvLimitImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LimitTime limitTime = new LimitTime();
                    limitTime.setShopIds(mShopIds);
                    limitTime.setLimitBuyContent(mLimitBuyContents);
                    limitTime.setStartTime(mStartTimeString);
                    limitTime.setEndTime(mEndTimeString);
                    limitTime.setCurrentTime(mCurrentTimeString);
                    Intent intent = new Intent(getAct(), LimitTimeActivity.class);
                    intent.putExtra("limitTime", limitTime);
                    startActivity(intent);

                }
            });
        }
    }

    @Override
    public void getLimitTimeGoodsFailure() {

    }

    @Override
    public void getHomeLimitBuySuccess(LimitBuyBean limitBuyBean) {
        // The section is shown only when there is at least one sale slot. Only the first slot
        // drives the countdown and the goods request.
        if (limitBuyBean != null &&
                limitBuyBean.get_embedded() != null
                && limitBuyBean.get_embedded().getContent() != null &&
                limitBuyBean.get_embedded().getContent().size() > 0) {
            mLimitBuyContents = limitBuyBean.get_embedded().getContent();

            // Start and end times from the server are combined with today's date and parsed with
            // this pattern.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String currentStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

            // For example, if getStartTime returns "10:00:00", the result is today's "yyyy-MM-dd"
            // date, a space, then "10:00:00".
            mStartTimeString = currentStr + " " + mLimitBuyContents.get(0).getStartTime();
            mEndTimeString = currentStr + " " + mLimitBuyContents.get(0).getEndTime();
            mCurrentTimeString = format.format(new Date(System.currentTimeMillis()));
            long time = 0;
            try {

                // Show type 2 counts down to the end time; any other value counts down to the
                // start time. The target is converted to whole seconds, and a ParseException
                // leaves time at 0.
                time = (mLimitBuyContents.get(0).getShowTimeTpye() == 2 ? format.parse(mEndTimeString) : format.parse(mStartTimeString)).getTime() / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Seconds left. For example, a target 5400 s after now gives 5400. With time 0 after a
            // parse failure, the difference is negative and becomes 0 below.
            mEndTime = time - System.currentTimeMillis() / 1000;
            if (mEndTime < 0) {
                mEndTime = 0;
            }
            // When the countdown finishes, an EventBus post tagged "refreshLimitTime" is sent with
            // an empty payload.
            mCv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    EventBus.getDefault().post("", "refreshLimitTime");
                }
            });
            // 259200 seconds is three days (3 * 86400). At or beyond that, the countdown is hidden
            // and a text duration is shown instead.
            if (mEndTime >= 259200) {
                mCv.setVisibility(View.GONE);
                // The text is the label followed by TimeUtil.calculateTime of the remaining time
                // in milliseconds.
                mTvTime.setText(mLimitBuyContents.get(0).getShowTimeTpye() == 2 ? "后结束" + TimeUtil.calculateTime(mEndTime * 1000) : "后开抢" + TimeUtil.calculateTime(mEndTime * 1000));
            } else {
                // Under three days, the label alone is shown next to the running countdown.
                if (mLimitBuyContents.get(0).getShowTimeTpye() == 2) {
                    mTvTime.setText("后结束");
                } else {
                    mTvTime.setText("后开抢");
                }
                // The listener from a previous response is removed before a new one is added, so
                // refreshes do not stack listeners.
                mCv.removeOnAttachStateChangeListener(mCvAttachListener);
                mCvAttachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                        // Each reattach restarts the countdown from mEndTime as last computed, not
                        // from the time elapsed since then.
                        mCv.start(mEndTime * 1000);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {

                    }
                };
                mCv.addOnAttachStateChangeListener(mCvAttachListener);
                mCv.setVisibility(View.VISIBLE);
                // Stopping first resets any countdown left running by an earlier response before
                // the new duration starts.
                mCv.stop();
                mCv.start(mEndTime * 1000);
            }
            mLlLimit.setVisibility(View.VISIBLE);
            // Requests page 0 of the goods for the first sale slot. The result lands in
            // getLimitTimeGoodsSuccess.
            mPresenter.getLimitTimeGoods(mShopIds, 0, limitBuyBean.get_embedded().getContent().get(0).getId());
        } else {
            // With no sale slots, the whole section is hidden.
            mLlLimit.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHomeLimitBuyFailure() {

    }

    @Override
    public void getHomeModuleSuccess(HomeModuleBean homeModuleBean, int index) {

        // Only the first content item of each module is used. An empty module leaves its section
        // unchanged.
        if (homeModuleBean.get_embedded() != null && homeModuleBean.get_embedded().getContent() != null && homeModuleBean.get_embedded().getContent().size() > 0) {
            // Index 0 sets the header for today's pick, then requests its goods with the module's
            // sort condition and tag.
            if (index == 0) {
                mTodayIcon = homeModuleBean.get_embedded().getContent().get(0).getImage();
                mTodayTitle = homeModuleBean.get_embedded().getContent().get(0).getTitle();
                mTodayHalfTitle = homeModuleBean.get_embedded().getContent().get(0).getHalfTitle();
                QYGGlideUtils.loadImageViewRoundCorner(getAct(), mTodayIcon, mIvTodayIcon);
                mTvTodayName.setText(mTodayTitle);
                mTvTodayContent.setText(mTodayHalfTitle);
                String goodsTag = homeModuleBean.get_embedded().getContent().get(0).getGoodsTag();
                mPresenter.getTodayGoods(mShopIds, 0, homeModuleBean.get_embedded().getContent().get(0).getSortCondition(), goodsTag);
            } else if (index == 1) {
                mNewName = homeModuleBean.get_embedded().getContent().get(0).getTitle();
                mTvNewName.setText(mNewName);
                mTvNewContent.setText(homeModuleBean.get_embedded().getContent().get(0).getHalfTitle());
                mNewImage = homeModuleBean.get_embedded().getContent().get(0).getImage();
                String goodsTag = homeModuleBean.get_embedded().getContent().get(0).getGoodsTag();
                mPresenter.getNewGoods(mShopIds, 0, homeModuleBean.get_embedded().getContent().get(0).getSortCondition(), goodsTag);
            } else if (index == 2) {
                // Index 2 saves the recommended-goods settings for later pages, then requests the
                // current page, which is 0 after a refresh.
                mRecommendSort = homeModuleBean.get_embedded().getContent().get(0).getSortCondition();
                mRecommendTag = homeModuleBean.get_embedded().getContent().get(0).getGoodsTag();
                mRecommendNumber = homeModuleBean.get_embedded().getContent().get(0).getNumber();
                mPresenter.getRecommendGoods(mShopIds, mRecommendPage, mRecommendSort, mRecommendTag, mRecommendNumber);

            }
        }
    }

    @Override
    public void getHomeModuleFailure(int index) {

    }

    /**
     * sortCondition and goodsTag arrive with the response and are captured by both image click
     * listeners.
     */
    @Override
    public void getNewGoodsSuccess(NewGoodsBean newGoodsBean, final String sortCondition, final String goodsTag) {
        if (newGoodsBean != null && newGoodsBean.get_embedded() != null && newGoodsBean.get_embedded().getContent() != null) {
            List<NewGoodsContent> content = newGoodsBean.get_embedded().getContent();
            if (content != null && content.size() > 0) {
                // Both images open the same list screen with type "new" and the title and image
                // saved from module 1.
                mIvNewImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getAct(), ModuleGoodsListActivity.class);
                        intent.putExtra("shopIds", mShopIds);
                        intent.putExtra("sort", sortCondition);
                        intent.putExtra("goodsTag", goodsTag);
                        intent.putExtra("type", "new");
                        intent.putExtra("title", mNewName);
                        intent.putExtra("image", mNewImage);
                        startActivity(intent);
                    }
                });
                mIvNewImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getAct(), ModuleGoodsListActivity.class);
                        intent.putExtra("shopIds", mShopIds);
                        intent.putExtra("sort", sortCondition);
                        intent.putExtra("goodsTag", goodsTag);
                        intent.putExtra("type", "new");
                        intent.putExtra("title", mNewName);
                        intent.putExtra("image", mNewImage);
                        startActivity(intent);
                    }
                });
                if (content.size() > 0) {
                    QYGGlideUtils.loadImageViewRoundCorner(getAct(), content.get(0).getIcon(), mIvNewImage1);
                    mTvPrice5.setText(String.format(getResources().getString(R.string.price_format_1), content.get(0).getDiscountPrice()));
                    mTvPrice6.setPaintFlags(mPaint.getFlags());
                    mTvPrice6.setText(String.format(getResources().getString(R.string.price_format_1), content.get(0).getCostPrice()));
                }
                // The second slot is filled only when there are at least two goods; with one, slot
                // 2 keeps what it showed before.
                if (content.size() > 1) {
                    QYGGlideUtils.loadImageViewRoundCorner(getAct(), content.get(1).getIcon(), mIvNewImage2);
                    mTvPrice7.setText(String.format(getResources().getString(R.string.price_format_1), content.get(1).getDiscountPrice()));
                    mTvPrice8.setPaintFlags(mPaint.getFlags());
                    mTvPrice8.setText(String.format(getResources().getString(R.string.price_format_1), content.get(1).getCostPrice()));
                }
                // The section is shown when goods exist and hidden when the list is empty. A null
                // embedded part or content leaves its visibility as it was.
                mLlNewGoods.setVisibility(View.VISIBLE);
            } else {
                mLlNewGoods.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getNewGoodsFailure() {

    }

    @Override
    public void getRecommendGoodsSuccess(NewGoodsBean newGoodsBean) {
        // mIsLoading is cleared only inside this check.
        if (newGoodsBean.get_embedded() != null && newGoodsBean.get_embedded().getContent() != null) {
            // Page 0 (first load or refresh) configures the adapter and replaces its contents;
            // other pages append.
            if (mRecommendPage == 0) {
                mGoodsAdapterNew.setMainStyle(mMainStyle);
                mGoodsAdapterNew.setOnAddCartClickListener(new GoodsListAdapter.OnAddCartClickListener() {
                    @Override
                    public void add(final NewGoodsContent content, ImageView imageView) {
                        // Stored so the dialog's confirm callback, attached once, adds the most
                        // recently tapped item.
                        mGoods = content;
                        // The dialog and its confirm listener are created once and reused for
                        // later taps.
                        if (mGoodsSizeDialog == null) {
                            mGoodsSizeDialog = GoodsSizeDialog1.newInstance(true);
                            mGoodsSizeDialog.setOnConfirmClickListener(new GoodsSizeDialog1.OnConfirmClickListener() {
                                @Override
                                public void confirm(boolean isRefresh, SkuInfo skuInfo) {
                                    // Quantity and SKU id come from the dialog; goods id and shop
                                    // id come from mGoods.
                                    mPresenter.addGoodsToCart(mGoods.getId(), skuInfo.getNum(), mGoods.getShopId(), skuInfo.getId());
                                }
                            });
                        }
                        mGoodsSizeDialog.setGid(content.getId());
                        mGoodsSizeDialog.setGoodsSize(null);
                        // A tap while the dialog is already added dismisses it instead of showing
                        // it a second time.
                        if (!mGoodsSizeDialog.isAdded()) {
                            mGoodsSizeDialog.show(getChildFragmentManager(), "GoodsSize");
                        } else {
                            mGoodsSizeDialog.dismiss();
                        }
                    }
                });
                // Old items are dropped, so a refresh starts over from the new first page.
                mGoodsAdapterNew.clearAll();
                mGoodsAdapterNew.insertData(newGoodsBean.get_embedded().getContent());
            } else {
                mGoodsAdapterNew.insertData(newGoodsBean.get_embedded().getContent());
                // The insert position assumes 20 items per page. For example, page 2 returning 20
                // items notifies positions 40 to 59.
                mGoodsAdapterNew.notifyItemRangeInserted(mRecommendPage * 20, newGoodsBean.get_embedded().getContent().size());
            }
            mIsLoading = false;
        }
    }

    @Override
    public void getRecommendGoodsFailure() {
        // Only a failed load-more rolls back. The initial page-0 request does not set mIsLoading,
        // so its failure changes nothing here.
        if (mIsLoading) {
            mIsLoading = false;
            // For example, if page 3 fails, the page returns to 2, so the next scroll asks for
            // page 3 again.
            if (mRecommendPage > 0) {
                mRecommendPage = mRecommendPage - 1;
            }
        }
    }

    @Override
    public void getTodayGoodsSuccess(NewGoodsBean newGoodsBean, final String sortCondition, final String goodsTag) {
        if (newGoodsBean == null || newGoodsBean.get_embedded() == null || newGoodsBean.get_embedded().getContent() == null) {
            return;
        }
        // The list is kept in a field that the item click listeners read at click time.
        mNewGoodsContents = newGoodsBean.get_embedded().getContent();
        // Up to three goods fill the three slots. Slots with no goods keep what they showed
        // before.
        if (mNewGoodsContents.size() > 0) {
            mTvTodayTitle.setText(mNewGoodsContents.get(0).getTitle());
            mTvTodayPrice.setText(String.format(getResources().getString(R.string.price_format_1), mNewGoodsContents.get(0).getDiscountPrice()));
            QYGGlideUtils.loadImageViewRoundCorner(getAct(), mNewGoodsContents.get(0).getIcon(), mIvToday);
            mIvToday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the goods detail from the item's self-link href.
                    SystemUtils.jumpGoodsDetailsByUrl(mNewGoodsContents.get(0).get_links().getSelf().getHref());
                }
            });
        }
        if (mNewGoodsContents.size() > 1) {
            mTvTodayTitle1.setText(mNewGoodsContents.get(1).getTitle());
            mTvTodayPrice1.setText(String.format(getResources().getString(R.string.price_format_1), mNewGoodsContents.get(1).getDiscountPrice()));
            QYGGlideUtils.loadImageViewRoundCorner(getAct(), mNewGoodsContents.get(1).getIcon(), mIvToday1);
            mIvToday1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUtils.jumpGoodsDetailsByUrl(mNewGoodsContents.get(1).get_links().getSelf().getHref());
                }
            });
        }

        if (mNewGoodsContents.size() > 2) {
            mTvTodayTitle2.setText(mNewGoodsContents.get(2).getTitle());
            mTvTodayPrice2.setText(String.format(getResources().getString(R.string.price_format_1), mNewGoodsContents.get(2).getDiscountPrice()));
            QYGGlideUtils.loadImageViewRoundCorner(getAct(), mNewGoodsContents.get(2).getIcon(), mIvToday2);
            mIvToday2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUtils.jumpGoodsDetailsByUrl(mNewGoodsContents.get(2).get_links().getSelf().getHref());
                }
            });
        }
        // "More" opens the list screen with type "today", plus the sort and tag that came with
        // this response.
        mTvTodayMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAct(), ModuleGoodsListActivity.class);
                intent.putExtra("shopIds", mShopIds);
                intent.putExtra("sort", sortCondition);
                intent.putExtra("goodsTag", goodsTag);
                intent.putExtra("type", "today");
                intent.putExtra("title", mTodayTitle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void getTodayGoodsFailure() {

    }

    @Override
    public void getBuyHistoryListSuccess(BuyListBean buyListBean) {
        // History rows show at most four goods. A null embedded part leaves the section untouched.
        if (buyListBean.get_embedded() != null) {
            mHistoryContent = buyListBean.get_embedded().getContent();
            if (mHistoryContent != null && mHistoryContent.size() > 0) {
                mLlHistoryRoot.setVisibility(View.VISIBLE);
                // historyGoods gathers the same first four items, and its count ends at the number
                // of items filled, at most 4.
                HistoryGoods historyGoods = new HistoryGoods();
                if (mHistoryContent.size() > 0) {
                    historyGoods.setCount(1);
                    historyGoods.setIcon(mHistoryContent.get(0).getGoodsImg());
                    historyGoods.setTitle(mHistoryContent.get(0).getGoodsName());
                    historyGoods.setNum(String.valueOf(mHistoryContent.get(0).getBuyNum()));
                    historyGoods.setDiscountPrice(mHistoryContent.get(0).getDiscountPrice());
                    historyGoods.setGoodsId(mHistoryContent.get(0).getGoodsId());
                }
                if (mHistoryContent.size() > 1) {
                    historyGoods.setCount(2);
                    historyGoods.setIcon1(mHistoryContent.get(1).getGoodsImg());
                    historyGoods.setTitle1(mHistoryContent.get(1).getGoodsName());
                    historyGoods.setNum1(String.valueOf(mHistoryContent.get(1).getBuyNum()));
                    historyGoods.setDiscountPrice1(mHistoryContent.get(1).getDiscountPrice());
                    historyGoods.setGoodsId1(mHistoryContent.get(1).getGoodsId());
                }
                if (mHistoryContent.size() > 2) {
                    historyGoods.setCount(3);
                    historyGoods.setIcon2(mHistoryContent.get(2).getGoodsImg());
                    historyGoods.setTitle2(mHistoryContent.get(2).getGoodsName());
                    historyGoods.setNum2(String.valueOf(mHistoryContent.get(2).getBuyNum()));
                    historyGoods.setDiscountPrice2(mHistoryContent.get(2).getDiscountPrice());
                    historyGoods.setGoodsId2(mHistoryContent.get(2).getGoodsId());
                }
                if (mHistoryContent.size() > 3) {
                    historyGoods.setCount(4);
                    historyGoods.setIcon3(mHistoryContent.get(3).getGoodsImg());
                    historyGoods.setTitle3(mHistoryContent.get(3).getGoodsName());
                    historyGoods.setNum3(String.valueOf(mHistoryContent.get(3).getBuyNum()));
                    historyGoods.setDiscountPrice3(mHistoryContent.get(3).getDiscountPrice());
                    historyGoods.setGoodsId3(mHistoryContent.get(3).getGoodsId());
                }
                // Rows 0 to 3 each get a title, a buy count followed by "次", a price and an image,
                // and open the goods detail by id when tapped.
                if (mHistoryContent.size() > 0) {
                    mTvHistoryTitle.setText(mHistoryContent.get(0).getGoodsName());
                    mTvHistoryNum.setText(mHistoryContent.get(0).getBuyNum() + "次");
                    mTvHistoryPrice.setText(String.format(getResources().getString(R.string.price_format_1), mHistoryContent.get(0).getDiscountPrice()));
                    QYGGlideUtils.loadImageViewRoundCorner(getAct(), mHistoryContent.get(0).getGoodsImg(), mIvHistoryToday);
                    mIvHistoryToday.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtils.jumpGoodsDetailsById(mHistoryContent.get(0).getGoodsId());
                        }
                    });
                }
                if (mHistoryContent.size() > 1) {
                    mTvHistoryTitle1.setText(mHistoryContent.get(1).getGoodsName());
                    mTvHistoryNum1.setText(mHistoryContent.get(1).getBuyNum() + "次");
                    mTvHistoryPrice1.setText(String.format(getResources().getString(R.string.price_format_1), mHistoryContent.get(1).getDiscountPrice()));
                    QYGGlideUtils.loadImageViewRoundCorner(getAct(), mHistoryContent.get(1).getGoodsImg(), mIvHistoryToday1);
                    mIvHistoryToday1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtils.jumpGoodsDetailsById(mHistoryContent.get(1).getGoodsId());
                        }
                    });
                }
                if (mHistoryContent.size() > 2) {
                    mTvHistoryTitle2.setText(mHistoryContent.get(2).getGoodsName());
                    mTvHistoryNum2.setText(mHistoryContent.get(2).getBuyNum() + "次");
                    mTvHistoryPrice2.setText(String.format(getResources().getString(R.string.price_format_1), mHistoryContent.get(2).getDiscountPrice()));
                    QYGGlideUtils.loadImageViewRoundCorner(getAct(), mHistoryContent.get(2).getGoodsImg(), mIvHistoryToday2);
                    mIvHistoryToday2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtils.jumpGoodsDetailsById(mHistoryContent.get(2).getGoodsId());
                        }
                    });
                }
                if (mHistoryContent.size() > 3) {
                    mTvHistoryTitle3.setText(mHistoryContent.get(3).getGoodsName());
                    mTvHistoryNum3.setText(mHistoryContent.get(3).getBuyNum() + "次");
                    mTvHistoryPrice3.setText(String.format(getResources().getString(R.string.price_format_1), mHistoryContent.get(3).getDiscountPrice()));
                    QYGGlideUtils.loadImageViewRoundCorner(getAct(), mHistoryContent.get(3).getGoodsImg(), mIvHistoryToday3);
                    mIvHistoryToday3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtils.jumpGoodsDetailsById(mHistoryContent.get(3).getGoodsId());
                        }
                    });
                }
                // "More" opens the full history list with a fixed title and the shop ids.
                mTvHistoryMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getAct(), HistoryGoodsListActivity.class);
                        intent.putExtra("title", "您经常买");
                        intent.putExtra("shopIds", mShopIds);
                        startActivity(intent);
                    }
                });
                // All four rows are made visible first, so the switch below only has to hide rows
                // past the item count.
                mLlHistory.setVisibility(View.VISIBLE);
                mLlHistory1.setVisibility(View.VISIBLE);
                mLlHistory2.setVisibility(View.VISIBLE);
                mLlHistory3.setVisibility(View.VISIBLE);
                // INVISIBLE keeps each row's space. For example, 2 items hide mLlHistory2 and
                // mLlHistory3 while the first two rows stay; 4 or more keeps all rows.
                switch (mHistoryContent.size()) {
                    case 0:
                        mLlHistory.setVisibility(View.INVISIBLE);
                        mLlHistory1.setVisibility(View.INVISIBLE);
                        mLlHistory2.setVisibility(View.INVISIBLE);
                        mLlHistory3.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        mLlHistory1.setVisibility(View.INVISIBLE);
                        mLlHistory2.setVisibility(View.INVISIBLE);
                        mLlHistory3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        mLlHistory2.setVisibility(View.INVISIBLE);
                        mLlHistory3.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        mLlHistory3.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            } else {
                // An empty history hides the whole block with GONE.
                mLlHistoryRoot.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void getBuyHistoryListFailure() {

    }

    @Override
    public void getBannerGoodsInfoSuccess(BannerGoodsBean bannerGoodsBean) {
        // Result of the getBannerGoodsInfo request started by jumpToGoodsDetail. Nothing happens
        // unless there is at least one item.
        if (bannerGoodsBean == null || bannerGoodsBean._embedded == null || bannerGoodsBean._embedded.getContent() == null || bannerGoodsBean._embedded.getContent().size() <= 0) {
            return;
        }
        // Only the first matching item's id is used.
        SystemUtils.jumpGoodsDetailsById(bannerGoodsBean._embedded.getContent().get(0).getId());
    }


    @Subscriber(tag = "getCategoryParameter")
    public void jumpToGoodsList(CategoryContent categoryContent) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", mShopIds);
        bundle.putString("title", categoryContent.getName());
        bundle.putInt("sort", categoryContent.getSort());
        bundle.putString("goodsCategoryIds", categoryContent.getGoodsCategoryIds());
        RouterCommonUtils.startParamsActivity("/QYG_Goods_Module/activity/goodsList", bundle);
    }

    @Subscriber(tag = "getCategoryJumpShop")
    public void jumpToShopList(CategoryContent categoryContent) {
        Intent intent = new Intent(getAct(), ShopListActivity.class);
        intent.putExtra("name", categoryContent.getName());
        intent.putExtra("shopId", mShopIds);
        startActivity(intent);
    }

    /**
     * @param goodsId 跳转商品详情
     */
    @Subscriber(tag = "getBannerParameter")
    public void jumpToGoodsDetail(String goodsId) {

        mPresenter.getBannerGoodsInfo(mShopIds, 0, goodsId);
    }

    @Override
    public void onClick(View v) {
        // Only the search bar and the message icon register this fragment as their click listener;
        // any other id falls through and does nothing.
        int id = v.getId();
        if (id == R.id.click_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("shopIds", mShopIds);
            RouterCommonUtils.startParamsActivity("/QYG_Goods_Module/activity/goodsSearch", bundle);
        } else if (id == R.id.iv_main_message) {
            RouterCommonUtils.startNoParameterActivity("/QYG_User_Module/activity/message");
        }
    }

    /**
     * Precondition: the array is non-empty, since it holds one entry per span. Returns the largest
     * value.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The page is reset first, so the coming recommended response is treated as page 0 and
        // replaces the list.
        mRecommendPage = 0;
        // Restarts the chain: getFactorySuccess re-requests everything and also ends the refresh
        // animation.
        mPresenter.getBindFactory();
    }
}
