/*
 * Backs the profile edit screen: it reloads the profile, renames the user and sets the avatar.
 * Renaming and setting the avatar both rely on the user id and icon id that getShopInfo stored in
 * preferences, whether it ran here or in UserHomePresenter. Those values must therefore be loaded
 * first. After a successful avatar change, getShopInfo runs again, which refreshes both the stored
 * icon id and the view.
 */
package cn.talsavia.qiyegou.user.presenter;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.activity.UserInfoMvpView;
import cn.talsavia.qiyegou.user.api.UserApi;
import cn.talsavia.qiyegou.user.model.UserBaseInfo;
import cn.talsavia.qiyegou.user.model.UserInfo;

public class UserInfoPresenter extends BaseQYGPresenter<UserInfoMvpView> {

    private UserApi mApi;

    public UserInfoPresenter() {
        mApi = mManager.obtainRetrofitService(UserApi.class);
    }

    public void getShopInfo() {
        clearMap();
        mApi.getShopInfo().compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<UserBaseInfo>() {
            @Override
            public void onHandleSuccess(UserBaseInfo shopInfo) {
                // Unlike UserHomePresenter.getShopInfo, this version does not store the shop id or
                // load the balance, and it has no error handler of its own.
                if (null == shopInfo) return;
                UserInfo userInfo = new UserInfo();
                userInfo.mobi = shopInfo.getPhone();
                userInfo.name = shopInfo.getName();
                if (shopInfo.getDefaultIcon() != null) {
                    userInfo.logo = shopInfo.getDefaultIcon().getIcon();
                    mPreferences.setUserIconId(shopInfo.getDefaultIcon().getId());
                } else {
                    userInfo.logo = "";
                    mPreferences.setUserIconId("0");
                }
                mPreferences.setAccountName(shopInfo.getUserName());
                mPreferences.setUserName(shopInfo.getName());
                mPreferences.setUserId(shopInfo.getId());
                mMvpView.getShopInfo(userInfo);
            }
        });
    }

    public void updateShopInfo(String nickname) {
        clearMap();
        // The id comes from preferences, so a rename sent before any profile load uses whatever id
        // was stored earlier.
        params.put("id", mPreferences.getUserId());
        params.put("name", nickname);
        mApi.setUserName(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore notNeedInstance) {
                mMvpView.showToast(R.string.qyg_succeed_setting);
            }
        });
    }

    public void setUserIcon(String icon) {
        final String userIconId = mPreferences.getUserIconId();
        // "0" means the user has no icon yet, so one is added instead of updated
        if ("0".equals(userIconId)) {
            // A new icon is sent with status 0 and isDefault 0, together with the stored user id.
            clearMap();
            params.put("icon", icon);
            params.put("userId", mPreferences.getUserId());
            params.put("status", 0);
            params.put("isDefault", 0);
            mApi.addUserIcon(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
                @Override
                public void onHandleSuccess(Ignore notNeedInstance) {
                    mMvpView.showToast(R.string.qyg_succeed_setting);
                    // After an add, reloading the profile stores the new icon id when the server
                    // returns that icon as the default. The next call then takes the update branch
                    // instead of adding again.
                    getShopInfo();
                }
            });
            return;
        }
        // On the update path, only the icon value and the existing icon id are sent, wrapped in a
        // DefaultIconBean body.
        UserBaseInfo.DefaultIconBean bean = new UserBaseInfo.DefaultIconBean();
        bean.setIcon(icon);
        bean.setId(userIconId);
        mApi.setUserIcon(new JsonBody(bean)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore notNeedInstance) {
                mMvpView.showToast(R.string.qyg_succeed_setting);
                getShopInfo();
            }
        });
    }
}
