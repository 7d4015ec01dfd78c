/*
 * Runs one of three flows as soon as it is built, chosen by the builder's requestType: 0 asks for
 * runtime permissions through RxPermissions, 1 asks for external storage access and then starts
 * installing a package file, and 2 checks whether notifications are enabled. Results go to the
 * RequestPermission callback, either directly or from the buttons of non-cancelable QMUIDialogs
 * that can also open a system settings screen. Dialog text uses the builder's hint or a default
 * for the flow. The RxPermissions subscription is held in mDisposable and disposed by dispose()
 * or, when the instance observes a lifecycle, on ON_DESTROY.
 */
package cn.talrator.utils.permission;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.talrator.utils.permission.install.InstallUtils;
import cn.talrator.utils.permission.notification.NotificationCheck;
import cn.talrator.utils.permission.provider.FileProvider7;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * describe：权限请求工具类
 */

public class PermissionUtil implements LifecycleObserver {


    private final RxPermissions mRxPermissions;
    private final Context context;
    private final String[] permissions;
    private final RequestPermission mRequestPermission;
    /**
     * Only the builder sets this, to 0, 1 or 2; the constructor treats any value other than 0 or 1
     * as the notification flow.
     */
    private final int requestType;
    private final File file;
    private final String hint;
    /**
     * Set only by startRequest, so it stays null in the notification flow.
     */
    private Disposable mDisposable;

    /**
     * Construction itself starts the flow, with no separate start call. The hint is assigned in
     * each branch before startRequest or checkNotifications runs because their dialogs read it.
     */
    private PermissionUtil(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        mRxPermissions = builder.mRxPermissions;
        mRequestPermission = builder.callbacks;
        requestType = builder.requestType;
        file = builder.file;
        if (requestType == 0) {
            if (TextUtils.isEmpty(builder.hint)) {
                hint = "当前应用缺少必要权限。请点击\"设置\"-\"权限\"，打开所需权限。";
            } else {
                hint = builder.hint;
            }
            // Passing true lets a missing WRITE_SETTINGS open its own dialog instead of being
            // skipped.
            startRequest(true);
        } else if (requestType == 1) {
            if (TextUtils.isEmpty(builder.hint)) {
                hint = "应用安装需打开未知来源选项，请点击设置开启。";
            } else {
                hint = builder.hint;
            }
            startRequest(true);
        } else {
            if (TextUtils.isEmpty(builder.hint)) {
                hint = "检测到您接收通知的权限为关闭状态，建议您开启，否则无法获取提示信息。";
            } else {
                hint = builder.hint;
            }
            checkNotifications();
        }

    }

