/*
 * Loads and updates the shop's push message log. getMessageList asks for one page of ten messages
 * of type "shop" for the stored shop, then turns the "_embedded.jpushMessageLogs" array into
 * MessageModel objects for the view. updateMessage either deletes a message or marks it read, and
 * sends no result back to the view.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.MessageMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.MessageModel;
import cn.talrator.utils.app.GsonUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class MessagePresenter extends BasePresenter<MessageMvpView> {
    private ShopApi mApi;

    public MessagePresenter() {
        mApi = mManager.obtainRetrofitService(ShopApi.class);
    }

    /**
     * The page number is sent as given, while size goes as the string "10".
     */
    public void getMessageList(int page) {
        clearMap();
        params.put("page", page);
        params.put("size", "10");
        params.put("type", "shop");//消息体系分类 shop 店铺
        params.put("shopid", ShopPreferences.getPreferences().getAccount().shopId);
        mApi.getMessageList(params)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String response) {
                        try {
                            JSONObject jsonObjectEmbedd = new JSONObject(response).optJSONObject("_embedded");
                            // With no "_embedded" object the view receives null rather than an
                            // empty list, so messageListSuccess must accept null. Malformed JSON
                            // is logged and reported to the view as a non-network failure.
                            if (jsonObjectEmbedd != null) {
                                // The array is turned back into a string so GsonUtil can map it
                                // into a MessageModel array.
                                String jsonArray = jsonObjectEmbedd.optJSONArray("jpushMessageLogs").toString();
                                mMvpView.messageListSuccess(GsonUtil.fromJsonArray(jsonArray, MessageModel[].class));
                            } else {
                                mMvpView.messageListSuccess(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mMvpView.messageListFailure(false);
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetWorkError) {
                        // The network flag is passed through so the view can tell connection
                        // failures from other errors.
                        mMvpView.messageListFailure(isNetWorkError);
                    }
                });
    }

    public void updateMessage(String messageid, boolean deleted) {//标记删除消息
        // true calls deleteMessage, false calls updateMessage to mark the message read. Both send
        // the stored shopId, and both success handlers are empty, so the view gets no
        // confirmation.
        if (deleted) {//删除消息
            mApi.deleteMessage(messageid, ShopPreferences.getPreferences().getAccount().shopId)
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<Ignore>() {
                        @Override
                        public void onHandleSuccess(final Ignore ignore) {

                        }
                    });
        } else {
            mApi.updateMessage(messageid, ShopPreferences.getPreferences().getAccount().shopId)//标记阅读
                    .compose(applySchedulers(false))
                    .subscribe(new BaseDefaultObserver<Ignore>() {
                        @Override
                        public void onHandleSuccess(final Ignore ignore) {

                        }
                    });
        }
    }
}
