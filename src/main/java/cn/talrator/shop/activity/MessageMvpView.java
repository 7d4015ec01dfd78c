/*
 * Callbacks a message view receives when its message list load succeeds with models or fails.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.MessageModel;

import java.util.List;

public interface MessageMvpView extends MvpView {

    void messageListSuccess(List<MessageModel> mMessageModels);

    void messageListFailure(boolean clearData);
}
