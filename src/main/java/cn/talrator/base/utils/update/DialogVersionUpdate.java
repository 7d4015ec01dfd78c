/*
 * Shows an update dialog listing the version's description lines and, on request, downloads the
 * APK while showing progress, then launches the package installer. Clicking update locks the
 * dialog, hides both buttons and starts downloadApk, whose subscription is kept in mDisposable so
 * that dismiss cancels it. Progress, success and error arrive on the main thread through
 * DownSubscriber and DownLoadManager, which post each callback to the main looper. A compulsory
 * version (isCompel) keeps the later and close controls from closing the dialog; they only show a
 * toast.
 */
package cn.talrator.base.utils.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.talrator.base.utils.R;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.permission.provider.FileProvider7;

import com.daimajia.numberprogressbar.NumberProgressBar;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义dialog 拉伸条目
 *
 * @description mContext 注意上下文传进来的是哪个
 */
public class DialogVersionUpdate extends AlertDialog implements View.OnClickListener {
    /**
     * Leaves info null, while onCreate, getData and onClick all read it; the two-argument
     * constructor is the one that supplies it.
     */
    protected DialogVersionUpdate(Context context) {
        super(context, R.style.OrderRemindDialog);
        mContext = context;
    }


    private Context mContext;
    private TextView tx_later_update, tx_now_update, dialog_title_version;
    private ListView update_listview;
    private ImageView updata_dismiss;

    private VersionInfo info;    //推送实体
    private NumberProgressBar numberProgressBar;

    public DialogVersionUpdate(Context context, VersionInfo info) {
        super(context, R.style.OrderRemindDialog);
        mContext = context;
        this.info = info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_update_new_version_dlg2);
        tx_later_update = (TextView) findViewById(R.id.tx_later_update);
        tx_now_update = (TextView) findViewById(R.id.tx_now_update);
        updata_dismiss = (ImageView) findViewById(R.id.updata_dismiss);
        update_listview = (ListView) findViewById(R.id.update_listview);
        numberProgressBar = (NumberProgressBar) findViewById(R.id.num_pg);
        numberProgressBar.setMax(100);
        numberProgressBar.setReachedBarHeight(6);
        numberProgressBar.setUnreachedBarHeight((float) 3.5);  //dp
        // Each description line becomes one map keyed "text", which SimpleAdapter binds to
        // update_item_text in every list row.
        SimpleAdapter adapter = new SimpleAdapter(getContext(), getData(),
                R.layout.merchant_update_item, new String[]{"text"}, new int[]{R.id.update_item_text});
        update_listview.setAdapter(adapter);
        dialog_title_version = (TextView) findViewById(R.id.dialog_title_version);

        if (!TextUtils.isEmpty(info.getVersionNum())) {
            dialog_title_version.setText(info.getVersionNum());
        }


        tx_later_update.setOnClickListener(this);
        updata_dismiss.setOnClickListener(this);
        tx_now_update.setOnClickListener(this);

        if (info != null) {
            // A compulsory update cannot be dismissed with back or an outside touch.
            if (info.isCompel()) {
                setCancelable(false);
                setCanceledOnTouchOutside(false);
            }
        }
    }

    /**
     * Builds one single-entry map per description string, in order; an empty list gives an empty
     * list view.
     */
    private List<Map<String, String>> getData() {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        List<String> descr = info.getDescr();
        for (int i = 0; i < descr.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("text", descr.get(i));
            list.add(map);
        }

        return list;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tx_later_update) {
            if (!info.isCompel()) {
                // 关闭
                if (isShowing()) {
                    dismiss();
                }
            } else {
                ToastUtils.makeTextShort("此次更新很重要，请务必更新");
            }
        } else if (id == R.id.tx_now_update) {
            // Locks the dialog while the download runs so back or an outside touch cannot close it
            // and dispose the download; onError restores cancelability for non-compulsory updates.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            tx_later_update.setVisibility(View.GONE);
            tx_now_update.setVisibility(View.GONE);
            numberProgressBar.setVisibility(View.VISIBLE);
            downloadApk();
        } else if (id == R.id.updata_dismiss) {
            if (!info.isCompel()) {
                // 关闭
                if (isShowing()) {
                    dismiss();
                }
            } else {
                ToastUtils.makeTextShort("此次更新很重要，请务必更新");
            }
        }
    }

    Disposable mDisposable;

    private void downloadApk() {
        // Saves under talrator on external storage with a timestamp name ending in .apk, so
        // DownLoadManager never has to derive a suffix from the content type.
        String downloadFile = Environment.getExternalStorageDirectory() + "/talrator";
        // The request is subscribed on the IO scheduler, so DownSubscriber.onNext writes the file
        // off the main thread, while its callbacks are posted back to the main looper where
        // touching views is allowed.
        mDisposable = MyApplication.getInstance().getRepositoryManager()
                .obtainRetrofitService(CoreApi.class)
                .downloadFile(info.getAppLink())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DownSubscriber<>(downloadFile, System.currentTimeMillis() + ".apk", new CallBack() {
                    @Override
                    public void onError(Throwable e) {
                        // Returns to the pre-download state: bar hidden and both buttons shown
                        // again.
                        ToastUtils.makeTextShort("更新取消！");
                        numberProgressBar.setVisibility(View.GONE);
                        tx_later_update.setVisibility(View.VISIBLE);
                        tx_now_update.setVisibility(View.VISIBLE);
                        if (!info.isCompel()) {
                            setCancelable(true);
                        }
                    }

                    @Override
                    public void onSuccess(String filePath, String fileName, long size) {
                        // filePath is the directory passed in above and fileName the generated
                        // name; openFile joins them into the APK file.
                        openFile(filePath, fileName);
                        // 关闭
                        if (isShowing()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                        super.onProgress(progress, total);
                        // Converts bytes to a percentage for the bar's max of 100, e.g. 512 of
                        // 2048 bytes gives 0.25 * 100 = 25.
                        numberProgressBar.setProgress((int) (progress / (float) total * 100));
                    }
                }));
    }

    private void openFile(String filePath, String filename) {
        //感觉是android调用系统开启软件的方法
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The flag lets startActivity work even when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = "application/vnd.android.package-archive";
        //处理一下7.0及兼容性问题
        FileProvider7.setIntentDataAndType(mContext, intent, type, new File(filePath, filename), false);
        mContext.startActivity(intent);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing here ties the download request's lifetime to the dialog; the null check covers
        // dismissal before any download was started.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }


}
