/*
 * Shows a paged reward list with pull-to-refresh, in one of two modes set by the isRewarded
 * argument. A value of -1 shows monthly reward totals through the month adapter. Any other value
 * shows reward entries grouped by day through the reward adapter. Refresh, load-more and the error
 * view's retry all call getData or getMonthData, which send the shared page and size fields to the
 * presenter with the account name and its signature. Results arrive through getRewardSuccess or
 * getRewardMonthSuccess, where a loadMore of 0 replaces the list and 1 appends to it. Only the
 * adapter for the current mode is created; the other stays null.
 */
package com.cymevel.brand.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.talrator.base.utils.MvpView.MyStateView;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymevel.brand.BrandSignatureUtil;
import com.cymevel.brand.R;
import com.cymevel.brand.R2;
import com.cymevel.brand.adapter.BrandMyRewardAdapter;
import com.cymevel.brand.adapter.BrandMyRewardMonthAdapter;
import com.cymevel.brand.model.BrandGetRewardBean;
import com.cymevel.brand.model.BrandGetRewardMonthBean;
import com.cymevel.brand.presenter.BrandMyRewardFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Acts as its own MVP view, its adapter's load-more listener and its pull-to-refresh listener, so
 * every paging event lands in this one object.
 */
public class BrandMyRewardFragment extends MVPBaseFragment<BrandMyRewardFragmentMvpView, BrandMyRewardFragmentPresenter>
        implements BrandMyRewardFragmentMvpView, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {


    @BindView(R2.id.rv_reward_list)
    RecyclerView mRvRewardList;
    Unbinder unbinder;
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * Mode read from the arguments in initView: -1 selects the monthly list, and any other value
     * is sent to the reward query as a filter.
     */
    int isRewarded;

    /**
     * Page index sent with every query. It starts at 0, is reset to 0 by pull-to-refresh and is
     * raised by one before each load-more request.
     */
    int page = 0;
    /**
     * Page size used by both queries, so every request asks for 10 items.
     */
    int size = 10;

    private BrandMyRewardAdapter mAdapter;
    private BrandMyRewardMonthAdapter mMyRewardAdapter;
    private MyStateView mMyStateView;
    private View mDataView;
    private View mErrorView;

    /**
     * Stores the mode in the arguments Bundle, which survives fragment re-creation and is read
     * back in initView.
     */
    public static BrandMyRewardFragment newInstance(int isRewarded) {
        BrandMyRewardFragment fragment = new BrandMyRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isRewarded", isRewarded);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.brand_fragment_my_reward;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);

        initView();

    }

    private void initView() {
        //获取奖励状态, -1 为月总的奖励列表
        isRewarded = getArguments().getInt("isRewarded");

        mMyStateView = new MyStateView();
        // Both state views are built against the list's parent so they fit the same container. The
        // no-data view is later set as the empty view of whichever adapter is active.
        mDataView = mMyStateView.getNoDataView(getActivity(), (ViewGroup) mRvRewardList.getParent(), "暂无奖励", false, null);
        // A retry click runs the current mode's query with loadMore 0, so a successful answer
        // replaces the list instead of appending to it.
        mErrorView = mMyStateView.getErrorView(getActivity(), (ViewGroup) mRvRewardList.getParent(), "加载失败，请刷新重试", true,
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isRewarded!=-1){
                            getData(0);

                        }else {
                            getMonthData(0);
                        }

                    }
                }));
        mRvRewardList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //直接走查询月总的奖励列表
        if (isRewarded == -1) {
            mMyRewardAdapter = new BrandMyRewardMonthAdapter(R.layout.brand_item_my_reward_month, new ArrayList<>());
            mRvRewardList.setAdapter(mMyRewardAdapter);
            mMyRewardAdapter.setOnLoadMoreListener(this, mRvRewardList);

            // First load: page is still 0 and loadMore is 0, so the answer fills an empty list.
            getMonthData(0);

        } else {
            //其他情况走查询奖励列表
            mAdapter = new BrandMyRewardAdapter(R.layout.brand_item_my_reward, new ArrayList<>());
            //设置显示类型. isReward 0 未领取 1 领取
            if (isRewarded == 0) {
                // Maps the filter to the adapter's display type: 0 gives type 1 and 1 gives type
                // 2. Any other value leaves the type unset here.
                mAdapter.setType(1);
            } else if (isRewarded == 1) {
                mAdapter.setType(2);
            }
            mRvRewardList.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(this, mRvRewardList);
            getData(0);
        }


        // Pull-down goes to onRefresh. The layout's own footer loading is switched off because
        // paging is driven by the adapter's load-more listener set above.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected BrandMyRewardFragmentPresenter createPresenter() {
        return new BrandMyRewardFragmentPresenter();
    }

    /**
     * 加载更多触发（达到一定的位置触发）
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so after the first load at page 0 the first
        // load-more asks for page 1, the next for page 2, and so on.
        page++;
        if (isRewarded != -1) {
            getData(1);
        } else {
            //直接走月总的奖励列表
            getMonthData(1);
        }
    }

    /**
     * 下拉刷新触发
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the refreshed request starts again from the first page. loadMore 0
        // makes the answer replace the list.
        page = 0;

        if (isRewarded != -1) {
            getData(0);
        } else {
            getMonthData(0);
        }

    }

    /**
     * 查询奖励列表
     *
     * @param loadMore 是否加载更多
     */
    private void getData(int loadMore) {
        // The signature is derived from the account name on every call. Only this reward query
        // carries the isRewarded filter.
        mPresenter.getReward(loadMore, ShopPreferences.getPreferences().getAccountName(), page, size, isRewarded, BrandSignatureUtil.generateMobileSignature(ShopPreferences.getPreferences().getAccountName()));
    }

    /**
     * 查询月总的奖励列表
     *
     * @param loadMore 是否加载更多
     */
    private void getMonthData(int loadMore) {
        // Same request shape as getData, but without the isRewarded filter.
        mPresenter.getRewardMonth(loadMore, ShopPreferences.getPreferences().getAccountName(), page, size, BrandSignatureUtil.generateMobileSignature(ShopPreferences.getPreferences().getAccountName()));
    }


    @Override
    public void getRewardSuccess(BrandGetRewardBean bean, int loadMore) {
        // The refresh indicator is stopped on every answer, whether or not it carries data.
        mSwipeRefreshLayout.finishRefresh();

        //加载到数据
        if (bean.getData() != null && bean.getData().size() > 0) {
            //下拉刷新
            if (loadMore == 0) {
                //设置新的数据
                mAdapter.setNewData(bean.getData());
            } else {
                //加载更多
                //拼装数据
                assembleData(mAdapter.getData(), bean.getData());
            }
        } else {
            // Null or empty data shows the no-data view. On a load-more call it also marks paging
            // as ended, so no further page is requested; otherwise the list is emptied.
            mAdapter.setEmptyView(mDataView);
            if (loadMore == 1) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    /**
     * 拼装数据
     *
     * @param oldList 旧的数据源
     * @param newList 请求到的数据源
     */
    private void assembleData(List<BrandGetRewardBean.DataBean> oldList, List<BrandGetRewardBean.DataBean> newList) {
        // There is nothing to merge when either list is null or empty, so the method returns
        // without touching the adapter.
        if (oldList == null || oldList.size() <= 0 || newList == null || newList.size() <= 0) {
            return;
        }

        //数据源中最后一条数据
        BrandGetRewardBean.DataBean lastOldData = oldList.get(oldList.size() - 1);
        // A server page can split one day's group. If the first new group has the same day as the
        // last shown group, its items are merged into that group so the day does not appear twice.
        // Example: shown [D1:a,b] and new [D1:c, D2:d] give [D1:a,b,c, D2:d].
        if (newList.get(0).getDay().equals(lastOldData.getDay())) {
            if (newList.get(0).getList() != null && newList.get(0).getList().size() > 0) {
                // Edits the adapter's own list in place, since oldList came from
                // mAdapter.getData().
                oldList.get(oldList.size() - 1).getList().addAll(newList.get(0).getList());
            }
            if (newList.size() > 1) {
                // Groups after the first are new days and are appended whole.
                oldList.addAll(newList.subList(1, newList.size()));
            }

            // Sets the changed list again so the adapter redraws the merged group.
            mAdapter.setNewData(oldList);
        } else {
            // No overlap: the new groups are appended, and the load-more footer is reset so the
            // next page can be requested.
            mAdapter.addData(newList);
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void getRewardMonthSuccess(BrandGetRewardMonthBean brandGetRewardMonthBean, int loadMore) {
        closeProgress();
        mSwipeRefreshLayout.finishRefresh();
        //加载到数据
        if (brandGetRewardMonthBean.get_embedded() != null && brandGetRewardMonthBean.get_embedded().getMonthRewardDetailViews().size() > 0) {
            //下拉刷新
            if (loadMore == 0) {
                //设置新的数据
                mMyRewardAdapter.setNewData(brandGetRewardMonthBean.get_embedded().getMonthRewardDetailViews());
            } else {
                // Monthly rows need no merging. A load-more page is appended as it is, and the
                // footer is reset for the next request.
                mMyRewardAdapter.addData(brandGetRewardMonthBean.get_embedded().getMonthRewardDetailViews());
                mMyRewardAdapter.loadMoreComplete();
            }
        } else {
            // Missing or empty data: the shared no-data view becomes the empty view. On a
            // load-more this also ends paging; on a refresh it clears the list.
            mMyRewardAdapter.setEmptyView(mDataView);
            if (loadMore == 1) {
                mMyRewardAdapter.loadMoreEnd();
            } else {
                mMyRewardAdapter.setNewData(new ArrayList<>());
            }
        }

    }

    /**
     * 进行butterknife绑定
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The base class inflates the layout named by setView, and the views are bound to this
        // fragment's fields right after.
        View view = super.onCreateView(inflater, container, bundle);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields after the base class has torn down the view.
        unbinder.unbind();
    }

}
