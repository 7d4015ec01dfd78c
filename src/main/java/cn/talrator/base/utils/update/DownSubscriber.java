/*
 * Adapts a Reactive Streams download to DownLoadManager: each emitted body is written to path and
 * fileName through the manager, and the subscriber's start, error and completion signals are
 * forwarded to the same CallBack on the main looper via the manager's Handler.
 */
package cn.talrator.base.utils.update;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * ResponseBody here is the class's own type parameter, not okhttp's class, so onNext casts each
 * item and the stream must emit okhttp3.ResponseBody.
 */
public class DownSubscriber<ResponseBody> extends DisposableSubscriber<ResponseBody> {

    private CallBack callBack;

    private String path;
    private String fileName;
    private DownLoadManager mDownLoadManager;

    /**
     * Leaves fileName null, so DownLoadManager names the file from the body's content type.
     */
    public DownSubscriber(String path, CallBack callBack) {
        this.path = path;
        this.callBack = callBack;
        this.mDownLoadManager = new DownLoadManager(callBack);
    }

    public DownSubscriber(String path, String fileName, CallBack callBack) {
        this.path = path;
        this.fileName = fileName;
        this.callBack = callBack;
        this.mDownLoadManager = new DownLoadManager(callBack);
    }

    @Override
    public void onStart() {
        super.onStart();
        mDownLoadManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }
        });
    }

    @Override
    public void onError(final Throwable e) {
        mDownLoadManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError(e);
                }
            }
        });
    }

    @Override
    public void onComplete() {
        mDownLoadManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onCompleted();
                }
            }
        });
    }

    /**
     * Stops the copy at the next chunk; DownLoadManager then posts onStop instead of onSuccess.
     */
    public void stop() {
        if (mDownLoadManager != null) {
            mDownLoadManager.exit();
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        if (mDownLoadManager != null) {
            mDownLoadManager.downloadFile(path, fileName, (okhttp3.ResponseBody) responseBody);
        }
    }
}
