/*
 * Runs the screen where a group-buying leader publishes and shares a group purchase. Presenter
 * answers arrive through the MvpView callbacks and fill in several parts of the screen: the leader
 * profile, the description text and images, a paged product list, and the status of the ongoing
 * group. When a group is running, the screen also shows its buy logs, counters, countdown and
 * pickup points. The pickup-point request waits until both the leader model and the ongoing group
 * are in, and whichever answer arrives last sends it. loadData and onRefresh reset both page
 * counters, and onLoadMore advances them. The share button builds a release bean, and its success
 * opens a small program with the returned share URL.
 */
package com.cymevel.brand.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.talrator.base.utils.GroupBuyingTimeTuils;
import cn.talrator.base.utils.MvpView.MyStateView;
import cn.talrator.base.utils.MvpView.NoScrollGridView;
import cn.talrator.base.utils.MvpView.RecycleViewDivider;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.WechatManager;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.utils.app.TimeUtil;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.glide.GlideApp;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cymevel.brand.BrandDialogSmallProgramShare;
import com.cymevel.brand.BrandSignatureUtil;
import com.cymevel.brand.R;
import com.cymevel.brand.activity.BrandMyRewardActivity;
import com.cymevel.brand.adapter.BrandAddPiceNewAdapter;
import com.cymevel.brand.adapter.BrandBuyingLogListAdapter;
import com.cymevel.brand.adapter.BrandSelfMentionAdapter;
import com.cymevel.brand.adapter.ReleaseBrandGtoupBuyingAdapter;
import com.cymevel.brand.model.BrandBuyLogModel;
import com.cymevel.brand.model.BrandColonelModel;
import com.cymevel.brand.model.BrandCommodityModel;
import com.cymevel.brand.model.BrandGroupBuyingBean;
import com.cymevel.brand.model.BrandMerchantPhotoBean;
import com.cymevel.brand.model.BrandReleaseBean;
import com.cymevel.brand.model.BrandReleaseResponseBean;
import com.cymevel.brand.model.BrandSelfMentionShoppingBean;
import com.cymevel.brand.model.SolitaireExplainBean;
import com.cymevel.brand.presenter.ReleaseBrandGroupBuyingFragmentPresenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 品牌拼团发布
 */
@Route(path = "/brand/activity/BrandReleaseGroupBuying_fragment")
public class ReleaseBrandGroupBuyingFragment extends MVPBaseFragment<ReleaseBrandGroupBuyingFragmentMvpView, ReleaseBrandGroupBuyingFragmentPresenter> implements ReleaseBrandGroupBuyingFragmentMvpView, OnLoadMoreListener, OnRefreshListener, View.OnClickListener {
    /**
     * ButterKnife assigns these view fields in onCreateView and clears them in onDestroyView, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.btn_sahre)
    Button mBtnSahre;
    @BindView(R.id.tv_buing_log)
    RecyclerView mGuingRootRecyclerView;
    @BindView(R.id.fl_buying_root)
    FrameLayout mFlBuyingRoot;
    @BindView(R.id.fl_self_mention_root)
    RelativeLayout mFlSelfMentionRoot;
    @BindView(R.id.tv_Self_mention_number)
    TextView mTSelfMentionNumber;
    @BindView(R.id.self_mention_recycler_view)
    RecyclerView mSelfMentionRecyclerView;
    @BindView(R.id.ll_goods_root)
    LinearLayout mLlGoodsRoot;
    @BindView(R.id.tv_goods_refresh)
    TextView mTvGoodsRefresh;
    @BindView(R.id.view_get_more)
    View mViewGetMore;
    @BindView(R.id.view_buying_more)
    View mViewBuyingMore;
    @BindView(R.id.scroll_grid_view_)
    NoScrollGridView mScrollGridView;
    @BindView(R.id.ed_release_content)
    TextView mEdReleaseContent;
    @BindView(R.id.tv_buying_rootHint)
    TextView mTvBuyingRootHint;
    @BindView(R.id.tv_share_money_reward)
    TextView mTvShareMoneyReward;
    @BindView(R.id.tv_jielong_order)
    TextView mTvJielongOrder;
    @BindView(R.id.ll_xinxi_root)
    LinearLayout mLlXinxiRoot;
    @BindView(R.id.tv_choooseproduct)
    TextView mTvChoooseProduct;
    @BindView(R.id.rl_share_head)
    RelativeLayout mRlShareHead;
    @BindView(R.id.ll_title_root)
    LinearLayout mLlTitleRoot;
    @BindView(R.id.title_stutas)
    View mTitleStutas;
    @BindView(R.id.tv_user_type)
    TextView mTvUserType;
    @BindView(R.id.iv_user_price)
    ImageView mIvUserPrice;
    @BindView(R.id.tv_user_type_hint)
    TextView mTvUserTypeHint;
    @BindView(R.id.tv_shoppingLocation)
    TextView mTvShoppingLocation;
    @BindView(R.id.tv_share_money)
    TextView mTvShareMoney;
    @BindView(R.id.tv_StartTime)
    TextView mTvStartTime;
    @BindView(R.id.tv_Buy_number)
    TextView mTvBuyNumber;
    @BindView(R.id.tv_Show_number)
    TextView mTvShowNumber;
    @BindView(R.id.tv_time_hint)
    TextView mTvTimeHint;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    //拼团Adapter
    private ReleaseBrandGtoupBuyingAdapter mReleaseGtoupBuyingAdapter;
    /**
     * Footer set on the product adapter while it holds at least one product.
     */
    private View mOnFootView;
    /**
     * Empty-state view, built once and used as the product footer when the list is empty.
     */
    private View mOnDataView;
    /**
     * Shows mMerchantPhotoBeans directly. Changes to that list appear only after
     * notifyDataSetChanged, as in getSolitaireDescribeSuccess.
     */
    private BrandAddPiceNewAdapter mAddPiceAdapter;

