/*
 * Savings home screen fragment: once its layout is bound, it asks the presenter for a permission
 * check and for the goods categories, then builds one ShareMoneyGoodListFragment tab per category
 * in a ViewPager under a sliding tab bar. The presenter answers through the MVP view callbacks.
 * getUserPermiss switches between the content and the no-permission images,
 * shareMoneyGoodsCategory rebuilds the tabs, and getBannerGoodsListSuccess swaps the image
 * carousel for a horizontal goods strip. The sort buttons keep the current key in mSort and
 * broadcast it on the event bus instead of calling the child pages. Becoming visible or invisible
 * starts or stops the carousel, and becoming visible also re-requests categories.
 */
package cn.talrator.sharemoney.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.talrator.base.Myview.Extended.MySlidingTabLayout;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.Task.MyTestTask;
import cn.talrator.sharemoney.activity.ShareMoneyGoodsDetileActivity;
import cn.talrator.sharemoney.activity.ShareMoneyRewardActivity;
import cn.talrator.sharemoney.activity.ShareMoneySearchActivity;
import cn.talrator.sharemoney.adapter.BannerGoodsAdapter;
import cn.talrator.sharemoney.adapter.ShareMoneyViewPagerAdapter;
import cn.talrator.sharemoney.adapter.TestLocalImageHolderView;
import cn.talrator.sharemoney.moudle.BannerBean;
import cn.talrator.sharemoney.moudle.ShareMoneyCategory;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.sharemoney.moudle.ShopBannerGoodsList;
import cn.talrator.sharemoney.presenter.ShareMoneyHomePersenter;
import cn.talrator.sharemoney.view.Banner.MyConvenientBanner;
import cn.talrator.utils.app.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @describe 省钱首页
 */
@Route(path = "/sharemoneyModule/fragment/ShareMoneyHomeFragement_new")
public class ShareMoneyHomeNewFragment extends MVPBaseFragment<ShareMoneyHomeMvpView, ShareMoneyHomePersenter> implements ShareMoneyHomeMvpView, View.OnClickListener {

