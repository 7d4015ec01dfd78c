/*
 * Stand-in for Bugly's upgrade SDK (com.tencent.bugly:crashreport_upgrade), written from the app's callers: the real
 * SDK's bytecode can't load on the desktop JVM host (it fails verification there). Bugly's upgrade service is the
 * maker's server and is not here: there is no upgrade until that service hands one over (upgradeInfo), and a check
 * learns of nothing newer. The upgrade's file is downloaded for real, on a thread into the app's cache; the status
 * changes and the listener's calls happen on the main thread.
 */
package com.tencent.bugly.beta;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Beta {
    /** The upgrade the upgrade service handed over; null while it has handed none. */
    private static UpgradeInfo upgradeInfo;
    private static Context context;
    private static Download task;
    private static DownloadListener listener;

    public static void init(Context ctx, boolean isDebug) {
        context = ctx.getApplicationContext();
    }

    /** Asks the upgrade service for an upgrade: it is not here, so nothing newer than upgradeInfo becomes known. */
    public static void checkUpgrade() {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /** The download of the upgrade's file, INIT until it is started. */
    public static DownloadTask getStrategyTask() {
        if (task == null) {
            task = new Download();
        }
        return task;
    }

    /** Starts downloading the upgrade's file, unless it is under way or done (or there is no upgrade, or no init). */
    public static DownloadTask startDownload() {
        getStrategyTask();
        if (upgradeInfo == null || context == null
                || task.getStatus() == DownloadTask.DOWNLOADING || task.getStatus() == DownloadTask.COMPLETE) {
            return task;
        }
        task = new Download();
        task.start(upgradeInfo.apkUrl, new File(context.getCacheDir(), "upgrade.apk"));
        return task;
    }

    /** Stops the download and drops what it got: a later start begins again. */
    public static void cancelDownload() {
        if (task != null && task.getStatus() == DownloadTask.DOWNLOADING) {
            task.setStatus(DownloadTask.DELETED);
        }
    }

    public static void registerDownloadListener(DownloadListener downloadListener) {
        listener = downloadListener;
    }

    public static void unregisterDownloadListener() {
        listener = null;
    }

    private static class Download extends DownloadTask implements Runnable {
        private String url;
        private File file;

        void setStatus(int status) {
            this.status = status;
        }

        void start(String url, File file) {
            this.url = url;
            this.file = file;
            status = DOWNLOADING;
            new Thread(this, "upgrade-download").start();
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    failed(code, "HTTP " + code);
                    return;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (status != DOWNLOADING) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                if (status == DOWNLOADING && listener != null) {
                                    listener.onReceive(Download.this);
                                }
                            }
                        });
                    }
                }
                if (status != DOWNLOADING) {
                    file.delete();
                    return;
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (status == DOWNLOADING) {
                            status = COMPLETE;
                            if (listener != null) {
                                listener.onCompleted(Download.this);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                file.delete();
                failed(-1, String.valueOf(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private void failed(final int code, final String message) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (status == DOWNLOADING) {
                        status = FAILED;
                        if (listener != null) {
                            listener.onFailed(Download.this, code, message);
                        }
                    }
                }
            });
        }

        private static void onMain(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
