/*
 * Asks the server whether a newer app version exists, sending the installed version name, and
 * shows DialogVersionUpdate when a VersionInfo comes back. The request runs on the IO scheduler
 * and its result is observed on the main thread, where the optional OnVersionListener hears
 * whether a dialog was shown.
 */
package cn.talrator.base.utils.update;

import android.content.Context;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 检测 app 更新包
 */
public class VersionCentre {

    private Context context;

    private OnVersionListener mOnVersionListener;

    public VersionCentre(Context context) {
        this.context = context;
    }

    public void setOnVersionListener(OnVersionListener listener) {
        this.mOnVersionListener = listener;
    }

    /**
     * Falls back to 1.0.0 if the package manager lookup throws.
     */
    public String getVersionName() {
        //1.获取版本管理器 2.获取版本信息类 3.获取版本名称
        String versionName = "1.0.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void getVersionInfo() {
        MyApplication.getInstance().getRepositoryManager()
                .obtainRetrofitService(BaseUserPermissApi.class)
                .getVersionInfo("1", "2", getVersionName())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<VersionInfo>() {
                    @Override
                    public void onHandleSuccess(VersionInfo versionInfo) {
                        // A null VersionInfo is reported as onFailure and shows no dialog.
                        if (versionInfo != null){
                            if (mOnVersionListener != null){
                                mOnVersionListener.onSuccess(true);
                            }
                            showVersionDialog(versionInfo);
                        } else {
                            if (mOnVersionListener != null){
                                mOnVersionListener.onFailure();
                            }
                        }
                    }

                    @Override
                    public void onHandleError(String msg,boolean success,int code) {
                        // Only a response flagged success with a code other than 1001 goes to the
                        // base observer's handling; any other error, such as success false or code
                        // 1001, reports onSuccess(false) to the listener.
                        if (success && code != 1001){
                            super.onHandleError(msg,success,code);
                        } else {
                            if (mOnVersionListener != null){
                                mOnVersionListener.onSuccess(false);
                            }
                        }

                    }
                    
                });
    }

    private void showVersionDialog(VersionInfo versionInfo) {
        DialogVersionUpdate update = new DialogVersionUpdate(context, versionInfo);
        if (versionInfo != null) {
            // Compulsory versions are made non-cancelable before show; the dialog's onCreate
            // applies the same rule.
            update.setCancelable(!versionInfo.isCompel());
        }
        update.show();
    }

    public interface OnVersionListener {
        /**
         * Receives true once a VersionInfo arrived and its dialog is being shown, false from the
         * error path.
         */
        void onSuccess(boolean b);
        void onFailure();
    }
}
