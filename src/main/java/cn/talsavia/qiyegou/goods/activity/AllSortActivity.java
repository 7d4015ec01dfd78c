/*
 * Shows the first-level goods sorts as a list of names, and the SortFragment for the chosen sort
 * in a fragment container. init wires the title bar and the list and asks the presenter for the
 * sorts. getSortList copies them into mSorts, gives only their names to the adapter and opens the
 * first one. mSorts and the adapter rows share positions, so a tapped position indexes mSorts
 * directly.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.GoodsSort;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.adapter.SortListAdapter;
import cn.talsavia.qiyegou.goods.fragment.SortFragment;
import cn.talsavia.qiyegou.goods.presenter.AllSortPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * All categories: the first-level sorts on the left; the chosen one's second-level sorts
 * (SortFragment) on the right. The first sort is chosen when the list arrives.
 */
@Route(path = "/QYG_Goods_Module/activity/allSort")
public class AllSortActivity extends BaseQYGActivity<AllSortMvpView, AllSortPresenter> implements AllSortMvpView {
    private SortListAdapter mAdapter;
    /**
     * Holds the sorts in the same order as the adapter's name rows, and showSort reads the ids
     * from it by position.
     */
    private List<GoodsSort> mSorts = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_all_sort;
    }

    @Override
    protected AllSortPresenter createPresenter() {
        return new AllSortPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("全部分类");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_sort);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SortListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showSort(position);
            }
        });
        mPresenter.getAllFirstSort();
    }

    private void showSort(int position) {
        // Replaces rather than adds, so only one sort's fragment sits in the container.
        // commitAllowingStateLoss lets the switch go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.id_fragment_container, SortFragment.newInstance(mSorts.get(position).id))
                .commitAllowingStateLoss();
    }

    @Override
    public void getSortList(List<GoodsSort> list) {
        // Cleared first so a second delivery replaces the old sorts instead of appending to them.
        mSorts.clear();
        List<String> names = new ArrayList<>();
        // A null list is treated as empty: the adapter gets no names and no fragment is shown.
        if (list != null) {
            mSorts.addAll(list);
            for (GoodsSort sort : list) {
                names.add(sort.name);
            }
        }
        mAdapter.insertData(names, true);
        // This guard keeps showSort(0) from indexing an empty list.
        if (!mSorts.isEmpty()) {
            showSort(0);
        }
    }
}
