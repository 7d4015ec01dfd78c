/*
 * Shows one time-limited sale's goods in a pull-to-refresh list with a HeadTimeLimit header and a
 * loading, empty or error hint view. Loading is lazy: onVisible asks for data only while the list
 * is empty. Pull-to-refresh and the error retry both go through refresh, which shows the loading
 * state and asks the presenter for the list for the id in the arguments. The presenter answers
 * through getTimeLimitListSuccess or getTimeLimitListFailure, and both stop the refresh spinner.
 */
package cn.talsavia.qiyegou.goods.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.R2;
import cn.talsavia.qiyegou.goods.adapter.TimeLimitAdapter;
import cn.talsavia.qiyegou.goods.model.TimeList;
import cn.talsavia.qiyegou.goods.presenter.TimeLimitFragmentPresenter;
import cn.talsavia.qiyegou.goods.view.HeadTimeLimit;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;

public class TimeLimitFragment extends BaseQYGFragment<TimeLimitFragmentMvpView, TimeLimitFragmentPresenter> implements TimeLimitFragmentMvpView {

    private static final String KEY_ID = "id";
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;
    private TimeLimitAdapter mAdapter;
    /**
     * Wraps mAdapter so that the header and the hint view can be attached. It is the adapter set
     * on the RecyclerView, while goods are inserted into mAdapter.
     */
    private HeaderAndFooterRecyclerViewAdapter mAdapter1;
    /**
     * Created once in init, added to the list only on the first non-empty result, and stopped in
     * onDestroyView.
     */
    private HeadTimeLimit header;
    private StateLayout stateLayout;

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_time_limit;
    }

    @Override
    protected void init() {
        RecyclerViewUtils.configRecycleView(mRecyclerView, new WrapContentLinearLayoutManager(getAct(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new TimeLimitAdapter(getAct());
        mAdapter1 = new HeaderAndFooterRecyclerViewAdapter(mAdapter);

        mRecyclerView.setAdapter(mAdapter1);
        header = new HeadTimeLimit(getAct());
        stateLayout = new StateLayout(getAct());
        stateLayout.setEmptyHint("暂无商品");
        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                refresh();
            }

            @Override
            public void onEmpty() {
            }
        });
        mAdapter1.bindToRecyclerView(mRecyclerView);
        mAdapter1.setHintView(stateLayout);
        mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        stateLayout.setLoadingState();
        // The id is read as a String to match newInstance's putString.
        mPresenter.getTimeLimitList(getArguments().getString(KEY_ID));
    }

    @Override
    public void onVisible() {
        super.onVisible();
        TimeLimitAdapter mAdapter = this.mAdapter;

        // Returning to a page whose adapter already holds goods does not fetch again; otherwise
        // refresh runs.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            return;
        }

        refresh();
    }

    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }

    public static TimeLimitFragment newInstance(String id) {
        Bundle b = new Bundle();
        b.putString(KEY_ID, id);
        TimeLimitFragment fragment = new TimeLimitFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (header != null)
            header.onStop();
    }

    @Override
    protected TimeLimitFragmentPresenter createPresenter() {
        return new TimeLimitFragmentPresenter();
    }

    @Override
    public void getTimeLimitListSuccess(TimeList list) {
        if (list.getGoodsList() != null && !list.getGoodsList().isEmpty()) {
            // The header is added only once, so its status comes from the first non-empty result,
            // and later results only update the shown time. showTime is divided by 1000 before it
            // is passed on, e.g. 90000 becomes 90.
            if (mAdapter1.getHeaderViewsCount() == 0) {
                header.setStatus(list.getShowTimeTpye());
                mAdapter1.addHeaderView(header);
            }
            header.updateShow(list.getShowTime() / 1000L);
            mAdapter.setStatus(list.getShowTimeTpye());
            mAdapter.insertData(list.getGoodsList(), true);
        } else {
            // A null or empty goods list shows the empty hint and leaves any items already in the
            // adapter.
            stateLayout.setEmptyState();
        }
        closeRefreshing();
    }

    @Override
    public void getTimeLimitListFailure() {
        closeRefreshing();
        RecyclerViewUtils.loadDataError(mAdapter, stateLayout);
    }
}
