// Stand-in for SmartRefreshLayout 1.1 (api.RefreshInternal), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header or footer: its view, and what the layout tells it as a pull goes on. */
public interface RefreshInternal {

    View getView();

    /** percent: pulled distance over the view's height (1 = far enough to release). */
    void onMoving(float percent);

    void onStarted();

    void onFinished(boolean success);
}
