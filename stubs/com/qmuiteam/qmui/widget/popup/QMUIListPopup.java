// Stand-in for QMUI Android 1.x (QMUIListPopup), written from the app's callers.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/** A PopupWindow holding a ListView of the given adapter, shown under (or above) an anchor view. */
public class QMUIListPopup {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;

    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int ANIM_AUTO = 4;

    private final Context mContext;
    private final int mDirection;
    private final ListAdapter mAdapter;
    private PopupWindow mWindow;
    private ListView mListView;
    private int mOffsetYWhenBottom;
    private int mAnimStyle = ANIM_AUTO;
    private PopupWindow.OnDismissListener mDismissListener;

    public QMUIListPopup(Context context, int direction, ListAdapter adapter) {
        mContext = context;
        mDirection = direction;
        mAdapter = adapter;
    }

    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        mListView = new ListView(mContext);
        mListView.setAdapter(mAdapter);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setOnItemClickListener(onItemClickListener);
        int height = maxHeight;
        if (mAdapter != null) {
            int total = 0;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View item = mAdapter.getView(i, null, mListView);
                item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                total += item.getMeasuredHeight();
            }
            if (total > 0 && total < maxHeight) {
                height = total;
            }
        }
        mWindow = new PopupWindow(mListView, width, height, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mWindow.setOutsideTouchable(true);
        if (mDismissListener != null) {
            mWindow.setOnDismissListener(mDismissListener);
        }
    }

    public ListView getListView() {
        return mListView;
    }

    /**
     * The style is only stored here and show() plays no animation, whereas QMUI uses it to choose
     * the popup's grow animation.
     */
    public void setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setPositionOffsetYWhenBottom(int offsetY) {
        mOffsetYWhenBottom = offsetY;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mDismissListener = listener;
        if (mWindow != null) {
            mWindow.setOnDismissListener(listener);
        }
    }

    public void show(View anchor) {
        if (mWindow == null) {
            return;
        }
        if (mDirection == DIRECTION_TOP) {
            mWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - mWindow.getHeight());
        } else {
            mWindow.showAsDropDown(anchor, 0, mOffsetYWhenBottom);
        }
    }

    public boolean isShowing() {
        return mWindow != null && mWindow.isShowing();
    }

    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }
}
