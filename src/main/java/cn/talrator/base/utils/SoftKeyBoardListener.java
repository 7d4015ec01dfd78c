/*
 * Detects the soft keyboard opening or closing by watching the height of the window's visible
 * frame on every global layout of the decor view. The first layout only records a baseline. After
 * that, a drop or rise of more than 200 px is reported as a show or hide with its size, and the
 * baseline moves to the new height. Smaller changes are ignored and leave the baseline unchanged.
 */
package cn.talrator.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of an activity opens or closes, from the change of the visible
 * height of its window.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // A height of 0 means no baseline yet, so the first layout pass only records it
                // and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Without a listener the baseline is not updated either, so a keyboard change seen
                // before the listener is set is compared against the old height.
                if (rootViewVisibleHeight == visibleHeight || listener == null) {
                    return;
                }
                // a change of more than 200 px is the keyboard, less is a bar
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The new instance is only kept alive by the layout listener it registered on the decor
        // view. Each call registers another one, and none is ever removed.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
