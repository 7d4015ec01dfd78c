/*
 * Wraps a DiskLruCache that holds one string per entry, in a folder under the external cache dir
 * or the internal one when that is not available. Keys go through MD5 before every get and put.
 * When opening fails the cache stays null, and each method then does nothing or returns null.
 */
package cn.talrator.utils.disklrucache;

import android.content.Context;
import android.os.Environment;

import cn.talrator.utils.app.MD5;
import cn.talrator.utils.app.VersionUtil;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * Small texts kept on disk by key (an url, say), in a cache folder of its own name; up to 10 MB,
 * the least used go first. Keys are stored as their MD5.
 */
public class DiskCacheManager {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private DiskLruCache mDiskLruCache;

    public DiskCacheManager(Context context, String uniqueName) {
        try {
            File dir = getDiskCacheDir(context, uniqueName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The version code serves as the cache's app version, so after an update with a new
            // code the old entries are discarded. Each entry holds 1 value, read and written at
            // index 0.
            mDiskLruCache = DiskLruCache.open(dir, VersionUtil.getVersionCode(context), 1, MAX_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = null;
        // The external cache is used only when storage is mounted; getExternalCacheDir can still
        // return null, hence the fallback.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, uniqueName);
    }

    /**
     * The text stored under the key, or null.
     */
    public String getString(String key) {
        if (mDiskLruCache == null) {
            return null;
        }
        try {
            // DiskLruCache accepts only short keys of lower-case letters, digits, - and _, which
            // 32 hex digits satisfy.
            DiskLruCache.Snapshot snapshot = mDiskLruCache.get(MD5.encode(key));
            if (snapshot == null) {
                return null;
            }
            try {
                return snapshot.getString(0);
            } finally {
                snapshot.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void put(String key, String value) {
        if (mDiskLruCache == null) {
            return;
        }
        try {
            DiskLruCache.Editor editor = mDiskLruCache.edit(MD5.encode(key));
            // Null while another edit of the same entry is open; the value is then not written.
            if (editor == null) {
                return;
            }
            try {
                editor.set(0, value);
            } catch (IOException e) {
                // Abort keeps the previous value, and the rethrow reaches the outer catch.
                editor.abort();
                throw e;
            }
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the journal out now.
     */
    public void flush() {
        if (mDiskLruCache == null) {
            return;
        }
        try {
            mDiskLruCache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
