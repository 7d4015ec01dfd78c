/*
 * Shows a paged list of messages in an XRecyclerView with pull-to-refresh and load-more, and lets
 * the user update or delete single items. A refresh sets page back to 0 and a load-more increments
 * it, and both ask the presenter for that page. The presenter answers through messageListSuccess
 * or messageListFailure. The isRefresh field records the kind of the latest request, so these
 * callbacks know whether to replace or append rows and which loading indicator to stop. Item
 * actions reach the fragment through the adapter's update listener: deletes go through a
 * confirmation dialog, and other updates are sent straight away.
 */
package cn.talrator.shop.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.adapter.NotificationListAdapter;
import cn.talrator.shop.model.MessageModel;
import cn.talrator.shop.presenter.NotificationListPresenter;
import cn.talrator.utils.app.DialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSetting;

import java.util.List;

/**
 *消息中心
 */
@Route(path = "/ShopModule/activity/NotificationListFragment")
public class NotificationListFragment extends MVPBaseFragment<NotificationListFragmentMvpView,
        NotificationListPresenter> implements NotificationListFragmentMvpView, XRecyclerView.LoadingListener {

    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.errorlayout)
    ErrorLayout mErrorlayout;
    private NotificationListAdapter mMessageAdapter;
    /**
     * Kind of the most recent request, set in getListForNet and read later by the result
     * callbacks, so each result is handled as the latest request's kind.
     */
    private boolean isRefresh;
    /**
     * Zero-based index of the last requested page, raised before a load-more and lowered again
     * when that load-more fails.
     */
    int page;
    Unbinder unbinder;

    @Override
    protected int setView() {
        return R.layout.shop_notification_message_fragment;
    }

    @Override
    protected void init() {
        // Views and adapter are set up before the first request so they exist when its result
        // arrives.
        initView();
        getListForNet(true);
    }

    private void initView() {
        XRecyclerViewSetting.unifySet(getContext(), mRecyclerView, LinearLayoutManager.VERTICAL, R.drawable.iconfont_downgrey, null);
        mMessageAdapter = new NotificationListAdapter(getContext());
        mRecyclerView.setAdapter(mMessageAdapter);
        mRecyclerView.setLoadingListener(this);
        mErrorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                // A retry from the error layout always starts again from page 0.
                getListForNet(true);
            }
        });

        mMessageAdapter.setUpdateListener(new NotificationListAdapter.onUpdateListener() {
            @Override
            public void onUpdate(final int position, final boolean isDelete) {
                // A delete waits for the dialog's right button, and the final position and flag
                // are captured for that callback.
                if (isDelete) {
                    DialogUtils dialogUtils = new DialogUtils(getContext(), R.string.is_delete_this_message, R.string.delete);
                    dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onRightClick() {
                            mPresenter.updateMessage(mMessageAdapter.getItem(position).id, isDelete);
                            // The row is removed locally as soon as the request is sent, without
                            // waiting for the presenter's answer.
                            mMessageAdapter.delDateX(position);
                        }
                        @Override
                        public void onLeftClick() {
                        }
                    });
                } else {

                    // Non-delete updates are sent without confirmation and leave the local list
                    // unchanged.
                    mPresenter.updateMessage(mMessageAdapter.getItem(position).id, isDelete);
                }
            }
        });
    }

    @Override
    protected NotificationListPresenter createPresenter() {
        return new NotificationListPresenter();
    }

    /**
     * Example: a refresh requests page 0, and two load-mores then request 1 and 2; if the second
     * fails, page drops back to 1.
     */
    private void getListForNet(boolean isrefresh) {
        isRefresh = isrefresh;
        if (isRefresh) {
            page = 0;
            mPresenter.getMessageList(page);
        } else {
            page++;
            mPresenter.getMessageList(page);
        }
    }

    private void setDataToListView(List<MessageModel> data) {
        // The no-data layout appears only when the result is empty and the adapter already holds
        // nothing, so an empty page keeps the existing rows.
        if ((data == null || data.size() == 0)
                && mMessageAdapter.getItemCount() == 0) {
            mErrorlayout.setNoDataLayout(4);
            setRefreshComplete(0);
            return;
        }
        mErrorlayout.hideAllLayout();
        setRefreshComplete(data == null ? 0 : data.size());
        if (isRefresh) {
            // A refresh clears the list before inserting, so rows from earlier pages do not
            // remain; a null refresh result leaves the rows as they are.
            if (data != null) {
                mMessageAdapter.clearAll();
                mMessageAdapter.insertDataX(data);
            }
        } else {
            if (data == null) {
                // A null load-more result marks the end of paging.
                mRecyclerView.setNoMore(true);
            } else {
                mMessageAdapter.insertDataX(data);
            }
        }
    }

    /**
     * A refresh stops the header and resets the list's loading state, and a load-more stops only
     * the footer.
     */
    private void setRefreshComplete(int resultSize) {
        if (isRefresh) {
            mRecyclerView.refreshComplete();
            mRecyclerView.reset();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        getListForNet(true);
    }

    @Override
    public void onLoadMore() {
        getListForNet(false);
    }

    @Override
    public void messageListFailure(boolean isRefresh) {
        // Undoes the increment of a failed load-more, so the next load-more asks for the same page
        // again.
        if (!this.isRefresh) {
            page--;
        }
        // The error layout is shown only when the callback's flag reports a refresh and no rows
        // are on screen; otherwise the rows stay and only the indicator stops.
        if (isRefresh && mMessageAdapter.getItemCount() == 0) {
            mErrorlayout.setNoDataLayout(0);
        }
        setRefreshComplete(0);
    }

    @Override
    public void messageListSuccess(List<MessageModel> list) {
        setDataToListView(list);
    }

}
