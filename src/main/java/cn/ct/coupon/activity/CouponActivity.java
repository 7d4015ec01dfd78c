/*
 * Shows the shop's coupons in a list that supports pull-to-refresh and load-more, and links to the
 * create, issue-history and automatic-coupon screens. init reads the shop id and platform id from
 * the saved account, makes this activity the refresh listener and calls autoRefresh, so the first
 * page is requested through onRefresh. onRefresh resets mPage to 0 and onLoadMore increments it
 * before asking the presenter. setListData, the CouponListMvpView callback, reads mPage to decide
 * whether to replace or append rows. A "deleteCoupon" event-bus message starts a delete, and
 * deleteData then reloads the list from page 0.
 */
package cn.ct.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import cn.ct.coupon.adapter.CouponAdapter;
import cn.ct.coupon.model.CouponContent;
import cn.ct.coupon.model.CouponListBean;
import cn.ct.coupon.model.EmbeddedBean;
import cn.ct.coupon.presenter.CouponListPresenter;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 卡券管理
 */
@Route(path = "/coupon/activity/couponActivity")
public class CouponActivity extends BaseMVPActivity<CouponListMvpView, CouponListPresenter> implements CouponListMvpView, OnRefreshLoadMoreListener{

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
    @BindView(R.id.tv_create_coupon)
    TextView mTvCreateCoupon;
    @BindView(R.id.tv_issue_coupon)
    TextView mTvIssueCoupon;
    @BindView(R.id.tv_auto_coupon)
    TextView mTvAutoCoupon;
    @BindView(R.id.tv_coupon_history)
    TextView mTvCouponHistory;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;


    /**
     * Holds the rows gathered across pages; it is cleared only when a page-0 result arrives.
     */
    private CouponAdapter mCouponAdapter;
    /**
     * mShopId and mAppCode are read once in init from the saved account and passed unchanged on
     * every list request.
     */
    private String mShopId;
    private String mAppCode;
    //第几页
    private int mPage = 0;
    //每一页显示的数量
    private int mSize = 20;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleRight.setVisibility(View.GONE);
        mTitleName.setText(R.string.coupon_title);
        mTitleOperator.setText("发放记录");
        mTitleOperator.setTextColor(getResources().getColor(R.color.black));
       // The record button's text and colour are set but the button stays hidden; making it
       // visible is enough to enable its click route in OnViewClick.
       mTitleOperator.setVisibility(View.GONE);
        mShopId = ShopPreferences.getPreferences().getAccount().shopId;
        mAppCode = ShopPreferences.getPreferences().getAccount().platformId;
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // This activity handles both gestures, so onRefresh and onLoadMore are the only places
        // that move mPage.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCouponAdapter = new CouponAdapter(this);
        mRecyclerView.setAdapter(mCouponAdapter);
        // autoRefresh plays the header animation and calls onRefresh, which requests page 0, so
        // init makes no direct presenter call.
        mRefreshLayout.autoRefresh();

    }

    @Override
    protected CouponListPresenter createPresenter() {
        return new CouponListPresenter();
    }

    /**
     * One handler serves five views. Each if compares the id, and only one can match because the
     * ids differ. tv_coupon_history and title_operator both open CouponHistoryActivity.
     */
    @OnClick({R.id.title_back, R.id.tv_create_coupon, R.id.tv_coupon_history, R.id.tv_auto_coupon, R.id.title_operator})
    public void OnViewClick(View view) {
        if (view.getId() == R.id.title_back) {
            onBackPressed();
        }
        if (view.getId() == R.id.tv_create_coupon) {
            //创建卡券
            startActivity(new Intent(this, AddOrEditCouponActivity.class));
        }
        if (view.getId() == R.id.tv_coupon_history) {
            //发放历史
            startActivity(new Intent(this, CouponHistoryActivity.class));
        }
        if (view.getId() == R.id.tv_auto_coupon) {
            //自动发券
            startActivity(new Intent(this, GiftCouponListActivity.class));
        }
        if (view.getId() == R.id.title_operator) {
            //发放记录
            startActivity(new Intent(this, CouponHistoryActivity.class));
        }
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    /**
     * Both animations are finished first, whichever one was running, so the spinner also stops on
     * an empty result. If there are rows, a page-0 result replaces the list and a later page
     * appends to it. If there are no rows, page 0 clears the list and shows the empty view, and a
     * later page only shows a toast and keeps its rows. Example: a refresh returns 20 rows, giving
     * 20; a load-more at mPage 1 returns 5, giving 25; the next returns none, so 25 stay.
     */
    @Override
    public void setListData(CouponListBean bean) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        EmbeddedBean embedded = bean.get_embedded();
        if (null != embedded) {
            List<CouponContent> content = embedded.getContent();
            mCouponAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
            if (null != content && content.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
                if (mPage == 0) {
                    mCouponAdapter.clearAll();
                }
                mCouponAdapter.insertData(content);
            } else {
                if (mPage == 0) {
                    mCouponAdapter.clearAll();
                    mLlEmpty.setVisibility(View.VISIBLE);
                    showToast("暂无数据");
                } else {
                    showToast("没有更多数据了");
                }
            }
        } else {
            if (mPage == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mCouponAdapter.clearAll();
                showToast("暂无数据");
            } else {
                showToast("没有更多数据了");
            }
        }
    }

    /**
     * autoRefresh reloads from page 0, so the deleted coupon disappears instead of the current
     * pages being patched.
     */
    @Override
    public void deleteData(String data) {
        showToast("删除成功");
        mRefreshLayout.autoRefresh();
    }

    /**
     * mPage is advanced before the request, so each pull asks for the page after the last one
     * requested.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        mPresenter.getCouponList(mShopId, mPage, mSize, mAppCode);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        mPresenter.getCouponList(mShopId, mPage, mSize, mAppCode);
    }

    /**
     * Receives the coupon id posted under the "deleteCoupon" tag and hands it to the presenter;
     * the result comes back through deleteData.
     */
    @Subscriber(tag = "deleteCoupon")
    public void onDeleteData(String couponId) {
        mPresenter.deleteCoupon(couponId);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
