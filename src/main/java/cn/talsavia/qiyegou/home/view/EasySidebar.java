/*
 * EasySidebar draws a column of section labels spread evenly over the view's height and maps the
 * vertical position of a touch to one of them. setSections replaces the labels and redraws. While
 * a finger is down or moving, the chosen index and label go to the listener and the float view set
 * by setFloatView is shown; lifting or cancelling the touch hides it. With no sections, nothing is
 * drawn and touches fall through to View's default handling.
 */
package cn.talsavia.qiyegou.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index bar of the city list: touching a section reports it and shows it in the float view.
 */
public class EasySidebar extends View {

    public interface OnTouchSectionListener {
        void onTouchLetterSection(int position, String section);
    }

    /**
     * setSections copies the caller's list into this one, so later changes to the caller's list
     * are not seen until setSections is called again.
     */
    private final List<String> sections = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchSectionListener listener;
    private View floatView;

    public EasySidebar(Context context) {
        this(context, null);
    }

    public EasySidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setSections(List<String> list) {
        sections.clear();
        if (list != null) {
            sections.addAll(list);
        }
        invalidate();
    }

    public void setFloatView(View view) {
        floatView = view;
    }

    public void setOnTouchSectionListener(OnTouchSectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.isEmpty()) {
            return;
        }
        // Each label gets an equal slice, with its baseline at 70% of the slice. For example,
        // height 260 with 26 sections gives slices of 10 px and a first baseline at 7.
        float itemHeight = (float) getHeight() / sections.size();
        for (int i = 0; i < sections.size(); i++) {
            canvas.drawText(sections.get(i), getWidth() / 2f, itemHeight * i + itemHeight * 0.7f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // This maps y to a slice. With height 260 and 26 sections, y = 95 gives 95/260*26
                // = 9.5, which truncates to 9. The clamp keeps drags above or below the view at
                // index 0 or at the last index.
                int index = (int) (event.getY() / getHeight() * sections.size());
                index = Math.max(0, Math.min(sections.size() - 1, index));
                if (floatView != null) {
                    floatView.setVisibility(VISIBLE);
                }
                if (listener != null) {
                    listener.onTouchLetterSection(index, sections.get(index));
                }
                // Returning true claims the gesture, so the later MOVE and UP events keep arriving
                // here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (floatView != null) {
                    floatView.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
