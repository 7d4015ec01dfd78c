/*
 * A view contract with generic success and error callbacks, plus toast, progress and context
 * members redeclared from MvpView. SettingActivity implements SettingMvpView instead.
 */
package cn.talrator.shop.activity;

import android.content.Context;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.BaseBean;

public interface SettingView extends MvpView {

    public void onSuccess(BaseBean success);

    public void onError(String error);

    @Override
    void showToast(int resourceId);

    @Override
    void showToast(String message);

    @Override
    void showProgress();

    @Override
    void closeProgress();

    @Override
    Context getContext();
}
