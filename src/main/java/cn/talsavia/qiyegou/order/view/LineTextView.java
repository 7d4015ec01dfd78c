package cn.talsavia.qiyegou.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label whose text is underlined, as the transfer details of a paid order show their names.
 */
public class LineTextView extends TextView {

    public LineTextView(Context context) {
        this(context, null);
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setUnderlineText(true);
    }
}
