/*
 * Splash screen that, 1.5 seconds after init, either logs in by token straight away or first shows
 * a non-cancelable DialogXieYiLine, depending on the isReadXieYi preference. The delay runs
 * through mHandler, and onDestroy removes its pending message. complete(), the view callback,
 * finishes this screen, and back presses are swallowed in the meantime.
 */
package cn.talrator.other.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.myInterface.OnPositiveClickListener;
import cn.talrator.merchant.library.app.AppManager;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.other.R;
import cn.talrator.other.presenter.WelcomePresenter;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.permission.PermissionUtil;

public class WelcomeActivity extends BaseMVPActivity<WelcomeMvpView, WelcomePresenter> implements WelcomeMvpView {

    private PermissionUtil.Builder builder;
    //协议弹框
    private DialogXieYiLine dialogXieYiLine;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showPact();
        }
    };
    private boolean isStartRequest = false;

    @Override
    protected int setLayoutResID() {
        return R.layout.other_activity_welcome;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Waits 1500 ms before the showPact check.
        mHandler.sendEmptyMessageDelayed(1, 1500);
        /** 选择启动类型*/
        ShopPreferences.getPreferences().setThreeInOneType("shop");
    }

    @Override
    protected void ready() {
        super.ready();
        // When the launcher starts this activity on top of an existing task, it finishes at once
        // instead of running the splash flow again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals
                    (Intent.ACTION_MAIN)) {
                finish();
            }
        }
    }

    @Override
    public void setStatusBarColor(int statusBarColor) {
        QMUIStatusBarHelper.translucent(this, getResources().getColor(R.color.transparent2));// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void showPact() {
        // When isReadXieYi is already set, the dialog is skipped and login runs directly.
        if (ShopPreferences.getPreferences().getBoolean("isReadXieYi")) {
            mPresenter.loginByToken();
            return;
        }
        // The dialog and its listeners are built once and reused if showPact runs again.
        if (dialogXieYiLine == null) {
            dialogXieYiLine = new DialogXieYiLine(getContext());
            dialogXieYiLine.setOnPositiveClickListener(new OnPositiveClickListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog, String msg) {
                    // Declining closes every activity through AppManager.
                    AppManager.getAppManager().killAll();
                }
            });
            dialogXieYiLine.setOnOKClickListener(new DialogXieYiLine.OnOKClickListener() {
                @Override
                public void onOKClick() {
                    mPresenter.loginByToken();
                }
            });
        }
        // The dialog cannot be dismissed by tapping outside or pressing back, so one of its two
        // buttons must be used.
        dialogXieYiLine.setCanceledOnTouchOutside(false);
        dialogXieYiLine.setCancelable(false);
        dialogXieYiLine.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message stops showPact from running after this activity is gone.
        if (mHandler != null)
            mHandler.removeMessages(1);
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on this screen, so the user cannot leave it while the flow is running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void complete() {
        finish();
    }
}
