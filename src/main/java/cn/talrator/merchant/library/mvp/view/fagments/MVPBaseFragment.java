/*
 * Fragment counterpart of the presenter-owning screen. onCreate creates the presenter and attaches
 * this fragment before the base onCreate. onDestroy detaches it after the base teardown, which
 * includes the EventBus unregistration. A null presenter skips both steps.
 */
package cn.talrator.merchant.library.mvp.view.fagments;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter;
import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * A fragment with a presenter: createPresenter() is attached in onCreate, before the view and
 * init(), and detached in onDestroy.
 */
public abstract class MVPBaseFragment<V extends MvpView, T extends BaseMVPPresenter<V>> extends BaseFragment
        implements MvpView {

    protected T mPresenter;

    protected abstract T createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: the concrete fragment must implement V.
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Lifecycle bindLifeCycle() {
        return getLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
