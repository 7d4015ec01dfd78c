// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), written from the app's callers.
package cn.jiguang.analytics.android.api;

import java.util.Map;

/** Counts how often something happens. */
public class CountEvent extends Event {

    private String mEventId;

    public CountEvent setEventId(String eventId) {
        mEventId = eventId;
        return this;
    }

    public CountEvent addExtMap(Map<String, String> extMap) {
        putExt(extMap);
        return this;
    }
}
