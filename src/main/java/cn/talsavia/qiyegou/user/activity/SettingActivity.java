/*
 * Settings screen for push notifications, cache, version, debug mode and logout. init fills the
 * rows from stored preferences and wires the listeners. onResume shows the logout row only for a
 * logged-in user, and onClick routes each row tap. Logging out goes through
 * SettingPresenter.exit(), which reports back through exitSuccess() to close the screen. The push
 * and debug switches write their new state to QYGPreferences as soon as they change.
 */
package cn.talsavia.qiyegou.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.qiyegou.utils.utils.VersionUtils;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideCacheUtil;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talsavia.qiyegou.user.BuildConfig;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;
import cn.talsavia.qiyegou.user.presenter.SettingPresenter;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.bugly.beta.Beta;

import org.simple.eventbus.EventBus;

/**
 * 设置界面
 */
public class SettingActivity extends BaseQYGActivity<SettingMvpView, SettingPresenter> implements SettingMvpView, View.OnClickListener {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.im_about_us)
    TextView mImAboutUs;
    @BindView(R2.id.sw_is_push)
    SwitchCompat mSwIsPush;
    @BindView(R2.id.text_cache)
    TextView mTvCache;
    @BindView(R2.id.im_clear_cache)
    LinearLayout mImClearCache;
    @BindView(R2.id.text_version_info)
    TextView mTextVersionInfo;
    @BindView(R2.id.im_version)
    LinearLayout mImVersion;
    @BindView(R2.id.im_afeedback)
    TextView mImAfeedback;
    @BindView(R2.id.sw_is_debug)
    SwitchCompat mSwIsDebug;
    @BindView(R2.id.im_stop_debug)
    RelativeLayout mImStopDebug;
    @BindView(R2.id.im_unlogin)
    TextView mImUnlogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleName.setText(R.string.qyg_setting);
        mTitleBack.setOnClickListener(this);
        mImAboutUs.setOnClickListener(this);
        mImClearCache.setOnClickListener(this);
        mImVersion.setOnClickListener(this);
        mImAfeedback.setOnClickListener(this);
        mImUnlogin.setOnClickListener(this);
        // Version and cache size are read once here; afterwards only the clear-cache row changes
        // the cache label.
        mTextVersionInfo.setText(VersionUtils.getVersionName());
        mTvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        // The switch is set before its listener is attached, so restoring the stored value starts
        // no permission check and no push restart.
        mSwIsPush.setChecked(QYGPreferences.getPreferences().getPushStatus());
        mSwIsPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Turning push on waits for the notification check; the stored flag and JPush
                    // change only if the check succeeds.
                    PermissionUtil.with(SettingActivity.this)
                            .notificationCheck()
                            .callBack(new PermissionUtil.RequestPermission() {
                                @Override
                                public void onRequestPermissionSuccess() {
                                    //是否推送打开
                                    QYGPreferences.getPreferences().setPushStatus(true);
                                    JPushInterface.resumePush(getApplicationContext());//重启推送
                                }

                                @Override
                                public void onRequestPermissionFailure() {
                                    // Unchecking here fires this listener again with isChecked
                                    // false, so a failed check also stores false and calls
                                    // stopPush.
                                    mSwIsPush.setChecked(false);
                                }
                            })
                            .build();

                } else {
                    QYGPreferences.getPreferences().setPushStatus(false);
                    JPushInterface.stopPush(getApplicationContext());//停止推送服务，将无法接收到通知推送、自定义消息和富媒体推送。
                }

            }
        });
        // Shows or hides the debug row from the build's DEBUG flag through ViewUtils.isGone.
        mImStopDebug.setVisibility(ViewUtils.isGone(!BuildConfig.DEBUG));
        // Same order as the push switch: the stored value is set first and the listener after, so
        // setup writes nothing back.
        mSwIsDebug.setChecked(QYGPreferences.getPreferences().getIsDebug());
        mSwIsDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                QYGPreferences.getPreferences().setIsDebug(isChecked);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than in init, so the logout row follows a login or logout
        // done on another screen.
        if (Preferences.getPreferences().getIsLogin()) {
            mImUnlogin.setVisibility(View.VISIBLE);
        } else {
            mImUnlogin.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();

        } else if (id == R.id.im_about_us) {
            startActivity(new Intent(this, AboutUsActivity.class));

        } else if (id == R.id.im_clear_cache) {
            // The toast appears before the clears run, and the label is then set to fixed text
            // instead of measuring the cache again.
            showToast("清除成功");
            GlideCacheUtil.getInstance().clearImageAllCache(this);
            // Besides Glide's image cache, the HTTP cache of the application's repository manager
            // is cleared as well.
            MyApplication.getInstance().createRepositoryManager().clearHttpCache();
            mTvCache.setText("暂无缓存");

        }else if (id == R.id.im_version) {
            // Asks Bugly's Beta module to check for a newer version.
            Beta.checkUpgrade();

        }else if (id == R.id.im_afeedback) {

        }else if (id == R.id.im_unlogin) {
            showUnloginDialog();

        }
    }

    private void showUnloginDialog() {
        String[] items = new String[]{
                "退出当前账号",
                "关闭程序",
        };
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index in items: 0 logs out through the presenter, and 1
                        // closes this screen and posts an empty string under the "finish" tag on
                        // the EventBus.
                        switch (which) {
                            case 0:
                                mPresenter.exit();
                                break;
                            case 1:
                                finish();
                                EventBus.getDefault().post("", "finish");
                                break;
                            default:
                                break;
                        }
                        // The menu is dismissed after either choice, and also for any other index.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void exitSuccess() {
        // Called by the presenter once exit() succeeds, so the screen closes only then and not
        // when the menu item is tapped.
        finish();
    }
}
