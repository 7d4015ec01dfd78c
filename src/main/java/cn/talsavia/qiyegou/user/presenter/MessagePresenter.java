/*
 * Loads message logs page by page from HAL resources, and sends read and delete actions for
 * messages. getMessageList follows a caller-supplied link through CoreApi and reads the
 * "jpushMessageLogs" embedded list plus the "next" link. The action methods go through UserApi
 * instead. All three actions report only success, and their failures are left to the base
 * observer.
 */
package cn.talsavia.qiyegou.user.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.hal.BaseHalObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.user.activity.MessageMvpView;
import cn.talsavia.qiyegou.user.api.UserApi;
import cn.talsavia.qiyegou.user.model.UserMessage;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

public class MessagePresenter extends BaseQYGPresenter<MessageMvpView> {

    private UserApi mApi;
    private CoreApi mCoreApi;

    public MessagePresenter() {
        mApi = mManager.obtainRetrofitService(UserApi.class);
        mCoreApi = mManager.obtainRetrofitService(CoreApi.class);
    }

    public void getMessageList(String messagelist) {
        // An empty or null link returns without calling the view.
        if (TextUtils.isEmpty(messagelist)) {
            return;
        }
        // The key given to withEmbedded must match the one read by getHalList below, so that the
        // embedded entries are typed as UserMessage.
        mCoreApi.get(messagelist).compose(applySchedulers(false)).subscribe(new BaseHalObserver<HalRepresentation>(EmbeddedTypeInfo.withEmbedded("jpushMessageLogs", UserMessage.class)) {
            @Override
            public void onHandleSuccess(HalRepresentation halRepresentation) {
                try {
                    List<UserMessage> messages = HalUtils.getHalList(halRepresentation, "jpushMessageLogs", UserMessage.class);
                    mMvpView.getMessageListSuccess(messages, HalUtils.getLinkHref(halRepresentation, "next"));
                } catch (Exception e) {
                    e.printStackTrace();
                    mMvpView.getMessageListFailure();
                }
            }

            @Override
            public void onHandleError(String errorMessage, boolean resubscribe) {
                mMvpView.getMessageListFailure();
            }
        });
    }

    public void updateMessage(String id) {

        mApi.updateMessage(id).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore notNeedInstance) {
                // updateMessage and deleteMessage both end in operationSuccess, so the callback
                // alone does not tell the view which action finished.
                mMvpView.operationSuccess();
            }
        });
    }

    public void allRead() {
        // This calls the updateMessage overload that takes no id, and its success goes to allRead
        // instead of operationSuccess.
        mApi.updateMessage().compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore notNeedInstance) {
                mMvpView.allRead();
            }
        });
    }

    public void deleteMessage(String id) {
        mApi.deleteMessage(id).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore notNeedInstance) {
                mMvpView.operationSuccess();
            }
        });
    }
}
