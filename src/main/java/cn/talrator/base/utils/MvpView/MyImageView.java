/*
 * An image view that always measures as a square. Its side is the smaller of the offered width and
 * height, and the height is ignored when its mode is unspecified.
 */
package cn.talrator.base.utils.MvpView;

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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);//获取宽和高，我们取较小值
        // An UNSPECIFIED height carries no real limit, so in that case the width is kept even if
        // it is larger.
        if (size > MeasureSpec.getSize(heightMeasureSpec) && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = MeasureSpec.getSize(heightMeasureSpec);
        }


        int mode = MeasureSpec.getMode(widthMeasureSpec);
        /*
        注意：广告按钮要想做成正方形并达到图片全部显示，则width和height的值一定要相等，
        mode这个形态值也都要相等.

         */
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, mode);
        // For example, width 300 EXACTLY and height 200 AT_MOST give size 200, and both specs
        // become 200 EXACTLY, so the view is measured 200x200.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, mode);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
