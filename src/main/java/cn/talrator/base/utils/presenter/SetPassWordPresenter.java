/*
 * Sends the shop's payment-password requests through BaseUserPermissApi and reports replies to a
 * SetPassWordMvpView. Most calls take the shop id from the shared ShopPreferences account, but
 * shopPaypwdCheck takes it from its caller. Replies arrive as raw strings. The status and check
 * calls parse them as JSON and forward the boolean result field.
 */
package cn.talrator.base.utils.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.MvpView.SetPassWordMvpView;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPassWordPresenter <T extends SetPassWordMvpView> extends BasePresenter<T> {
    /**
     * Obtained once per presenter. getAccount() is read on each call, so an account must exist
     * before any request.
     */
    public ShopPreferences shopPreferencesPreferences = ShopPreferences.getPreferences();

    public BaseUserPermissApi baseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);


    public void shopPaypwdStatus() {
        baseUserPermissApi.shopPaypwdStatus(shopPreferencesPreferences.getAccount().shopId + "")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String data) {
                        // optBoolean gives false when result is missing, so such a reply reads as
                        // false. A parse failure only logs, and the view gets no call.
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            ((SetPassWordMvpView) mMvpView).getPayPwdStatus(jsonObject.optBoolean("result"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    public void setPayPwd(String password, String code,String oldPassword) {
        Map<String, Object> paramsMaps = new HashMap<>();
        // code and oldPassword are sent only when non-empty and not the literal text null, so text
        // built from a null value is left out too.
        if(!TextUtils.isEmpty(code)&&!code.equals("null")){
            paramsMaps.put("code", code);
        }
        if(!TextUtils.isEmpty(oldPassword)&&!oldPassword.equals("null")){
            paramsMaps.put("oldPayPassword", oldPassword);
        }
        // The same value fills both againPayPassword and pay_password, and no local comparison is
        // made.
        paramsMaps.put("againPayPassword", password);
        paramsMaps.put("pay_password", password);
        paramsMaps.put("shopId", shopPreferencesPreferences.getAccount().shopId);
        baseUserPermissApi.setPaypwd(new JsonBody(paramsMaps))
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String data) {
                        ((SetPassWordMvpView)mMvpView).setPaypwd(data);

                    }

                    @Override
                    public void onHandleError(String msg, boolean isOnline) {
                        super.onHandleError(msg, isOnline);
                    }
                });
    }


    public void shopPaypwdCheck(String shopId, String pwd) {
        baseUserPermissApi.checkPaypwd(shopId, pwd)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            ((SetPassWordMvpView) mMvpView).checkPaypwd(jsonObject.optBoolean("result"),pwd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    public void setMobi(String mobi,String passWord){
        baseUserPermissApi.shopSecretMobileSet(ShopPreferences.getPreferences().getAccount().shopId+"",mobi,passWord)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    // The reply is ignored, so the view is not told whether the mobile was set.
                    @Override
                    public void onHandleSuccess(String data) {

                    }
                });
    }
}
