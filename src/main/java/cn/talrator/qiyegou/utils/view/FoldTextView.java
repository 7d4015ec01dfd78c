/*
 * Switches a text view between one line and unlimited lines, flipping on each tap and reporting
 * the new state to an optional listener.
 */
package cn.talrator.qiyegou.utils.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text that shows one line while folded and all of it when expanded; a tap switches between
 * the two and tells the listener the new state.
 */
public class FoldTextView extends AppCompatTextView {

    public interface onTipClickListener {
        void onTipClick(boolean isExpand);
    }

    private static final int FOLDED_LINES = 1;

    private boolean expand;
    private onTipClickListener tipClickListener;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the folded state at once, since expand starts false.
        applyExpand();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so onTipClick receives the state
                // now shown.
                expand = !expand;
                applyExpand();
                if (tipClickListener != null) {
                    tipClickListener.onTipClick(expand);
                }
            }
        });
    }

    /**
     * Sets the state without calling the listener, unlike a tap; returns this so calls can be
     * chained.
     */
    public FoldTextView setExpand(boolean expand) {
        this.expand = expand;
        applyExpand();
        return this;
    }

    public FoldTextView setOnTipClickListener(onTipClickListener listener) {
        this.tipClickListener = listener;
        return this;
    }

    private void applyExpand() {
        // Integer.MAX_VALUE lifts the line limit when expanded.
        setMaxLines(expand ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
