/*
 * Copies a downloaded ResponseBody into a file and reports progress and outcome to a CallBack.
 * downloadFile chooses the name, opens the file and runs saveData, which copies until the body
 * ends or exit() sets isExit; that result picks onSuccess or onStop. Every callback is posted
 * through a Handler on the main looper, so listeners run on the main thread whichever thread
 * downloads.
 */
package cn.talrator.base.utils.update;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.talrator.base.utils.FileUtils;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class DownLoadManager {
    private static final int MAX_BUFF_SIZE = 4096;
    private static final String APK_CONTENT_TYPE = "application/vnd.android.package-archive";
    private static final String PNG_CONTENT_TYPE = "image/png";
    private static final String JPG_CONTENT_TYPE = "image/jpg";
    private static final String JPEG_CONTENT_TYPE = "image/jpeg";

    /**
     * Set once by exit() and never cleared, so after a stop this manager ends every later copy at
     * its first read.
     */
    private boolean isExit = false;
    private CallBack callBack;
    /**
     * Kept as a field, so a later call with an unrecognised content type reuses the suffix found
     * by an earlier call; it starts empty.
     */
    private String fileSuffix = "";
    private Handler handler = new Handler(Looper.getMainLooper());

    public DownLoadManager(CallBack callBack) {
        this.callBack = callBack;
    }
    
    public Handler getHandler(){
        return handler;
    }

    public synchronized void exit() {
        isExit = true;
    }


    public boolean downloadFile(final String path, String fileName, ResponseBody responseBody) {
        String name;
        // Only an empty fileName leads to naming by content type: an exact match on one of four
        // MIME strings picks the suffix, so image/png yields the current millisecond time followed
        // by .png.
        if (TextUtils.isEmpty(fileName)) {
            String contentType = responseBody.contentType().toString();
            if (contentType.equals(APK_CONTENT_TYPE)) {
                fileSuffix = ".apk";
            } else if (contentType.equals(PNG_CONTENT_TYPE)) {
                fileSuffix = ".png";
            } else if (contentType.equals(JPG_CONTENT_TYPE)) {
                fileSuffix = ".jpg";
            } else if (contentType.equals(JPEG_CONTENT_TYPE)) {
                fileSuffix = ".jpeg";
            }
            name = System.currentTimeMillis() + fileSuffix;
        } else {
            name = fileName;
        }
        XLog.d("file name:>>>>" + name);

        try {
            String filePath = path + "/" + name;
            FileUtils.makeFile(filePath);
            final String filename = name;
            final long fileSize = responseBody.contentLength();
            FileOutputStream fileOutputStream = new FileOutputStream(new File(filePath));
            final boolean ret;
            try {
                ret = saveData(responseBody, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
                responseBody.close();
            }
            if (callBack != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ret) {
                            callBack.onSuccess(path, filename, fileSize);
                            XLog.d("file : " + filename + "，下载成功！");
                        } else {
                            callBack.onStop();
                            XLog.d("file : " + filename + "，暂停下载！");
                        }
                    }
                });
            }
            // True means no IOException, including when the copy was stopped by exit; false
            // follows a failure already posted to onError.
            return true;
        } catch (IOException e) {
            onError(e);
        }

        return false;
    }

    private boolean saveData(ResponseBody responseBody, OutputStream out) throws IOException {
        final long fileSize = responseBody.contentLength();
        XLog.d("file length: " + fileSize);
        long downFileSize = 0;
        Source source = Okio.source(responseBody.byteStream());
        Sink sink = Okio.sink(out);
        Buffer buffer = new Buffer();
        // Each pass reads at most MAX_BUFF_SIZE bytes; isExit is checked after the read, so the
        // chunk read when a stop is seen is not written. E.g. a body read as 4096, 4096 and 1808
        // bytes posts progress 4096, 8192 and 10000.
        for (long readCount; (readCount = source.read(buffer, MAX_BUFF_SIZE)) != -1 && !isExit; ) {
            sink.write(buffer, readCount);
            downFileSize += readCount;
            final long downLoad = downFileSize;
            XLog.d("file download: " + downLoad + " of " + fileSize);
            if (callBack != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onProgress(downLoad, fileSize);
                    }
                });
            }
        }
        sink.flush();
        sink.close();
        source.close();
        return !isExit;
    }


    private void onError(final Exception e) {
        if (callBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(e);
                }
            });
        }
    }

}
