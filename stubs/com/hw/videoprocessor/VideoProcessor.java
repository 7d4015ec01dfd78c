// Stand-in for VideoProcessor (com.hw.videoprocessor), written from the app's callers.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video processing without a codec: the input is copied to the output unchanged, and the
 * listener hears the share copied so far, ending with exactly 1.
 */
public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context mContext;
        private String mInput;
        private String mOutput;
        private VideoProgressListener mListener;

        Processor(Context context) {
            mContext = context;
        }

        public Processor input(String input) {
            mInput = input;
            return this;
        }

        public Processor output(String output) {
            mOutput = output;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * EasyPhotos' counterpart decodes and re-encodes the video with Android's MediaCodec, but
         * this stub never reads the video data as video: any readable file is accepted and copied,
         * so nothing here fails on input that is not a video.
         */
        public void process() throws Exception {
            if (mInput == null || mOutput == null) {
                throw new IllegalStateException("input and output must be set");
            }
            File source = new File(mInput);
            File target = new File(mOutput);
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent.getPath());
            }
            long total = source.length();
            long copied = 0;
            byte[] buffer = new byte[64 * 1024];
            InputStream in = new FileInputStream(source);
            try {
                OutputStream out = new FileOutputStream(target);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        copied += n;
                        if (mListener != null && copied < total) {
                            mListener.onProgress((float) copied / total);
                        }
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            if (mListener != null) {
                mListener.onProgress(1f);
            }
        }
    }
}
