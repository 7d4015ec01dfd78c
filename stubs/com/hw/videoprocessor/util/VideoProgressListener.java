// Stand-in for VideoProcessor (com.hw.videoprocessor), written from the app's callers.
package com.hw.videoprocessor.util;

/** Told how far processing has got, from 0 to 1. */
public interface VideoProgressListener {
    void onProgress(float progress);
}
