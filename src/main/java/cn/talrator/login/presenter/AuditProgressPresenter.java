/*
 * Drives the audit progress screen and the routing that follows token login. getAuditStep fetches
 * the shop's audit log, maps the raw JSON into RegistProgressLogModule items and hands them to the
 * view, showing a toast on any failure. loginByToken, toLogin and getStoreBaseInfo form a chain:
 * the token call saves the account, the permission call saves a role list, and the store call
 * copies the pickup-point flag. Each path ends in startRelevantActivity or the login screen.
 * startRelevantActivity opens the home screen when a login is saved and the guidance page
 * otherwise.
 */
package cn.talrator.login.presenter;

import android.app.Activity;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.login.activity.AuditProgressMvpView;
import cn.talrator.login.api.LoginApi;
import cn.talrator.login.model.RegistProgressLogModule;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuditProgressPresenter extends BasePresenter<AuditProgressMvpView> {

    private LoginApi mApi;
    private BaseUserPermissApi mBaseUserPermissApi;

    public AuditProgressPresenter() {
        mApi = mManager.obtainRetrofitService(LoginApi.class);
        mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);

    }

    /**
     * 获取审核状态
     */

    public void getAuditStep() {



        // The map step turns the raw envelope into a list. Any response without code 0 and a
        // non-empty _embedded.content array falls through to the null return below.
        mApi.getAuditStep("" + ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(true))
                .map(new Function<BaseEntity<String>, List<RegistProgressLogModule>>() {

                    @Override
                    public List<RegistProgressLogModule> apply(BaseEntity<String> response) throws Exception {
                        XLog.d(response);
                        // Code 0 marks a successful envelope. Other codes are not reported
                        // separately and end the same way as empty content.
                        if (response.getCode() == 0) {
                            // response.getData() must be a JSON object string. A parse error
                            // throws from apply and also ends in onError.
                            JSONObject jsonObject = new JSONObject(response.getData());
                            if (jsonObject.has("_embedded")) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("_embedded");
                                if (jsonObject1.has("content")) {
                                    JSONArray jsonArray = jsonObject1.optJSONArray("content");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        List<RegistProgressLogModule> list = new ArrayList<>();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            RegistProgressLogModule registShopModule = new RegistProgressLogModule();
                                            // Each entry's info, createTime and step become the
                                            // item's info, add time and step name. optString
                                            // yields an empty string for a missing key, so an
                                            // absent field does not fail the mapping.
                                            JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                                            registShopModule.setInfo(jsonObject2.optString("info"));
                                            registShopModule.setAdd_time(jsonObject2.optString("createTime"));
                                            registShopModule.setStep_name(jsonObject2.optString("step"));
                                            list.add(registShopModule);
                                        }
                                        return list;
                                    }
                                }
                            }
                        }
                        // In RxJava 2 a null from map ends the stream with a NullPointerException.
                        // That goes to onError, which shows a toast, so auditStep only ever
                        // receives a non-empty list.
                        return null;
                    }
                }).subscribe(new DefaultObserver<List<RegistProgressLogModule>>() {
                        @Override
                        public void onNext(final List<RegistProgressLogModule> data) {
                            mMvpView.auditStep(data);
                        }

                    @Override
                    public void onError(Throwable e) {
                        XLog.e(e);
                        // A failure in the request, in parsing or in the null mapping result shows
                        // the same toast, and the view's list is left untouched.
                        mMvpView.showToast("获取审核进度失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * With a saved login this chains token refresh, permissions and store info, then routes. A
     * closed shop (status 0), a null account or a token error goes back to login. Without a login
     * it routes at once.
     */
    public void loginByToken() {
        if (mPreferences.getIsLogin()) {
            mBaseUserPermissApi.loginByToken()
                    .compose(applySchedulers(false))
                    .subscribe(new BaseDefaultObserver<Account>() {
                        @Override
                        public void onHandleSuccess(Account account) {
                            // Status 0 is the closed-shop case. Any other status saves the account
                            // first, because getStoreBaseInfo, reached through toLogin, reads the
                            // shop id from ShopPreferences.
                            if (account != null) {
                                if (account.status == 0) {
                                    mMvpView.showToast("您的店铺已关闭，请联系管理员开启！");

                                    // The view's context is cast to Activity so the router can
                                    // finish it after starting login. The view must therefore be
                                    // backed by an Activity.
                                    RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/login", (Activity) mMvpView.getContext());
                                } else {
                                    ShopPreferences.getPreferences().setAccount(account);
                                    toLogin();
                                }
                            } else {
                                RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/login", (Activity) mMvpView.getContext());
                            }
                        }

                        @Override
                        public void onHandleError(String msg, boolean isBizError) {
                            RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/login", (Activity) mMvpView.getContext());
                        }
                    });
        } else {
            // Without a saved login nothing is requested. startRelevantActivity reads the same
            // flag and sends the user to the guidance page.
            startRelevantActivity();
        }
    }

    private void toLogin() {
        /**获取用户权限*/
        mBaseUserPermissApi.getUserPermiss()
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<UserPermissionBean>() {
                    @Override
                    public void onHandleSuccess(UserPermissionBean permission) {
                        // Role ids are joined with a trailing comma, so ids 1, 6 and 9 give
                        // "1,6,9,". A null permission skips storing roles but still fetches the
                        // store info.
                        if (permission != null) {
                            List<UserPermissionBean.EmbeddedBean.ContentBean> contentBeen = permission._embedded.content;
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < contentBeen.size(); i++) {
                                sb.append(contentBeen.get(i).id);
                                sb.append(",");
                                if ("6".equals(contentBeen.get(i).id)) {
                                    Preferences.getPreferences().getAccessToken();
                                    Preferences.getPreferences().getRefreshToken();
                                }
                            }
                            Preferences.getPreferences().setRoles(sb.toString());
                            getStoreBaseInfo();
                        } else {
                            getStoreBaseInfo();
                        }
                    }

                    // A permission failure skips the store info call and routes straight on.
                    @Override
                    public void onHandleError(String msg, boolean isBizError) {
                        startRelevantActivity();
                    }
                });
    }

    private void getStoreBaseInfo(){
        // Reads the shop id from the account that loginByToken saved just before.
        mBaseUserPermissApi.getStoreData2(ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<StoreDataModuleNew>() {
                    @Override
                    public void onHandleSuccess(StoreDataModuleNew data) {
                        // Only isPickupPoint is copied into the cached store data, and its other
                        // fields stay as they were. The cached object must exist, since its field
                        // is set directly.
                        if(data!=null){
                            StoreDataModuleNew sdm = ShopPreferences.getPreferences().getStoreDataModuleNew();
                            sdm.isPickupPoint = data.isPickupPoint;
                            ShopPreferences.getPreferences().setStoreDataModuleNew(sdm);
                        }
                        // Success and error both route onward, so a failed store info call does
                        // not keep the user on this screen.
                        startRelevantActivity();

                    }

                    @Override
                    public void onHandleError(String message, boolean isBizError) {
                        super.onHandleError(message, isBizError);
                        startRelevantActivity();

                    }
                });
    }

    private void startRelevantActivity(){
        if (mPreferences.getIsLogin()) {
            RouterCommonUtils.startActivityCallBackFinish("/orderModule/activity/home", (Activity) mMvpView.getContext());
        } else {
            RouterCommonUtils.startActivityCallBackFinish("/OtherModule/activity/GuidancePageActivity", (Activity) mMvpView.getContext());
        }
    }

}
