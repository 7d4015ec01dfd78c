/*
 * Lists coupon issue records with pull-to-refresh and load-more, and can filter them by a shop
 * name typed into a search dialog. init loads page 0 with a direct presenter call. After that,
 * onRefresh resets mPage, onLoadMore advances it, and each chooses the plain or the search request
 * by mIsSearchMode, using mBuyer for the search. Once a search is confirmed, mIsSearchMode stays
 * true for the rest of this screen's life, so later refreshes and page loads repeat that search.
 * setListData uses mPage to decide between replacing and appending rows, and tapping a row opens a
 * detail dialog whose confirm button opens the order detail page.
 */
package cn.ct.coupon.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ct.coupon.R;
import cn.ct.coupon.adapter.CouponHistoryAdapter;
import cn.ct.coupon.model.CouponHistoryBean;
import cn.ct.coupon.model.CouponHistoryContent;
import cn.ct.coupon.model.EmbeddedContent;
import cn.ct.coupon.presenter.CouponHistoryPresenter;
import cn.ct.coupon.view.CouponHistoryDialog;
import cn.ct.coupon.view.CouponNameDialog;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.myInterface.OnPositiveClickListener;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 卡券发放历史
 */
public class CouponHistoryActivity extends BaseMVPActivity<CouponHistoryMvpView, CouponHistoryPresenter> implements CouponHistoryMvpView, OnRefreshLoadMoreListener {


    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_operator)
    TextView mTitleOperator;
    @BindView(R.id.iv_title_right)
    ImageView mTitleRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_coupon)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Holds the rows of all loaded pages; the item click reads from its data source by position,
     * which indexes into these merged pages.
     */
    private CouponHistoryAdapter mCouponHistoryAdapter;
    /**
     * mShopId and mAppCode come from the saved account in init and go unchanged into every
     * request.
     */
    private String mShopId;
    private String mAppCode;
    //第几页
    private int mPage = 0;
    //每一页显示的数量
    private int mSize = 20;
    //是否搜索模式
    private boolean mIsSearchMode;
    //买家user名称
    private String mBuyer;


    @Override
    protected int setLayoutResID() {
        return R.layout.activity_coupon_history;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleName.setText("发放记录");
        // The right-hand title image becomes the search button; its clicks reach OnViewClick.
        mTitleRight.setImageResource(R.drawable.icon_seach);
        mShopId = ShopPreferences.getPreferences().getAccount().shopId;
        mAppCode = ShopPreferences.getPreferences().getAccount().platformId;
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mCouponHistoryAdapter = new CouponHistoryAdapter(this);
        mRecyclerView.setAdapter(mCouponHistoryAdapter);
        // Fills the detail dialog from the tapped row. The user name fills the shop-name field,
        // the receive-type code is turned into its label, the create time is shown as the receive
        // time and the update time as the use time.
        mCouponHistoryAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponHistoryDialog couponHistoryDialog = new CouponHistoryDialog(CouponHistoryActivity.this);
                couponHistoryDialog.show();
                CouponHistoryContent couponHistoryContent = mCouponHistoryAdapter.getDataSource().get(position);
                couponHistoryDialog.setCouponName(couponHistoryContent.getCouponName());
                couponHistoryDialog.setShopName(couponHistoryContent.getUserName());
                couponHistoryDialog.setReceiveType(getReceiveType(couponHistoryContent.getReceiveType()));
                couponHistoryDialog.setReceiveTime(couponHistoryContent.getCreateTime());
                couponHistoryDialog.setUseTime(couponHistoryContent.getUpdateTime());
                couponHistoryDialog.setOrderId(couponHistoryContent.getOrderId());
                // The string passed to this callback is used as the order id for ARouter
                // navigation to the order detail path; isFromCoupon tells that page where it was
                // opened from.
                couponHistoryDialog.setOnPositiveClickListener(new OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialogInterface, String orderId) {
                        //跳转到订单详情页面
                        ARouter.getInstance().build("/orderModule/activity/orderInfo").withString("id", orderId).withString("isFromCoupon", "fromCoupon").navigation();
                    }
                });
            }
        });
        // The first load is a direct plain request with mPage 0 and mIsSearchMode still false, so
        // onRefresh is not involved in it.
        mPresenter.getCouponHistoryList(mShopId, mPage, mSize, mAppCode);
    }

    @OnClick({R.id.title_back, R.id.iv_title_right})
    public void OnViewClick(View view) {
        if (view.getId() == R.id.title_back) {
            onBackPressed();
        }
        if (view.getId() == R.id.iv_title_right) {
            CouponNameDialog couponNameDialog = new CouponNameDialog(this);
            couponNameDialog.show();
            couponNameDialog.setTitle("搜索发放记录");
            couponNameDialog.setEditHint("请输入商铺名称");
            couponNameDialog.setOnPositiveClickListener(new OnPositiveClickListener() {
                @Override
                public void onPositiveClick(DialogInterface dialogInterface, String inputStr) {
                    // Resetting to page 0 makes setListData replace the current rows with the
                    // search results. The input is stored unchanged, even if empty, so refresh and
                    // load-more repeat the same query.
                    mPage = 0;
                    mIsSearchMode = true;
                    mBuyer = inputStr;
                    mPresenter.searchCouponHistoryList(mShopId, mPage, mSize, mAppCode, mBuyer);
                }
            });
        }

    }

    /**
     * 0：领券中心领取
     * 1：链接领取
     * 2：商家手动发券
     * 3：满足订单自动发券
     * 4：满足订单累计金额自动发券
     */
    private String getReceiveType(int receiveType) {
        // Maps a receive-type code to its label. Codes outside 0 to 4 fall to default and give an
        // empty string, so the dialog shows a blank receive type. For example, 3 gives the label
        // for automatic issue on a qualifying order.
        StringBuilder stringBuilder = new StringBuilder();
        switch (receiveType) {
            case 0:
                stringBuilder.append("领券中心领取");
                break;
            case 1:
                stringBuilder.append("链接领取");
                break;
            case 2:
                stringBuilder.append("商家手动发券");
                break;
            case 3:
                stringBuilder.append("满足订单自动发券");
                break;
            case 4:
                stringBuilder.append("满足订单累计金额自动发券");
                break;
            default:
                break;
        }
        return stringBuilder.toString();
    }


    @Override
    protected CouponHistoryPresenter createPresenter() {
        return new CouponHistoryPresenter();
    }


    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    /**
     * mPage is advanced first, and the mode chooses the request. Example: after a search at page
     * 0, one pull requests search page 1 with the same mBuyer.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        if (mIsSearchMode) {
            mPresenter.searchCouponHistoryList(mShopId, mPage, mSize, mAppCode, mBuyer);
        } else {
            mPresenter.getCouponHistoryList(mShopId, mPage, mSize, mAppCode);
        }
    }

    /**
     * Refresh keeps the current mode; a confirmed search is repeated from page 0, not replaced by
     * the unfiltered list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        if (mIsSearchMode) {
            mPresenter.searchCouponHistoryList(mShopId, mPage, mSize, mAppCode, mBuyer);
        } else {
            mPresenter.getCouponHistoryList(mShopId, mPage, mSize, mAppCode);
        }
    }

    /**
     * Stops both animations, then handles three cases. If rows arrive, page 0 replaces the list
     * and later pages append. If no rows arrive, or there is no embedded block, page 0 clears the
     * list, shows the empty view and a toast, while a later page only shows a toast and keeps its
     * rows. Example: page 0 returns 20 and page 1 returns 3, giving 23; page 2 returns none, so 23
     * stay.
     */
    @Override
    public void setListData(CouponHistoryBean bean) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        EmbeddedContent embeddedContent = bean.get_embedded();
        if (null != embeddedContent) {
            List<CouponHistoryContent> content = embeddedContent.getContent();
            if (null != content && content.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
                if (mPage == 0) {
                    mCouponHistoryAdapter.clearAll();
                }
                mCouponHistoryAdapter.insertData(content);
            } else {
                if (mPage == 0) {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mCouponHistoryAdapter.clearAll();
                    showToast("暂无数据");
                } else {
                    showToast("没有更多数据了");
                }
            }
        } else {
            if (mPage == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mCouponHistoryAdapter.clearAll();
                showToast("暂无数据");
            } else {
                showToast("没有更多数据了");
            }
        }
    }
}
