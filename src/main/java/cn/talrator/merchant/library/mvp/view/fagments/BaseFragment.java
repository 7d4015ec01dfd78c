/*
 * Base fragment that inflates setView(), binds it with ButterKnife and calls init(), then turns
 * lifecycle, hidden state and pager hint into single visibility events. onResume, onPause,
 * setUserVisibleHint and onHiddenChanged all feed dispatchVisible. That method keeps
 * isSupportVisible, fires onVisible or onInvisible only on a real change, and calls setLazyLoad
 * before the first onVisible. Hint and hidden changes count only while the view exists and the
 * fragment is resumed. The loading dialog and bindings are torn down in onDestroyView, and the
 * optional EventBus registration in onDestroy.
 */
package cn.talrator.merchant.library.mvp.view.fagments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.talrator.merchant.library.R;
import cn.talrator.utils.app.ToastUtils;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.simple.eventbus.EventBus;

/**
 * Base of every fragment: the layout from setView() with its ButterKnife bindings, then init().
 * Whether the fragment is on screen (its page selected, not hidden, resumed) is followed:
 * onVisible()/onInvisible() on each change, and setLazyLoad() once, the first time it shows.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View mRootView;
    private Unbinder mUnbinder;
    private QMUITipDialog mTipDialog;

    /**
     * True from the end of onViewCreated until onDestroyView, so no hint or hidden change is
     * dispatched before init() has run.
     */
    private boolean isViewCreated;
    /**
     * Never reset, so setLazyLoad runs once per fragment instance, even when the view is destroyed
     * and recreated.
     */
    private boolean isFirstVisible = true;
    private boolean isSupportVisible;

    @LayoutRes
    protected abstract int setView();

    protected abstract void init();

    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast fails.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus() must give the same answer here and in onDestroy, or registration and
        // unregistration get out of step.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setView(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // Set after init(), so a hint change arriving during init() is ignored; onResume
        // dispatches the state instead.
        isViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Always reports invisible; if the fragment was already invisible, dispatchVisible drops
        // the call.
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated && isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isViewCreated && isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisible(boolean visible) {
        // Repeats of the current state are dropped, for example onResume after a hint change has
        // already made the fragment visible.
        if (visible == isSupportVisible) {
            return;
        }
        isSupportVisible = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                setLazyLoad();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * The first time the fragment shows.
     */
    public void setLazyLoad() {
    }

    /**
     * Each time the fragment comes on screen.
     */
    public void onVisible() {
    }

    /**
     * Each time the fragment leaves the screen.
     */
    public void onInvisible() {
    }

    public boolean isSupportVisible() {
        return isSupportVisible;
    }

    public Activity getAct() {
        // Prefers the activity saved in onAttach and falls back to getActivity() when none was
        // saved.
        return mActivity != null ? mActivity : getActivity();
    }

    public void showToast(@StringRes int resId) {
        ToastUtils.makeTextShort(getString(resId));
    }

    public void showToast(String message) {
        ToastUtils.makeTextShort(message);
    }

    public void showProgress() {
        // Skipped when there is no activity or while it is finishing.
        if (getAct() == null || getAct().isFinishing()) {
            return;
        }
        // One dialog is built lazily and reused, and it is shown only if not already showing, so
        // repeated calls don't stack dialogs.
        if (mTipDialog == null) {
            mTipDialog = new QMUITipDialog.Builder(getAct())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(getString(R.string.loading))
                    .create();
        }
        if (!mTipDialog.isShowing()) {
            mTipDialog.show();
        }
    }

    public void closeProgress() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed with the view. isViewCreated is cleared so later hint changes
        // wait for the next view.
        closeProgress();
        isViewCreated = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
