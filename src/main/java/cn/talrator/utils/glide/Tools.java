/*
 * Keeps a static map from URL to progress listener; adding under an existing URL replaces its
 * listener, and removal goes by URL.
 */
package cn.talrator.utils.glide;

import android.support.v4.util.ArrayMap;

public class Tools {

    final static ArrayMap<String, ProgressListener> LISTENER_MAP = new ArrayMap<>();

    public static void addListener(String url, ProgressListener progressListener) {
        LISTENER_MAP.put(url, progressListener);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

}
