package cn.talrator.merchant.library.mvp.view.activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.talrator.merchant.library.R;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.app.ToastUtils;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.simple.eventbus.EventBus;

/**
 * Base of every screen: ready() before the layout, then the layout from setLayoutResID() with its
 * ButterKnife bindings, the status bar colour from statusBarColor(), the EventBus registration when
 * useEventBus() says so, and at last init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    private QMUITipDialog mTipDialog;

    @LayoutRes
    protected abstract int setLayoutResID();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ready();
        setContentView(setLayoutResID());
        mUnbinder = ButterKnife.bind(this);
        setStatusBarColor(statusBarColor());
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        init(savedInstanceState);
    }

    /**
     * Runs before the layout is set.
     */
    protected void ready() {
    }

    /**
     * The status bar colour as a colour resource.
     */
    @ColorRes
    protected int statusBarColor() {
        return R.color.colorPrimary;
    }

    /**
     * Paints the status bar with the colour resource and picks dark or light icons to suit it.
     */
    public void setStatusBarColor(@ColorRes int color) {
        int statusColor = ContextCompat.getColor(this, color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }
        if (QMUIStatusBarHelper.isDark(statusColor)) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
    }

    protected boolean useEventBus() {
        return false;
    }

    public Context getContext() {
        return this;
    }

    public void showToast(@StringRes int resId) {
        ToastUtils.makeTextShort(getString(resId));
    }

    public void showToast(String message) {
        ToastUtils.makeTextShort(message);
    }

    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (mTipDialog == null) {
            mTipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(setDialogTipWord())
                    .create();
        }
        if (!mTipDialog.isShowing()) {
            mTipDialog.show();
        }
    }

    /** The word the loading dialog shows; a screen may give its own. */
    public String setDialogTipWord() {
        return getString(R.string.loading);
    }

    public void closeProgress() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        closeProgress();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
