/*
 * Drives the user home screen: it loads the profile, caches identity values in preferences,
 * fetches the shop balance and opens a customer-service chat page. getShopInfo chains into
 * getShopMoney with the shop id it just received. Every path through getShopMoney ends in
 * setShopMoney, so the view always receives a balance string and the cached coin value matches it.
 * Identity values written here, including the icon id marker "0", are read later by
 * UserInfoPresenter and AddressEditPresenter.
 */
package cn.talsavia.qiyegou.user.presenter;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.ShopMoney;
import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.user.api.UserApi;
import cn.talsavia.qiyegou.user.fragment.UserHomeMvpView;
import cn.talsavia.qiyegou.user.model.UserBaseInfo;
import cn.talsavia.qiyegou.user.model.UserInfo;

import java.util.List;
import java.util.Locale;

public class UserHomePresenter extends BaseQYGPresenter<UserHomeMvpView> {

    private UserApi mApi;
    private QiyeGouApi mQiyeGouApi;

    public UserHomePresenter() {
        mApi = mManager.obtainRetrofitService(UserApi.class);
        mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);
    }

    public void getCustomer() {
        String role = "roleId::84552708317241344";
        mApi.getCustomer(role).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<List<UserAddress>>() {
            @Override
            public void onHandleSuccess(List<UserAddress> addresses) {
                // Only the first returned entry is used. Its id and the current access token are
                // formatted into the chat page address using Locale.CHINESE, and that address is
                // opened in the module's web view route. A null or empty list shows a toast
                // instead.
                if (addresses != null && addresses.size() > 0) {
                    String format = String.format(Locale.CHINESE, "https://chat.example/index.html?chatType=user&chatPaneId=%1$s&accessToken=%2$s", addresses.get(0).getId(), Preferences.getPreferences().getAccessToken());

                    RouterCommonUtils.getARouter("/QYG_User_Module/activity/webView").withString("url", format
                    ).navigation();
                } else {
                    mMvpView.showToast("暂无客服！");
                }
            }
        });
    }

    public void getShopInfo() {
        mApi.getShopInfo().compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<UserBaseInfo>() {
            @Override
            public void onHandleSuccess(UserBaseInfo shopInfo) {
                // A null body stops here and the view is not called, unlike the error path, which
                // passes null to the view.
                if (null == shopInfo) return;
                UserInfo userInfo = new UserInfo();
                userInfo.mobi = shopInfo.getPhone();
                userInfo.name = shopInfo.getName();
                if (shopInfo.getDefaultIcon() != null) {
                    userInfo.logo = shopInfo.getDefaultIcon().getIcon();
                    mPreferences.setUserIconId(shopInfo.getDefaultIcon().getId());
                } else {
                    userInfo.logo = "";
                    // "0" marks a user without a default icon. UserInfoPresenter.setUserIcon reads
                    // this value to choose between adding an icon and updating one.
                    mPreferences.setUserIconId("0");
                }
                mPreferences.setShopId(shopInfo.getShopId());
                mPreferences.setAccountName(shopInfo.getUserName());
                mPreferences.setUserName(shopInfo.getName());
                mPreferences.setUserId(shopInfo.getId());
                // The balance request starts here with the fresh shop id. Its result reaches the
                // view separately through setShopMoney, not through this profile callback.
                getShopMoney(shopInfo.getShopId());
                mMvpView.getShopInfo(userInfo);
            }

            @Override
            public void onHandleError(String errorMessage, boolean resubscribe) {
                mMvpView.showToast("用户信息获取失败！");
                // On error the view receives null after the toast, rather than an earlier profile.
                mMvpView.getShopInfo(null);

            }
        });
    }

    public void getShopMoney(String id) {
        if (isMerchantRoles()) {
            // For example, shop id "55" gives the filter "platformId::101|id::55". Only the money
            // value of the first list entry is used.
            mQiyeGouApi.getShopMoney("platformId::101|id::" + id).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<List<ShopMoney>>() {
                @Override
                public void onHandleSuccess(List<ShopMoney> shopMoneys) {
                    if (shopMoneys != null && shopMoneys.size() > 0) {
                        setShopMoney(shopMoneys.get(0).getMoney());
                    } else {
                        setShopMoney("0");
                    }
                }

                @Override
                public void onHandleError(String errorMessage, boolean resubscribe) {
                    setShopMoney("0");
                }
            });
        } else {
            // Non-merchants skip the request entirely and get "0".
            setShopMoney("0");
        }
    }

    private void setShopMoney(String money) {
        // The coin value is saved to preferences before the view is updated, so both always hold
        // the same string.
        mPreferences.setCoin(money);
        mMvpView.getShopMoney(money);
    }

    public boolean isMerchantRoles() {
        return mPreferences.isMerchant();
    }

    public boolean getIsLogin() {
        return Preferences.getPreferences().getIsLogin();
    }
}
