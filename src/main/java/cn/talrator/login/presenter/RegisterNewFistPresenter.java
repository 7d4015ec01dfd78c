/*
 * Backs the first step of free registration. It loads the shop's saved audit data and the shop
 * categories, checks a proposed shop name, validates this step's form fields, and logs in again
 * with the stored credentials. Requests built from a map reuse the inherited params field, and
 * each one calls clearMap before filling it so keys from an earlier request are not sent again.
 * The stored account supplies shopId for getAuditData, and the stored account name and encrypted
 * password for toLogin.
 */
package cn.talrator.login.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.presenter.QGJBaseUpLoadMvpPresenter;
import cn.talrator.login.activity.RegisterNewFistMvpView;
import cn.talrator.login.api.LoginApi;
import cn.talrator.login.model.Account;
import cn.talrator.login.model.ChannelContentBean;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.model.CheckShopNameBean;
import cn.talrator.login.model.RegistFirstModule;
import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.utils.app.CryptKit;
import cn.talrator.utils.app.StringUtils;

/**
 * 模块: 免费注册
 */

public class RegisterNewFistPresenter extends QGJBaseUpLoadMvpPresenter<RegisterNewFistMvpView> {

    public ShopPreferences mShopPreferences = ShopPreferences.getPreferences();
    private LoginApi mApi = mManager.obtainRetrofitService(LoginApi.class);
    private CoreApi coreApi = mManager.obtainRetrofitService(CoreApi.class);

    //判断商家填写审核资料情况
    public void getAuditData() {
        mApi.getStoreData2(mShopPreferences.getAccount().shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<CheckRegistModule>() {
                    @Override
                    public void onHandleSuccess(CheckRegistModule registModule) {
                        mMvpView.storeData(registModule);
                    }
                });
    }

    public void checkShopName(String name, String shopId) {
        clearMap();
        // platformId is always sent as "101". shopId is added only when it is non-empty.
        params.put("platformId", "101");
        params.put("shopName", name);
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        mApi.checkShopName(params)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<CheckShopNameBean>() {
                    @Override
                    public void onHandleSuccess(CheckShopNameBean canloginModule) {
                        // A false result means the name is accepted and the view gets
                        // shopNameAdopt. A true result shows the server's message, and a null
                        // response shows a fixed failure toast.
                        if (canloginModule != null) {
                            if (!canloginModule.isResult()) {
                                mMvpView.shopNameAdopt();
                            } else {
                                mMvpView.showToast(canloginModule.getMessage());
                            }
                        } else {
                            mMvpView.showToast("校验店铺名称失败");
                        }
                    }
                });
    }

    public void getShopCategoryData() {
        // Nothing is added after clearMap, so the category request is sent with an empty map.
        clearMap();
        mApi.getShopCategoryData(params)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<RegistFirstModule>() {
                    @Override
                    public void onHandleSuccess(RegistFirstModule registFirstModule) {
                        mMvpView.shopCategoryData(registFirstModule);
                    }
                });
    }

    public void toLogin() {
        // The login flag is cleared before trying, so a skipped or failed attempt leaves the user
        // marked as logged out.
        mPreferences.setIsLogin(false);
        String name = mShopPreferences.getAccountName();
        String pwd = mShopPreferences.getAccountPassword();
        // The stored password is decrypted with CryptKit, passing "password" as the second
        // argument. An empty stored value is left as it is, and the check below then skips the
        // request entirely.
        if (!TextUtils.isEmpty(pwd)) {
            pwd = new CryptKit().decrypt(pwd, "password");
        }
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {
            clearMap();
            params.put("password", pwd);
            params.put("username", name);
            // Unlike LoginPresenter's toLogin1 body, which has only username and password, this
            // request also sends login_type "6".
            params.put("login_type", "6");
            mApi.toLogin2(new JsonBody(params))
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<Account>() {
                        @Override
                        public void onHandleSuccess(Account account) {
                            // Code 0 counts as success. The tokens, the roles from the profile
                            // attributes and the login flag are all stored before loginSuccess, so
                            // the view sees a complete login. A non-zero code shows the message,
                            // and a null account does nothing.
                            if (account != null && account.getCode() == 0) {
                                mPreferences.setAccessToken(account.getAccess_token());
                                mPreferences.setRefreshToken(account.getRefresh_token());
                                mPreferences.setRoles(account.getProfile().getAttributes().getRoles());
                                mPreferences.setIsLogin(true);
                                mMvpView.loginSuccess();
                            } else if (account != null) {
                                mMvpView.showToast(account.getMessage());
                            }
                        }
                    });
        }
    }


    /**
     * Checks the logo, then the store name, then the shop type, where both the sub id and the sub
     * name must be present. The first missing value shows its toast and returns false. idCardNum
     * and channelBeans are not checked. Example: a logo set with an empty store name shows
     * "请输入店铺名称".
     */
    public boolean isNextValid(String channelSubId, String channelSubName, String idCardNum, String logo, String storeName, ChannelContentBean.EmbeddedBean.ChannelBean channelBeans) {
        if (TextUtils.isEmpty(logo)) {
            mMvpView.showToast("请选择店铺LOGO照片");
            return false;
        }
        if (TextUtils.isEmpty(storeName)) {
            mMvpView.showToast("请输入店铺名称");
            return false;
        }
        if (TextUtils.isEmpty(channelSubId) || StringUtils.isEmpty(channelSubName)) {
            mMvpView.showToast("请选择店铺类型");
            return false;
        }
        return true;
    }
}
