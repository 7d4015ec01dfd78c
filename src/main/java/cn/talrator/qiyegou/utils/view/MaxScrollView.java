/*
 * A ScrollView whose height is capped at nine twentieths of the screen height, so that longer
 * content scrolls inside it instead of growing the view.
 */
package cn.talrator.qiyegou.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class MaxScrollView extends ScrollView {
    /**
     * Kept so that onMeasure can read the screen height.
     */
    private Context mContext;


    public MaxScrollView(Context context) {
        super(context);
        init(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public MaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

    }

    /**
     * 设置最大高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec with AT_MOST 9/20 of the screen height, which drops
        // any limit from the parent; a 1920 px screen gives 864 px. If reading the screen height
        // throws, the original spec is passed on.
        try {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(QMUIDisplayHelper.getScreenHeight(mContext)/20*9, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
