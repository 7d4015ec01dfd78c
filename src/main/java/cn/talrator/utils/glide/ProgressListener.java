package cn.talrator.utils.glide;

/**
 * Hears how far the download of a picture (by url, see Tools) has come.
 */
public interface ProgressListener {

    /**
     * @param bytesRead  bytes read so far
     * @param totalBytes the whole length, -1 when unknown
     * @param done       whether the download has ended
     */
    void onProgress(long bytesRead, long totalBytes, boolean done);
}
