// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), written from the app's callers.
package cn.jiguang.analytics.android.api;

import java.util.Map;

/** What was looked at, and for how long. */
public class BrowseEvent extends Event {

    /**
     * These fields are only stored; no code here reads them back, whereas JAnalytics reports them
     * with the event.
     */
    private String mBrowseId;
    private String mBrowseName;
    private String mBrowseType;
    private double mBrowseDuration;

    public BrowseEvent setBrowseId(String browseId) {
        mBrowseId = browseId;
        return this;
    }

    public BrowseEvent setBrowseName(String browseName) {
        mBrowseName = browseName;
        return this;
    }

    public BrowseEvent setBrowseType(String browseType) {
        mBrowseType = browseType;
        return this;
    }

    public BrowseEvent setBrowseDuration(double browseDuration) {
        mBrowseDuration = browseDuration;
        return this;
    }

    public BrowseEvent addExtMap(Map<String, String> extMap) {
        putExt(extMap);
        return this;
    }
}
