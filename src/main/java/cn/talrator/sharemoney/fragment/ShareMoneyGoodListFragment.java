/*
 * Shows a paged list of share-money goods under a selectable second-level category list, with
 * pull-to-refresh, load-more and sharing of a chosen item. Each time the fragment becomes visible
 * it asks the presenter for categories, and the reply, shareMoneyGoodsCategory, checks the first
 * category and loads page 0 through loadData. The presenter answers page requests with
 * getGoodsList or addFootView, and both read the shared PAGE field to decide whether to replace or
 * append and which refresh indicator to finish. Sharing runs OnShareClicklistener, then
 * getShareData, then getShareDataSuccess, then getStoreDataToShare, then
 * getStoreDataToShareSuccess, and finally share(), which shows a dialog and registers a receiver
 * that onDestroy unregisters. For pickup-point stores a guide dialog is shown, and its shareGoods
 * callback shares one of the loaded goods.
 */
package cn.talrator.sharemoney.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.R2;
import cn.talrator.sharemoney.activity.ShareMoneyGoodsDetileActivity;
import cn.talrator.sharemoney.adapter.SecondCategoryAdapter;
import cn.talrator.sharemoney.adapter.ShareMoneyFootView;
import cn.talrator.sharemoney.adapter.ShareMoneyFootViewViewBinder;
import cn.talrator.sharemoney.adapter.ShareMoneyGoodsListBinderViewBinder;
import cn.talrator.sharemoney.moudle.ShareMoneyCategory;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.sharemoney.moudle.ShopBannerGoodsList;
import cn.talrator.sharemoney.presenter.ShareMoneyHomePersenter;
import cn.talrator.sharemoney.view.DialogShareMoneyGuideHint;
import cn.talrator.sharemoney.view.DialogShareMoneyShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The ARouter route path lets other modules look this fragment up by path instead of by class.
 */
@Route(path = "/sharemoneyModule/fragment/ShareMoneyGoodList")
public class ShareMoneyGoodListFragment extends MVPBaseFragment<ShareMoneyHomeMvpView, ShareMoneyHomePersenter> implements ShareMoneyHomeMvpView, OnRefreshListener, OnLoadMoreListener, ShareMoneyGoodsListBinderViewBinder.ShareMoneyGoodsListItemOnClicklistener, DialogShareMoneyGuideHint.DialogShareMoneyGuideHintClickListener {
    /**
     * The bound views are assigned by ShareMoneyGoodListFragment_ViewBinding after the layout is
     * inflated, and they are nulled again on unbind.
     */
    @BindView(R2.id.tv_hint)
    TextView mTvHint;
    @BindView(R2.id.rv_second_category)
    RecyclerView mRvCategory;
    @BindView(R2.id.sharemoney_recycle)
    RecyclerView mSharemoneyRecycle;
    @BindView(R2.id.el)
    ErrorLayout mEl;
    @BindView(R2.id.sharemoney_refreshLayout)
    SmartRefreshLayout mSharemoneyRefreshLayout;
    /**
     * The category adapter is rebuilt every time categories arrive, so click handlers always read
     * the latest list.
     */
    private SecondCategoryAdapter mCategoryAdapter;
    /**
     * The share dialog is created on the first share and then reused through updateData; onDestroy
     * dismisses it and sets it to null.
     */
    private DialogShareMoneyShare mShare;
    /**
     * The receiver is registered lazily on the first share and unregistered in onDestroy.
     */
    private MyBroadWeiXinReceiver mMyBroadCastReceiver;
    private DialogShareMoneyGuideHint mDialogShareMoneyGuideHint;
    /**
     * These are read from the arguments in init; mCategoryId is sent with the category request and
     * both IDs are passed on to the detail screen.
     */
    private String mCategoryId;
    private String mShareMoneyCategoryId;

