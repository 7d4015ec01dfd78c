/*
 * Decorates RecyclerView items with a small fixed gap on three sides and paints a thin divider in
 * the page background color below each visible child except the last. getItemOffsets reserves the
 * space and onDraw paints into it before the items are drawn.
 */
package cn.talrator.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分割线
 */
public class PostItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private Paint dividerPaint;

    public PostItemDecoration(int space, Context context) {
        this.space = space;
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.page_bg_color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 对item的下方、左边和右边进行偏移处理
        outRect.bottom = 1;
        // Offsets are raw pixels, not dp: 1 below and 5 on each side.
        outRect.left = 5;
        outRect.right = 5;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int total = parent.getWidth();
        // Stopping at childCount − 1 skips the last attached child, which is the last visible row
        // and not necessarily the adapter's final item.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            // A half-pixel-high rectangle inset 20 pixels from each side, drawn at the child's
            // bottom inside the 1-pixel gap reserved below it.
            c.drawRect(20, view.getBottom(), total - 20, view.getBottom() + 0.5f, dividerPaint);
        }
    }
}
