package cn.talrator.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Day headers for a list. keys maps the adapter position of each day's first row to
 * "day_count"; such a row gets a title strip above it, and the strip of the day at the top of
 * the list floats there until the next day's strip pushes it up. Other rows are separated by a
 * divider.
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitleBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDividerWidth;
    private final int mDividerHeight;
    private final int mTextPadding;
    private int mTitleHeight;
    private Map<Integer, String> keys = new HashMap<>();

    /**
     * @param dividerWidth  left and right inset of the rows, in dp
     * @param dividerHeight gap between rows, in dp
     */
    public FloatingItemDecoration(Context context, int dividerColor, float dividerWidth, float dividerHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        mDividerWidth = (int) (dividerWidth * density);
        mDividerHeight = (int) (dividerHeight * density);
        mTextPadding = (int) (12 * density);
        mTitleHeight = (int) (30 * density);
        mDividerPaint.setColor(dividerColor);
        mTitleBgPaint.setColor(Color.parseColor("#F2F2F2"));
        mTextPaint.setColor(Color.parseColor("#575966"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
    }

    public void setmTitleHeight(int titleHeight) {
        this.mTitleHeight = titleHeight;
    }

    public void setKeys(Map<Integer, String> keys) {
        this.keys = keys;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (keys.containsKey(position)) {
            outRect.set(mDividerWidth, mTitleHeight, mDividerWidth, 0);
        } else {
            outRect.set(mDividerWidth, mDividerHeight, mDividerWidth, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (keys.containsKey(position)) {
                drawTitle(c, left, right, child.getTop() - mTitleHeight, keys.get(position));
            } else {
                c.drawRect(left, child.getTop() - mDividerHeight, right, child.getTop(), mDividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || keys.isEmpty()) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        String title = titleOf(position);
        if (title == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next day's strip pushes the floating one up as it arrives.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (keys.containsKey(parent.getChildAdapterPosition(child))) {
                int nextTitleTop = child.getTop() - mTitleHeight;
                if (nextTitleTop < top + mTitleHeight) {
                    top = nextTitleTop - mTitleHeight;
                }
                break;
            }
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, title);
    }

    /**
     * The title of the day the given position belongs to: the entry of the nearest key at or
     * before it.
     */
    private String titleOf(int position) {
        int best = -1;
        for (Integer key : keys.keySet()) {
            if (key <= position && key > best) {
                best = key;
            }
        }
        return best < 0 ? null : keys.get(best);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String value) {
        c.drawRect(left, top, right, top + mTitleHeight, mTitleBgPaint);
        String day = value;
        String count = "";
        int split = value.lastIndexOf('_');
        if (split >= 0) {
            day = value.substring(0, split);
            count = "共" + value.substring(split + 1) + "单";
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = top + (mTitleHeight - fm.bottom - fm.top) / 2f;
        c.drawText(day, left + mTextPadding, baseline, mTextPaint);
        if (count.length() > 0) {
            c.drawText(count, right - mTextPadding - mTextPaint.measureText(count), baseline, mTextPaint);
        }
    }
}