    /**
     * The bundle keys must match the keys init reads, or both category IDs stay null.
     */
    public static ShareMoneyGoodListFragment newInstance(String goodsCategoryId, String shareMoneyCategoryId) {
        ShareMoneyGoodListFragment fragment = new ShareMoneyGoodListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("GoodsCategoryId",goodsCategoryId);
        bundle.putString("ShareMoneyCategoryId",shareMoneyCategoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * PAGE is the zero-based page index, and 0 means a refresh; SIZE is the page length, so page 1
     * asks for items 20 to 39.
     */
    private int PAGE = 0;
    private int SIZE = 20;
    /**
     * mShopId is filled from the logged-in account in init when it is empty; mSecondCategoryId is
     * the checked category and is sent with every goods request.
     */
    private String mShopId, mSecondCategoryId;
    /**
     * The default sort key, which the updateData event can replace.
     */
    private String mSort = "createddasc";

    /**
     * goodsList collects every page loaded since the last refresh, while items is what the adapter
     * actually shows, which is the goods plus an optional footer.
     */
    List<ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX> goodsList;

    private MultiTypeAdapter mAdapter;
    /**
     * This casts the parent fragment, so the fragment must be nested in ShareMoneyHomeNewFragment;
     * any other parent, or none, makes this call throw.
     */
    private boolean getIsLoadData(){
        return ((ShareMoneyHomeNewFragment)getParentFragment()).isLoadData();
    }

    @Override
    protected ShareMoneyHomePersenter createPresenter() {
        return new ShareMoneyHomePersenter(false);
    }

    List<Object> items;

    @Override
    protected int setView() {
        return R.layout.sharemoney_good_list_fragment_new;
    }

    /**
     * Categories are requested on every visibility change, and their reply reloads page 0.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        mPresenter.shareMoneyGoodsCategory(mShopId,mCategoryId,true);
        // autoRefresh also triggers onRefresh, which posts the banner event and loads page 0
        // again.
        if (getIsLoadData()){
        mSharemoneyRefreshLayout.autoRefresh();
        }
        //如果是门店,则显示引导
        StoreDataModuleNew storeDataModuleNew = ShopPreferences.getPreferences().getStoreDataModuleNew();
        // The guide is shown only for pickup-point stores until the "share_money_guide_over"
        // preference is true, and it is made non-cancelable so it closes only through its own
        // callbacks.
        if(storeDataModuleNew!=null&&storeDataModuleNew.isPickupPoint&&!ShopPreferences.getPreferences().getBoolean("share_money_guide_over")) {
            if (mDialogShareMoneyGuideHint == null) {
                mDialogShareMoneyGuideHint = new DialogShareMoneyGuideHint(getAct());
                mDialogShareMoneyGuideHint.setDialogShareMoneyGuideHintClickListener(this);
            }
            mDialogShareMoneyGuideHint.setCancelable(false);
            mDialogShareMoneyGuideHint.setCanceledOnTouchOutside(false);
            // The isShowing check stops a second show() when the fragment becomes visible again
            // while the guide is already open.
            if (!mDialogShareMoneyGuideHint.isShowing()) {
                mDialogShareMoneyGuideHint.show();
            }
        }
    }

    @Override
    public void setLazyLoad() {
        super.setLazyLoad();
        getIsLoadData();
    }

    @Override
    protected void init() {
        // The arguments read here require the fragment to have been created through newInstance;
        // without them, getArguments() returns null and the next lines fail.
        setListener();
        //设置店铺ID
        if (TextUtils.isEmpty(mShopId)) {
            mShopId = ShopPreferences.getPreferences().getAccount().shopId;
        }
        mCategoryId=getArguments().getString("GoodsCategoryId");
        mShareMoneyCategoryId=getArguments().getString("ShareMoneyCategoryId");
        //添加适配器
        items = new ArrayList<>();
        goodsList = new ArrayList<>();
        mAdapter = new MultiTypeAdapter();
        ShareMoneyGoodsListBinderViewBinder binder = new ShareMoneyGoodsListBinderViewBinder();
        binder.setShareMoneyGoodsListItemOnClicklistener(this);
        // The adapter renders two item types: goods entries, with this fragment as their click
        // listener, and the "end of list" footer.
        mAdapter.register(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.class, binder);
        mAdapter.register(ShareMoneyFootView.class, new ShareMoneyFootViewViewBinder());
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each RecyclerView needs its own LayoutManager, because a single manager cannot be
        // attached to two lists.
        LinearLayoutManager manager1=new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCategory.setLayoutManager(manager1);
        mSharemoneyRecycle.setLayoutManager(manager);
        mSharemoneyRecycle.setAdapter(mAdapter);
        //初始化刷新头
        mSharemoneyRefreshLayout.setRefreshHeader(new MaterialHeader(getAct()));
        //开启自动加载功能（非必须）
        mSharemoneyRefreshLayout.setEnableAutoLoadMore(true);
        //请求店员权限
        mPresenter.getUserPermiss(UserClerkPermiss.CLERK_PERMISSION_ID.getId());
    }


    /**
     * Tapping the error layout only switches it back to showAllLayout; it does not reload any
     * data.
     */
    private void setListener() {
        //异常布局点击回调
        mEl.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                mEl.showAllLayout();
            }
        });
        //设置刷新监听
        mSharemoneyRefreshLayout.setOnRefreshListener(this);
        mSharemoneyRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * For a non-empty list, page 0 first clears goodsList, and the page is then appended and items
     * rebuilt from goodsList, which drops any footer. For example, page 0 with 20 results shows
     * 20, and page 1 with 20 more shows 40. An empty list clears everything on page 0 and changes
     * nothing on later pages.
     */
    @Override
    public void getGoodsList(List<ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX> list) {
        mEl.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            items.clear();
            if (PAGE == 0) {
                goodsList.clear();
            }
            goodsList.addAll(list);
            items.addAll(goodsList);
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        } else {
            if (PAGE == 0) {
                goodsList.clear();
                items.clear();
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
            }
        }
        if (PAGE == 0) {
            mSharemoneyRefreshLayout.finishRefresh();
        } else {
            mSharemoneyRefreshLayout.finishLoadMore();

        }
    }


    /**
     * This ends paging: it stops the active indicator, puts either the goods with a bottom footer
     * or the no-data layout into the adapter, and disables further load-more.
     */
    @Override
    public void addFootView() {
        if (PAGE == 0) {
            mSharemoneyRefreshLayout.finishRefresh();
        } else {
            mSharemoneyRefreshLayout.finishLoadMore();

        }
        if (goodsList != null && goodsList.size() > 0) {
            items.clear();
            // When goods exist and PAGE is 0, items is left empty and the no-data layout is shown;
            // on later pages the accumulated goods are kept with the footer appended.
            if (PAGE == 0) {
                mEl.setNoDataLayout(7);
                mEl.setVisibility(View.VISIBLE);
            } else {
                items.addAll(goodsList);
                items.add(new ShareMoneyFootView("已经到底了~"));
                mEl.setVisibility(View.GONE);
            }
        } else {
            mEl.setNoDataLayout(7);
            mEl.setVisibility(View.VISIBLE);
        }
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
        mSharemoneyRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void shareMoneyGoodsCategory(List<ShareMoneyCategory> list) {
        mCategoryAdapter=new SecondCategoryAdapter(getAct());
        mCategoryAdapter.insertData(list);
        mCategoryAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked category becomes the only checked one, and the goods list restarts
                // from page 0 under it.
                mSecondCategoryId=mCategoryAdapter.getDataSource().get(position).getCategoryId();
                for (int i=0;i<mCategoryAdapter.getDataSource().size();i++){
                    mCategoryAdapter.getDataSource().get(i).setChecked(false);
                }
                mCategoryAdapter.getDataSource().get(position).setChecked(true);
                mCategoryAdapter.notifyDataSetChanged();
                loadData(true);
            }
        });
        mRvCategory.setAdapter(mCategoryAdapter);
        if (mCategoryAdapter.getDataSource().size() > 0) {
            mCategoryAdapter.getDataSource().get(0).setChecked(true);
            mSecondCategoryId=mCategoryAdapter.getDataSource().get(0).getCategoryId();
        }
        mCategoryAdapter.notifyDataSetChanged();
        loadData(true);
    }

    @Override
    public void getShareDataSuccess(ShareMoneyCategory shareMoneyCategory, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX mInfo) {
        mPresenter.getStoreDataToShare(mInfo,shareMoneyCategory.shareLink,mInfo.shopId);
    }

    @Override
    public void getStoreDataToShareSuccess(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX mInfo,String shareLink,String StoreName,String StoreImage) {
        // The store name becomes the dialog title and the store image its picture, while the
        // description is the fixed text "description".
        share(StoreName,"description",shareLink,StoreImage,mInfo);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The "refreshBanner" event lets the component that owns the banner reload it at the same
        // time as this list.
        EventBus.getDefault().post(Boolean.valueOf(true), "refreshBanner");
        loadData(true);
    }

    @Override
    public void getBannerGoodsListSuccess(List<ShopBannerGoodsList.EmbeddedBean.GoodsListBean> goodsList) {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    /**
     * The sort key is always stored, but the list reloads only while this fragment is visible; a
     * hidden fragment applies the new key on its next load.
     */
    @Subscriber(tag = "shareMoney/goodlist/updateData")
    public void updateData(String string) {
        mSort = string;
        if(isSupportVisible()){
            loadData(true);

        }
    }

    @Override
    public void getUserPermiss(boolean canDeal) {

    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否刷新
     */
    public void loadData(boolean isRefresh) {
        if (mPresenter != null) {
            if (isRefresh) {
                PAGE = 0;
                mPresenter.getShareMoneyGoodsInfoNewList(PAGE, SIZE, "", mSort,mSecondCategoryId);
            } else {
                PAGE++;
                mPresenter.getShareMoneyGoodsInfoNewList(PAGE, SIZE, "", mSort,mSecondCategoryId);
            }
        } else {
            mPresenter = createPresenter();
            mPresenter.attachView(this);
            if (isRefresh) {
                PAGE = 0;
                mPresenter.getShareMoneyGoodsInfoNewList(PAGE, SIZE, "", mSort,mSecondCategoryId);
            } else {
                PAGE++;
                mPresenter.getShareMoneyGoodsInfoNewList(PAGE, SIZE, "", mSort,mSecondCategoryId);
            }
        }
    }

    @Override
    public void OnShareClicklistener(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX info) {
        mPresenter.getShareData(info);
    }

    @Override
    public void ItemOnClicklistener(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX mInfo) {
        Intent intent = new Intent();
        intent.putExtra("id", mInfo.id);
        intent.putExtra("goodsCategoryId",mCategoryId);
        intent.putExtra("ShareMoneyCategoryId",mShareMoneyCategoryId);
        intent.setClass(getAct(),ShareMoneyGoodsDetileActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * 分享商品
     */
    @Override
    public void shareGoods() {
        if (goodsList != null && goodsList.size() > 0) {
            ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX mInfo;
            if (goodsList.size() > 2) {//如果商品超过2个,取第2个商品
                mInfo = goodsList.get(1);
            } else {
                mInfo = goodsList.get(0);
            }
            mPresenter.getShareData(mInfo);
        }
        if (mDialogShareMoneyGuideHint != null && mDialogShareMoneyGuideHint.isShowing()) {
            mDialogShareMoneyGuideHint.dismiss();
        }
    }

    /**
     * @param mTitle       标题
     * @param mDescrip     描述
     * @param mShareUrl    分享地址
     * @param mImageUrl    图片地址
     * @param stEntityContent 已选商品
     */
    public void share(String mTitle, String mDescrip, String mShareUrl, String mImageUrl, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX stEntityContent){
        if (mMyBroadCastReceiver == null) {
            mMyBroadCastReceiver = new MyBroadWeiXinReceiver();
            getAct().registerReceiver(mMyBroadCastReceiver, new IntentFilter("weixn_Successful_operation"));
        }

        if (mShare == null) {
            mShare = new DialogShareMoneyShare(getAct(), mTitle, mImageUrl, mShareUrl, mDescrip, stEntityContent);
            mShare.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        } else {
            mShare.updateData(mTitle, mImageUrl, mShareUrl, mDescrip, stEntityContent);
        }
        mShare.setCancelable(true);
        mShare.setCanceledOnTouchOutside(true);
        mShare.show();
        closeProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMyBroadCastReceiver != null) {
            getAct().unregisterReceiver(mMyBroadCastReceiver);
        }
        if (mShare != null && mShare.isShowing()) {
            mShare.dismiss();
        }
        mShare = null;
        if (mDialogShareMoneyGuideHint != null && mDialogShareMoneyGuideHint.isShowing()) {
            mDialogShareMoneyGuideHint.dismiss();
        }
        mDialogShareMoneyGuideHint = null;
    }

    /**
     * When the share-success broadcast arrives, the share dialog is closed if it is open.
     */
    public class MyBroadWeiXinReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            if (mShare != null && mShare.isShowing()) {
                mShare.dismiss();
            }

        }
    }

}
