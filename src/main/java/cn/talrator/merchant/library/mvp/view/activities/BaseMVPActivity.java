/*
 * Base screen that owns a presenter. onCreate builds the presenter with createPresenter() and
 * attaches this activity as its view before the base onCreate runs. onDestroy detaches it after
 * the base teardown has finished. mPresenter may stay null, and every presenter call here is
 * skipped in that case.
 */
package cn.talrator.merchant.library.mvp.view.activities;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter;
import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * A screen with a presenter: createPresenter() is attached to this view before init() runs and
 * detached when the screen is destroyed.
 */
public abstract class BaseMVPActivity<V extends MvpView, T extends BaseMVPPresenter<V>> extends BaseActivity
        implements MvpView {

    protected T mPresenter;

    protected abstract T createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so the concrete activity must itself implement V for the
            // presenter to get a view of the right type.
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Lifecycle bindLifeCycle() {
        return getLifecycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
