/*
 * A RecyclerView subclass whose three constructors hand their arguments unchanged to RecyclerView,
 * so it inflates from XML and lays out like the base list; it also holds fields for a touch slop,
 * a starting touch point and a tracked pointer id.
 */
package cn.talrator.order.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecycleView extends RecyclerView {
    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Value used for mScrollPointerId if there's no active pointer.
     */
    private static final int INVALID_POINTER = -1;


    private int mTouchSlop;
    private int mInitialTouchX;
    private int mInitialTouchY;

    private int mScrollPointerId = INVALID_POINTER;


    private float x, y;



}
