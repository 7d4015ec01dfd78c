/*
 * Shows one category's subcategories as a three-column grid. newInstance stores the id in the
 * arguments, init builds the grid and asks the presenter for data with that id, and the answer
 * comes back through getSortList, which replaces the adapter's contents. An optional leading event
 * is turned into an extra first item, and the adapter is told how many header items come before
 * the subcategories.
 */
package cn.talsavia.qiyegou.goods.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.GoodsSort;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.R2;
import cn.talsavia.qiyegou.goods.adapter.SortPurchaseAdapter;
import cn.talsavia.qiyegou.goods.model.SecondSort;
import cn.talsavia.qiyegou.goods.presenter.SortPresenter;

public class SortFragment extends BaseQYGFragment<SortMvpView, SortPresenter> implements SortMvpView {
    private static final String KEY_ID = "id";
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private SortPurchaseAdapter adapter;

    /**
     * The id travels in the arguments Bundle, which the platform restores when it recreates the
     * fragment, so init can still read it then.
     */
    public static SortFragment newInstance(int id) {
        Bundle b = new Bundle();
        b.putInt(KEY_ID, id);
        SortFragment fragment = new SortFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_sort;
    }

    @Override
    protected void init() {
        recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getAct(), 3);
        recyclerView.setLayoutManager(manager);
        adapter = new SortPurchaseAdapter(manager, getAct());
        recyclerView.setAdapter(adapter);
        // getInt falls back to 0 when no id was stored in the arguments.
        mPresenter.getAllSecondSort(getArguments().getInt(KEY_ID, 0));
    }

    @Override
    protected SortPresenter createPresenter() {
        return new SortPresenter();
    }

    @Override
    public void getSortList(SecondSort sortList) {
        // A null subcategory list leaves the grid and its header count as they were.
        if (sortList.list != null) {
            // the first event, if any, is shown as a header item
            if (sortList.event != null && !sortList.event.isEmpty()) {
                GoodsSort header = new GoodsSort();
                header.img = sortList.event.get(0).img;
                header.name = sortList.event.get(0).name;
                header.nums = sortList.event.get(0).url;
                // The header goes into the received list itself at index 0, so it is the first
                // item handed to the adapter.
                sortList.list.add(0, header);
                adapter.setHeaderCount(1);
            } else
                adapter.setHeaderCount(0);

            adapter.clearAll();
            adapter.insertData(sortList.list);
        }
    }
}