    /**
     * Shown, together with mMerchantWebviewImg2, when getUserPermiss reports no permission.
     * isLoadData reads this image's visibility.
     */
    @BindView(R.id.mMerchantWebviewImg)
    ImageView mMerchantWebviewImg;
    @BindView(R.id.mMerchantWebviewImg2)
    ImageView mMerchantWebviewImg2;
    @BindView(R.id.tv_sort_default)
    TextView mTvSortDefault;
    @BindView(R.id.tv_sort_sale)
    TextView mTvSortSale;
    @BindView(R.id.tv_sort_new)
    TextView mTvSortNew;
    @BindView(R.id.tv_sort_price)
    TextView mTvSortPrice;
    @BindView(R.id.iv_search)
    TextView mIvSearch;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.shop_home_tab)
    MySlidingTabLayout mShopHomeTab;
    @BindView(R.id.fragment_shop_detail_app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.activity_shop_detail)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.iv_not_permission)
    ImageView mIvNotPermission;
    @BindView(R.id.tv_not_permission_hint)
    TextView mTvNotPermissionHint;
    @BindView(R.id.tv_not_permission_print)
    TextView mTvNotPermissionPrint;
    @BindView(R.id.view_stute)
    View mViewStute;
    @BindView(R.id.ll_title_root)
    LinearLayout mLlTitleRoot;
    @BindView(R.id.mllTabRoot)
    LinearLayout mllTabRoot;
    @BindView(R.id.ll_viewpage_root)
    LinearLayout mLlViewpageRoot;
    @BindView(R.id.ll_shaner)
    LinearLayout mTvShaner;
    @BindView(R.id.errorarent)
    LinearLayout mErrorarent;
    /**
     * Image carousel fed from mBannerUrlLists. It is hidden whenever a non-empty goods banner list
     * arrives and shown again when that list is empty.
     */
    @BindView(R.id.mRlShopDataRoot)
    MyConvenientBanner mRlShopDataRoot;
    /**
     * Horizontal goods strip that replaces the carousel. Its adapter and height are set up lazily
     * in initGoodsBanner.
     */
    @BindView(R.id.mBannerRecyclerView)
    RecyclerView mBannerRecyclerView;
    @BindView(R.id.tv_gz)
    TextView mTvGz;
    @BindView(R.id.view_banner_top)
    View mViewBannerTop;

    @BindView(R.id.view_goods_banner_bg)
    View mViewGoodsBannerBg;

    /**
     * Keeps the most recently created carousel page holder; createHolder overwrites it for each
     * page it builds.
     */
    private TestLocalImageHolderView testLocalImageHolderView;
    private String mCategoryId;
    private String mShopID;
    private String mShareMoneyCategoryID;
    private String mSencedshareMoneyCategoryID;
    /**
     * Holds the category pages. setUIData treats a count of zero as "no tabs built yet", and the
     * search button refuses to open while the count is zero.
     */
    private ShareMoneyViewPagerAdapter mViewPagerAdapter;
    /**
     * Sort key broadcast to the goods lists. It starts as the same value the "new" sort button
     * sets, and each sort button replaces it before posting.
     */
    private String mSort = "createddasc";//默认排序

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Direction for the next price sort. Every other sort button resets it to false, so the first
     * price tap after them always sorts ascending.
     */
    private boolean priceSortAscending;  //价格排序升序

    /**
     * Returns true only while the view is bound and the no-permission image is GONE. Once
     * getUserPermiss(false) makes that image visible, this returns false; after onDestroyView
     * unbinds, the field is null and this also returns false.
     */
    public boolean isLoadData() {
        return mMerchantWebviewImg != null && mMerchantWebviewImg.getVisibility() == View.GONE;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected ShareMoneyHomePersenter createPresenter() {
        return new ShareMoneyHomePersenter(false);
    }

    /**
     * Layout resource the base fragment inflates in onCreateView.
     */
    @Override
    protected int setView() {
        return R.layout.sharemoney_home_fragment_new;
    }


    /**
     * Order matters here. initBanner must run before setBannerData, because setPages hands the
     * carousel the same list that setBannerData fills. The adapter must exist before the first
     * category request, because setUIData calls getCount on it. The shop id is read from
     * preferences just before the first request so that request carries it.
     */
    @Override
    protected void init() {
        initTitle();
        mPresenter.getUserPermiss(UserClerkPermiss.CLERK_PERMISSION_ID.getId());
        initBanner();
        mViewPagerAdapter = new ShareMoneyViewPagerAdapter(getChildFragmentManager());
        mShopID = ShopPreferences.getPreferences().getAccount().shopId;
        setBannerData();
        mPresenter.shareMoneyGoodsCategory(mShopID, mCategoryId,true);
        setListener();
    }

    /**
     * 设置沉浸式标题
     */
    private void initTitle() {
        //设置标题高度和状态栏高度一致
        ViewGroup.LayoutParams layoutParams = mViewStute.getLayoutParams();
        //获取状态栏高度
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        // Makes the spacer view exactly as tall as the status bar, so the title starts below it.
        // For example, a status bar height of 72 px gives a 72 px spacer.
        layoutParams.height = statusbarHeight;
        mViewStute.setLayoutParams(layoutParams);
    }

    /**
     * Auto-scrolling only starts when the carousel has more than one page. With the single entry
     * that setBannerData adds, it stays still. Categories are re-requested with the false flag on
     * every return to view.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if(mRlShopDataRoot != null && mRlShopDataRoot.getDatas() != null && mRlShopDataRoot.getDatas().size() > 1){
            mRlShopDataRoot.startTurning(5000);
        }
        mPresenter.shareMoneyGoodsCategory(mShopID, mCategoryId,false);
    }

    /**
     * Stops the carousel timer while hidden. The null check covers calls that arrive after the
     * views are unbound.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        if(mRlShopDataRoot != null){
            mRlShopDataRoot.stopTurning();
        }
    }


    @Override
    public void shareMoneyGoodsCategory(List<ShareMoneyCategory> onSuccess) {
        setUIData(onSuccess);
    }

    @Override
    public void getBannerGoodsListSuccess(List<ShopBannerGoodsList.EmbeddedBean.GoodsListBean> onSuccess) {
        setGoodsBannerData(onSuccess);
    }

    /**
     * Created once, on the first non-empty goods banner list, and reused for later lists.
     */
    private BannerGoodsAdapter bannerGoodsAdapter;

    /**
     * A non-empty list stops and hides the image carousel and its top spacer, then shows the goods
     * strip, rules link and background before loading the data. A null or empty list reverses
     * every one of those visibility changes but leaves the adapter's old data in place.
     */
    private void setGoodsBannerData(List<ShopBannerGoodsList.EmbeddedBean.GoodsListBean> datas) {
        if (datas != null && datas.size() > 0) {
            mRlShopDataRoot.stopTurning();
            mRlShopDataRoot.setVisibility(View.GONE);
            initGoodsBanner();
            mViewBannerTop.setVisibility(View.GONE);
            mBannerRecyclerView.setVisibility(View.VISIBLE);
            mTvGz.setVisibility(View.VISIBLE);
            mViewGoodsBannerBg.setVisibility(View.VISIBLE);
            bannerGoodsAdapter.setNewData(datas);
        } else {
            mBannerRecyclerView.setVisibility(View.GONE);
            mTvGz.setVisibility(View.GONE);
            mViewGoodsBannerBg.setVisibility(View.GONE);
            mViewBannerTop.setVisibility(View.VISIBLE);
            mRlShopDataRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs its setup only while bannerGoodsAdapter is null, so the layout manager, sizing and
     * listeners are attached once no matter how many lists arrive.
     */
    private void initGoodsBanner() {
        if (bannerGoodsAdapter == null) {
            bannerGoodsAdapter = new BannerGoodsAdapter(R.layout.banner_goods_itme, new ArrayList<ShopBannerGoodsList.EmbeddedBean.GoodsListBean>());
            mBannerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            mBannerRecyclerView.setAdapter(bannerGoodsAdapter);
            //更改高为屏幕宽度0.4
            ViewGroup.LayoutParams bannerGoodsviewlayoutParams = mBannerRecyclerView.getLayoutParams();
            // The strip height is 0.4 of the screen width; a 1080 px wide screen gives (int) 432.0
            // = 432 px. The background view below gets the same height so it exactly covers the
            // strip.
            bannerGoodsviewlayoutParams.height = (int) (QMUIDisplayHelper.getScreenWidth(getContext()) * 0.4);
            mBannerRecyclerView.setLayoutParams(bannerGoodsviewlayoutParams);
            //更改高为屏幕宽度0.4
            ViewGroup.LayoutParams bannerGoodsViewBglayoutParams = mViewGoodsBannerBg.getLayoutParams();
            bannerGoodsViewBglayoutParams.height = (int) (QMUIDisplayHelper.getScreenWidth(getContext()) * 0.4);
            mViewGoodsBannerBg.setLayoutParams(bannerGoodsViewBglayoutParams);
            //item点击监听
            bannerGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped item by position in the adapter's current data, so the
                    // position must come from this adapter.
                    jumShareMoneyGoodsDetileActivity(bannerGoodsAdapter.getData().get(position));
                }
            });
            mTvGz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the in-app web view route on the rules page under the repository base
                    // URL, with the title passed as an extra.
                    ARouter.getInstance().build("/OtherModule/activity/webView")
                        .withString("url", SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=64455428921630720")
                        .withString("title", "活动规则").navigation();
                }
            });
        }
    }

    /**
     * 更新第一次导航数据
     */
    private void setUIData(List<ShareMoneyCategory> datas) {
        // An empty or null reply leaves already built tabs untouched, so a failed refresh does not
        // wipe a working screen.
        if ((null == datas || datas.size() == 0) && mViewPagerAdapter.getCount() > 0) {
            return;
        }
        // Only when there is no data and no tabs yet does the error panel replace the pager and
        // tab bar.
        if ((null == datas || datas.size() == 0) && (mViewPagerAdapter.getCount() == 0)) {
            mViewpager.setVisibility(View.GONE);
            mllTabRoot.setVisibility(View.GONE);
            mErrorarent.setVisibility(View.VISIBLE);

            mTvShaner.setVisibility(View.GONE);
        } else {
            mTvShaner.setVisibility(View.GONE);
            mViewpager.setVisibility(View.VISIBLE);
            mllTabRoot.setVisibility(View.VISIBLE);
            mErrorarent.setVisibility(View.GONE);


            //清空之前选项卡数据
            if (mViewPagerAdapter.getCount() > 0) {
                mViewPagerAdapter.clearData();
                FragmentTransaction remove = getChildFragmentManager().beginTransaction();
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    remove.remove(f);
                }
                remove.commitNow();
            }

            // The first category's getId value is kept for the search screen, while the pages
            // themselves are keyed by getCategoryId.
            mSencedshareMoneyCategoryID = datas.get(0).getId();
            String[] titles = new String[datas.size()];
            String[] normalUrls = new String[datas.size()];
            String[] selectedUrls = new String[datas.size()];

            // Builds the parallel title and icon arrays one index per category. The icon URLs are
            // all empty strings, and each category gets its own list fragment with an empty second
            // argument.
            for (int i = 0, length = datas.size(); i < length; i++) {
                ShareMoneyCategory temp = datas.get(i);
                titles[i] = temp.getName();
                normalUrls[i] = "";
                selectedUrls[i] = "";
                //添加viewpage数据
                mViewPagerAdapter.addFragment(ShareMoneyGoodListFragment.newInstance(temp.getCategoryId(), ""));
            }
            mViewpager.setAdapter(mViewPagerAdapter);
            // The tab bar is bound to the pager only after the adapter is set, then setFirstTab
            // selects the first tab. For three categories, titles has three entries and the pager
            // three pages.
            mShopHomeTab.setIconVisible(true);
            mShopHomeTab.setViewPager(mViewpager,
                    titles,
                    normalUrls,
                    selectedUrls);
            mShopHomeTab.setFirstTab();
        }


    }

    @Override
    public void getShareDataSuccess(ShareMoneyCategory onSuccess, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX zfjs) {

    }

    @Override
    public void getGoodsList(List<ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX> onSuccess) {

    }

    @Override
    public void getStoreDataToShareSuccess(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX attributes, String description, String sumNum, String headImage) {

    }

    @Override
    public void addFootView() {

    }

    /**
     * With permission, the no-permission image and texts are hidden and the content and title are
     * shown. Without it, the two merchant images are shown and the content and title are hidden.
     * Neither branch hides the merchant images, so after a false report a later true report leaves
     * them visible.
     */
    @Override
    public void getUserPermiss(boolean hasPermission) {
        if (hasPermission) {
            mIvNotPermission.setVisibility(View.GONE);
            mTvNotPermissionHint.setVisibility(View.GONE);
            mTvNotPermissionPrint.setVisibility(View.GONE);
            mCoordinatorLayout.setVisibility(View.VISIBLE);
            mLlTitleRoot.setVisibility(View.VISIBLE);
        } else {
            mMerchantWebviewImg.setVisibility(View.VISIBLE);
            mMerchantWebviewImg2.setVisibility(View.VISIBLE);
            mCoordinatorLayout.setVisibility(View.GONE);
            mLlTitleRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the ButterKnife binding made in onCreateView. ButterKnife nulls the bound fields
     * here, which is why the visibility callbacks check them for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Registers the page holder factory and the shared mBannerUrlLists list with the carousel.
     * Indicator dots use two drawables, centred with 10 px right and bottom padding, and
     * MyTestTask is set as the carousel's loop task.
     */
    private void initBanner() {
        MyTestTask myTestTask = new MyTestTask(mRlShopDataRoot);
        mRlShopDataRoot.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                testLocalImageHolderView = new TestLocalImageHolderView(itemView);
                return testLocalImageHolderView;
            }


            @Override
            public int getLayoutId() {
                return R.layout.banner_item;
            }
        }, mBannerUrlLists);
        mRlShopDataRoot.setPageIndicator(new int[]{R.drawable.gray_radius, R.drawable.white_radius})//设置两个点
                .setPageIndicatorAlign(MyConvenientBanner.PageIndicatorAlign.CENTER)
                .setPageIndicatorPadding(0, 0, 10, 10)
                .setLoopTask(myTestTask);
    }

    /**
     * Shared with the carousel through setPages in initBanner, so it must exist before init runs;
     * field initialisation ensures that.
     */
    List<BannerBean> mBannerUrlLists = new ArrayList<>();

    /**
     * Appends one banner entry per call and pushes the list to the carousel. Called once from
     * init, the list ends up with one entry, so the turning branch keeps the carousel still.
     */
    public void setBannerData() {
        mBannerUrlLists.add(new BannerBean("http://image.shop.example/chn/1618465009132.png", 1, 5000, SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=64455428921630720"));
        mRlShopDataRoot.update(mBannerUrlLists);
        if (mBannerUrlLists.size() < 2) {
            mRlShopDataRoot.stopTurning();
        } else {
            mRlShopDataRoot.startTurning(5000);
        }
        mRlShopDataRoot.stopTurning();
    }

    /**
     * One handler serves the search box, the four sort buttons, the reward link, the empty page
     * refresh button and the savings board entry.
     */
    @OnClick({R.id.iv_search, R.id.tv_sort_default, R.id.tv_sort_price, R.id.tv_sort_sale, R.id.tv_sort_new, R.id.sharemoney_reward_txt, R.id.tv_refresh, R.id.ll_shaner})

    public void onViewClicked(View view) {


        switch (view.getId()) {

            case R.id.iv_search://点击搜索按钮
                // Search opens only once tabs exist, passing the first category's id and the
                // presenter's current category id. Before that, a short toast asks the user to
                // retry.
                if (mViewPagerAdapter.getCount() > 0) {
                    Intent intent = new Intent(getAct(), ShareMoneySearchActivity.class);
                    intent.putExtra("goodsCategoryId", mSencedshareMoneyCategoryID);
                    intent.putExtra("ShareMoneyCategoryId", mPresenter.mShareMoneyCategoryId);
                    startActivity(intent);
                } else {
                    ToastUtils.makeTextShort("数据加载中请稍后重试");
                }

                break;
            case R.id.tv_sort_default://默认排序
                // Default sort highlights its own label in bold black, greys the others, resets
                // the price arrow, and posts "synthetical".
                priceSortAscending = false;
                mTvSortDefault.setTextColor(getResources().getColor(R.color.black));
                mTvSortPrice.setTextColor(getResources().getColor(R.color.text_rest_color));
                mTvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.price_sort_0), null);
                mTvSortSale.setTextColor(getResources().getColor(R.color.text_rest_color));
                mTvSortNew.setTextColor(getResources().getColor(R.color.text_rest_color));

                mTvSortDefault.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvSortPrice.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvSortSale.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvSortNew.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mSort = "synthetical";
                // Posts the sort key under the goods list tag. Every subscriber to that tag gets
                // the same key; this fragment does not call the pages itself.
                EventBus.getDefault().post(mSort, "shareMoney/goodlist/updateData");
                break;
            case R.id.tv_sort_price://价格排序
                // Each price tap flips the direction. From false the first tap gives "priceasc"
                // with the price_sort_2 arrow; the next gives "pricedesc" with price_sort_1, and
                // so on alternately.
                priceSortAscending = !priceSortAscending;
                if (priceSortAscending) {
                    mSort = "priceasc";
                    mTvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.price_sort_2), null);
                } else {
                    mSort = "pricedesc";
                    mTvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.price_sort_1), null);
                }

                mTvSortDefault.setTextColor(getResources().getColor(R.color.text_rest_color));
                mTvSortPrice.setTextColor(getResources().getColor(R.color.black));
                mTvSortSale.setTextColor(getResources().getColor(R.color.text_rest_color));
                mTvSortNew.setTextColor(getResources().getColor(R.color.text_rest_color));

                mTvSortDefault.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvSortPrice.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvSortSale.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvSortNew.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                EventBus.getDefault().post(mSort, "shareMoney/goodlist/updateData");
                break;
            case R.id.tv_sort_sale://销量排序
                // Sales sort resets the price direction and arrow, bolds only its own label, and
                // posts "saledesc".
                priceSortAscending = false;
                mSort = "saledesc";
                mTvSortDefault.setTextColor(getResources().getColor(R.color.text_rest_color));
                mTvSortPrice.setTextColor(getResources().getColor(R.color.text_rest_color));
                mTvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.price_sort_0), null);
                mTvSortSale.setTextColor(getResources().getColor(R.color.black));
                mTvSortSale.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvSortNew.setTextColor(getResources().getColor(R.color.text_rest_color));


                mTvSortDefault.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvSortPrice.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvSortSale.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvSortNew.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                EventBus.getDefault().post(mSort, "shareMoney/goodlist/updateData");
                break;
            case R.id.tv_sort_new://新品排序
                // New sort resets the price direction and arrow, bolds only its own label, and
                // posts "createddasc", the same key mSort starts with.
                priceSortAscending = false;
                mTvSortDefault.setTextColor(getResources().getColor(R.color.text_rest_color));
                mTvSortPrice.setTextColor(getResources().getColor(R.color.text_rest_color));
                mTvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.price_sort_0), null);
                mTvSortSale.setTextColor(getResources().getColor(R.color.text_rest_color));
                mTvSortNew.setTextColor(getResources().getColor(R.color.black));

                mTvSortDefault.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvSortPrice.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvSortSale.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvSortNew.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mSort = "createddasc";
                EventBus.getDefault().post(mSort, "shareMoney/goodlist/updateData");
                break;
            case R.id.sharemoney_reward_txt://商家省钱奖励数据说明

                startActivity(new Intent(getAct(), ShareMoneyRewardActivity.class));
                break;


            // Refresh from the empty page. The shop id is read again from preferences when it is
            // null or empty, then categories are requested with the true flag, as on first load.
            case R.id.tv_refresh://点击空页面刷新

                if (TextUtils.isEmpty(mShopID)) {
                    mShopID = ShopPreferences.getPreferences().getAccount().shopId;
                }
                mPresenter.shareMoneyGoodsCategory(mShopID, mCategoryId,true);
                break;

            case R.id.ll_shaner://点击省钱光荣榜


                break;
        }

    }

    /**
     * Any event under this tag reloads the categories with the false flag, the same request
     * onVisible makes. The boolean payload is not read.
     */
    @Subscriber(tag = "refreshBCatCategory")
    public void refreshBCatCategory(boolean refresh) {
        mPresenter.shareMoneyGoodsCategory(mShopID, mCategoryId,false);
    }

    @Subscriber(tag = "refreshBanner")
    public void refreshBanner(boolean refresh) {
    }

    /**
     * 跳转到省钱详情页
     *
     * @param goodsListBean
     */
    private void jumShareMoneyGoodsDetileActivity(ShopBannerGoodsList.EmbeddedBean.GoodsListBean goodsListBean) {
        Intent intent = new Intent();
        intent.putExtra("id", goodsListBean.getGoodsId());
        intent.putExtra("goodsCategoryId", "");
        intent.putExtra("ShareMoneyCategoryId", mPresenter.mShareMoneyCategoryId);
        intent.setClass(getContext(), ShareMoneyGoodsDetileActivity.class);
        startActivity(intent);
    }


    private void guideStatus(int type) {
        if (mGuideViewStub == null) {
            mGuideViewStub = ((ViewStub) getAct().findViewById(com.cymevel.brand.R.id.ViewStub)).inflate();
            mGuideViewStub.findViewById(com.cymevel.brand.R.id.iv_i_know).setOnClickListener(this);
            mGuideViewStub.findViewById(com.cymevel.brand.R.id.tv_reward).setOnClickListener(this);
            mGuideViewStub.findViewById(com.cymevel.brand.R.id.tv_order).setOnClickListener(this);
            mGuideViewStub.findViewById(com.cymevel.brand.R.id.tv_Release).setOnClickListener(this);
            mReward = (RelativeLayout) mGuideViewStub.findViewById(com.cymevel.brand.R.id.rl__reward);
            mRlOrder = (RelativeLayout) mGuideViewStub.findViewById(com.cymevel.brand.R.id.rl_order);
            mRlRelease = (RelativeLayout) mGuideViewStub.findViewById(com.cymevel.brand.R.id.rl_Release);
            mGuideRoot = (LinearLayout) mGuideViewStub.findViewById(com.cymevel.brand.R.id.guide_root);
            mGuideViewStub.setOnClickListener(this);
        }
        mGuideViewStub.setVisibility(View.VISIBLE);
        if (type == 3) {
            mReward.setVisibility(View.VISIBLE);
            mRlOrder.setVisibility(View.GONE);
            mRlRelease.setVisibility(View.GONE);
        } else if (type == 2) {
            mReward.setVisibility(View.GONE);
            mRlOrder.setVisibility(View.VISIBLE);
            mRlRelease.setVisibility(View.GONE);
        } else if (type == 1) {
            mReward.setVisibility(View.GONE);
            mRlOrder.setVisibility(View.GONE);
            mRlRelease.setVisibility(View.VISIBLE);
        } else {
            mGuideViewStub.setVisibility(View.GONE);
        }
        ShopPreferences.getPreferences().setBoolean("isGuide", true);
    }

    private void setListener() {


    }


    private View mGuideViewStub;
    private RelativeLayout mReward;
    private RelativeLayout mRlOrder;
    private RelativeLayout mRlRelease;
    private LinearLayout mGuideRoot;
    private int notType = 1;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }





}
