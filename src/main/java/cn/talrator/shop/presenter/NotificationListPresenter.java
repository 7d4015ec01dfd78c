/*
 * Loads pages of shop notification messages and deletes or updates single messages. getMessageList
 * fills the inherited params map and parses the raw JSON string reply itself. It then reports
 * either the list or a failure to the view. updateMessage fires one of two requests whose results
 * are ignored.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.fragment.NotificationListFragmentMvpView;
import cn.talrator.shop.model.MessageModel;
import cn.talrator.utils.app.GsonUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationListPresenter extends BasePresenter<NotificationListFragmentMvpView> {
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    public void getMessageList(int page) {
        // The inherited params map is filled in place and handed to the request; clearMap runs
        // before any key is added.
        clearMap();
        params.put("page", page);
        // Page size is fixed at 10 and the type at shop, scoped to the logged-in shop id.
        params.put("size", "10");
        params.put("type", "shop");
        params.put("shopid", ShopPreferences.getPreferences().getAccount().shopId);

        mApi.getMessageList(params)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String response) {


                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            JSONObject jsonObject1 = jsonObject.optJSONObject("_embedded");
                            // A reply without _embedded is reported as a null list, so the view
                            // must accept null as well as a list.
                            if (jsonObject1 != null) {
                                List<MessageModel> list = GsonUtil.fromJsonArray(jsonObject1.optJSONArray("jpushMessageLogs").toString(), MessageModel[].class);
                                mMvpView.messageListSuccess(list);
                            } else {
                                mMvpView.messageListSuccess(null);
                            }

                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only printed; the view gets
                            // neither a list nor a failure callback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        mMvpView.messageListFailure(isNetError);
                    }
                });
    }

    /**
     * With isDelete true the message is deleted, otherwise updateMessage is sent. Both requests
     * carry the shop id, and both ignore the response body, so the view is not notified either
     * way.
     */
    public void updateMessage(String id, boolean isDelete) {
        if (isDelete) {
            mApi.deleteMessage(id, ShopPreferences.getPreferences().getAccount().shopId)
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<Ignore>() {
                        @Override
                        public void onHandleSuccess(Ignore response) {
                        }
                    });
        } else {

            mApi.updateMessage(id, ShopPreferences.getPreferences().getAccount().shopId)
                    .compose(applySchedulers(false))
                    .subscribe(new BaseDefaultObserver<Ignore>() {
                        @Override
                        public void onHandleSuccess(Ignore response) {
                        }
                    });
        }
    }
}
