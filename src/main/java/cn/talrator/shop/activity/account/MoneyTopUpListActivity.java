/*
 * Shows the account's top-up records in a pull-to-refresh list that loads more rows as the user
 * scrolls. A refresh or the error layout's retry asks the presenter from 0, and a load-more asks
 * from the number of rows already listed. The answer comes back through topUpListSuccess or
 * topUpListFailure. The isRefresh flag set by the last request decides whether an answer replaces
 * or extends the rows, and which completion call ends the loading indicator.
 */
package cn.talrator.shop.activity.account;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.adapter.MoneyTopUpListAdapter;
import cn.talrator.shop.model.TopUpListModel;
import cn.talrator.shop.presenter.MoneyTopUpListPresenter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSetting;

import java.util.List;

public class MoneyTopUpListActivity extends BaseMVPActivity<MoneyTopUpListMvpView, MoneyTopUpListPresenter> implements MoneyTopUpListMvpView,
    XRecyclerView.LoadingListener {

  @BindView(R.id.title_back) ImageView mTitleBack;
  @BindView(R.id.title_name) TextView  mTitleName;
  @BindView(R.id.recyclerView) XRecyclerView mRecyclerView;
  @BindView(R.id.errorlayout) ErrorLayout      mErrorlayout;

  /**
   * Kind of the latest request, read when its answer arrives, so any answer is handled as
   * whichever request was made last.
   */
  private boolean isRefresh;
  private MoneyTopUpListAdapter adapter;

  @Override protected int setLayoutResID() {
    return R.layout.shop_activity_money_topup_list;
  }

  @Override protected void init(Bundle savedInstanceState) {
    // initView must run first, since it creates the adapter that getData and the answer handlers
    // read.
    initView();
    setListener();
    getData(true);
  }

  @Override protected MoneyTopUpListPresenter createPresenter() {
    return new MoneyTopUpListPresenter();
  }

  private void initView() {
    mTitleName.setText(R.string.topup_record);
    adapter = new MoneyTopUpListAdapter(this);
    XRecyclerViewSetting.unifySetGrid(this, mRecyclerView, 1, R.drawable.iconfont_downgrey, null);
    mRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    mRecyclerView.setAdapter(adapter);
    // Routes pull-to-refresh and load-more gestures to onRefresh and onLoadMore.
    mRecyclerView.setLoadingListener(this);
  }

  private void setListener() {
    //点击返回上级界面
    mTitleBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    mErrorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
      @Override public void onErrorClick() {
        getData(true);
      }
    });
  }

  private void getData(boolean isRefresh) {
    this.isRefresh = isRefresh;
    if (isRefresh) {
      mPresenter.getTopupList(0);
    } else {
      // Passes the current row count, so with 40 rows shown the next request asks from 40.
      mPresenter.getTopupList(adapter.getItemCount());
    }
  }

  private void setDataToListView(List<TopUpListModel> list){
    // The no-data layout shows only when nothing came back and nothing is listed yet, or a refresh
    // came back empty. An empty load-more keeps the existing rows.
    if (((list == null || list.size() == 0) && (isRefresh || adapter.getItemCount() == 0))) {
      if (isRefresh) {
        adapter.clearAll();
      }
      mErrorlayout.setNoDataLayout(100);
      setRefreshComplete(0);
    } else {
      mErrorlayout.hideAllLayout();
      // A null load-more answer only stops the indicator and adds nothing.
      if (list == null) {
        setRefreshComplete(0);
        return;
      }
      // Completion runs before the rows change. A refresh of 15 rows clears the list, inserts 15
      // and sets no-more, since 15 is under 40.
      setRefreshComplete(list.size());
      if (isRefresh) {
        adapter.clearAll();
        adapter.insertDataX(list);
      } else {
        adapter.insertDataX(list);
      }
    }
  }

  private void setRefreshComplete(int size){
    // The completion call is chosen by the kind of the last request, not by the answer.
    if (isRefresh) {
      mRecyclerView.refreshComplete();
      mRecyclerView.reset();
    } else {
      mRecyclerView.loadMoreComplete();
    }
    // A page shorter than the 40 rows asked sets the no-more state; a full one leaves it on. The
    // empty and failure paths pass 0 and never set it.
    if (size > 0 && size < 40) {
      mRecyclerView.setNoMore(true);
    }
  }

  @Override public void onRefresh() {
    getData(true);
  }

  @Override public void onLoadMore() {
    getData(false);
  }

  /**
   * Only when hasRun is set does a failure show the error layout, with code 0 rather than the 100
   * of the empty case; the loading indicator stops either way.
   */
  @Override public void topUpListFailure(boolean hasRun) {
    if (hasRun)
      mErrorlayout.setNoDataLayout(0);
    setRefreshComplete(0);
  }

  @Override public void topUpListSuccess(List<TopUpListModel> list) {
    setDataToListView(list);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Destroys the list after the base teardown and drops the reference; the null check skips this
    // if the field is already gone.
    if (mRecyclerView != null){
      mRecyclerView.destroy();
      mRecyclerView = null;
    }
  }
}
