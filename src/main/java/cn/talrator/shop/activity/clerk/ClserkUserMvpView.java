/*
 * Adds to BaseUserPermissMvpView the two callbacks ClerkUserActivity receives: the clerk's name
 * and a ClerkUserInfo record.
 */
package cn.talrator.shop.activity.clerk;

import cn.talrator.base.utils.MvpView.BaseUserPermissMvpView;

public interface ClserkUserMvpView extends BaseUserPermissMvpView {

    void userClerkName(String name);

    void userPermissInfo(ClerkUserInfo userclerkMsg);

}
