/*
 * Stand-in for Bugly's upgrade SDK (com.tencent.bugly:crashreport_upgrade), written from the app's callers: the real
 * SDK's bytecode can't load on the desktop JVM host (it fails verification there). The download of an upgrade's file;
 * Beta runs it.
 */
package com.tencent.bugly.beta.download;

public class DownloadTask {
    public static final int INIT = 0;
    public static final int DOWNLOADING = 1;
    public static final int PAUSED = 2;
    public static final int COMPLETE = 3;
    public static final int FAILED = 4;
    public static final int DELETED = 5;

    protected volatile int status = INIT;

    public int getStatus() {
        return status;
    }
}
