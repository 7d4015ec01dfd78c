/*
 * Stand-in for Bugly's upgrade SDK (com.tencent.bugly:crashreport_upgrade), written from the app's callers: the real
 * SDK's bytecode can't load on the desktop JVM host (it fails verification there). Told of the upgrade download's
 * progress, on the main thread.
 */
package com.tencent.bugly.beta.download;

public interface DownloadListener {
    void onReceive(DownloadTask downloadTask);

    void onCompleted(DownloadTask downloadTask);

    void onFailed(DownloadTask downloadTask, int code, String message);
}