    /**
     * 安装权限检查
     */
    private void installCheck(File file) {

        // Below API 26 there is no per-app unknown-sources permission to check, so the file is
        // installed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (new InstallUtils(context).canRequestPackageInstalls()) {
                install(file);
            } else {
                // Cancel reports failure, but Settings only opens the unknown-sources screen and
                // reports nothing, so the caller gets no callback from that path.
                QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(context)
                        .setTitle("提示")
                        .setMessage(hint)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                mRequestPermission.onRequestPermissionFailure();
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "设置", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                try {
                                    Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    dialog.dismiss();
                                }
                            }
                        })
                        .show();
                // With both turned off, back presses and outside taps cannot close the dialog;
                // only its two actions do.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
        } else {
            install(file);
        }
    }

    private void install(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            // Needed so startActivity also works when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Builds the intent's data from the file and the package-archive MIME type; the final
            // false is passed through unchanged.
            FileProvider7.setIntentDataAndType(context, intent, "application/vnd.android.package-archive", file, false);
            context.startActivity(intent);
            // Success is reported only once the installer has been started.
            mRequestPermission.onRequestPermissionSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from building or launching the installer, for example no app to handle
            // it, ends the flow as a failure.
            mRequestPermission.onRequestPermissionFailure();
        }
    }

    private void checkNotifications() {
        // When notifications are enabled, success is reported at once and no dialog appears.
        if (!NotificationCheck.areNotificationsEnabled(context)) {
            QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("提示")
                    .setMessage(hint)
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            mRequestPermission.onRequestPermissionFailure();
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            try {
                                context.startActivity(NotificationCheck.intentNotifications(context));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Failure is reported even when the settings screen opened,
                                // because the new setting is not checked again here.
                                mRequestPermission.onRequestPermissionFailure();
                                dialog.dismiss();
                            }
                        }
                    })
                    .show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

        } else {
            mRequestPermission.onRequestPermissionSuccess();
        }
    }

    private boolean checkSettingPermission(Context context) {
        // WRITE_SETTINGS is checked from API 23; older versions count it as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        } else {
            return true;
        }
    }

    private void startRequest(boolean isShowDialog) {
        // Holds the permissions actually sent to RxPermissions; WRITE_SETTINGS never goes in it.
        List<String> list = new ArrayList<>();
        if (requestType == 1) {
            // The install flow always asks for this storage pair and ignores any permissions set
            // on the builder.
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            boolean isCheckPermission = checkSettingPermission(context);
            for (String permission : permissions) {
                // WRITE_SETTINGS is handled apart from the runtime request. Example: with CAMERA
                // and WRITE_SETTINGS and no write access, true shows the settings dialog and
                // requests nothing, while false requests CAMERA alone.
                if (permission.equals(Manifest.permission.WRITE_SETTINGS)) {
                    if (!isCheckPermission) {
                        if (isShowDialog) {
                            showSettingPermissionDialog();
                            return;
                        }
                    }
                } else {
                    list.add(permission);
                }
            }
        }
        int size = list.size();
        //真正发起请求
        mDisposable = mRxPermissions.request(list.toArray(new String[size]))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> deniedPermissions) {
                        if (deniedPermissions.isEmpty()) {
                            if (requestType == 1) {
                                // In the install flow, granted storage leads on to the
                                // install-source check instead of reporting success.
                                installCheck(file);
                            } else {
                                mRequestPermission.onRequestPermissionSuccess();
                            }
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            List<String> strings = Permission.transformText(context, deniedPermissions);
                            int count = strings.size();
                            // Puts a bullet before each entry and a newline between entries but
                            // not after the last, so two names A and B give "◎ A\n◎ B".
                            for (int i = 0; i < count; i++) {
                                stringBuilder.append("◎ ").append(strings.get(i));
                                if (i != (count - 1)) {
                                    stringBuilder.append("\n");
                                }
                            }
                            showMissingPermissionDialog(stringBuilder.toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On an error there is no list to show, so the dialog shows only the hint.
                        showMissingPermissionDialog("");
                    }
                });
    }

    public void dispose() {
        // Does nothing when no subscription was made or it has already been disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 显示缺失权限提示
     */
    private void showSettingPermissionDialog() {
        // This dialog's text is fixed and ignores the hint.
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。\n\n" + "请点击\"设置\"-\"允许修改系统设置")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        mRequestPermission.onRequestPermissionFailure();
                        dialog.dismiss();
                    }
                })
                .addAction(0, "设置", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The settings button only acts from API 23. On older versions it just
                        // dismisses, with no callback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            try {
                                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                context.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageURI));
                            } catch (Exception e) {
                                // If the write-settings screen cannot be opened, the request is
                                // retried with dialogs off, so WRITE_SETTINGS is dropped and the
                                // rest are still requested.
                                startRequest(false);
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    private void showMissingPermissionDialog(String permissionHint) {
        // The list of denied permissions is added after a blank line only when it is non-empty, so
        // the error path shows the plain hint.
        String msg = hint;
        if (!TextUtils.isEmpty(permissionHint)) {
            msg = hint + "\n\n" + permissionHint;
        }
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage(msg)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        mRequestPermission.onRequestPermissionFailure();
                        dialog.dismiss();
                    }
                })
                .addAction(0, "设置", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Opens permission settings and dismisses without any callback, so only
                        // Cancel reports failure here.
                        new PermissionSetting().execute(context);
                        dialog.dismiss();
                    }
                })
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }


    /**
     * Takes effect only when this instance has been added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }

    public static PermissionUtil.Builder with(Context context) {
        return new PermissionUtil.Builder(context);
    }


    /**
     * requestType starts at 0, a plain permission request; install() and notificationCheck() both
     * overwrite it, so the later call wins.
     */
    public static class Builder {
        private RequestPermission callbacks;
        private final Context context;

        private RxPermissions mRxPermissions;
        private String[] permissions;
        private int requestType;
        private File file;
        private String hint;

        private Builder(Context context) {
            this.context = context;
        }

        public PermissionUtil.Builder install(File file) {
            this.file = file;
            // The file is kept for installCheck, which runs only after the storage request
            // succeeds.
            requestType = 1;
            return this;
        }

        public PermissionUtil.Builder notificationCheck() {
            requestType = 2;
            return this;
        }

        /**
         * 设置Rx请求
         */
        public PermissionUtil.Builder setRxPermissions(RxPermissions mRxPermissions) {
            this.mRxPermissions = mRxPermissions;
            return this;
        }

        /**
         * The varargs array is stored as given and read only when the request starts, inside
         * build().
         */
        public PermissionUtil.Builder request(String... permissions) {
            this.permissions = permissions;
            return this;
        }


        public PermissionUtil.Builder callBack(RequestPermission callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PermissionUtil.Builder setHint(String hintStr) {
            this.hint = hintStr;
            return this;
        }


        /**
         * 构建权限申请的工具类
         */
        public PermissionUtil build() {
            // Checks only what the chosen flow uses: flow 0 needs RxPermissions and permissions,
            // flow 1 needs RxPermissions and a file, flow 2 needs neither. Callbacks are required
            // in every case, and returning the new instance already starts the flow.
            if (context == null)
                throw new IllegalArgumentException("Context must not be null.");
            if (requestType == 0) {
                if (mRxPermissions == null)
                    throw new IllegalStateException("RxPermissions needs to be set!");
                if (permissions == null)
                    throw new IllegalStateException("permissions needs to be set!");
            }
            if (requestType == 1) {
                if (mRxPermissions == null)
                    throw new IllegalStateException("RxPermissions needs to be set!");
                if (file == null)
                    throw new IllegalStateException("file needs to be set!");
            }
            if (callbacks == null)
                throw new IllegalArgumentException("callbacks must not be null.");
            return new PermissionUtil(this);
        }
    }

    /**
     * Describe:权限申请结果回调
     */
    public interface RequestPermission {
        /**
         * 用户允许权限申请回调
         */
        void onRequestPermissionSuccess();

        /**
         * 用户拒绝权限申请回调
         */
        void onRequestPermissionFailure();
    }
}
