package cn.talrator.merchant.library.network.download;

/**
 * What a download reports, on the main thread: start, progress per chunk, success with the
 * saved file, stop (exit() came first), error, and the end of the stream.
 */
public abstract class CallBack {

    public void onStart() {
    }

    public void onCompleted() {
    }

    /**
     * @param progress bytes written so far
     * @param total    the whole length, -1 when the server did not say
     */
    public void onProgress(long progress, long total) {
    }

    public abstract void onSuccess(String path, String fileName, long fileSize);

    public void onStop() {
    }

    public abstract void onError(Throwable e);
}
