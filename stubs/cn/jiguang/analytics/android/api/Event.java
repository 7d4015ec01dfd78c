// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), written from the app's callers.
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

/** An analytics event with its extra key/value fields. */
public abstract class Event {

    protected final Map<String, String> mExtMap = new HashMap<>();

    protected void putExt(Map<String, String> extMap) {
        if (extMap != null) {
            mExtMap.putAll(extMap);
        }
    }
}
