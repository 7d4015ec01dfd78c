/*
 * Saves an HTTP response body to a new file under a directory and reports progress, completion,
 * stop or failure to a CallBack. downloadFile picks a name, opens a fresh output stream and lets
 * saveData copy the body in 4 KB chunks until the stream ends or exit() sets the shared volatile
 * flag. Every callback is posted to a main-looper Handler, so it runs on the main thread in
 * posting order, possibly after downloadFile has returned.
 */
package cn.talrator.merchant.library.network.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.talrator.utils.app.FileUtils;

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

/**
 * 文件下载管理器
 */

public class DownLoadManager {
    private static final String APK_CONTENT_TYPE = "application/vnd.android.package-archive";
    private static final String PNG_CONTENT_TYPE = "image/png";
    private static final String JPG_CONTENT_TYPE = "image/jpg";
    private static final String JPEG_CONTENT_TYPE = "image/jpeg";
    /**
     * Set only when a content type matches; otherwise it keeps its current value, which is empty
     * for a fresh manager.
     */
    private String fileSuffix="";
    private static final int MAX_BUFF_SIZE = 4*1024;

    /**
     * Volatile so that a stop requested from another thread is seen by the copy loop. It is never
     * reset, so later downloads by the same manager write nothing.
     */
    private volatile boolean isExit = false;
    private CallBack callBack;
    private Handler handler;

    public DownLoadManager(CallBack callBack) {
        this.callBack = callBack;
        handler =new Handler(Looper.getMainLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    public synchronized void exit(){
        isExit=true;
    }


    public boolean downloadFile(String path, String fileName, ResponseBody body) {
        if(TextUtils.isEmpty(fileName)){

            // The whole type string must equal one of the constants, so "image/png" yields ".png",
            // but a type with parameters such as a charset matches nothing. A missing type becomes
            // "null".
            String contentType=String.valueOf(body.contentType());

            if(contentType.equals(APK_CONTENT_TYPE)){
                fileSuffix=".apk";
            }else if(contentType.equals(PNG_CONTENT_TYPE)){
                fileSuffix=".png";
            }else if(contentType.equals(JPG_CONTENT_TYPE)){
                fileSuffix=".jpg";
            }else if(contentType.equals(JPEG_CONTENT_TYPE)){
                fileSuffix=".jpeg";
            }
            fileName=System.currentTimeMillis()+fileSuffix;
        }
        XLog.d("file name:>>>>"+fileName);
        try {
            //创建文件
            String _fileName=fileName;
            String savePath=path+"/"+_fileName;
            FileUtils.makeFile(savePath);
            final long fileSize= body.contentLength();
             final boolean ret;
            File file = new File(savePath);
            {
                // A new FileOutputStream truncates any existing file, so each call writes the file
                // from the start.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                ret=saveData(body, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            if(callBack!=null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(ret) {
                            callBack.onSuccess(path, _fileName, fileSize);
                            XLog.d("file : " +_fileName + "，下载成功！" );
                        }else {
                            callBack.onStop();
                            XLog.d("file : " +_fileName + "，暂停下载！" );
                        }
                    }
                });
            }

            // True whenever no IOException occurred, including a stopped download; the stop is
            // reported only through onStop.
            return true;

        } catch (IOException e) {
            onError(e);
            return false;
        }
    }

    /**
     *
     * @param body
     * @param outputStream
     * @return 返回是否下载完成
     * @throws IOException
     */
    private boolean saveData(ResponseBody body, OutputStream outputStream) throws IOException{

            final long  fileSize= body.contentLength();
            XLog.d("file length: "+fileSize);
            {
                Source source = Okio.source(body.byteStream());
                Sink fileSink = Okio.sink(outputStream);
                // Each read moves up to MAX_BUFF_SIZE bytes into the buffer and the sink write
                // drains them, so the buffer holds at most one chunk.
                Buffer buffer = new Buffer();
                long fileSizeDownloaded = 0;//已下载的字节数
                long readBytes;
                try {
                // The read happens before the flag test, so the chunk read just after exit() is
                // noticed is not written.
                while ((readBytes = source.read(buffer, MAX_BUFF_SIZE)) != -1 && !isExit) {
                    fileSink.write(buffer, readBytes);
                    fileSizeDownloaded += readBytes;
                    final long finalFileSizeDownloaded=fileSizeDownloaded;
                    XLog.d("file download: " + finalFileSizeDownloaded + " of " + fileSize);
                    if (callBack != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onProgress(finalFileSizeDownloaded, fileSize);
                            }
                        });
                    }
                }
                fileSink.flush();
                } finally {
                    // Closing the sink also closes the output stream passed in.
                    fileSink.close();
                    source.close();//关闭流
                }
            }
            // The flag is tested again here, so an exit() that arrives after the last chunk still
            // reports a stop.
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
