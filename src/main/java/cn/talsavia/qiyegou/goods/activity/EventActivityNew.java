/*
 * Shows the goods of one category in a two-column grid, with a state layout for loading and
 * errors. init reads the category id and title from the intent, builds a VirtualLayoutManager
 * whose DelegateAdapter holds a single grid adapter, then shows loading and asks the presenter for
 * the goods. newGoods hides the state layout and replaces the grid's items. getEventFailure shows
 * the error state, and its retry repeats the same request with the saved id.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.NewGoodsList;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.adapter.GoodsEventAdapter;
import cn.talsavia.qiyegou.goods.presenter.EventPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.welravia.shopping.recyclerviewhelper.StateLayout;

/**
 * Event page of a home category: the category's goods in two columns. Callers pass "id" (the
 * category) and "title".
 */
@Route(path = "/QYG_Goods_Module/activity/goodsEvent")
public class EventActivityNew extends BaseQYGActivity<EventMvpView, EventPresenter> implements EventMvpView {
    ImageView mTitleBack;
    TextView mTitleName;
    RecyclerView mRecyclerView;
    StateLayout stateLayout;

    private GoodsEventAdapter mAdapter;
    /**
     * Category id read from the intent, kept so a retry can request the same goods.
     */
    private String id;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_event_new;
    }

    @Override
    protected EventPresenter createPresenter() {
        return new EventPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        mTitleName.setText(getIntent().getStringExtra("title"));
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        // GridLayoutHelper(2) lays this adapter's items out in two columns inside the delegate
        // adapter.
        mAdapter = new GoodsEventAdapter(this, new GridLayoutHelper(2));
        delegateAdapter.addAdapter(mAdapter);

        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // Loading is shown again before the request is repeated, so the error state does
                // not linger while it runs.
                stateLayout.setLoadingState();
                mPresenter.getNewGoods(id);
            }

            @Override
            public void onEmpty() {

            }
        });
        stateLayout.setLoadingState();
        mPresenter.getNewGoods(id);
    }

    @Override
    public void getEventFailure() {
        // Made visible again because a successful load hides it with GONE.
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.setErrorState();
    }

    @Override
    public void newGoods(NewGoodsList response) {
        stateLayout.setVisibility(View.GONE);
        // Cleared before inserting so a reload after a retry does not append to the earlier items.
        mAdapter.clearAll();
        mAdapter.insertData(response.getBottomCategoryGoodsList());
    }
}
