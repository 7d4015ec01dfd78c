/*
 * Draws a six-cell password field: an outer border, five inner separators, and one filled dot for
 * each character of the view's text. onDraw never calls the superclass, so the typed digits
 * themselves are never painted. Callers only change the text.
 */
package cn.talrator.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Six boxes showing a dot for each digit of a payment password typed so far; the digits are its
 * text, never drawn.
 */
public class PasswordView extends AppCompatTextView {
    private static final int LENGTH = 6;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
        mBorderPaint.setColor(Color.parseColor("#cccccc"));
        mDotPaint.setColor(Color.parseColor("#333333"));
        setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float box = width / (float) LENGTH;
        // The border is inset by 1 px so that the 2 px stroke is not half clipped at the view
        // edges.
        canvas.drawRect(1, 1, width - 1, height - 1, mBorderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(box * i, 0, box * i, height, mBorderPaint);
        }
        // Text longer than six characters still shows only six dots.
        int typed = Math.min(LENGTH, getText().length());
        // Example: a view 600 px wide and 100 px tall has 100 px cells, so each dot has a radius
        // of 12.5 and is centred at x 50, 150 and so on.
        float radius = Math.min(box, height) / 8f;
        for (int i = 0; i < typed; i++) {
            canvas.drawCircle(box * i + box / 2, height / 2f, radius, mDotPaint);
        }
    }
}
