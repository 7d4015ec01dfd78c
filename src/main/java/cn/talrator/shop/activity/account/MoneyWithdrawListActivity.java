/*
 * Shows the account's withdrawal records grouped by date under a pinned header, with
 * pull-to-refresh and load-more. Requests go to the presenter by page number. A refresh resets
 * page to 0, a load-more raises it by one, and a failed load-more lowers it again. A refresh
 * answer regroups the list from its own rows, while a load-more answer is merged with the shown
 * rows after a delay. The isRefresh flag from the last request picks the path and the finish call.
 */
package cn.talrator.shop.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.adapter.MoneyWithdrawListAdapter;
import cn.talrator.shop.model.WithdrawListModel;
import cn.talrator.shop.presenter.MoneyWithdrawListPresenter;
import cn.talrator.shop.utils.CommGroupDataForWithsraw;
import cn.talrator.shop.view.pullableview.PinnedHeaderListView;
import cn.talrator.shop.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MoneyWithdrawListActivity extends BaseMVPActivity<MoneyWithdrawListMvpView, MoneyWithdrawListPresenter>
    implements MoneyWithdrawListMvpView {

  @BindView(R.id.title_back) ImageView mTitleBack;
  @BindView(R.id.title_name) TextView mTitleName;
  @BindView(R.id.listview_pull) PinnedHeaderListView mListviewPull;
  @BindView(R.id.layout_refresh) PullToRefreshLayout mLayoutRefresh;
  @BindView(R.id.errorlayout) ErrorLayout mErrorlayout;
  private MoneyWithdrawListAdapter adapter;
  private boolean isRefresh;
  /**
   * Page of the latest request, starting at 0, kept in step with failures so a retry asks for the
   * same page.
   */
  private int page = 0;

  @Override protected int setLayoutResID() {
    return R.layout.shop_activity_money_withdraw_list;
  }

  @Override protected void init(Bundle savedInstanceState) {
    initView();
    setListener();
    getMoneyWithdrawList(true);
  }

  @Override protected MoneyWithdrawListPresenter createPresenter() {
    return new MoneyWithdrawListPresenter();
  }

  private void initView() {
    mTitleName.setText(R.string.withdrawal_record);
    adapter = new MoneyWithdrawListAdapter(MoneyWithdrawListActivity.this);
    mListviewPull.setAdapter(adapter);
    mListviewPull.setOnScrollListener(adapter);

    // 固定在列表顶部的分组头
    View refreshHeaderView = LayoutInflater.from(this).inflate(R.layout.shop_list_group_item, mListviewPull, false);
    // Inflated with the list as parent but not attached, so its layout params come from the list.
    mListviewPull.setPinnedHeaderView(refreshHeaderView);
  }

  private void setListener() {
    //点击返回上级界面
    mTitleBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    mLayoutRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        getMoneyWithdrawList(true);
      }

      @Override public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        getMoneyWithdrawList(false);
      }
    });
    mErrorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
      @Override public void onErrorClick() {
        getMoneyWithdrawList(true);
      }
    });
  }

  private void getMoneyWithdrawList(boolean isRefresh) {
    this.isRefresh = isRefresh;
    if (this.isRefresh) {
      page = 0;
    } else {
      page += 1;
    }
    mPresenter.getWithdrawList(page);
  }

  private void initData(List<WithdrawListModel> list) {
    CommGroupDataForWithsraw mWithsraw = new CommGroupDataForWithsraw();
    // Groups the rows by date in the given pattern. The adapter gets the rows, the section map,
    // the titles and the positions from that grouping in one call.
    mWithsraw.prepareCityList(list, "yyyy年MM月dd日");
    adapter.setNewData(mWithsraw.getmInfoList(), mWithsraw.getmMap(), mWithsraw.getmSections(), mWithsraw.getmPositions());
  }

  private void setRefreshState(int state) {
    if (isRefresh) {
      // The finish call is chosen by the kind of the last request, not by the answer.
      mLayoutRefresh.refreshFinish(state);
    } else {
      mLayoutRefresh.loadmoreFinish(state);
    }
  }

  private void setDataToListView(final List<WithdrawListModel> results) {
    // The no-data layout needs both an empty answer and an empty list. An empty answer with rows
    // already shown gets the fully-loaded toast instead, and a refresh then regroups from that
    // empty answer.
    if ((results == null || results.size() == 0) && adapter.getList().size() == 0) {
      mErrorlayout.setNoDataLayout(100);
    } else {
      mErrorlayout.hideAllLayout();
      if (results == null || results.size() == 0) showToast(R.string.loaded_fully);
      if (isRefresh) {
        initData(results);
      } else {
        // Load-more appends after a 550 ms delay. Existing rows and the new page are copied into a
        // fresh list and regrouped as a whole, so 20 old and 10 new rows give one 30-row list. A
        // refresh started meanwhile drops the page.
        final int requestPage = page;
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            // Also drops the page when a refresh was followed by a newer load-more. With
            // requestPage 3, a refresh sets page to 0 and the next load-more sets it to 1, and 1
            // is below 3.
            if (isRefresh || page < requestPage) return;
            List<WithdrawListModel> list = new ArrayList<WithdrawListModel>();
            list.addAll(adapter.getList());
            if (results != null) {
              list.addAll(results);
            }
            initData(list);
          }
        }, 550);
      }
    }
  }

  @Override public void withdrawListFailure(boolean hasRun) {
    // The error layout appears only when nothing is listed and hasRun is set, using code 0.
    if (adapter.getList().size() == 0 && hasRun) {
      mErrorlayout.setNoDataLayout(0);
    }
    if (!isRefresh && page > 0) {
      // A failed load-more steps page back. Failing at page 2 leaves 1, so the next load-more asks
      // for page 2 again; a refresh failure keeps page 0.
      page -= 1;
    }
    setRefreshState(PullToRefreshLayout.FAIL);
  }

  @Override public void withdrawListSuccess(List<WithdrawListModel> list) {
    setDataToListView(list);
    // The indicator finishes right away, even though a load-more merge still waits its 550 ms.
    setRefreshState(PullToRefreshLayout.SUCCEED);
  }

  @Override protected int statusBarColor() {
    return R.color.white;
  }
}