    @Override
    protected int setView() {
        return R.layout.brand_merchant_fragment_ugroup_buying;
    }

    @Override
    protected void init() {
        // Registers with EventBus before any view work, so events can reach the fragment from the
        // start.
        EventBus.getDefault().register(this);
        initMyView();
    }
    /**
     * 初始化控件
     */
    private void initMyView() {
        // Starts empty. The first product page replaces this list and later pages are appended to
        // it.
        mReleaseGtoupBuyingAdapter = new ReleaseBrandGtoupBuyingAdapter(R.layout.brand_item_release_group_buing_goods_reward, new ArrayList<BrandCommodityModel.SolitaireCommodityBean>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAct()));
        // The adapter gets no load-more listener of its own. Paging runs through the
        // SmartRefreshLayout callbacks registered next, onRefresh and onLoadMore.
        mReleaseGtoupBuyingAdapter.setOnLoadMoreListener(null, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mReleaseGtoupBuyingAdapter);
        mRecyclerView.requestFocus();
        // Empty-state view used as the product footer when no product is loaded.
        mOnDataView = new MyStateView().getNoCommodityView(getAct(), null, null);
        mOnFootView = getLayoutInflater().inflate(R.layout.view_commodity_foot, null, false);
        // mMerchantPhotoBeans is created by its field initializer before init runs, so the adapter
        // never gets null.
        mAddPiceAdapter = new BrandAddPiceNewAdapter(getAct(), mMerchantPhotoBeans);
        mScrollGridView.setAdapter(mAddPiceAdapter);
        mSelfMentionRecyclerView.setLayoutManager(new LinearLayoutManager(getAct()));
        mSelfMentionAdapter = new BrandSelfMentionAdapter(getAct());
        mSelfMentionRecyclerView.setAdapter(mSelfMentionAdapter);
        // These lists take no part in nested scrolling.
        mSelfMentionRecyclerView.setNestedScrollingEnabled(false);
        initListener();
        mRecyclerView.setNestedScrollingEnabled(false);
        mGuingRootRecyclerView.setNestedScrollingEnabled(false);
        mGuingRootRecyclerView.setLayoutManager(new LinearLayoutManager(getAct()));
        // Draws a 1-pixel vertical divider in the line_gray color between buy-log rows.
        mGuingRootRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_gray)));
        mBuyingLogListAdapter = new BrandBuyingLogListAdapter(getAct());
        mGuingRootRecyclerView.setAdapter(mBuyingLogListAdapter);
        initTitle();
        // On a first run ("isGuide" not yet set), data is loaded here and guide page 1 is shown.
        // guideStatus then stores isGuide as true, so later runs skip this branch.
        if (!ShopPreferences.getPreferences().getBoolean("isGuide")) {
            loadData();
            guideStatus(notType);
        }

    }

    /**
     * 初始化点击事件
     */
    private void initListener() {
        // Marks exactly one product as the share target and remembers it for getShareGoodIds and
        // getShanrPiceUtl. For example, tapping position 2 of 5 clears isShare on all five and
        // sets it on index 2. If the position is out of range, the flags stay as they are but the
        // bean is still taken.
        mReleaseGtoupBuyingAdapter.setReleaseGtoupBuyingItmeOnClickListener(new ReleaseBrandGtoupBuyingAdapter.ReleaseGtoupBuyingItmeOnClickListener() {
            @Override
            public void setShanreProduct(int position, BrandCommodityModel.SolitaireCommodityBean poroductBean) {
                mReleaseGroupBuyingBean = poroductBean;
                if (mReleaseGtoupBuyingAdapter != null) {
                    if (mReleaseGtoupBuyingAdapter.getData().size() > position) {
                        int size = mReleaseGtoupBuyingAdapter.getData().size();
                        for (int i = 0; i < size; i++) {
                            mReleaseGtoupBuyingAdapter.getData().get(i).isShare = false;
                        }
                        mReleaseGtoupBuyingAdapter.getData().get(position).isShare = true;
                    }
                }
                mReleaseGtoupBuyingAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected ReleaseBrandGroupBuyingFragmentPresenter createPresenter() {
        return new ReleaseBrandGroupBuyingFragmentPresenter();
    }

    /**
     * Reloads every section each time the fragment becomes visible.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        loadData();
    }


    private String mPhone;
    /**
     * The account name from ShopPreferences is read once and cached in mPhone. Later loads and
     * onRefresh reuse it.
     */
    private void loadData() {
        if (TextUtils.isEmpty(mPhone)) {
            mPhone = ShopPreferences.getPreferences().getAccountName();
        }
        mPresenter.getSolitaireColonelModel(mPhone);
        mPresenter.getSolitaireDescribe();
        // A fresh load starts again at the first product page, as onRefresh does.
        isLoadSolitaireProductList = true;
        PAGER_NUM = 0;
        // PAGER_NUM is zeroed first, so this sends page 0 with the fresh flag, and the answer
        // replaces the list.
        getSolitaireCommodity(mPhone, true);
        PAGER_NUM_bug_log = 0;
        // Clearing the ongoing group makes getSelfMentionShopping wait until the new status answer
        // has stored a group again.
        mGroupBuyingBean = null;//清空正在进行的团购信息
        // The same platform value is written into the release bean in ReleaseToReady.
        mPresenter.getOpneSolitaireStatus("119");
    }

    private BrandColonelModel mSolitaireColonelModel;

    //获取商品列表
    private void getSolitaireCommodity(String mPhone, boolean mIsFresh) {
        mPresenter.getSolitaireCommodity(mPhone, String.valueOf(PAGER_NUM), mIsFresh);
    }

    @Override
    public void getsolitaireCommodityModelSuccess(BrandCommodityModel solitaireCommodityBeans, boolean mIsFresh) {
        closeProgress();
        mSwipeRefreshLayout.finishLoadMore();
        mSwipeRefreshLayout.finishRefresh();
        if (solitaireCommodityBeans == null) {
            mReleaseGtoupBuyingAdapter.loadMoreComplete();
        } else {
            if (solitaireCommodityBeans != null && solitaireCommodityBeans._embedded != null && solitaireCommodityBeans._embedded.products != null && solitaireCommodityBeans._embedded.products.size() > 0) {
                if (mIsFresh) {
                    mReleaseGtoupBuyingAdapter.setNewData(updateSolitaireCommodityBean(solitaireCommodityBeans._embedded.products));
                } else {
                    mReleaseGtoupBuyingAdapter.addData(solitaireCommodityBeans._embedded.products);
                    mReleaseGtoupBuyingAdapter.loadMoreComplete();
                }
            } else {
                mReleaseGtoupBuyingAdapter.loadMoreComplete();
            }
        }
        // The footer is chosen from the adapter's data after the update, not from the received
        // page.
        if (mReleaseGtoupBuyingAdapter.getData() != null && mReleaseGtoupBuyingAdapter.getData().size() > 0) {
            mReleaseGtoupBuyingAdapter.setFooterView(mOnFootView);
        } else {
            mReleaseGtoupBuyingAdapter.setFooterView(mOnDataView);
        }
        // Paging continues only while the item count is a multiple of 300. For example, 250 items
        // gives 250 % 300 = 250, so loading stops, while 300 or 600 gives 0 and loading continues.
        // An empty list also gives 0 and keeps it true.
        if (mReleaseGtoupBuyingAdapter.getData() != null && mReleaseGtoupBuyingAdapter.getData().size() % 300 > 0) {
            isLoadSolitaireProductList = false;//数据加载完成
        } else {
            isLoadSolitaireProductList = true;//继续加载
        }
    }

    /**
     * 获取当前Phone 对应的 拼团信息 并赋值地址
     *
     * @param mSolitaireColonelModel
     */
    @Override
    public void getSolitaireColonelModel(BrandColonelModel mSolitaireColonelModel) {
        // A null answer leaves the previously stored leader model and its views unchanged.
        if (mSolitaireColonelModel != null) {
            this.mSolitaireColonelModel = mSolitaireColonelModel;
            mTvShoppingLocation.setText(mSolitaireColonelModel.getAddress());//地址
            mTvUserType.setText(mSolitaireColonelModel.getName());//团长名称
            // The leader icon is loaded into mIvUserPrice with a circular crop.
            GlideApp.with(getAct()).load(mSolitaireColonelModel.getIcon()).circleCrop().into(mIvUserPrice);
            // The group-status answer may have come first: its pickup points are asked for here.
            getSelfMentionShopping();
        }
    }

    /**
     * 获取自提点信息: asked once both the leader model and an ongoing group are in, by whichever of
     * the two answers comes last. A leader without a city has no pickup points to ask for.
     */
    private void getSelfMentionShopping() {
        // A request is sent only when the leader has at least one city. The first city's id is
        // used, together with the leader's own phone, latitude and longitude and a fixed keyword.
        if (mSolitaireColonelModel != null && mGroupBuyingBean != null && !TextUtils.isEmpty(mGroupBuyingBean.getId())
                && mSolitaireColonelModel.getDicCityList() != null && mSolitaireColonelModel.getDicCityList().size() > 0) {
            // The public overload passes fixed paging values "0" and "10000" and a signature
            // generated from the phone.
            getSelfMentionShopping(mSolitaireColonelModel.getDicCityList().get(0).getId(), mSolitaireColonelModel.getPhone(), "99999999999999", mSolitaireColonelModel.getLatitude(), mSolitaireColonelModel.getLongitude());
        }
    }

    /**
     * 通过cityId   获取自提点本地联网数据
     * cityId   CityId
     * 团长城市id  phone Phone 团长电话
     * keyword
     * String latitude Lat 纬度  double
     * String longitude Lon 经度  double
     */
    public void getSelfMentionShopping(String cityId, String phone, String keyword, String mLat, String mLon) {
        //mLat 纬度  double    mLon  经度  double   mPhone  团长电话
        mPresenter.getSelfMentionShopping(cityId, phone, keyword, mLat, mLon, "0", "10000", BrandSignatureUtil.generateMobileSignature(phone));
    }

    /**
     * @param solitaireExplainBean 获取商品团购说明 数据赋值
     */
    @Override
    public void getSolitaireDescribeSuccess(SolitaireExplainBean solitaireExplainBean) {
        // Clearing first makes the photo list reflect only this answer. A non-null answer without
        // images leaves it empty, and a null answer leaves one blank BrandMerchantPhotoBean.
        mMerchantPhotoBeans.clear();
        if (solitaireExplainBean != null) {
            if (!TextUtils.isEmpty(solitaireExplainBean.content)) {
                mEdReleaseContent.setText(solitaireExplainBean.content);
            } else {
                // An empty content string falls back to the same default text used for a null
                // answer.
                mEdReleaseContent.setText("优品铺为家甄选品质好物，今日爆款，限时抢购、次日送达");
            }
            if (solitaireExplainBean.imageList != null && solitaireExplainBean.imageList.length > 0) {
                int length = solitaireExplainBean.imageList.length;
                for (int i = 0; i < length; i++) {
                    BrandMerchantPhotoBean mPhotoBean = new BrandMerchantPhotoBean();
                    mPhotoBean.isLoading = false;
                    mPhotoBean.imgerUrl = solitaireExplainBean.imageList[i];
                    mPhotoBean.isAdd = false;
                    mMerchantPhotoBeans.add(mPhotoBean);
                }
            }
        } else {
            mEdReleaseContent.setText("优品铺为家甄选品质好物，今日爆款，限时抢购、次日送达");
            mMerchantPhotoBeans.add(new BrandMerchantPhotoBean());
        }
        mEdReleaseContent.getSelectionEnd();
        mEdReleaseContent.requestFocus();
        // The photo adapter shares mMerchantPhotoBeans, so a notify is enough to show the new
        // images.
        mAddPiceAdapter.notifyDataSetChanged();
    }

    private BrandGroupBuyingBean mGroupBuyingBean; //正在进行的拼团信息

    /**
     * @param mIsOpenSolitaire 正在进行的拼团
     */
    @Override
    public void getOpneSolitaireStatusSuccess(BrandGroupBuyingBean mIsOpenSolitaire) {
        // Stored even when null or without id, so the more-buy-logs button and onLoadMore see that
        // no group is running.
        mGroupBuyingBean = mIsOpenSolitaire;// 保存拼团信息
        if (mGroupBuyingBean != null && !TextUtils.isEmpty(mGroupBuyingBean.getId())) {//有正在进行的拼团
            // Asks for the buy-log page in PAGER_NUM_bug_log with refresh set. After loadData or
            // onRefresh that page is 0, so the old entries are replaced.
            mPresenter.getBuyLogs(mIsOpenSolitaire.getId(), String.valueOf(PAGER_NUM_bug_log), true);
            mLlXinxiRoot.setVisibility(View.VISIBLE);
            // Stays -1 when the start time is missing. Otherwise it holds the milliseconds elapsed
            // since the start, current time minus parsed start time.
            long mSolitaireStartTime = -1;
            if (!TextUtils.isEmpty(mIsOpenSolitaire.getStartTime())) {
                mSolitaireStartTime = TimeUtil.getSystemCurrentTimeMillis() - GroupBuyingTimeTuils.getStringToLong(mIsOpenSolitaire.getStartTime());//开始时间
            }
            mTvStartTime.setText(GroupBuyingTimeTuils.getStartTime(mSolitaireStartTime));
            mTvBuyNumber.setText(getResources().getString(R.string.buying_number, String.valueOf(mIsOpenSolitaire.getBuyUserNum())));
            mTvShowNumber.setText(getResources().getString(R.string.browse_number, String.valueOf(mIsOpenSolitaire.getViewUserNum())));
            // The end time comes from GroupBuyingTimeTuils and is passed to DownTimer as
            // milliseconds into the future.
            Long endTime = GroupBuyingTimeTuils.getSecondsNextEarlyMorning(mIsOpenSolitaire.getEndTime(), false);//结束时间
            DownTimer(endTime);
            //获取自提点信息 (here when the leader model is already in, otherwise when it comes)
            getSelfMentionShopping();
        } else {//没有正在进行的拼团
            mLlXinxiRoot.setVisibility(View.GONE);
        }
        // Only the ongoing-group case changes the share button background here.
        if (mLlXinxiRoot.getVisibility() == View.VISIBLE) {
            mBtnSahre.setBackgroundResource(R.drawable.icon_brand_my_bg);
        }
    }

    private CountDownTimer mCountDownTimer;

    /**
     * Sends a countdown text into mTvTime every 1000 ms. On finish it triggers autoRefresh, which
     * runs onRefresh and reloads the group status. ButterKnife's unbind sets bound fields to null,
     * which is why both callbacks check the view first.
     */
    public void DownTimer(Long mMillisInFuture) {
        // Below zero, the end text is shown and no countdown starts. Exactly zero triggers a refresh
        // right away.
        if (mMillisInFuture < 0) {
            mTvTime.setText("拼团已结束");
            return;
        } else if (mMillisInFuture == 0) {
            mSwipeRefreshLayout.autoRefresh();
        }
        mCountDownTimer = new CountDownTimer(mMillisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mTvTime != null) {
                    mTvTime.setText(GroupBuyingTimeTuils.getTime("", millisUntilFinished).toString());
                }
            }

            @Override
            public void onFinish() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.autoRefresh();
                }
            }
        };
        // A zero value still reaches here, so a zero-length timer starts after the refresh.
        mCountDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks and the refresh on finish once the fragment is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Holds every pickup point from the last answer. The adapter shows only the first one until
     * the list is expanded with view_get_more.
     */
    private List<BrandSelfMentionShoppingBean.EmbeddedBean.CabinetNearByViewsBean> mCabinetNearByViewsBeans;
    private BrandSelfMentionAdapter mSelfMentionAdapter;

    /**
     * 根据地区Id获取自提点信息
     *
     * @param selfMentionShoppingModel
     */
    @Override
    public void getSelfMentionShopping(BrandSelfMentionShoppingBean selfMentionShoppingModel) {
        if (mCabinetNearByViewsBeans != null) {
            mCabinetNearByViewsBeans.clear();
        }
        // An answer without pickup points hides the whole pickup section and keeps the previous
        // list reference.
        if (selfMentionShoppingModel != null && selfMentionShoppingModel.get_embedded() != null && selfMentionShoppingModel.get_embedded().getCabinetNearByViews() != null && selfMentionShoppingModel.get_embedded().getCabinetNearByViews().size() > 0) {
            mFlSelfMentionRoot.setVisibility(View.VISIBLE);
            mCabinetNearByViewsBeans = selfMentionShoppingModel.get_embedded().getCabinetNearByViews();
            // The collapsed state shows only the first point, the same list startAnimation
            // rebuilds when collapsing.
            List<BrandSelfMentionShoppingBean.EmbeddedBean.CabinetNearByViewsBean> mFirsData = new ArrayList<>();
            mFirsData.add(mCabinetNearByViewsBeans.get(0));
            mSelfMentionAdapter.clearAll();
            mSelfMentionAdapter.insertData(mFirsData);
            mTSelfMentionNumber.setText("支持" + mCabinetNearByViewsBeans.size() + "个自提点");
            // The expand arrow shows only with two or more points. With 3 points the count text
            // names 3 and the arrow is visible, while with 1 it is hidden.
            if (mCabinetNearByViewsBeans.size() < 2) {
                mViewGetMore.setVisibility(View.GONE);
            } else {
                mViewGetMore.setVisibility(View.VISIBLE);
            }
        } else {
            mFlSelfMentionRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 商家获取购买信息列表
     *
     * @param data
     */
    @Override
    public void getBuyLogSuccess(List<BrandBuyLogModel.EmbeddedBean.ContentBean> data, int EmbeddedBeansize, boolean isRefresh) {
        // A null list hides the buy-log section and its more button. A non-null empty list keeps
        // the section and falls through to the empty hint below.
        if (data != null) {
            mFlBuyingRoot.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.finishLoadMore();
            mSwipeRefreshLayout.finishRefresh();
            closeProgress();
            if (data != null && data.size() > 0) {
                // EmbeddedBeansize is the total count on the server side. For example, with a
                // total of 25 and 10 rows held after insert, 10 < 25 keeps the more button and
                // isLoadBuyLog on, and once 25 rows are held both are switched off.
                mBuyingLogListAdapter.setTotalElements(EmbeddedBeansize);
                if (isRefresh) {
                    // A refresh drops earlier rows so page 0 does not stack on old data.
                    mBuyingLogListAdapter.getDataSource().clear();
                }
                mBuyingLogListAdapter.insertData(data);
                if (mBuyingLogListAdapter.getItemCount() < EmbeddedBeansize) {
                    mViewBuyingMore.setVisibility(View.VISIBLE);
                    isLoadBuyLog = true;
                } else {
                    mViewBuyingMore.setVisibility(View.GONE);
                    isLoadBuyLog = false;
                }
                // The page counter moves on only after a non-empty page, so an empty answer is
                // asked for again on the next load more.
                PAGER_NUM_bug_log++;
            }
            mReleaseGtoupBuyingAdapter.loadMoreComplete();
            // The hint replaces the list whenever the adapter holds no rows, including after an
            // empty first page.
            if (mBuyingLogListAdapter.getItemCount() <= 0) {
                mTvBuyingRootHint.setVisibility(View.VISIBLE);
                mGuingRootRecyclerView.setVisibility(View.GONE);
            } else {
                mTvBuyingRootHint.setVisibility(View.GONE);
                mGuingRootRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            mViewBuyingMore.setVisibility(View.GONE);
            mFlBuyingRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 购买信息分页标示
     */
    private int PAGER_NUM_bug_log = 0;
    /**
     * The 0-based product page. It is reset in loadData and onRefresh.
     */
    private int PAGER_NUM = 0;
    //购买信息列表
    private BrandBuyingLogListAdapter mBuyingLogListAdapter;
    //选择的需要分享的商品
    private BrandCommodityModel.SolitaireCommodityBean mReleaseGroupBuyingBean;
    //图片信息
    private List<BrandMerchantPhotoBean> mMerchantPhotoBeans = new ArrayList<>();
    /**
     * Created and registered on the activity by the first share call, then reused.
     */
    private MyBroadWeiXinReceiver mMyBroadCastReceiver;

    /**
     * @param brandReleaseResponseBean 发布成功回调
     */
    @Override
    public void ReleaseSuccess(BrandReleaseResponseBean brandReleaseResponseBean) {
        // A null response does nothing. Otherwise a share product is needed, falling back to the
        // first listed product. The published toast shows only when no ongoing group is visible,
        // and the small program is opened with type 2 and the returned share URL.
        if (brandReleaseResponseBean != null) {
            //判断选中的商品是否为有效值 否则不能成功拉起小程序
            if (getShanrPiceUtl() == null) {
                ToastUtils.makeTextShort("无法获取分享商品");
            } else {
                if (mLlXinxiRoot.getVisibility() != View.VISIBLE) {
                    ToastUtils.makeTextShort("发布成功");
                }
                WechatManager.openSmallProgram(2, getContext(), brandReleaseResponseBean.getShareUrl());
            }
        }
    }

    /**
     * Set by the product and buy-log callbacks and read together in onLoadMore to choose what to
     * page.
     */
    boolean isLoadSolitaireProductList = true;
    boolean isLoadBuyLog = false;



    /**
     * 获取需要分享的商品ID
     *
     * @return
     */
    private String getShareGoodIds() {
        // Uses the product picked for sharing, or else the first listed product. It is reached
        // only from ReleaseToReady after getGoodsIds has found at least one product.
        String goodId;
        if (mReleaseGroupBuyingBean != null) {
            goodId = mReleaseGroupBuyingBean.id;
        } else {
            goodId = mReleaseGtoupBuyingAdapter.getData().get(0).id;
        }
        return goodId;
    }

    /**
     * 获取默认第一个分享商品
     *
     * @param beans
     * @return
     */
    private List<BrandCommodityModel.SolitaireCommodityBean> updateSolitaireCommodityBean(List<BrandCommodityModel.SolitaireCommodityBean> beans) {
        // Runs on every fresh page, so the share target resets to the new first product after each
        // load or refresh.
        if (beans != null && beans.size() > 0) {
            beans.get(0).isShare = true;
            mReleaseGroupBuyingBean = beans.get(0);
        }
        return beans;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getSolitaireColonelModel(mPhone);
        mPresenter.getSolitaireDescribe();
        isLoadSolitaireProductList = true;
        PAGER_NUM_bug_log = 0;
        PAGER_NUM = 0;
        mGroupBuyingBean = null;//清空正在进行的团购信息
        mPresenter.getOpneSolitaireStatus("119");
        getSolitaireCommodity(mPhone, true);
    }


    /**
     * Dispatches the bound buttons: reward screen, order page, pickup expand and collapse, share,
     * product refresh and more buy logs.
     */
    @OnClick({R.id.tv_share_money_reward, R.id.tv_jielong_order, R.id.view_get_more, R.id.btn_sahre, R.id.tv_goods_refresh, R.id.view_buying_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_share_money_reward) {//我的奖励
            startActivity(new Intent(getContext(), BrandMyRewardActivity.class));
        } else if (id == R.id.tv_jielong_order) {//接龙订单
            // The access token and type 2 are appended as query parameters to the order page URL
            // opened through ARouter.
            String accessToken = Preferences.getPreferences().getAccessToken();
            ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html_x5").withBoolean("fresh", true).withBoolean("issetTitle", true).withBoolean("IsGroup", true).withString("title", "").withString("Url", SqrRepositoryManager.applet_H5_BASEURL + "rmf/orders/orders?token=" + accessToken + "&type=2").navigation();
        } else if (id == R.id.view_get_more) {//自提列表更多
            // The argument equals !mIsPull, so each tap toggles between expanded and collapsed.
            startAnimation(mIsPull ? false : true);
        } else if (id == R.id.btn_sahre) {//分享按钮
            ReleaseToReady();
        } else if (id == R.id.tv_goods_refresh) {//换一批商品
            // Goes through onRefresh, so the product list restarts at page 0 and the first item
            // becomes the share target.
            mSwipeRefreshLayout.autoRefresh();
        } else if (id == R.id.view_buying_more) {//查看更多购买信息
            // More buy logs are asked for only while the last answer reported more rows and a
            // group is known. Otherwise the button is hidden.
            if (isLoadBuyLog && mGroupBuyingBean != null) {
                mPresenter.getBuyLogs(mGroupBuyingBean.getId(), String.valueOf(PAGER_NUM_bug_log), false);
            } else {
                mViewBuyingMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both rotations are built lazily on first use and reused. fillAfter keeps the arrow at 180 or
     * 0 degrees after each run.
     */
    private RotateAnimation mPullAnimation;
    private RotateAnimation mMCollectAnimation;
    private boolean mIsPull = false;

    /**
     * @param IsPull 自提点列表  更多
     */
    private void startAnimation(boolean IsPull) {
        // The flag is stored even when no pickup points exist, so the next tap still toggles.
        mIsPull = IsPull;
        if (mCabinetNearByViewsBeans != null && mCabinetNearByViewsBeans.size() > 0) {
            if (IsPull) {
                mSelfMentionAdapter.clearAll();
                mSelfMentionAdapter.insertData(mCabinetNearByViewsBeans);
                if (mPullAnimation == null) {
                    // Turns the arrow 180 degrees around its own center (pivot 0.5, 0.5) in 200
                    // ms, once.
                    mPullAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mPullAnimation.setDuration(200);
                    mPullAnimation.setRepeatCount(0);
                    mPullAnimation.setFillAfter(true);
                }
                mViewGetMore.startAnimation(mPullAnimation);
            } else {
                if (mMCollectAnimation == null) {
                    mMCollectAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mMCollectAnimation.setDuration(200);
                    mMCollectAnimation.setRepeatCount(0);
                    mMCollectAnimation.setFillAfter(true);
                }
                mViewGetMore.startAnimation(mMCollectAnimation);
                List<BrandSelfMentionShoppingBean.EmbeddedBean.CabinetNearByViewsBean> mFirsData = new ArrayList<>();
                mFirsData.add(mCabinetNearByViewsBeans.get(0));
                mSelfMentionAdapter.clearAll();
                mSelfMentionAdapter.insertData(mFirsData);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Products and buy logs are paged together when both have more. Buy logs use the counter
        // their callback advances, while PAGER_NUM is advanced here before the product request.
        // For example, with both flags true and PAGER_NUM 0, buy-log page k and product page 1 are
        // asked for.
        if (isLoadBuyLog && isLoadSolitaireProductList) {
            if (mGroupBuyingBean != null) {
                mPresenter.getBuyLogs(mGroupBuyingBean.getId(), String.valueOf(PAGER_NUM_bug_log), false);
            }
            PAGER_NUM++;
            getSolitaireCommodity(mPhone, false);
        } else if (isLoadSolitaireProductList) {
            PAGER_NUM++;
            getSolitaireCommodity(mPhone, false);
        } else if (isLoadBuyLog) {
            if (mGroupBuyingBean != null) {
                mPresenter.getBuyLogs(mGroupBuyingBean.getId(), String.valueOf(PAGER_NUM_bug_log), false);
            }
        } else {
            // With nothing to page, no callback would end the indicator, so it is ended here.
            mSwipeRefreshLayout.finishLoadMore();
        }
    }

    //准备发布数据 并集合方法发布
    private void ReleaseToReady() {
        // Publishing needs at least one listed product, since all of their ids are sent, and a
        // loaded leader model for location and phone.
        String mGoodsIds = getGoodsIds(); //商品
        if (TextUtils.isEmpty(mGoodsIds)) {
            ToastUtils.makeTextShort("未选择商品无法发布拼团信息");
        } else {
            if (mSolitaireColonelModel == null) {
                ToastUtils.makeTextShort("数据加载中无法预览，请稍后重试");
            } else {
                BrandReleaseBean brandReleaseBean = new BrandReleaseBean();
                brandReleaseBean.setLat(mSolitaireColonelModel.getLatitude());
                brandReleaseBean.setLon(mSolitaireColonelModel.getLongitude());
                // Origin 2 and platform "119" are fixed values. The same platform value is used in
                // the status request.
                brandReleaseBean.setComeFrom(2);
                brandReleaseBean.setContent(mEdReleaseContent.getText().toString());
                brandReleaseBean.setEndTime("2018-12-22 08:29:37");
                brandReleaseBean.setPlatForm("119");
                brandReleaseBean.setGoodsId(mGoodsIds);
                brandReleaseBean.setShareGoodId(getShareGoodIds());
                // Images are set only when at least one usable URL exists.
                String mStringPicUtl = getImages();
                if (!TextUtils.isEmpty(mStringPicUtl)) {
                    brandReleaseBean.setImages(mStringPicUtl);
                }
                // Publishes with the leader model's phone, not mPhone. The result returns through
                // ReleaseSuccess.
                Release(mSolitaireColonelModel.getPhone(), brandReleaseBean);
            }
        }
    }

    /**
     * @return 获取选中的图片路径
     */
    private String getImages() {
        // Joins the URLs of photo items that are not add placeholders and have a non-empty URL,
        // separated by commas. For example, two such items "a" and "b" give "a,b", and no such
        // items give the empty string.
        StringBuffer phone = new StringBuffer();
        String phoneStr = new String();
        if (mAddPiceAdapter != null && mAddPiceAdapter.getCount() > 0) {
            List<String> mImages = new ArrayList<>();
            int length = mAddPiceAdapter.getCount();
            for (int i = 0; i < length; i++) {
                BrandMerchantPhotoBean brandMerchantPhotoBean = mAddPiceAdapter.getItem(i);
                if (brandMerchantPhotoBean.isAdd) {
                    continue;
                }
                if (!TextUtils.isEmpty(mAddPiceAdapter.getItem(i).imgerUrl)) {
                    phone.append(brandMerchantPhotoBean.imgerUrl);
                    phone.append(",");
                }
                // Recomputed after each item, dropping the trailing comma, so the value from the
                // last usable item carries through any later skipped ones.
                phoneStr = phone.toString();
                if (!TextUtils.isEmpty(phoneStr) && phoneStr.endsWith(",")) {
                    phoneStr = phoneStr.substring(0, phoneStr.length() - 1);
                }
            }
        }
        return phoneStr;
    }


    /**
     * 设置需要发布的商品ID
     */
    private String getGoodsIds() {
        // Joins the ids of every product in the list, not only the selected one. For example, ids
        // 11 and 12 give "11,12". An empty list returns null, which ReleaseToReady treats as
        // empty.
        StringBuffer phone = new StringBuffer();
        String phoneStr = null;
        if (mReleaseGtoupBuyingAdapter != null && mReleaseGtoupBuyingAdapter.getItemCount() > 0) {
            for (BrandCommodityModel.SolitaireCommodityBean solitaireCommodityBean : mReleaseGtoupBuyingAdapter.getData()) {
                phone.append(solitaireCommodityBean.id).append(",");
            }
            phoneStr = phone.toString();
            if (!TextUtils.isEmpty(phoneStr) && phoneStr.endsWith(",")) {
                phoneStr = phoneStr.substring(0, phoneStr.length() - 1);
            }
        }
        return phoneStr;
    }

    /**
     * brandReleaseBean 发布拼团数据整合对象
     * phone 团长电话
     */

    public void Release(String phone, BrandReleaseBean brandReleaseBean) {
        // Forwards to the presenter. The answer comes back through ReleaseSuccess.
        mPresenter.Release(phone, brandReleaseBean);
    }

    /**
     * 获取商品
     *
     * @return
     */
    private BrandCommodityModel.SolitaireCommodityBean getShanrPiceUtl() {
        // With no chosen product, the first listed item is taken and kept, so later calls return
        // the same bean until a fresh page or a tap changes it.
        if (mReleaseGroupBuyingBean == null) {
            if (mReleaseGtoupBuyingAdapter.getData() != null && mReleaseGtoupBuyingAdapter.getData().size() > 0) {
                mReleaseGroupBuyingBean = mReleaseGtoupBuyingAdapter.getItem(0);
            } else {
                mReleaseGroupBuyingBean = null;
            }
        }
        return mReleaseGroupBuyingBean;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds after the base class has built the view, and keeps the unbinder for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Moves the guide one page on: 1 goes to 2, then to 3, and at 4 guideStatus hides the overlay.
     */
    private void onViewClicked() {
        notType++;
        guideStatus(notType);
    }

    /**
     * Registers the success receiver once and builds the share dialog once, updating its data on
     * later calls. Release mode is on when no ongoing group is visible. The dialog cannot be
     * cancelled by back or by outside touch.
     */
    public void share(final String mTitle, final String mDescription, final String mImageUrl, final String Link, BrandCommodityModel.SolitaireCommodityBean solitaireCommodityBean, BrandColonelModel brandColonelModel, String smallProgramPhone) {
        if (mMyBroadCastReceiver == null) {
            mMyBroadCastReceiver = new MyBroadWeiXinReceiver();
            getAct().registerReceiver(mMyBroadCastReceiver, new IntentFilter("weixn_Successful_operation"));
        }
        if (mShare == null) {
            mShare = new BrandDialogSmallProgramShare(getAct(), mTitle, Link, mImageUrl, mDescription, solitaireCommodityBean, brandColonelModel, smallProgramPhone);
            mShare.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        } else {
            mShare.updateData(mTitle, Link, mImageUrl, mDescription, solitaireCommodityBean, brandColonelModel, smallProgramPhone);
        }
        mShare.setCancelable(false);
        // The expression equals visibility != VISIBLE.
        mShare.setIsRelease(mLlXinxiRoot.getVisibility() == View.VISIBLE ? false : true);
        mShare.setCanceledOnTouchOutside(false);
        mShare.show();
    }

    /**
     * 微信分享成功广播
     */

    public class MyBroadWeiXinReceiver extends BroadcastReceiver {

        /**
         * Dismisses the share dialog and shows the success toast only when the dialog is on
         * screen, so a broadcast arriving with no dialog shown does nothing.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mShare != null && mShare.isShowing()) {
                mShare.dismiss();
                ToastUtils.makeTextShort("分享成功");
            }
        }
    }


    private BrandDialogSmallProgramShare mShare;
    /**
     * 新手引导
     */
    private LinearLayout mGuideRoot;
    /**
     * Holds the view inflated from the ViewStub, not the stub itself. It is null until the first
     * guideStatus call.
     */
    private View mGuideViewStub;
    /**
     * Guide page shown next. It starts at 1 and is advanced by guide clicks.
     */
    private int notType = 1;//第几页
    private RelativeLayout mReward, mRlOrder, mRlRelease;

    /**
     * 新手引导
     */
    @Override
    public void onClick(View v) {
        // Only these four ids advance the guide. Clicks from any other id are ignored.
        int id = v.getId();
        if (id == R.id.iv_i_know || id == R.id.tv_reward || id == R.id.tv_order || id == R.id.tv_Release) {
            onViewClicked();
        }
    }

    private void initTitle() {
        // Sizes the title placeholder to the status bar height reported by QMUIStatusBarHelper.
        ViewGroup.LayoutParams layoutParams = mTitleStutas.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mTitleStutas.setLayoutParams(layoutParams);
    }

    private void guideStatus(int notType) {

        // The stub is looked up on the activity and inflated only once, and the listeners and page
        // views are stored for later calls.
        if (mGuideViewStub == null) {
            mGuideViewStub = ((ViewStub) getAct().findViewById(R.id.ViewStub)).inflate();
            mGuideViewStub.findViewById(R.id.iv_i_know).setOnClickListener(this);
            mGuideViewStub.findViewById(R.id.tv_reward).setOnClickListener(this);
            mGuideViewStub.findViewById(R.id.tv_order).setOnClickListener(this);
            mGuideViewStub.findViewById(R.id.tv_Release).setOnClickListener(this);
            mReward = mGuideViewStub.findViewById(R.id.rl__reward);
            mRlOrder = mGuideViewStub.findViewById(R.id.rl_order);
            mRlRelease = mGuideViewStub.findViewById(R.id.rl_Release);
            mGuideRoot = mGuideViewStub.findViewById(R.id.guide_root);
            mGuideViewStub.setOnClickListener(this);
        }
        mGuideViewStub.setVisibility(View.VISIBLE);
        // Page 1 shows the release hint, page 2 the order hint and page 3 the reward hint. Any
        // other value hides the whole overlay.
        if (notType == 3) {
            mReward.setVisibility(View.VISIBLE);
            mRlOrder.setVisibility(View.GONE);
            mRlRelease.setVisibility(View.GONE);
        } else if (notType == 2) {
            mReward.setVisibility(View.GONE);
            mRlOrder.setVisibility(View.VISIBLE);
            mRlRelease.setVisibility(View.GONE);
        } else if (notType == 1) {
            mReward.setVisibility(View.GONE);
            mRlOrder.setVisibility(View.GONE);
            mRlRelease.setVisibility(View.VISIBLE);
        } else {
            mGuideViewStub.setVisibility(View.GONE);
        }
        // Written on every call, so the guide is offered by initMyView only until the first time
        // it is shown.
        ShopPreferences.getPreferences().setBoolean("isGuide", true);
    }
}
