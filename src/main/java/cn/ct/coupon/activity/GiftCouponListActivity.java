/*
 * Shows a paged, pull-to-refresh list of gift coupons for the current shop and handles delete
 * requests that arrive over the event bus. init reads the shop and platform ids from the saved
 * account, sets up the refresh layout and list, and asks the presenter for page 0 with a fixed
 * status filter. onRefresh and onLoadMore adjust mPage before each request, and setListData reads
 * that same mPage to decide whether to replace or append rows. A delete posted under tag
 * deleteGiftCoupon goes to the presenter, and the deleteData callback shows a toast and starts a
 * refresh so the list reloads from page 0.
 */
package cn.ct.coupon.activity;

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
import cn.ct.coupon.adapter.GiftCouponAdapter;
import cn.ct.coupon.model.CouponGiftListBean;
import cn.ct.coupon.model.GiftCouponContent;
import cn.ct.coupon.model.GiftEmbeddedBean;
import cn.ct.coupon.presenter.CouponGiftListPresenter;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 项目名称：coupon
 * 类的功能：礼品卡列表
 */
public class GiftCouponListActivity extends BaseMVPActivity<GiftCouponListMvpView, CouponGiftListPresenter> implements GiftCouponListMvpView, OnRefreshLoadMoreListener {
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
     * Holds the displayed rows; setListData clears it on page 0 and appends to it on later pages.
     */
    private GiftCouponAdapter mGiftCouponAdapter;
    private String mAppCode;
    private String mShopId;
    /**
     * Zero-based page index shared by every request; onRefresh resets it to 0 and onLoadMore
     * advances it before requesting, so setListData sees the page last requested.
     */
    private int mPage = 0;
    /**
     * Page size sent with every request; nothing in this class changes it.
     */
    private int mSize = 20;
    /**
     * Filter passed unchanged to every list request; init replaces the empty default before the
     * first call.
     */
    private String mFilter = "";

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_gift_coupon_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleRight.setVisibility(View.GONE);
        mTitleName.setText(R.string.gift_coupon_title);
        mShopId = ShopPreferences.getPreferences().getAccount().shopId;
        mAppCode = ShopPreferences.getPreferences().getAccount().platformId;
        mFilter = "status::0,4";
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // This activity is the listener, so pulling down calls onRefresh and pulling up calls
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGiftCouponAdapter = new GiftCouponAdapter(this);
        mRecyclerView.setAdapter(mGiftCouponAdapter);
        // The first load uses page 0, so its reply replaces the list rather than appending to it.
        mPresenter.getGiftCouponList(mPage, mSize, mFilter);
    }

    @OnClick(R.id.title_back)
    public void OnViewClick(View view) {
        if (view.getId() == R.id.title_back) {
            onBackPressed();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, e.g. after pages 0 and 1 have loaded, the next pull asks
        // for page 2.
        mPage++;
        mPresenter.getGiftCouponList(mPage, mSize, mFilter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        mPresenter.getGiftCouponList(mPage, mSize, mFilter);
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected CouponGiftListPresenter createPresenter() {
        return new CouponGiftListPresenter();
    }

    @Override
    public void setListData(CouponGiftListBean listData) {
        // Both indicators are stopped first, so whichever one started this request ends whatever
        // the result.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        final GiftEmbeddedBean embeddedBean = listData.get_embedded();
        if (embeddedBean != null) {
            List<GiftCouponContent> giftContent = embeddedBean.getContent();
            mGiftCouponAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
            // A non-empty page hides the empty view; page 0 replaces all rows and later pages
            // append, e.g. a second 20-row page after the first gives 40 rows.
            if (giftContent != null && giftContent.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
                if (mPage == 0) {
                    mGiftCouponAdapter.clearAll();
                }
                mGiftCouponAdapter.insertData(giftContent);
            } else {
                // An empty reply on page 0 empties the list and shows the empty view; on a later
                // page it only reports that there is no more data and keeps the existing rows.
                if (mPage == 0) {
                    mGiftCouponAdapter.clearAll();
                    mLlEmpty.setVisibility(View.VISIBLE);
                    showToast("暂无数据");
                } else {
                    showToast("没有更多数据了");
                }
            }
        } else {
            // A missing embedded object is handled the same way as an empty page.
            if (mPage == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mGiftCouponAdapter.clearAll();
                showToast("暂无数据");
            } else {
                showToast("没有更多数据了");
            }
        }
    }

    @Override
    public void deleteData(String result) {
        showToast("删除成功");
        // Starts a refresh through the layout, whose listener is onRefresh, so the list reloads
        // from page 0.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Receives the String posted to the event bus under tag deleteGiftCoupon and hands it
     * unchanged to the presenter.
     */
    @Subscriber(tag = "deleteGiftCoupon")
    public void onDeleteData(String details) {
        mPresenter.deleteGiftCoupon(details);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
