/*
 * Bugly upgrade dialog that shows the pending release and drives its download. onCreate sizes the
 * dialog from the screen width and fills the title and notes from Beta.getUpgradeInfo(). It then
 * loads the banner image and registers a download listener. Every status change, from a click or
 * from the listener, goes through updateBtn to relabel the start button. finish() is overridden so
 * that no call to it can close the dialog during a forced upgrade.
 */
package cn.talsavia.qiyegou.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.glide.GlideCacheUtil;
import cn.talrator.utils.glide.RoundCornersTransformation;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

/**
 * Description: 升级界面
 *
 */

public class UpgradeActivity extends Activity {
    @BindView(R2.id.ll_dialog)
    LinearLayout mllDialog;
    @BindView(R2.id.iv_update)
    ImageView mIvUpdate;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.content)
    TextView mContent;
    @BindView(R2.id.cancel)
    TextView mCancel;
    @BindView(R2.id.start)
    TextView mStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qyg_activity_upgrade);
        ButterKnife.bind(this);
        // Integer division runs before the multiply: a 1080-pixel screen gives 1080/4*3 = 810
        // wide, and 1081 also gives 270*3 = 810.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(this)/4*3,ViewGroup.LayoutParams.WRAP_CONTENT);
        mllDialog.setLayoutParams(layoutParams);

        // On a 1080-pixel screen the banner height is 1080/8*3 = 405, half the dialog width, which
        // gives a 2:1 image area.
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,QMUIDisplayHelper.getScreenWidth(this)/8*3);
        mIvUpdate.setLayoutParams(ivParams);

        // Labels the start button from the current task before any click, so an existing paused
        // download shows "继续下载" at once.
        updateBtn(Beta.getStrategyTask());
        mTitle.setText(Beta.getUpgradeInfo().title);
        mContent.setText(Beta.getUpgradeInfo().newFeature);
        // Off the main thread, onCreate stops here, leaving the image, both click listeners and
        // the download listener unset.
        if(!Util.isOnMainThread()){
            return;
        }
        RoundCornersTransformation transformation = new RoundCornersTransformation(this,
                QMUIDisplayHelper.dp2px(this,8), RoundCornersTransformation.CornerType.TOP);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.qyg_update).error(R.drawable.qyg_update);
        // The memory cache is skipped, so the banner is fetched again for each dialog; the
        // placeholder and error image are both the bundled qyg_update drawable, and only the top
        // corners are rounded by 8dp.
        GlideApp.with(this).load( Beta.getUpgradeInfo().imageUrl)
                .skipMemoryCache(true)
                .apply(requestOptions)
                .transform(transformation)
                .into(mIvUpdate);
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startDownload returns the task whose status sets the label; the dialog closes
                // only when the download is now running, and even then finish() keeps it open for
                // a forced upgrade.
                DownloadTask task = Beta.startDownload();
                updateBtn(task);
                if (task.getStatus() ==DownloadTask.DOWNLOADING)
                    finish();



            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel stops the download before trying to close, so the download is cancelled
                // even when a forced upgrade keeps the dialog open.
                Beta.cancelDownload();
                finish();
            }
        });
        // The progress, completion and failure callbacks all relabel the button; for example,
        // COMPLETE turns it into "安装".
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                updateBtn(downloadTask);
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                updateBtn(downloadTask);

            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                updateBtn(downloadTask);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in onCreate so later download events no longer reach
        // this destroyed screen.
        Beta.unregisterDownloadListener();
    }

    public void updateBtn(DownloadTask downloadTask) {
        switch (downloadTask.getStatus()) {
            case DownloadTask.INIT:
            case DownloadTask.FAILED:
            case DownloadTask.DELETED:
                mStart.setText(getUpdateText());
                break;
            case DownloadTask.COMPLETE:
                mStart.setText("安装");
                break;
            case DownloadTask.DOWNLOADING:
                mStart.setText("暂停");
                break;
            case DownloadTask.PAUSED:
                mStart.setText("继续下载");
                break;
            // Any other status leaves the current label unchanged.
            default:
                break;
        }
    }

    public SpannableStringBuilder getUpdateText() {
        // GlideCacheUtil formats the upgrade's fileSize, and the result is wrapped in parentheses
        // after the download label.
        String source = String.format("下载" + " (" + GlideCacheUtil.getFormatSize(Beta.getUpgradeInfo().fileSize) + ")");
        // In the prefix "下载 (" the bracket sits at index 3, so the span starts there and runs to
        // the end of the string.
        int s_begin = source.lastIndexOf("(");
        int s_end = source.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        // The bracketed size is drawn at 10dp, converted to pixels because this AbsoluteSizeSpan
        // constructor takes a pixel size.
        AbsoluteSizeSpan sizeS = new AbsoluteSizeSpan(QMUIDisplayHelper.dp2px(this,10));
        builder.setSpan(sizeS, s_begin, s_end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//字体大小
        return builder;
    }

    @Override
    public void finish() {
        // upgradeType 2: forced upgrade, the dialog may not be closed
        if (Beta.getUpgradeInfo() == null || Beta.getUpgradeInfo().upgradeType!= 2) {
            // With no upgrade info, or any other upgrade type, the activity closes normally.
            super.finish();
        }else {
            // In the forced case a toast is shown instead and the dialog stays up.
            ToastUtils.makeTextShort("有重要更新，建议升级！！");
        }
    }

}
