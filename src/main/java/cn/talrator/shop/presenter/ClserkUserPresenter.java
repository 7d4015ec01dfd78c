/*
 * Fetches a clerk's permission info and name by user id and hands each to ClserkUserMvpView. The
 * two requests are independent. Both pass false to applySchedulers, whereas the other presenters
 * here pass true.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.presenter.UserPermissionPresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.clerk.ClerkUserInfo;
import cn.talrator.shop.activity.clerk.ClserkUserMvpView;
import cn.talrator.shop.api.ShopApi;

import org.json.JSONException;
import org.json.JSONObject;

public class ClserkUserPresenter extends UserPermissionPresenter<ClserkUserMvpView> {
    private ShopApi mApi=mManager.obtainRetrofitService(ShopApi.class);
    public void getUserPermiss2(String userId){
        mApi.getClerkUserInfo(userId).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<ClerkUserInfo>() {
            @Override
            public void onHandleSuccess(ClerkUserInfo clerkUserInfo) {
                // A null result skips the view entirely, so no callback arrives.
                if(clerkUserInfo!=null){
                    mMvpView.userPermissInfo(clerkUserInfo);
                }
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                // This only delegates to the base handler, so the view gets no failure callback.
                super.onHandleError(msg, isNetworkError);
            }
        });
    }

    public void getClerkName(String userId){
        mApi.getClerkUserNeme(userId).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                try {
                    // The response is read as JSON text. optString returns "" when "name" is
                    // absent, so the view can receive an empty name.
                    JSONObject map = new JSONObject(s);//解析
                    mMvpView.userClerkName(map.optString("name"));
                }catch (JSONException e){
                    // A malformed body is only logged, and userClerkName is not called.
                    e.printStackTrace();
                }

            }

        });
    }
}
