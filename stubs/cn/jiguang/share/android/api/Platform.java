// Stand-in for JShare (cn.jiguang.share.android.api), written from the app's callers.
package cn.jiguang.share.android.api;

/** A share platform, named as in JShareInterface calls; handed back in the listeners. */
public class Platform {

    /** Action reported for a user info request (the app checks for 8). */
    public static final int ACTION_USER_INFO = 8;
    public static final int ACTION_SHARE = 9;

    private final String mName;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
