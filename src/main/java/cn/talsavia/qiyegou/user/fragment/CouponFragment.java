/*
 * Shows a paged list of coupons for one status, which is given at creation and reused for the
 * request, the adapter and the count report. Pull-to-refresh reloads page 0 and pull-up loads the
 * next page. The presenter answers with getCouponListSuccess or getListFailure. The fields
 * isRefresh and mPage are written when a request starts and read in these callbacks, so the
 * callback knows which mode it answers and can undo a page step that failed. A successful load
 * also reports the total count to the host CouponActivity.
 */
package cn.talsavia.qiyegou.user.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;
import cn.talsavia.qiyegou.user.activity.CouponActivity;
import cn.talsavia.qiyegou.user.adapter.CouponAdapter;
import cn.talsavia.qiyegou.user.model.AllCouponBean;
import cn.talsavia.qiyegou.user.model.AllCouponContent;
import cn.talsavia.qiyegou.user.presenter.CouponPresenter;

import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠劵列表
 */
public class CouponFragment extends BaseQYGFragment<CouponMvpView, CouponPresenter> implements CouponMvpView, OnRefreshLoadMoreListener {

    /**
     * Argument key for the status, read with getArguments(), so the fragment must be made through
     * newInstance.
     */
    private final static String KEY_STATUS = "status";
    @BindView(R2.id.rv_coupon_list)
    RecyclerView mRvCouponList;
    private StateLayout stateLayout;
    /**
     * 是否最后一页
     */
    private boolean isLastPage = false;
    /**
     * Mode of the latest request, kept for the callbacks, which get no request context.
     */
    private boolean isRefresh;
    private CouponAdapter mAdapter;
    /**
     * Zero-based page index.
     */
    private int mPage=0;
    private int mSize=20;
    private String url;
    @BindView(R2.id.pull_refresh_layout)
    SmartRefreshLayout mPullRefreshLayout;
    @BindView(R2.id.ll_empty)
    LinearLayout mLlEmpty;

    public static CouponFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString(KEY_STATUS, status);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setView() {
        return R.layout.qyg_fragment_coupon;
    }

    /**
     * A refresh resets to page 0, and each load-more pre-increments. For example, a refresh
     * followed by two load-mores requests pages 0, 1 and 2; if page 2 fails, getListFailure steps
     * back to 1, so the next pull asks for 2 again.
     */
    private void getCouponList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            isLastPage = false;
            mPage = 0;
        }else{
            mPage++;
        }

        mPresenter.getAllCoupon(getArguments().getString(KEY_STATUS),mPage,mSize);
    }


    @Override
    protected void init() {
        // Assigns a static field of ClassicsFooter, so the text applies to every classic footer
        // created later in the process, not only this one.
        ClassicsFooter.REFRESH_FOOTER_FAILED = "已经到底了";
        mPullRefreshLayout.setRefreshHeader(new MaterialHeader(getAct()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getAct()));
        mPullRefreshLayout.setOnRefreshLoadMoreListener(this);
        stateLayout = new StateLayout(getAct());//初始化状态布局
        stateLayout.setEmptyImage(R.drawable.qyg_icon_coupon_hint1);
        stateLayout.setEmptyHint("暂无优惠券信息");
        mRvCouponList.setLayoutManager(
                new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new CouponAdapter(getActivity(),getArguments().getString(KEY_STATUS));
        mRvCouponList.setAdapter(mAdapter);
        // Retry after an error shows the loading state and reloads from page 0; the empty-state
        // click is ignored.
        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                stateLayout.setLoadingState();
                getCouponList(true);
            }

            @Override
            public void onEmpty() {

            }
        });
        getCouponList(true);
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }


    @Override
    public void getCouponListSuccess(AllCouponBean allCouponBean) {
        closeRefreshing();
        mLlEmpty.setVisibility(View.GONE);
        isLastPage=allCouponBean.get_embedded()==null;
        // A missing _embedded or content becomes an empty list, so loadData always gets a non-null
        // list.
        List<AllCouponContent> couponBeans = allCouponBean.get_embedded() != null&&allCouponBean.get_embedded().getContent()!=null ? allCouponBean.get_embedded().getContent() : new ArrayList<>();
        // isRefresh is passed along with the items to the shared loader, together with the adapter
        // and the state layout.
        RecyclerViewUtils.loadData(mRvCouponList, mAdapter, stateLayout, couponBeans, isRefresh);
        // The count is only pushed when non-zero, and the cast requires the host activity to be a
        // CouponActivity.
        if(allCouponBean.getPage().getTotalElements()!=0) {
            ((CouponActivity) getAct()).setCount(getArguments().getString(KEY_STATUS), allCouponBean.getPage().getTotalElements());
        }
    }

    @Override
    public void getListFailure() {
        // Both indicators are closed with a failure result, since the fragment does not track
        // which gesture started the request.
        mPullRefreshLayout.finishLoadMore(false);
        mPullRefreshLayout.finishRefresh(false);
        // The check runs before the rollback below, so only a failed refresh shows the empty view.
        // For example, a failed first load-more sees mPage 1, shows nothing and is then set back
        // to 0.
        if(mPage==0) {
            mLlEmpty.setVisibility(View.VISIBLE);
        }
        // Undoes the increment from getCouponList so the failed page is requested again next time.
        if(!isRefresh) {
            mPage--;
        }
    }




    /**
     * Closes both the refresh and the load-more indicator on success, whichever one is running.
     */
    private void closeRefreshing() {
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        getCouponList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getCouponList(true);
    }


}
