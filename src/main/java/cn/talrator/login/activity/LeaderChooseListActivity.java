/*
 * Searchable, paged list of LeaderBean rows from which the user picks one. loadData is the single
 * entry point for fetching. The first load, pull-to-refresh and a search reset page to 0, the
 * adapter's load-more callback advances it, and every request sends the current keyWord to the
 * presenter. Results return through getLeaderLsitSuccess, which replaces or appends rows and
 * decides whether paging goes on. Tapping a row posts that LeaderBean on EventBus under the tag
 * "LeaderSelectedSuccess" and closes the screen.
 */
package cn.talrator.login.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.adapter.LeaderChooseListAdapter;
import cn.talrator.login.model.LeaderBean;
import cn.talrator.login.presenter.LeaderChooseLsitPresenter;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 选择领导列表
 */
@Route(path = "/LoginModule/activity/chooseLead")
public class LeaderChooseListActivity extends BaseMVPActivity<LeaderChooseListMvpView, LeaderChooseLsitPresenter> implements LeaderChooseListMvpView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title)
    RelativeLayout title;
    @BindView(R2.id.tv_canle)
    TextView tvCanle;
    @BindView(R2.id.edit_title_search)
    EditText editTitleSearch;
    @BindView(R2.id.iv_sheach)
    ImageView ivSheach;
    @BindView(R2.id.rl_sheach_root)
    RelativeLayout rlSheachRoot;
    @BindView(R2.id.merchant_regist_progress_list)
    RecyclerView merchantRegistProgressList;
    @BindView(R2.id.login_audit_progress_refreshLayout)
    SmartRefreshLayout loginAuditProgressRefreshLayout;

    private LeaderChooseListAdapter adapter;
    private ErrorLayout mErrorlayout;
    private boolean isRefresh;
    /**
     * Zero-based page sent to the presenter. A refresh sets it to 0, and each load-more request
     * raises it by one before sending.
     */
    private int page;//当前第几页
    /**
     * Empty means no filter. Otherwise loadData sends it prefixed with "search::".
     */
    private String keyWord = "";

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_leader_selecet_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        loadData(true);
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected LeaderChooseLsitPresenter createPresenter() {
        return new LeaderChooseLsitPresenter();
    }

    private void initView() {
        adapter = new LeaderChooseListAdapter(R.layout.item_leader_selected, new ArrayList<>());
        merchantRegistProgressList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        merchantRegistProgressList.setAdapter(adapter);
        merchantRegistProgressList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Paging is driven by the adapter's load-more footer, so the refresh layout's own
        // load-more is switched off and that layout handles only pull-to-refresh.
        adapter.setOnLoadMoreListener(this, merchantRegistProgressList);
        loginAuditProgressRefreshLayout.setEnableLoadMore(false);
        loginAuditProgressRefreshLayout.setOnRefreshListener(this);
        mErrorlayout = new ErrorLayout(this);
        editTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty search only shows the toast and keeps the current keyWord, so later
                    // refreshes and pages stay consistent with the loaded list.
                    String input = editTitleSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        showToast(R.string.no_write_query_keywords);
                    } else {
                        keyWord = input;
                        loadData(true);
                    }
                    // Returning true consumes the search action for empty and non-empty input
                    // alike. Other IME actions return false and get the default handling.
                    return true;
                }
                return false;
            }
        });

        ivSheach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = editTitleSearch.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    showToast(R.string.no_write_query_keywords);
                } else {
                    keyWord = input;
                    loadData(true);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Subscribers registered for the "LeaderSelectedSuccess" tag receive the tapped
                // bean, and the picker closes right after posting.
                EventBus.getDefault().post((LeaderBean) adapter.getItem(position), "LeaderSelectedSuccess");
                finish();
            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getLeaderLsitSuccess(List<LeaderBean> list, boolean isRefresh) {
        // Both finish calls run on every result, so whichever indicator started the request stops.
        loginAuditProgressRefreshLayout.finishRefresh();
        loginAuditProgressRefreshLayout.finishLoadMore();
        if (null != list && list.size() > 0) {
            if (isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        } else {
            // An empty result on refresh clears the list. An empty result while loading more
            // leaves the data as it is and ends paging.
            if (isRefresh) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
        // Treats 20 as the page size: a total that is not a multiple of 20 means the last page
        // came back short, so paging ends. For example, 35 rows leave 15 and end paging. 40 rows
        // leave 0, so another load-more may fire, and an empty reply to it ends paging in the
        // branch above.
        if (adapter.getData().size() % 20 > 0) adapter.loadMoreEnd();
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            // When no rows remain, the ErrorLayout built in initView becomes the adapter's empty
            // view.
            adapter.setEmptyView(mErrorlayout);
        }
    }

    public void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        // With keyWord "abc" the key sent is "search::abc". With no keyword an empty string is
        // sent, and the same isRefresh flag is passed back unchanged to getLeaderLsitSuccess.
        if (!TextUtils.isEmpty(keyWord)) {
            mPresenter.getLeaderList(page, TextUtils.concat("search::", keyWord).toString(), isRefresh);
        } else {
            mPresenter.getLeaderList(page, "", isRefresh);
        }
    }

    /**
     * 刷新监听
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadData(true);
    }

    /**
     * 上拉监听
     */
    @Override
    public void onLoadMoreRequested() {
        // Advances page by one and appends the result. The keyword stays the one set by the last
        // non-empty search.
        loadData(false);
    }
}
