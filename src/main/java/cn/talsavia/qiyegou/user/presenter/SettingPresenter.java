/*
 * Logs the user out by asking the server to drop the stored push registration id. Only after that
 * request succeeds does it delete the push alias, post refresh events, wipe login and push state
 * from preferences and call exitSuccess. If the request fails, none of this local state is
 * cleared, so the stored login flag stays true.
 */
package cn.talsavia.qiyegou.user.presenter;

import cn.talrator.jiguang.TagAliasOperatorHelper;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.user.activity.SettingMvpView;
import cn.talsavia.qiyegou.user.api.UserApi;

import org.simple.eventbus.EventBus;

public class SettingPresenter extends BaseQYGPresenter<SettingMvpView> {
    private UserApi mApi;

    public SettingPresenter() {
        mApi = mManager.obtainRetrofitService(UserApi.class);
    }

    public void exit() {
        String jpushrId = mPreferences.getString("JPushRId");
        toSubscribe(mApi.quitPush(jpushrId, "qyg"), new BaseDisposableObserver<String>() {

            @Override
            public void onHandleSuccess(String s) {
                // action 3 clears the push alias
                TagAliasOperatorHelper.getInstance().setTagOrAlias(TagAliasOperatorHelper.ACTION_DELETE, true, "", null, mMvpView.getContext());

                // Both events carry an empty string as payload, so only the tag decides which
                // subscribers run.
                EventBus.getDefault().post("", "refreshMain1");
                EventBus.getDefault().post("", "refreshOrderList");

                Preferences.getPreferences().setIsLogin(false);
                Preferences.getPreferences().setAccessToken("");
                Preferences.getPreferences().setRefreshToken("");
                Preferences.getPreferences().setRoles("");

                mPreferences.setMerchantRole(false);
                mPreferences.setIsSetJpushId(false);
                // After this, a later exit sends an empty id unless a new registration id has been
                // saved in the meantime.
                mPreferences.setString("JPushRId", "");

                mMvpView.exitSuccess();

            }

        }, true);

    }
}
