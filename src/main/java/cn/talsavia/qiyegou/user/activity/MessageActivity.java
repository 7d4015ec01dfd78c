/*
 * Message centre screen: lists messages page by page with pull-to-refresh, and lets the user mark
 * one message read, delete one, or mark all read through MessagePresenter. getMessage requests
 * page 0 with 20 items on refresh, or otherwise follows the next link saved from the previous
 * reply. Replies come back through getMessageListSuccess or getMessageListFailure. Per-item
 * actions flow from MessageAdapter's listener to the presenter, and operationSuccess and allRead
 * adjust the shown list locally.
 */
package cn.talsavia.qiyegou.user.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;
import cn.talsavia.qiyegou.user.adapter.MessageAdapter;
import cn.talsavia.qiyegou.user.model.UserMessage;
import cn.talsavia.qiyegou.user.presenter.MessagePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * @desc   : 消息中心
 */
@Route(path = "/QYG_User_Module/activity/message")
public class MessageActivity extends BaseQYGActivity<MessageMvpView,MessagePresenter> implements MessageMvpView,
    OnLoadMoreListener{

  @BindView(R2.id.title_back)
  ImageView mTitleBack;
  @BindView(R2.id.title_name)
  TextView mTitleName;
  @BindView(R2.id.title_operator)
  TextView mTitleOperator;
  @BindView(R2.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R2.id.pull_to_refresh)
  SwipeRefreshLayout mPullRefreshLayout;

  private MessageAdapter adapter;
  private StateLayout stateLayout;
  /**
   * Next-page link from the last successful reply, used by the next non-refresh request.
   */
  private String url;

  /**
   * Recomputed from each reply and reset on refresh; LoadMore reads it through isLastPage.
   */
  boolean isLastPage = false;
  /**
   * Kind of the latest request, passed to loadData when the reply arrives.
   */
  boolean isRefresh = false;

  @Override
  protected int setLayoutResID() {
    return R.layout.qyg_activity_message;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    mTitleName.setText(R.string.qyg_message);
    // This operator button marks all messages read through the presenter.
    mTitleOperator.setText("清除未读");
    RecyclerViewUtils.configRecycleView(recyclerView, new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    stateLayout = new StateLayout(this);
    adapter = new MessageAdapter(this);
    recyclerView.setAdapter(adapter);

    //初始化data
    stateLayout.setEmptyHint("暂无消息");
    stateLayout.setEmptyImage(R.drawable.ic_state_layout_message);
    LoadMore loadMore = LoadMore.with(this)
        .setRecyclerView(recyclerView)
        .setPageSize(20)
        .setHintLayout(stateLayout)
        .callBack(this)
        .build();
    getLifecycle().addObserver(loadMore);

    stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
      @Override
      public void onError() {
        stateLayout.setLoadingState();
        // Retrying from the error state shows the loading view and reloads from page 0.
        getMessage(true);
      }

      @Override
      public void onEmpty() {

      }
    });

    mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getMessage(true);
      }
    });

    adapter.setOnUpdateMessageListener(new MessageAdapter.OnUpdateMessageListener() {
      @Override
      public void updateMessage(String messageId, boolean isDelete) {
        // The adapter's flag picks the call: true deletes the message and false marks it read,
        // both by the same message id.
        if(isDelete) {
          mPresenter.deleteMessage(messageId);
        }else {
          mPresenter.updateMessage(messageId);
        }
      }
    });

    mTitleBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mTitleOperator.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.allRead();
      }
    });
    getMessage(true);
  }

  @Override
  protected MessagePresenter createPresenter() {
    return new MessagePresenter();
  }

  private void getMessage(boolean isRefresh) {
    this.isRefresh = isRefresh;
    if(isRefresh) {
      isLastPage = false;
      // A refresh always restarts at page 0 with 20 items, which matches the LoadMore page size of
      // 20.
      mPresenter.getMessageList("bms/pushlist?page=0&size=20&type=qyg");
    }else {
      mPresenter.getMessageList(url);
    }
  }

  private void closeRefreshing() {
    mPullRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onLoadNextPage(View view) {
    getMessage(false);
  }

  @Override
  public boolean isLoading() {
    // Loading is tied only to the swipe indicator; a next-page request does not change it.
    return mPullRefreshLayout.isRefreshing();
  }

  @Override
  public boolean isLastPage() {
    return isLastPage;
  }

  @Override
  public void getMessageListSuccess(List<UserMessage> userMessages,String nextHref) {
    closeRefreshing();
    this.url = nextHref;
    // A null or empty nextHref marks the end, so isLastPage becomes true and paging stops asking
    // for more.
    isLastPage = TextUtils.isEmpty(nextHref);
    RecyclerViewUtils.loadData(recyclerView, adapter, stateLayout, userMessages, isRefresh);
  }

  @Override
  public void getMessageListFailure() {
    closeRefreshing();
    RecyclerViewUtils.loadDataError(adapter, stateLayout);
  }

  @Override
  public void operationSuccess() {
    // After a successful read or delete, an adapter left with no items switches the state layout
    // to its empty hint.
    if (adapter.getDataSource().size() == 0) {
      stateLayout.setEmptyState();
    }
  }

  @Override
  public void allRead() {
    // Returns early on null or empty data. Otherwise every loaded message gets readflag 1 and the
    // whole list redraws without fetching again.
    if(adapter.getDataSource() == null || adapter.getDataSource().size() == 0) {
      return;
    }
    for(UserMessage model : adapter.getDataSource()) {
      model.setReadflag(1);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

}
