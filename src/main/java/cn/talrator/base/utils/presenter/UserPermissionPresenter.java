/*
 * Answers whether the user holds a permission id. The user's role ids are cached in Preferences as
 * one comma-separated string, so later checks need no request.
 */
package cn.talrator.base.utils.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.MvpView.BaseUserPermissMvpView;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import java.util.List;

public class UserPermissionPresenter <T extends BaseUserPermissMvpView> extends BasePresenter<T> {
    public BaseUserPermissApi baseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);


    public void getUserPermiss(final String id) {
        // A null or empty cache triggers a fetch, and a non-empty one is never refreshed here. An
        // empty content list stores an empty string, so the next call fetches again.
        if (TextUtils.isEmpty(Preferences.getPreferences().getRoles())){
            baseUserPermissApi.getUserPermiss()
                    .compose(applySchedulers(false))
                    .subscribe(new BaseDefaultObserver<UserPermissionBean>() {
                        @Override
                        public void onHandleSuccess(UserPermissionBean data) {
                            if (data != null) {
                                List<UserPermissionBean.EmbeddedBean.ContentBean> iDStatusList = data._embedded.content;
                                StringBuilder sb=new StringBuilder();
                                for (int i = 0; i < iDStatusList.size(); i++) {
                                    // Leaves a trailing comma: ids 3 and 7 give 3,7, and split
                                    // later drops the empty tail, leaving two entries.
                                    sb.append(iDStatusList.get(i).id).append(",");
                                }
                                Preferences.getPreferences().setRoles(sb.toString());
                                ((BaseUserPermissMvpView) mMvpView).getUserPermiss(hasPermission(id));
                            }
                        }
                    });
        }else {
            ((BaseUserPermissMvpView) mMvpView).getUserPermiss(hasPermission(id));
        }
    }

    public boolean hasPermission(String id){
        String[] strings = Preferences.getPreferences().getRoles().split(",");
        boolean IDstatus=false;
        for (int i = 0; i < strings.length; i++) {
            // Holding the SQR_SHOP_ID role grants any id. With roles 3,7, the check gives true for
            // 7, and false for 5 unless that role is listed. Both id and the cached roles must be
            // non-null.
            if (id.equals(strings[i])||UserClerkPermiss.SQR_SHOP_ID.getId().equals(strings[i]) ){
                IDstatus=true;
                break;
            }
        }
        return IDstatus;
    }
}
