package cn.talrator.merchant.library.mvp.presenter;

import cn.talrator.merchant.library.mvp.view.MvpView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseMVPPresenter<T extends MvpView> {

    protected T mMvpView;

    //将View用弱引用持有，以防内存泄漏
    private Reference<T> mViewRef;

    /**
     * mMvpView holds a strong reference set here. detachView clears it and mViewRef, so check
     * isViewAttached before using mMvpView.
     */
    public void attachView(T mvpView) {
        mViewRef = new WeakReference<>(mvpView);
        if (isViewAttached()) {
            mMvpView = getView();
        }
    }

    /**
     * 获取视图
     */
    protected T getView() {
        // Requires attachView to have run and detachView not yet. Otherwise mViewRef is null.
        return mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * 分离View
     */
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        mMvpView = null;
    }
}
