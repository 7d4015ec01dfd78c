/*
 * Lists the earning entries for one date, received in the "date" extra, with pull-to-refresh and
 * load-more. getData asks the presenter for rows starting at 0 on refresh or at the adapter's
 * current count on load-more, and the presenter answers through earningListSuccess or
 * earningListFailure. setDataToListView shows the empty layout when nothing is loaded at all,
 * otherwise replaces or appends rows, and setRefreshComplete ends the matching spinner. The
 * isRefresh flag set in getData is what these callbacks read, so one request at a time is
 * expected.
 */
package cn.talrator.shop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.EarningInfoAdapter;
import cn.talrator.shop.model.EarningInfo;
import cn.talrator.shop.presenter.EarningInfoPresenter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSetting;

import java.util.List;

public class EarningInfoActivity extends BaseMVPActivity<EarningInfoMvpView, EarningInfoPresenter> implements XRecyclerView.LoadingListener, EarningInfoMvpView {
	@BindView(R2.id.title_back)
	ImageView mTitleBack;
	@BindView(R2.id.title_name)
	TextView mTitleName;
	@BindView(R2.id.recyclerView)
	XRecyclerView mRecyclerView;
	@BindView(R2.id.errorlayout)
	ErrorLayout mErrorlayout;
	private EarningInfoAdapter adapter;
	private boolean isRefresh;
	/**
	 * Replaced in init by the "date" extra, which is passed unchanged to every presenter request.
	 */
	private String date = "";

	@Override
	protected int setLayoutResID() {
		return R.layout.shop_activity_earning_info;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Order matters: the date must be read and the adapter built before setListener attaches
		// to the adapter and before the first fetch.
		init();
		initView();
		setListener();
		getData(true);
	}

	@Override
	protected EarningInfoPresenter createPresenter() {
		return new EarningInfoPresenter();
	}

	private void init() {
		date = getIntent().getStringExtra("date");
	}

	private void initView() {
		mTitleName.setText(R.string.order_day);
		adapter = new EarningInfoAdapter(this);
		XRecyclerViewSetting.unifySet(this, mRecyclerView, LinearLayoutManager.VERTICAL, R.drawable
				                                                                                       .iconfont_downgrey, null);
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.setLoadingListener(this);
	}

	private void setListener() {
		mTitleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mErrorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
			@Override
			public void onErrorClick() {
				getData(true);
			}
		});
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				startOrderActivity(adapter.getItem(i).id);
			}
		});
	}

	private void getData(boolean isRefresh) {
		this.isRefresh = isRefresh;
		if (isRefresh) {
			mPresenter.getEarningInfo(0, date);
		} else {
			// The row count serves as the start, so after 100 rows are shown the next request
			// passes 100.
			mPresenter.getEarningInfo(adapter.getItemCount(), date);
		}
	}

	private void setDataToListView(List<EarningInfo> model) {
		// The empty layout appears only when nothing is shown at all; an empty page after earlier
		// rows just ends the spinner.
		if ((model == null || model.size() == 0) && adapter.getItemCount() == 0) {
			mErrorlayout.setNoDataLayout(100);
			setRefreshComplete(0);
			return;
		}
		mErrorlayout.hideAllLayout();
		// A null page with rows already shown keeps those rows and only stops the spinner.
		if (model == null) {
			setRefreshComplete(0);
			return;
		}
		setRefreshComplete(model.size());
		if (isRefresh) {
			// On refresh the old rows are cleared before the new page is inserted, so the list
			// holds just the first page again.
			adapter.clearAll();
			adapter.insertDataX(model);
		} else {
			adapter.insertDataX(model);
		}
	}

	private void setRefreshComplete(int number) {
		if (isRefresh) {
			mRecyclerView.refreshComplete();
			mRecyclerView.reset();
		} else {
			mRecyclerView.loadMoreComplete();
		}
		// A response shorter than the 100 entries asked turns off loading more. For example, a page
		// of 5 sets no-more, while a page of 100 leaves it on.
		if (number > 0 && number < 100) {
			mRecyclerView.setNoMore(true);
		}
	}

	@Override
	public void onRefresh() {
		getData(true);
	}

	@Override
	public void onLoadMore() {
		getData(false);
	}

	@Override
	public void earningListFailure(boolean notGood) {
		if (notGood) {
			mErrorlayout.setNoDataLayout(0);
		}
		// Passing 0 never sets no-more, so load-more stays available after a failed request.
		setRefreshComplete(0);
	}

	@Override
	public void earningListSuccess(List<EarningInfo> earningInfos) {
		setDataToListView(earningInfos);
	}

	private void startOrderActivity(int id) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Checked for null, and set to null after destroy, so teardown runs at most once.
		if (mRecyclerView != null) {
			mRecyclerView.destroy();
			mRecyclerView = null;
		}
	}
}
