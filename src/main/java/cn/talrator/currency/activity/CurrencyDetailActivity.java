/*
 * Shows a paged list of coin records for the type code in the "type" extra. initData sets the
 * title and header, attaches the adapter and loading listener, then triggers the first refresh.
 * onRefresh and onLoadMore set page and refreshType before each presenter request.
 * getDetailSuccess reads refreshType to decide whether the returned page replaces the list or is
 * appended to it.
 */
package cn.talrator.currency.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.currency.R;
import cn.talrator.currency.R2;
import cn.talrator.currency.adapter.CurrencyDetailAdapter;
import cn.talrator.currency.model.CurrencyDetail;
import cn.talrator.currency.presenter.CurrencyDetailPresenter;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSetting;

import java.util.List;

public class CurrencyDetailActivity extends BaseMVPActivity<CurrencyDetailMvpView, CurrencyDetailPresenter>
        implements CurrencyDetailMvpView, XRecyclerView.LoadingListener {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_text)
    TextView mTitleText;
    @BindView(R2.id.tv_sqb_dsd)
    TextView mTvSqbDsd;
    @BindView(R2.id.tv_sqb_zh)
    TextView mTvSqbZh;
    @BindView(R2.id.rl_sqb_kdxq)
    RelativeLayout mRlSqbKdxq;
    @BindView(R2.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R2.id.text_empty)
    RelativeLayout mTextEmpty;
    /**
     * If the extra is absent this stays null, no title branch matches, and null is passed to the
     * presenter.
     */
    private String type;
    private CurrencyDetailAdapter adapter;
    /**
     * One-based page number. A refresh resets it to 1 and each load-more increments it.
     */
    private int page = 1;
    /**
     * True after onRefresh and false after onLoadMore. It is read when results arrive to choose
     * replace or append.
     */
    private boolean refreshType = true;

    @Override
    protected int setLayoutResID() {
        return R.layout.currency_activity_currency_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setListener();
        initData();
    }

    @Override
    protected CurrencyDetailPresenter createPresenter() {
        return new CurrencyDetailPresenter();
    }



    private void initView() {
        // 1: vertical list
        XRecyclerViewSetting.unifySet(this, mRecyclerView, LinearLayoutManager.VERTICAL, R.drawable.iconfont_downgrey, mTextEmpty);
    }

    private void setListener() {
        //退回
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the empty-state view reloads from page 1.
        mTextEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    private void initData() {
        type = getIntent().getStringExtra("type");

        // Type "1" alone shows the header with the service point and a masked uid. For example,
        // uid "13812345678" has length 11, substring(7, 11) gives "5678", and the display is
        // "*******5678". An empty or "null" uid is shown unchanged.
        if ("1".equals(type)) {
            mTitleText.setText("收录快递获赠");
            mRlSqbKdxq.setVisibility(View.VISIBLE);
            mTvSqbDsd.setText("快递代收点：" + mPresenter.getServicePointName());
            String uid = mPresenter.getUid();
            if (!TextUtils.isEmpty(uid) && !uid.equals("null")) {
                int length = uid.length();
                uid = "*******" + uid.substring(length - 4, length);
            }
            mTvSqbZh.setText("账号：" + uid);
        }
        if ("2".equals(type)) {
            mTitleText.setText("线下收款获赠");
            mRlSqbKdxq.setVisibility(View.GONE);
        }
        if ("3".equals(type)) {
            mTitleText.setText("活动获赠");
            mRlSqbKdxq.setVisibility(View.GONE);
        }
        if ("4".equals(type)) {
            mTitleText.setText("消费记录");
            mRlSqbKdxq.setVisibility(View.GONE);
        }
        // The adapter and listener are attached before onRefresh, so the first response has a list
        // to fill.
        adapter = new CurrencyDetailAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(this);
        onRefresh();

    }


    @Override
    public void onRefresh() {
        page = 1;
        this.refreshType = true;
        mPresenter.getCurrencyDetail(type, page);

    }

    @Override
    public void onLoadMore() {
        // The page advances before the request. After a refresh at page 1, the first load-more
        // asks for page 2.
        page++;
        refreshType = false;
        mPresenter.getCurrencyDetail(type, page);
    }

    @Override
    public void getDetailSuccess(List<CurrencyDetail> currencyDetails) {
        // A refresh clears the old rows before inserting, then ends the pull-to-refresh state.
        if (refreshType) {
            adapter.clearAll();
            adapter.insertData(currencyDetails);
            mRecyclerView.refreshComplete();
            mRecyclerView.reset();
        } else {
            // An empty page appends nothing, but loadMoreComplete still runs to end the loading
            // state.
            if (currencyDetails.size() > 0)
                adapter.insertDataX(currencyDetails);
            mRecyclerView.loadMoreComplete();
        }
        // Only a load-more can mark the end. For example, 7 records on page 3 set no-more. A
        // refresh returning 7 records does not.
        if (currencyDetails.size() < 10 && !refreshType)
            mRecyclerView.setNoMore(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards the field, and clearing it afterwards prevents a second destroy
        // call.
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
    }
}
