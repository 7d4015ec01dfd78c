/*
 * Callbacks a presenter uses to hand the message list, a load failure, the all-read result and
 * other operation success back to the screen.
 */
package cn.talsavia.qiyegou.user.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.user.model.UserMessage;

import java.util.List;

public interface MessageMvpView extends MvpView {
    void getMessageListSuccess(List<UserMessage> newMessage, String totalPage);

    void getMessageListFailure();

    /**
     * 全部已读成功
     */
    void allRead();

    /**
     * 操作成功
     */
    void operationSuccess();
}
