// Stand-in for JPush (cn.jpush.android.api), written from the app's callers.
package cn.jpush.android.api;

import android.content.Context;

/** A notification style drawn from the app's own layout, with the ids of its icon, title and text views. */
public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

    public int layoutIconDrawable;
    public String developerArg0;

    private final int mLayoutId;
    private final int mIconViewId;
    private final int mTitleViewId;
    private final int mTextViewId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        super(context);
        mLayoutId = layoutId;
        mIconViewId = iconViewId;
        mTitleViewId = titleViewId;
        mTextViewId = textViewId;
    }
}
