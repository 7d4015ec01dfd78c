// Stand-in for QMUI Android 1.x (QMUIFollowRefreshOffsetCalculator), written from the app's callers.
package com.qmuiteam.qmui.widget.pullRefreshLayout;

/** The refresh view follows the content: it slides in from above as the content is pulled down. */
public class QMUIFollowRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {

    @Override
    public int calculateRefreshOffset(int refreshInitOffset, int refreshEndOffset, int refreshViewHeight,
                                      int targetCurrentOffset, int targetInitOffset, int targetRefreshOffset) {
        int pulled = targetCurrentOffset - targetInitOffset;
        if (pulled >= targetRefreshOffset) {
            return refreshEndOffset + (pulled - targetRefreshOffset);
        }
        if (targetRefreshOffset <= 0) {
            return refreshEndOffset;
        }
        return refreshInitOffset + (refreshEndOffset - refreshInitOffset) * pulled / targetRefreshOffset;
    }
}
