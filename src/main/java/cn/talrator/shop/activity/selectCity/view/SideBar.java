/*
 * Splits its height into equal bands, one per letter set through setIndexText, and draws each
 * letter centred in its band, with the band at index choose in a highlight colour.
 * dispatchTouchEvent maps the touch's y position to a band. It reports each change of band once to
 * the listener and the overlay TextView, and clears the highlight on release. Until letters are
 * set it draws nothing and swallows touches.
 */
package cn.talrator.shop.activity.selectCity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index drawn at the right of a list. Touching a letter reports it to the listener
 * and shows it in the bound TextView while the finger is down.
 */
public class SideBar extends View {

    private List<String> letters = new ArrayList<>();
    private OnTouchingLetterChangedListener listener;
    private TextView mTextDialog;
    /**
     * This is the index of the band under the finger, or -1 while nothing is touched.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setIndexText(List<String> indexText) {
        this.letters = indexText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Uses integer division: a height of 520 with 26 letters gives 20px bands, and any
        // remainder stays blank at the bottom.
        int singleHeight = height / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setAntiAlias(true);
            // The text is 80% of the smaller of band height and bar width, so letters still fit a
            // narrow bar.
            paint.setTextSize(Math.min(singleHeight, width) * 0.8f);
            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            // Each baseline sits at the bottom of its band: with 20px bands, letter i is drawn at
            // y = 20 * (i + 1).
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters.get(i), xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return true;
        }
        // The band comes from the touch's share of the height: a height of 520, 4 letters and y =
        // 300 give 300 / 520 * 4 ≈ 2.3, so band 2.
        int c = (int) (event.getY() / getHeight() * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Only band changes fire, so holding the finger inside one band calls the listener
                // once. An index outside 0..size-1, from dragging past either end of the bar, is
                // ignored.
                if (choose != c && c >= 0 && c < letters.size()) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters.get(c));
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters.get(c));
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Always consuming the event keeps the rest of the gesture arriving here.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
