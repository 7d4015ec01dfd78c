/*
 * Vertical LinearLayout built in code from two TextViews. The first holds the content, capped at
 * two lines while collapsed; the second is a toggle that switches between that cap and no limit.
 * The state is the mCollapsed flag, and setText resets it, so every new text starts collapsed.
 * Taps on the content go to the short-click listener and long presses go to the long listener;
 * each of the three listeners is optional and is checked for null.
 */
package cn.talrator.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows its first lines and expands to the whole text with the "展开"/"收起" toggle
 * below it. A short tap on the text and a long press are reported to their own listeners.
 */
public class ExpandableTextView extends LinearLayout {

    /**
     * Line cap while collapsed; both setText and the toggle apply it.
     */
    private static final int COLLAPSED_LINES = 2;

    private TextView mTvContent;
    private TextView mTvToggle;
    /**
     * True means the content is capped; the toggle label then offers the opposite action.
     */
    private boolean mCollapsed = true;
    private OnExpandStateChangeListener mExpandListener;
    private OnShortClikLisener mShortClikLisener;
    private OnLongLisener mLongLisener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTvContent = new TextView(context);
        mTvContent.setMaxLines(COLLAPSED_LINES);
        addView(mTvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTvToggle = new TextView(context);
        mTvToggle.setText("展开");
        mTvToggle.setTextColor(Color.parseColor("#3B7DED"));
        // The toggle is always shown, even when the text fits in two lines, because nothing here
        // measures the text.
        addView(mTvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so that the line cap, the label and the listener all
                // see the new state; the listener receives true when the text is now expanded.
                mCollapsed = !mCollapsed;
                mTvContent.setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
                mTvToggle.setText(mCollapsed ? "展开" : "收起");
                if (mExpandListener != null) {
                    mExpandListener.onExpandStateChanged(mTvContent, !mCollapsed);
                }
            }
        });
        mTvContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShortClikLisener != null) {
                    mShortClikLisener.onShortClik();
                }
            }
        });
        mTvContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongLisener != null) {
                    mLongLisener.onLong();
                }
                // Returning true consumes the long press, so the short-click listener does not
                // also fire after it.
                return true;
            }
        });
    }

    public void setText(CharSequence text) {
        // Reset so that a view given new text never keeps the previous text's expanded state.
        mCollapsed = true;
        mTvContent.setMaxLines(COLLAPSED_LINES);
        mTvContent.setText(text);
        mTvToggle.setText("展开");
    }

    public CharSequence getText() {
        return mTvContent.getText();
    }

    /**
     * Read texts are grey, unread ones dark.
     */
    public void setTextIsRead(boolean isRead) {
        mTvContent.setTextColor(isRead ? Color.parseColor("#999999") : Color.parseColor("#333333"));
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.mExpandListener = listener;
    }

    public void setOnShortClikLisener(OnShortClikLisener listener) {
        this.mShortClikLisener = listener;
    }

    public void setOnLongLisener(OnLongLisener listener) {
        this.mLongLisener = listener;
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public interface OnShortClikLisener {
        void onShortClik();
    }

    public interface OnLongLisener {
        void onLong();
    }
}
