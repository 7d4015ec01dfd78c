/*
 * Keeps one process-wide registry of running RxJava subscriptions, keyed by a caller-chosen tag. A
 * new subscription under an existing tag cancels the earlier one, and callers can cancel one tag
 * or every entry.
 */
package cn.talrator.merchant.library.network;

import android.support.annotation.NonNull;

import com.elvishew.xlog.XLog;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpRequestPool {
    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads
     * before they skip the lock.
     */
    private static volatile HttpRequestPool sInstance;
    private ConcurrentHashMap<String, Disposable> maps = new ConcurrentHashMap();

    private HttpRequestPool() {
    }

    public static HttpRequestPool get() {
        if (sInstance == null) {
            synchronized (HttpRequestPool.class) {
                if (sInstance == null) {
                    sInstance = new HttpRequestPool();
                }
            }
        }
        return sInstance;
    }

    public void add(@NonNull String tag, Disposable disposable) {
        XLog.i("订阅Tag：" + tag);
        // 已有同名订阅时先移除
        if (maps.get(tag) != null) {
            remove(tag);
            XLog.i("======移除重复订阅======");
        }
        maps.put(tag, disposable);
        XLog.i("当前订阅池数：" + maps.size());
    }

    /**
     * Unknown tags are ignored.
     */
    public void remove(@NonNull String tag) {
        Disposable disposable = maps.get(tag);
        if (disposable != null) {
            dispose(disposable);
            maps.remove(tag);
        }
    }

    public void removeAll() {
        for (Iterator<Map.Entry<String, Disposable>> it = maps.entrySet().iterator(); it.hasNext(); ) {
            Disposable disposable = it.next().getValue();
            if (disposable != null) {
                dispose(disposable);
                it.remove();
            }
        }
        maps.clear();
    }

    /**
     * Disposing twice is avoided by checking isDisposed first.
     */
    public void dispose(@NonNull Disposable disposable) {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
