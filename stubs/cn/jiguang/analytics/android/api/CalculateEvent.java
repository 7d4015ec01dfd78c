// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), written from the app's callers.
package cn.jiguang.analytics.android.api;

import java.util.Map;

/** Adds up a value per event id. */
public class CalculateEvent extends Event {

    private String mEventId;
    private double mEventValue;

    public CalculateEvent setEventId(String eventId) {
        mEventId = eventId;
        return this;
    }

    public CalculateEvent setEventValue(double eventValue) {
        mEventValue = eventValue;
        return this;
    }

    public CalculateEvent addExtMap(Map<String, String> extMap) {
        putExt(extMap);
        return this;
    }
}
