package cn.talrator.merchant.library.mvp.view;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.StringRes;

/**
 * What every presenter may ask of its view: a loading tip, a toast, a context and the lifecycle.
 */
public interface MvpView {

    void showProgress();

    void closeProgress();

    void showToast(@StringRes int resId);

    void showToast(String message);

    Context getContext();

    Lifecycle bindLifeCycle();
}
