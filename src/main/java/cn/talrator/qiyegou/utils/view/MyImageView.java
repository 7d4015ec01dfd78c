/*
 * An image view made square from its width: onMeasure passes the width spec for both dimensions,
 * so the height follows the width.
 */
package cn.talrator.qiyegou.utils.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class MyImageView extends AppCompatImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A width spec of EXACTLY 300 px, for example, also fixes the height at 300 px, whatever
     * height the parent offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //widthMeasureSpec是宽度参数
        // 因为正方形所以我们直接把宽放到高里面去，让view的高等于宽
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }
}
