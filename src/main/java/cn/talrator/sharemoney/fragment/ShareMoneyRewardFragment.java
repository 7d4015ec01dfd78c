/*
 * Shows a paged list of reward records in a RecyclerView inside a SmartRefreshLayout and gets each
 * page from a presenter. The integer "type" argument chooses the item kind: 3 loads monthly
 * entries through getShareMoenyMonth, and any other value loads order entries through
 * getShareMoenyOrder with the type passed along. Pull-to-refresh sets PAGE to 0 and load-more
 * increments it. The presenter then calls shareMoenyList or shareMoenyMonthList, which merge the
 * page into an accumulated list, rebuild the adapter items and end the matching refresh or
 * load-more animation. PAGE is shared between request and callback, so each callback assumes PAGE
 * still holds the page it answers.
 */
package cn.talrator.sharemoney.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.merchant.library.app.AppManager;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.R2;
import cn.talrator.sharemoney.adapter.ShareMoneyFootView;
import cn.talrator.sharemoney.adapter.ShareMoneyFootViewViewBinder;
import cn.talrator.sharemoney.adapter.ShareMoneyMonthBinderViewBinder;
import cn.talrator.sharemoney.adapter.ShareMoneyOrderBinderViewBinder;
import cn.talrator.sharemoney.moudle.ShareMoneyMonth;
import cn.talrator.sharemoney.moudle.ShareMoneyOrder;
import cn.talrator.sharemoney.presenter.ShareMoneyRewardPersenter;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ShareMoneyRewardFragment extends MVPBaseFragment<ShareMoneyRewardMvpView, ShareMoneyRewardPersenter>
        implements ShareMoneyRewardMvpView {
    @BindView(R2.id.sharemoney_recycle)
    RecyclerView mSharemoneyRecycle;
    @BindView(R2.id.sharemoney_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.el)
    ErrorLayout mErrorLayout;


    /**
     * Stores the type in the arguments bundle so it survives recreation of the fragment; init
     * reads it back, with 0 as the default.
     */
    public static ShareMoneyRewardFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShareMoneyRewardFragment fragment = new ShareMoneyRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int type;

    private MultiTypeAdapter adapter;
    /**
     * Rows the adapter shows: the accumulated list, plus a footer once no more data arrives. It is
     * cleared and rebuilt on every callback.
     */
    private List<Object> items;
    private List<ShareMoneyOrder.EmbeddedBean.OrderInfoesBean> orderList;
    private List<ShareMoneyMonth.EmbeddedBean.ContentBean> orderList1;

    /**
     * Zero-based page index. 0 marks a first page, which makes a callback clear the accumulated
     * list before appending.
     */
    public int PAGE = 0;

    @Override
    protected int setView() {
        return R.layout.share_money_fragment_reward;
    }

    @Override
    protected void init() {
        // Tapping the error layout finishes the host activity and kills an activity found by class
        // name through AppManager. If that class is not on the classpath, the exception is only
        // printed.
        mErrorLayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                mErrorLayout.showAllLayout();
                getAct().finish();
                try {
                    AppManager.getAppManager().killActivity(Class.forName("cn.talrator.other.activity.WebViewActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // The type must be known before registering binders, because it decides which row class
        // the adapter can display.
        type = getArguments().getInt("type", 0);
        items = new ArrayList<>();
        orderList1 = new ArrayList<>();
        orderList = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        // Only the binder for the chosen row class is registered, together with the footer binder,
        // so each fragment instance shows a single kind of row.
        if (type == 3) {
            adapter.register(ShareMoneyMonth.EmbeddedBean.ContentBean.class, new ShareMoneyMonthBinderViewBinder());

        } else {
            adapter.register(ShareMoneyOrder.EmbeddedBean.OrderInfoesBean.class, new ShareMoneyOrderBinderViewBinder(type));
        }
        adapter.register(ShareMoneyFootView.class, new ShareMoneyFootViewViewBinder());


        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSharemoneyRecycle.setLayoutManager(manager);
        mSharemoneyRecycle.setAdapter(adapter);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(getAct()));
        // Load-more fires by itself when the list is scrolled to its end, with no drag needed.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 0 makes the callback drop the rows already shown instead of
                // appending to them.
                PAGE = 0;
                if (type == 3) {
                    getOrderList1();
                } else {
                    getOrderList();
                }


            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the callback sees the page number that was
                // asked for.
                PAGE++;
                if (type == 3) {
                    getOrderList1();
                } else {
                    getOrderList();
                }
            }
        });
        // Starts a refresh at once, which runs onRefresh and so loads page 0 when the fragment
        // opens.
        mRefreshLayout.autoRefresh();
    }

    private void getOrderList() {
        mPresenter.getShareMoenyOrder(PAGE, type);
    }

    private void getOrderList1() {
        // Monthly requests send only the page; the type is not needed because it is always 3 here.
        mPresenter.getShareMoenyMonth(PAGE);
    }

    /**
     * Example: page 0 returns 10 rows and page 1 returns 5, giving 15 rows. If page 2 then returns
     * none, those 15 are shown with a footer and load-more stops. A null or empty page 0 leaves no
     * rows and shows the error layout instead.
     */
    @Override
    public void shareMoenyList(List<ShareMoneyOrder.EmbeddedBean.OrderInfoesBean> list) {
        // Clearing first means rows are never duplicated, since items is refilled from the whole
        // accumulated list each time.
        items.clear();
        if (list != null && list.size() > 0) {
            if (PAGE == 0) {
                orderList.clear();
            }
            orderList.addAll(list);
            mErrorLayout.setVisibility(View.GONE);
            items.addAll(orderList);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();

        } else {
            if (PAGE == 0) {
                orderList.clear();
            }
            if (orderList.isEmpty()) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                mErrorLayout.setNoDataLayout(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);
            } else {
                mErrorLayout.setVisibility(View.GONE);
                items.addAll(orderList);
                items.add(new ShareMoneyFootView("我是有底线的"));
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                // Puts the refresh layout into its no-more-data state, so scrolling to the end no
                // longer asks for more pages.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }


        }
        // PAGE tells which gesture started this request: 0 ends the refresh animation, and any
        // other value ends load-more.
        if (PAGE == 0) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void shareMoenyMonthList(List<ShareMoneyMonth.EmbeddedBean.ContentBean> list) {
        items.clear();
        if (list != null && list.size() > 0) {
            if (PAGE == 0) {
                orderList1.clear();
            }
            orderList1.addAll(list);
            mErrorLayout.setVisibility(View.GONE);
            items.addAll(orderList1);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } else {
            if (PAGE == 0) {
                orderList1.clear();
            }
            if (orderList1.isEmpty()) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                mErrorLayout.setNoDataLayout(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);
            } else {
                mErrorLayout.setVisibility(View.GONE);
                items.addAll(orderList1);
                items.add(new ShareMoneyFootView("我是有底线的"));
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMoreWithNoMoreData();

            }

        }
        if (PAGE == 0) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    protected ShareMoneyRewardPersenter createPresenter() {
        return new ShareMoneyRewardPersenter();
    }
}
