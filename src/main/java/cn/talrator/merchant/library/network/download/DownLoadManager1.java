/*
 * Saves an HTTP response body to a file and reports progress, completion, stop or failure to a
 * CallBack on the main thread, appending to an existing partial file instead of replacing it.
 * downloadFile treats a file whose length already equals the body length as finished. Otherwise it
 * seeks to the end of the file and lets saveData copy the body in 4 KB chunks until the stream
 * ends or exit() sets the shared volatile flag.
 */
package cn.talrator.merchant.library.network.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.talrator.utils.app.FileUtils;

import com.elvishew.xlog.XLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;

/**
 * 文件下载管理器
 */

public class DownLoadManager1 {
    private static final String APK_CONTENT_TYPE = "application/vnd.android.package-archive";
    private static final String PNG_CONTENT_TYPE = "image/png";
    private static final String JPG_CONTENT_TYPE = "image/jpg";
    private static final String JPEG_CONTENT_TYPE = "image/jpeg";
    private String fileSuffix="";
    private static final int MAX_BUFF_SIZE = 4*1024;

    /**
     * Volatile so that exit() from another thread is seen by the copy loop. It is never reset, so
     * a later copy by this manager writes nothing and ends in onStop.
     */
    private volatile boolean isExit = false;
    private CallBack callBack;
    private Handler handler;

    public DownLoadManager1(CallBack callBack) {
        this.callBack = callBack;
        handler =new Handler(Looper.getMainLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    public synchronized void exit(){
        isExit=true;
    }


    /**
     * Returns false only after an IOException (reported through onError); true after a normal
     * finish or a stop by exit().
     */
    public boolean downloadFile(final String path, String fileName, ResponseBody body) {
        if(TextUtils.isEmpty(fileName)){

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
            // A generated name differs per millisecond, so appending to an earlier file happens
            // only when the caller passes the same fileName again.
            fileName=System.currentTimeMillis()+fileSuffix;
        }
        XLog.d("file name:>>>>"+fileName);
        try {
            //创建文件
            final String _fileName = fileName;
            String savePath=path+"/"+_fileName;
            FileUtils.makeFile(savePath);
            // This is -1 when the length is unknown, which never equals a file length, so such a
            // body is always copied.
            final long fileSize= body.contentLength();
            RandomAccessFile tempAccessFile = new RandomAccessFile(savePath,"rw");
            // Example: a 5000-byte file and a body length of 5000 count as already downloaded, so
            // the body is closed unread and onSuccess is posted. A zero length never takes this
            // shortcut.
            if(tempAccessFile.length()==fileSize && fileSize != 0){
                tempAccessFile.close();
                body.close();

                if (callBack != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                                callBack.onSuccess(path, _fileName, fileSize);
                                XLog.d("file : " +_fileName + "，下载成功！" );
                        }
                    });
                }

                return true;
            }
            final boolean ret;

            // Writing starts after the existing bytes; for example, a 2000-byte file plus a
            // 3000-byte body ends 5000 bytes long. An empty file is written from position 0.
            if (tempAccessFile.length() != 0) {
                tempAccessFile.seek(tempAccessFile.length());
            }

            // saveData closes tempAccessFile in every case, so the file must not be used after
            // this call.
            ret=saveData(body, tempAccessFile);



            // onSuccess after a normal finish, onStop when exit() stopped the copy.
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

            return true;

        } catch (IOException e) {
            onError(e);
            return false;
        }
    }

    /**
     *
     * @param body
     * @param tempAccessFile
     * @return 返回是否下载完成
     * @throws IOException
     */
    private boolean saveData(ResponseBody body, RandomAccessFile tempAccessFile) throws IOException{

        // The progress reported below counts only bytes from this body, so after an append it runs
        // from 0 to fileSize, not from the existing file length.
        final long  fileSize= body.contentLength();
        byte[] buff = new byte[MAX_BUFF_SIZE];

        InputStream is = null;
        BufferedInputStream inputStream = null;
        try {
            is = body.byteStream();
            inputStream = new BufferedInputStream(is);
            int readBytes;

            long fileSizeDownloaded = 0;//已下载的字节数
            // The read happens before the flag test, so the chunk read just after exit() is
            // noticed is dropped rather than written.
            while ((readBytes = inputStream.read(buff)) != -1 && !isExit) {
                tempAccessFile.write(buff,0,readBytes);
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

        }  catch (Exception e){
            e.printStackTrace();
            // A failed read is not a finished download: downloadFile reports it through onError.
            throw e;
        } finally {
            // Errors while closing are printed and swallowed, so they neither replace an exception
            // already in flight nor turn a finished copy into a failure.
            try{
                if (is != null) {
                    is.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (tempAccessFile != null) {
                    tempAccessFile.close();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // The flag is tested after the loop, so an exit() that lands after the last chunk still
        // yields false and an onStop.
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
