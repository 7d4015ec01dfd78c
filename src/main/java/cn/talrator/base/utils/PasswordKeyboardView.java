/*
 * Builds a four-row phone-style keypad in code and passes each press to one listener. Each row is
 * a horizontal LinearLayout of equal-weight TextViews. The grey pad background shows through 1 px
 * margins as grid lines. The key text decides the event: the delete label calls onDeleteKeyEvent,
 * and any other non-blank key sends its digit to onInsertKeyEvent. Presses before a listener is
 * set are dropped.
 */
package cn.talrator.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number pad for payment passwords: digits 1-9, 0 and a delete key, told to the listener.
 */
public class PasswordKeyboardView extends LinearLayout {
    private static final String DELETE = "删除";
    /**
     * The empty entry fills the bottom-left cell so that 0 sits in the middle column. It gets no
     * click listener.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
    private IOnKeyboardListener mListener;

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }

    public PasswordKeyboardView(Context context) {
        this(context, null);
    }

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#e5e5e5"));
        // Every key is 52 dp tall, converted to pixels for the current screen density.
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                keyView.setTextColor(Color.parseColor("#333333"));
                // The blank key takes the pad's own grey, so it looks like an empty gap and not a
                // button.
                keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#e5e5e5") : Color.WHITE);
                // A width of 0 with weight 1 splits each row into three equal columns, whatever
                // the key text is.
                LayoutParams lp = new LayoutParams(0, keyHeight, 1);
                lp.setMargins(1, 1, 1, 1);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener == null) {
                                return;
                            }
                            // The key is told apart by comparing its label text, so the DELETE
                            // constant must match the label used in KEYS.
                            if (DELETE.equals(key)) {
                                mListener.onDeleteKeyEvent();
                            } else {
                                mListener.onInsertKeyEvent(key);
                            }
                        }
                    });
                }
                line.addView(keyView, lp);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.mListener = listener;
    }
}
