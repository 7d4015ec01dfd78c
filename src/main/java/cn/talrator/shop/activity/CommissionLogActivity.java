/*
 * Lists one goods item's commission entries page by page. init reads the goods id, date range and
 * title from the intent and requests page 0; each tap on "more" increments the page and requests
 * it. Results are appended to the adapter, the empty hint follows the adapter's total, and "more"
 * reappears only after a full page. On failure the page counter steps back so the next tap retries
 * the same page.
 */
package cn.talrator.shop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.adapter.CommissionLogAdapter;
import cn.talrator.shop.model.CommissionLog;
import cn.talrator.shop.presenter.CommissionLogPresenter;

import java.util.List;

/**
 * Commission log of one goods item (extras goodsId, title, startDate, endDate): when, how many
 * pieces and the brokerage of each sale. "More" loads the next page.
 */
public class CommissionLogActivity extends BaseMVPActivity<CommissionLogMvpView, CommissionLogPresenter> implements CommissionLogMvpView {

    private CommissionLogAdapter mAdapter;
    private TextView mTvHint;
    private TextView mTvMore;
    private String goodsId;
    private String startDate;
    private String endDate;
    /**
     * Zero-based page counter; the first request uses 0.
     */
    private int page = 0;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_commission_log;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        goodsId = getIntent().getStringExtra("goodsId");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // A missing title extra falls back to the default commission-log title.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_name)).setText(title != null ? title : getString(R.string.commission_log));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvHint = (TextView) findViewById(R.id.tv_hint);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incremented before the request; getCommissionListFailure undoes it if the load
                // fails.
                page++;
                mPresenter.getCommissionLog(page, goodsId, startDate, endDate);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommissionLogAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // Initial load, made after the adapter is attached so results have somewhere to go.
        mPresenter.getCommissionLog(page, goodsId, startDate, endDate);
    }

    @Override
    protected CommissionLogPresenter createPresenter() {
        return new CommissionLogPresenter();
    }

    @Override
    public void getCommissionList(List<CommissionLog> list) {
        // A null or empty page adds nothing, but the visibilities below are still updated.
        if (list != null && list.size() > 0) {
            mAdapter.insertData(list);
        }
        // Based on the total rows, so an empty later page keeps earlier rows and keeps the hint
        // hidden.
        boolean empty = mAdapter.getItemCount() == 0;
        mTvHint.setVisibility(empty ? View.VISIBLE : View.GONE);
        // A full page (40) may have more after it.
        mTvMore.setVisibility(list != null && list.size() >= 40 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCommissionListFailure(boolean isNetworkError) {
        // Undoes the increment from a "more" tap. If loading page 3 fails, page returns to 2 and
        // the next tap asks for 3 again; a failed first load stays at 0.
        if (page > 0) {
            page--;
        }
        // "More" keeps its visibility, so the user can tap again to retry.
        mTvHint.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
