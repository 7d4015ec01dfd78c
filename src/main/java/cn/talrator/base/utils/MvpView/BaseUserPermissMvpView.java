/*
 * Declares a single view callback that receives a boolean user-permission result.
 */
package cn.talrator.base.utils.MvpView;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface BaseUserPermissMvpView extends MvpView {
    /**
     * Description 获取用户权限
     * Param result
     */
    void getUserPermiss(boolean result);
}
