/*
 * Callbacks through which a loaded page of messages, or a failed load, is reported to the
 * notification list view.
 */
package cn.talrator.shop.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.MessageModel;

import java.util.List;

public interface NotificationListFragmentMvpView extends MvpView {
    public void messageListFailure(boolean isRefresh);

    public void messageListSuccess(List<MessageModel> list);
}
